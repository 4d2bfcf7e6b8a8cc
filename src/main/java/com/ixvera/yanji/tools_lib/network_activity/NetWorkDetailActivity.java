/*
 * Shows a remote PDF and, for pdf_id "1", offers a download gated by VIP status and coin cost.
 * initViewsAndEvents sets up either the download button or the page header, creates handler, then
 * calls initPDFview. initPDFview opens the URL on a worker thread, keeps its InputStream in stream
 * and posts message 100, after which handler gives the stream to PDFView. A download asks for
 * storage permission, then runs DownloadUtil behind a loading popup. onDestroy disconnects
 * whatever connection conn holds.
 */
package com.ixvera.yanji.tools_lib.network_activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.network.utils.DownloadUtil;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.tools_lib.R;
import com.ixvera.yanji.tools_lib.R2;
import com.ixvera.yanji.tools_lib.dialog.UpDownCoinDialog;
import com.ixvera.yanji.tools_lib.dialog.UpDownTipsDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.List;

public class NetWorkDetailActivity extends BaseActivity implements
        OnPageChangeListener, OnLoadCompleteListener ,OnPageErrorListener{

    @BindView(R2.id.myPdfview)
    PDFView vPdfView;
    @BindView(R2.id.tv_page)
    TextView tv_page;
    @BindView(R2.id.tv_pdf_name)
    TextView tv_pdf_name;
    @BindView(R2.id.tv_garee)
    TextView tv_garee;
    @BindView(R2.id.tv_page_num)
    TextView tv_page_num;

    @BindView(R2.id.lt_title_numb)
    LinearLayout lt_title_numb;


    /**
     * Assigned in initViewsAndEvents before initPDFview starts the loader thread, which uses it to
     * post message 100.
     */
    Handler handler;
    /**
     * Written by the loader thread and read by handler once message 100 arrives; it is never
     * closed here.
     */
    InputStream stream;
    /**
     * volatile so onDestroy on the main thread sees the connection the loader thread stored.
     */
    volatile HttpURLConnection conn;
    private String pdf_url = ""; // 模板的绝对url地址
    private String pdf_id = ""; // 模板地址的id
    private String pdf_name = ""; // 模板地址的名字
    /**
     * Passed to UpDownCoinDialog as a string; pdf_gold below is the coin amount given to the same
     * dialog.
     */
    private int pdf_name_id = 0;
    private int pdf_is_vip = 0; // 是否是vip专属
    private int pdf_gold = 0;


    @Override
    protected void getIntentData(Intent intent) {
        pdf_id = intent.getStringExtra("pdf_id");
        pdf_name = intent.getStringExtra("pdf_name");
        pdf_url = intent.getStringExtra("pdf_url");
        pdf_name_id = intent.getIntExtra("pdf_name_id", 0);
        pdf_is_vip = intent.getIntExtra("pdf_is_vip", 0);
        pdf_gold = intent.getIntExtra("pdf_gold", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_network_detail;
    }

    @OnClick(R2.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        tv_pdf_name.setText(pdf_name);
        // type = 1 的情况需要显示下载按钮，去扣币下载，则直接下载。
        if (pdf_id.equals("1")) {
            tv_garee.setVisibility(View.VISIBLE);
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Three cases: no coins and not VIP-only downloads at once; VIP-only for a
                    // non-VIP user shows the tips dialog; anything else shows the coin dialog. For
                    // example, pdf_is_vip = 1 and pdf_gold = 0 for a VIP user reaches the coin
                    // dialog with a cost of 0.
                    if (pdf_gold == 0 && pdf_is_vip == 0) { // 无需要积分，无需要vip权限的文件直接下载
                        goUPDown(pdf_url);
                    } else {
                        // ParseException is checked, so a call inside this block declares it; it
                        // is only printed, and a dialog not yet shown stays hidden.
                        try {

                        if (pdf_is_vip == 1 && !AccountManger.getInstance().isVip() ) {  // vip专属，需要vip会员权限
                            UpDownTipsDialog updownTipsDialog = new UpDownTipsDialog(mActivity, new UpDownTipsDialog.setOnClick() {
                                @Override
                                public void onClick() {
                                    Bundle bundle = new Bundle();
                                    // eventId 4 is passed to the /home/MainActivity route; all
                                    // four navigation callbacks are empty, so the route's result
                                    // is not acted on.
                                    bundle.putInt("eventId", 4);
                                    ARouter.getInstance().build("/home/MainActivity")
                                            .with(bundle)
                                            .navigation(mActivity, new NavigationCallback() {
                                                @Override
                                                public void onFound(Postcard postcard) {
                                                }

                                                @Override
                                                public void onLost(Postcard postcard) {
                                                }

                                                @Override
                                                public void onArrival(Postcard postcard) {
                                                }

                                                @Override
                                                public void onInterrupt(Postcard postcard) {
                                                }
                                            });
                                }
                            });
                            updownTipsDialog.show();
                        } else {
                            new UpDownCoinDialog(mActivity, pdf_name_id + "", pdf_gold, new UpDownCoinDialog.setOnClick() {

                                @Override
                                public void onClick() {
                                    // Confirming in the coin dialog leads to the same goUPDown
                                    // path as a free file.
                                    goUPDown(pdf_url);
                                }
                            }).show();
                        }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            lt_title_numb.setVisibility(View.VISIBLE);
        }

        // Created while initViewsAndEvents runs, it uses that thread's looper, so the PDFView
        // calls below run on the same thread as the rest of the view setup.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 100 is the value initPDFview posts once the stream is open.
                if (msg.what == 100) {
                    vPdfView.fromStream(stream)// all pages are displayed by default
                            .enableSwipe(true) // allows to block changing pages using swipe
                            .swipeHorizontal(false)
                            .enableDoubletap(true)
                            .defaultPage(0)
                            .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                            .password(null)
                            .scrollHandle(null)
                            .onPageChange(new OnPageChangeListener() {
                                @Override
                                public void onPageChanged(int page, int pageCount) {
                                    // PDFView pages are zero-based: page 0 of 12 shows "Page1" and
                                    // "1/12".
                                    tv_page_num.setText("Page" + (page + 1));
                                    tv_page.setText((page + 1) + "/" + pageCount);
                                }
                            })
                            .load();
                }
            }
        };
        // Must follow the handler assignment above, since the thread started here sends its
        // message through handler.
        initPDFview();
    }

    /**
     * Although the activity implements these listeners, the PDFView builder gets its own inline
     * page listener, and these overrides do nothing.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {


    }

    @Override
    public void loadComplete(int pages) {

    }

    @Override
    protected void onDestroy() {
        // The volatile field is read once into a local, so the null check and disconnect act on
        // the same object.
        HttpURLConnection c = conn;
        if (c != null) {
            c.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Network access runs on a new thread; message 100 is posted only when a stream was obtained.
     * A bad URL or an IO error is printed and the viewer stays empty.
     */
    private void initPDFview() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(pdf_url);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.connect();
                    stream = conn.getInputStream();
                    if (stream != null) {
                        Message msg = handler.obtainMessage();
                        msg.what = 100;
                        handler.sendMessage(msg);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }


    /**
     * 申请存储权限后下载文件
     */
    public void goUPDown(String downloadUrl) {
        // downFile runs only after WRITE_EXTERNAL_STORAGE is granted; it uses the pdf_name field
        // and the downloadUrl captured here.
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        downFile(pdf_name, downloadUrl);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the permission was denied permanently; only then is
                        // the user sent to the app's permission settings, from the top activity.
                        if (never) {
                            ToastUtils.showLong("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(ActivityUtils.getTopActivity(), permissions);
                        } else {
                            ToastUtils.showLong("获取存储权限失败");
                        }
                    }

                });
    }

    /**
     * Shows a loading popup and downloads url as name plus ".pdf". The success and failure
     * callbacks post to runOnUiThread, so the popup is dismissed and the toast shown on the main
     * thread.
     */
    public void downFile(String name, String url) {
        LoadingPopupView progressDialog = new XPopup.Builder(mActivity).asLoading("拼命加载...");
        progressDialog.show();
        Log.d("info", "存储的文件名是==" + ContextCompat.getExternalFilesDirs(mActivity, Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + ".pdf");
        DownloadUtil.get().download(url, null, name + ".pdf", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) { // 下载成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.showShort("下载成功");

                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                // Progress is only logged; the loading popup shows no percentage.
                Log.v("info", "下载进度"+ progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.showShort("下载失败，请重试");
                    }
                });
                Log.d("info", "下载失败了" + " " + e.toString());
            }
        });

    }

    private void initWaterMarkView() {
    }

    @Override
    public void onPageError(int page, Throwable t) {

    }
}
