/*
 * A RequestBuilder collects a request's address, parameters, upload files and loading flag. build
 * wraps the builder in a ProRequest. Each send method passes all of that, with a method name, to
 * CallServer's request instance, and the activity goes with each request as its owner.
 */
package com.ixvera.network;

import android.app.Activity;

import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络请求入口：
 * ProRequest.get(activity).setUrl(url).addParam(k, v).build().postAsync(new ICallback<T>() {...});
 * activity 是请求的 sign，它关闭时（BaseActivity.onDestroy）取消其请求。
 */
public class ProRequest {

    /**
     * The builder is kept by reference, not copied, so changes made to it after build reach later
     * sends.
     */
    private final RequestBuilder builder;

    private ProRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    /**
     * Returns a builder, not a ProRequest; build gives the object that has the send methods.
     */
    public static RequestBuilder get(Activity activity) {
        return new RequestBuilder(activity);
    }

    /** 表单 POST */
    public <T> void postAsync(ICallback<T> callback) {
        send(CallServer.POST, callback);
    }

    /** 表单 POST；调用方都传 true，与 postAsync(callback) 相同 */
    public <T> void postAsync(boolean flag, ICallback<T> callback) {
        send(CallServer.POST, callback);
    }

    /** GET，参数拼在地址后 */
    public <T> void getAsync(ICallback<T> callback) {
        send(CallServer.GET, callback);
    }

    /** multipart 上传：upLoadImages 给的文件加上其它参数 */
    public <T> void uploadFiles(ICallback<T> callback) {
        send(CallServer.UPLOAD, callback);
    }

    private <T> void send(String method, ICallback<T> callback) {
        CallServer.getRequestInstance().request(builder.activity, builder.loading, method, builder.url,
                builder.params, builder.files, callback);
    }

    public static class RequestBuilder {

        private final Activity activity;
        private String url;
        /**
         * Insertion order is kept; adding a key again replaces its value but keeps its first
         * position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        /**
         * A field name given again in a later upLoadImages call replaces its earlier path list.
         */
        private final Map<String, List<String>> files = new HashMap<>();
        /**
         * False unless setLoading(true) is called.
         */
        private boolean loading;

        RequestBuilder(Activity activity) {
            this.activity = activity;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public RequestBuilder addParams(Map<String, Object> params) {
            // A null map throws NullPointerException from putAll.
            this.params.putAll(params);
            return this;
        }

        /** 要上传的本地文件：键为表单字段名（如 "file[]"、"file"），值为文件路径 */
        public RequestBuilder upLoadImages(Map<String, List<String>> images) {
            files.putAll(images);
            return this;
        }

        /** 请求期间是否显示加载框 */
        public RequestBuilder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        public ProRequest build() {
            return new ProRequest(this);
        }
    }
}
