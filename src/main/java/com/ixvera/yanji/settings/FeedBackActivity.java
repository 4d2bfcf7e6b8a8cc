/*
 * Collects either a general feedback entry or a report about one item, chosen by the integer
 * "type" extra: -1 means feedback, and any other value means report. On startup the screen loads
 * the list of selectable types for its mode, and the first type is preselected. When the user
 * submits, the input is checked and a parameter map is built. Locally picked images are then
 * uploaded one at a time by imageUplad, which collects the returned file ids into the shared ids
 * string. The last upload hands the map to goFeedback or goReport, and those post it and close the
 * screen on success.
 */
package com.ixvera.yanji.settings;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.widget.selectorimage.PictureSelectorImageView;
import com.ixvera.yanji.SettingsRequestApi;
import com.ixvera.yanji.settings.adapter.FeedbackTypeAdapter;
import com.ixvera.yanji.settings.bean.FeedBackTypeData;
import com.ixvera.yanji.settings.bean.FeedbackTypeBean;
import com.ixvera.yanji.settings.bean.FileBean;
import com.ixvera.yanji.settings.viewp.FlowLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {

    @BindView(R2.id.right_title)
    TextView rightRitle;
    @BindView(R2.id.tv_feedTitle)
    TextView tvFeedTitle;
    @BindView(R2.id.rlv_type)
    RecyclerView rlvType;
    @BindView(R2.id.edt_content)
    EditText edtContent;
    @BindView(R2.id.edt_phone)
    EditText edtPhone;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.iv_select)
    PictureSelectorImageView ivSelect;
    @BindView(R2.id.ll_reply)
    LinearLayout llReply;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    private FeedbackTypeAdapter mTypeAdapter;

    /**
     * Rebuilt from scratch on every picker result, so it reflects only the picker's current
     * selection.
     */
    private List<String> paths;
    private String id_2;
    /**
     * -1 when the extra is absent (feedback mode). Any other value switches the screen to report
     * mode. It also decides which type endpoint is queried and which key the image ids go under.
     */
    private int type;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents() {

        // type must be read before initType runs, because initType calls getFeedbackType, which
        // branches on it.
        type = getIntent().getIntExtra("type", -1);
        if (type == -1) {
            initTitle("我要反馈");
            // Only feedback mode offers the record link in the right title. Clicking it routes to
            // the feedback record screen.
            initRightTextTitle("反馈记录");
            rightRitle.setTextColor(Color.parseColor("#616377"));
        } else {
            // Only report mode reads the "id" extra. It is later sent as be_report_article_id.
            id_2 = getIntent().getStringExtra("id");
            initTitle("举报");
            tvFeedTitle.setText("举报类型");
            tvContent.setText("举报内容");
            edtContent.setHint("请输入举报内容");
            // Report mode hides the reply section.
            llReply.setVisibility(View.GONE);
        }

        initType();
        InputCheckUtil.filterSymbol(edtContent, mActivity);
        rlvType.setNestedScrollingEnabled(false);
        ivSelect.setCamera(false);
    }

    @OnClick({R2.id.tv_submit, R2.id.right_title})
    public void onViewClicked(View view) {
        // The same submit button serves both modes, and type picks the path.
        if (view.getId() == R.id.tv_submit) {
            if (type == -1) {
                submit();
            } else {
                report();
            }
        } else if (view.getId() == R.id.right_title) {
            routeActivity("/settings/feedback_record");
        }
    }

    private void report() {
        String strField = edtContent.getText().toString().trim();
        edtPhone.getText().toString().trim();
        String typeFields = "";
        //遍历集合，找到值为true的字段
        for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
            if (mTypeAdapter.getItem(i).isSelect()) {
                typeFields = "" + mTypeAdapter.getItem(i).getId();
            }
        }
        // This stays empty only when no type is selected, for example when the type list failed to
        // load and is still empty.
        if (typeFields.isEmpty()) {
            toast("请选择举报类型");
            return;
        }
        if (StringUtils.isEmpty(strField)) {
            toast("请输入举报内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("remark", strField);
        params.put("be_report_article_id", id_2);

        params.put("report_type", typeFields);
        // Cleared as in submit, so ids from a failed attempt are not sent again.
        ids = "";

        // A report is sent only when at least one image is selected. With none, the user only gets
        // a toast and no request is made.
        if (!ivSelect.getSelectImageUrlList().isEmpty()) {
            // The progress shown here is hidden by goReport's callbacks, or by imageUplad when an
            // upload fails or returns no data.
            showProgress();
            List<String> strings = ivSelect.getSelectImageUrlList();

            try {
                imageUplad(strings, params);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            toast("请选择图片");
        }
    }

    /**
     * The feedback path uses body, type and the optional contact keys. Unlike report, images are
     * optional here: with none selected, the map goes straight to goFeedback.
     */
    private void submit() {
        String strField = edtContent.getText().toString().trim();
        String strField2 = edtPhone.getText().toString().trim();
        String typeFields = "";
        //遍历集合，找到值为true的字段
        for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
            if (mTypeAdapter.getItem(i).isSelect()) {
                typeFields = "" + mTypeAdapter.getItem(i).getId();
            }
        }
        if (typeFields.isEmpty()) {
            toast("请选择反馈类型");
            return;
        }
        if (StringUtils.isEmpty(strField)) {
            toast("请输入反馈内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("body", strField);
        params.put("type", typeFields);
        // The contact key is added only when the phone field is non-blank after trimming.
        if (!StringUtils.isEmpty(strField2)) {
            params.put("contact", strField2);
        }
        // ids accumulates across the recursive uploads, so it must start empty for each attempt.
        ids = "";
        // Shown before both branches. It is hidden in goFeedback's callbacks or on an upload
        // failure.
        showProgress();
        // 有图片进行上传
        if (!ivSelect.getSelectImageUrlList().isEmpty()) {
            List<String> strings = ivSelect.getSelectImageUrlList();
            try {
                imageUplad(strings, params);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //请求接口
            goFeedback(params);
        }
    }

    private void initType() {
        // The flow layout lets the type chips wrap across lines.
        rlvType.setLayoutManager(new FlowLayoutManager());

        mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_feedback_type, false);
        rlvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clearing every item before selecting the clicked one keeps the selection single,
                // which the submit and report loops rely on.
                for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
                    mTypeAdapter.getItem(i).setSelect(false);
                }
                FeedbackTypeBean item = (FeedbackTypeBean) adapter.getData().get(position);
                item.setSelect(true);
                // A full refresh is needed because the item that was unchecked can sit anywhere in
                // the list.
                mTypeAdapter.notifyDataSetChanged();
            }
        });
        getFeedbackType();
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must handle the result first, so that its list already holds the new
        // selection when it is copied below.
        ivSelect.onActivityResult(requestCode, resultCode, data);
        Iterator<String> it = ivSelect.getSelectImageUrlList().iterator();

        paths = new ArrayList<>();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            if (it.hasNext()) {
                String path = it.next();
                paths.add(path);
            }
        }
    }

    /**
     * Each mode uses its own endpoint and response shape. Feedback types are wrapped in
     * FeedBackTypeData.types, while report types arrive as a bare list. Preselecting the first
     * item means a type is set as soon as any type loads. Failures are ignored and leave the list
     * empty.
     */
    public void getFeedbackType() {
        if (type == -1) {
            ProRequest.get(this)
                    .setUrl(SettingsRequestApi.getUrl("/api/v1/5d63ba953ee01"))
                    .build()
                    .postAsync(new ICallback<MyBaseResponse<FeedBackTypeData>>() {
                        @Override
                        public void onSuccess(MyBaseResponse<FeedBackTypeData> data) {
                            if (data != null && data.data != null && !data.data.types.isEmpty()) {
                                data.data.types.get(0).setSelect(true);
                                mTypeAdapter.addNewData(data.data.types);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
        } else {
            ProRequest.get(this)
                    .setUrl(SettingsRequestApi.getUrl("/api/v1/5f69f1f763654"))
                    .build()
                    .postAsync(new ICallback<MyBaseResponse<List<FeedbackTypeBean>>>() {
                        @Override
                        public void onSuccess(MyBaseResponse<List<FeedbackTypeBean>> data) {
                            if (data != null && data.data != null && !data.data.isEmpty()) {
                                data.data.get(0).setSelect(true);

                                mTypeAdapter.addNewData(data.data);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
        }

    }

    /**
     * Holds the server file ids of uploaded images as a comma-separated string, for example "7,9".
     * It is reset by submit and report before each upload chain.
     */
    String ids = "";

    /**
     * Uploads the head of imgLists and removes it on success, then calls itself with the rest, so
     * images go up one request at a time in order. Once the list is empty, the collected ids are
     * put under "thumb" (feedback) or "images" (report), and the map is sent.
     */
    public void imageUplad(List<String> imgLists, Map<String, Object> params) {

        // An empty list is reached here, for example, when every remaining entry began with "http"
        // and was dropped. ids is then sent as it stands.
        if (imgLists.isEmpty()) {
            if (type == -1) {
                params.put("thumb", ids);
                goFeedback(params);

            } else {
                params.put("images", ids);
                goReport(params);
            }

            return;
        }

        // Entries starting with "http" are treated as already remote. They are removed without an
        // upload.
        if (imgLists.get(0).startsWith("http")) {
            imgLists.remove(0);
            imageUplad(imgLists, params);
            return;
        }

        List<String> imgList = new ArrayList<>();
        imgList.add(imgLists.get(0));


        // Each request carries exactly one file, under the "file" key.
        HashMap<String, List<String>> paths = new HashMap<>();
        paths.put("file", imgList);


        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5d5fa8984f0c2"))
                .upLoadImages(paths)
                .build()
                .uploadFiles(new ICallback<MyBaseResponse<List<FileBean>>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<List<FileBean>> data) {
                        if (data.data != null) {
                            data.data.get(0).getPath();
                            //上传成功
                            int id = data.data.get(0).getId();
                            imgLists.remove(0);
                            // The comma goes in only when more entries follow. For two local
                            // images with ids 7 and 9, the first success gives "7," and the second
                            // gives "7,9", which is then sent.
                            if (imgLists.isEmpty()) {
                                ids = ids + id;

                                if (type == -1) {
                                    params.put("thumb", ids);

                                    goFeedback(params);
                                } else {
                                    params.put("images", ids);

                                    goReport(params);
                                }

                            } else {
                                ids = ids + id + ",";
                                imageUplad(imgLists, params);
                            }
                        } else {
                            toast(data.msg);
                            hideProgress();
                        }
                    }

                    // A failed upload also ends the chain without sending the map. Ids gathered so
                    // far stay in ids until the next attempt clears them.
                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                        hideProgress();
                    }
                });
    }

    private void goReport(Map<String, Object> params) {
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/6177ca8142d1c"))
                .addParams(params)
                .build()
                .postAsync(new ICallback<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse data) {
                        hideProgress();
                        // The screen closes only when code is 1. Any other code shows the server's
                        // message and keeps the form open.
                        if (data != null) {
                            if (data.code == 1) {
                                toast("举报成功，我们会在24小时之内完成处理");
                                finish();
                            } else {
                                showToast(data.msg);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideProgress();
                        toast(msg);
                    }
                });
    }

    public void goFeedback(Map<String, Object> params) {
        ProRequest.get(this)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5cc3f28296cf0"))
                .addParams(params)
                .build()
                .postAsync(new ICallback<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse data) {
                        hideProgress();
                        if (data != null) {
                            // The server message is shown whatever the code is. The screen closes
                            // only on code 1.
                            showToast(data.msg);
                            if (data.code == 1) {
                                FeedBackActivity.this.finish();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideProgress();
                        toast(msg);
                    }
                });
    }
}
