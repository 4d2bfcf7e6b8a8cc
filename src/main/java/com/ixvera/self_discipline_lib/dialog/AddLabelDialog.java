/*
 * Modal label picker for one subject. It lists the given labels plus a trailing add entry with id
 * -1, lets the user mark one, and passes the marked label to the setOnClick callback on confirm.
 * Tapping the add entry or long-pressing a label opens NewLabelDialog, whose text getLabel sends
 * with type 2 or 3. A successful reply replaces the list and appends the add entry again. Every
 * handler shares mAdapter and mLabelBean, and mAdapter exists only after onCreate has run.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.SelfRequestApi;
import com.ixvera.self_discipline_lib.adpter.PlanLabelAdapter;
import com.ixvera.self_discipline_lib.bean.LabelBean;
import com.ixvera.ui.base.bean.BaseBean;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.List;

public class AddLabelDialog extends AlertDialog {
    Activity mActivity;
    private setOnClick onclick;
    /**
     * Starts as the caller's own list, which onCreate appends to; getLabel later replaces it with
     * the list from the reply.
     */
    private List<LabelBean.Data> mLabelBean;
    private PlanLabelAdapter mAdapter;
    private String subjectName,subjectID;

    public AddLabelDialog(Activity activity, String subjectName,String subjectID,List<LabelBean.Data> mLabelBean, setOnClick onclick) {
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.onclick = onclick;
        this.mLabelBean = mLabelBean;
        this.subjectID = subjectID;
        this.subjectName = subjectName;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_label);

        TextView tv_title = ((TextView) findViewById(R.id.tv_title));
        tv_title.setText(subjectName);
        TextView careeTextView = (TextView) findViewById(R.id.tv_garee);
        RecyclerView rv_label_add = (RecyclerView) findViewById(R.id.rv_label_add);
        ImageView tv_close = (ImageView) findViewById(R.id.tv_close);
        if (careeTextView != null) careeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Scans every row and keeps the last one whose isSelect is true; the item-click
                // handler clears the others, so normally at most one row is marked.
                LabelBean.Data select = null;
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    if (mAdapter.getItem(i).isSelect) {
                        select = mAdapter.getItem(i);
                    }

                }
                // With nothing marked, a toast appears and the dialog stays open, so the callback
                // never receives null.
                if (select==null){
                    ToastUtils.showShort("请选择标签");
                    return;
                }
                if (onclick != null) {
                    onclick.onClick(select);
                }
                dismiss();
            }
        });


        if (tv_close != null) tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The adapter is built before the listeners are attached and before data is added, because
        // both handlers read mAdapter.
        rv_label_add.setAdapter(mAdapter = new PlanLabelAdapter(mActivity));
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A long press opens NewLabelDialog in edit mode with the pressed row's name; its
                // text is sent with type 3 and that row's id.
                Log.d("TAG", "onClick: 1111111111111");
                new NewLabelDialog(mActivity,true, mLabelBean.get(position).name,mLabelBean, new NewLabelDialog.setOnClick() {
                    @Override
                    public void onClick(String message) {
                        getLabel(3, subjectID,message,""+mAdapter.getItem(position).id);

                    }
                }).show();
                return true;
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The add entry (id -1) opens an empty NewLabelDialog and creates a label through
                // getLabel with type 2 and an empty label id.
                if (mAdapter.getItem(position).id==-1){
                    new NewLabelDialog(mActivity,false, "",mLabelBean, new NewLabelDialog.setOnClick() {
                        @Override
                        public void onClick(String message) {
                            getLabel(2, subjectID,message,"");

                        }
                    }).show();


                }else {
                    // Clears every real label, then marks the tapped one; for example, ids [5, 7,
                    // 9, -1] and a tap at position 2 leave only 9 marked. The add entry is skipped
                    // because its flag is never set to true.
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        if (mAdapter.getItem(i).id!=-1){
                            mAdapter.getItem(i).isSelect=false;
                        }

                    }
                    ((LabelBean.Data) adapter.getData().get(position)).isSelect = true;
                    // Redraws all rows so the old mark disappears and the new one shows.
                    mAdapter.notifyDataSetChanged();
                }

            }
        });


        // The add entry goes into the caller's list itself, so that list grows by one each time
        // onCreate runs.
        LabelBean.Data addlabel = new LabelBean.Data();
        addlabel.id = -1;
        addlabel.name = "+添加学习标签";
        mLabelBean.add(addlabel);

        mAdapter.addNewData(mLabelBean);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // AlertDialog can set this flag, which keeps the soft keyboard closed; clearing it lets
        // input fields in the custom layout open the keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        // Outside touches and the default cancel path do nothing; the key listener below still
        // closes the dialog on Back.
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes the dialog without calling the callback and reports the key as
                // handled.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void show() {
        super.show();
    }

    public void close(View view) {
        dismiss();
    }

    /**
     * Posts the operation type, the subject id, the info_id stored in SpUtils (or "0" if absent),
     * a label id and a name. In this class, callers pass 2 with an empty id, or 3 with the row's
     * id.
     */
    public void getLabel(int type, String id,String labelName,String label_id) {
        ProRequest.get(mActivity)
                .setUrl(SelfRequestApi.getUrl("/api/v1/62a8528ec7768"))
                .addParam("type",type)
                .addParam("subject_id",id)
                .addParam("info_id",SpUtils.getInstance(mActivity).getString("info_id","0"))
                .addParam("id",label_id)
                .addParam("label_name",labelName)
                .build().postAsync(true, new ICallback<BaseBean<LabelBean>>() {
            @Override
            public void onSuccess(BaseBean<LabelBean> data) {
                // Only a reply whose nested list is non-null refreshes the adapter, and the add
                // entry is appended again so the last row still opens NewLabelDialog.
                if (data != null && data.data != null && data.data.data != null) {

                    mLabelBean = data.data.data;
                    LabelBean.Data addlabel = new LabelBean.Data();
                    addlabel.id = -1;
                    addlabel.name = "+添加学习标签";
                    mLabelBean.add(addlabel);
                    mAdapter.addNewData(mLabelBean);
                }else if (type != 1) {
                    // When a create or edit returns no list, the list is requested again with
                    // type 1 for the same subject.
                    getLabel(1, ""+id,"","");
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }
    /**
     * Receives the label that was marked when confirm was pressed; it is never called with null.
     */
    public interface setOnClick {
        void onClick(LabelBean.Data label);
    }

}
