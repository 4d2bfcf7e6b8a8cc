/*
 * Shows a list of time entries as swipeable pages in a ViewPager2 with a line indicator, starting
 * on a given page, and lets the user confirm the entry on the current page. onCreate writes a
 * two-digit sequence number into each entry's examination_info and creates one DialogItemFragment
 * per entry, passing the entry's index. The list and the latest scroll position are held in static
 * fields shared by every instance. A touch override records the swipe direction, and the page
 * callback uses it to turn one page when a drag ends without settling. Confirm posts the current
 * entry's valid times and time id, and only a code 1 reply notifies the caller and closes the
 * dialog.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvera.base.adapter.ViewPager2FragmentAdapet;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.self_discipline_lib.R;
import com.ixvera.self_discipline_lib.SelfRequestApi;
import com.ixvera.self_discipline_lib.bean.TimeListBean;
import com.ixvera.self_discipline_lib.dialog.frament.DialogItemFragment;
import com.ixvera.self_discipline_lib.widget.MyViewPager2Indicator;
import com.ixvera.ui.base.bean.BaseBean;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyTimeUpadteDialog extends AlertDialog {
    Activity mActivity;
    private setOnClick onclick;

    /**
     * Static, so every instance shares it and each constructor call replaces it; the page
     * fragments get indexes into this list.
     */
    public static List<TimeListBean.Data.resData> mDataList;
    /**
     * 当前滑动所在的界面
     */
    public static int clickPos;
    private MyViewPager2Indicator indicator;
    private ViewPager2 vpDialog;
    private ImageView tv_close;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * 初始显示的界面
     */
    private final int pos;
    /**
     * X position of the last ACTION_DOWN, compared on ACTION_UP to set isLeft.
     */
    private float downX;
    /**
     * 是否滑动
     */
    private boolean isScrolling = false;
    /**
     * 是否是左滑动
     */
    private boolean isLeft = false;


    /**
     * The list must be non-null and must outlive the dialog, since it is stored by reference. pos
     * is applied only in onCreate, after the adapter exists.
     */
    public StudyTimeUpadteDialog(Activity context, List<TimeListBean.Data.resData> mData, int pos, setOnClick onclick) {
        super(context, R.style.dialog_custom);
        this.mActivity = context;
        this.onclick = onclick;
        this.mDataList = mData;
        this.pos = pos;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 记录手势方向
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Example: down at 300 and up at 120 give -180, so isLeft is true. A zero
                // difference also counts as left.
                if ((ev.getX() - this.downX) > 0) {
                    this.isLeft = false;
                } else {
                    this.isLeft = true;
                }
                break;
        }
        // Only the direction is recorded; every event still goes through normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_study_time_update);
        vpDialog = findViewById(R.id.vp_dialog_content);
        indicator = findViewById(R.id.indicator_line);
        // Example: index 0 gets "01", index 8 gets "09" and index 9 gets "10". The labels are
        // written into the shared entry objects each time the dialog is created.
        for (int i = 0; i < mDataList.size(); i++) {
            if (i < 9) {
                mDataList.get(i).examination_info = "0" + (i + 1);
            } else {
                mDataList.get(i).examination_info = "" + (i + 1);
            }
            fragmentList.add(new DialogItemFragment(i));
        }
        indicator.setViewPager(vpDialog, fragmentList.size());
        // The offscreen limit equals the page count, so the pager keeps every page fragment alive
        // instead of recreating it on swipe.
        vpDialog.setOffscreenPageLimit(fragmentList.size());
        // The activity passed to the constructor must be a FragmentActivity, because the adapter
        // is built from it by a cast.
        vpDialog.setAdapter(new ViewPager2FragmentAdapet((FragmentActivity) mActivity, fragmentList));
        vpDialog.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the left page of the visible pair, so when scrolling stops clickPos
                // equals the page on screen.
                clickPos = position;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // viewpager 正在滑动
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    isScrolling = false;
                }
                // viewpager 滑动结束，放手
                if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                    isScrolling = true;
                }

                // viewpager 切换结束，未翻页时按手势方向翻一页
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // A drag that reaches idle without a settling phase has not changed page, so
                    // the code turns one page itself, without animation: forward after a leftward
                    // gesture, back otherwise.
                    if (!isScrolling) {
                        if (isLeft) {
                            vpDialog.setCurrentItem(clickPos + 1, false);
                        } else {
                            vpDialog.setCurrentItem(clickPos - 1, false);
                        }
                    }
                }
            }
        });
        // Applied after the adapter and callback are registered, so the requested page already
        // exists when it is selected.
        vpDialog.setCurrentItem(pos);

        TextView tv_garee = findViewById(R.id.tv_garee);
        tv_close = findViewById(R.id.tv_close);
        if (null != tv_garee) {
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is taken from the pager's current item at tap time, not from
                    // clickPos.
                    int tempPos = vpDialog.getCurrentItem();
                    getStudyTimeLabel(true, mDataList.get(tempPos).time_id,
                            mDataList.get(tempPos).valid_start_time, mDataList.get(tempPos).valid_rest_time, mDataList.get(tempPos).valid_end_time);
                }
            });
        }
        if (null != tv_close) {
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出软键盘
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses without sending the update; every other key keeps its default
                // handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
                    dismiss();
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * Same effect as the close icon; the View parameter gives it the signature an android:onClick
     * attribute needs.
     */
    public void close(View v) {
        dismiss();
    }

    /**
     * Carries no data; it only signals that the update succeeded.
     */
    public interface setOnClick {
        void onClick();
    }

    /**
     * Sends type "2" as a string. On code 1 the caller is notified before the dialog closes; other
     * codes show the server message, and onFail shows the failure message.
     */
    public void getStudyTimeLabel(boolean operateType, String timeId, String validStartTime, String validRestTime, String validEndTime) {

        // The entry's valid times are sent exactly as stored, without the rest-time reformatting
        // used in the time choice dialog.
        ProRequest.get(mActivity).setUrl(SelfRequestApi.getUrl("/api/v1/62fcb30ec2545")).addParam("type", "2")
                .addParam("valid_start_time", validStartTime)
                .addParam("valid_rest_time", validRestTime)
                .addParam("valid_end_time", validEndTime)
                .addParam("time_id", timeId)
                .addParam("is_add", 0)
                .build().postAsync(true, new ICallback<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> data) {
                        if (data.code == 1) {
                            if (null != onclick) {
                                onclick.onClick();
                            }
                            dismiss();
                        } else {
                            ToastUtils.showToast(getContext(), data.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showToast(getContext(), msg);
                    }
                });
    }
}
