package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Written for this project beside the SmartRefreshLayout stand-in: the default pull-down header
 * for the served 2.x kernel (its classic header is not in the build), one line of text telling
 * the refresh state.
 */
public class TextRefreshHeader extends SimpleComponent implements RefreshHeader {

    private final TextView text;

    public TextRefreshHeader(Context context) {
        super(context, null, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        text = new TextView(context);
        text.setTextColor(0xFF666666);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 30, 0, 30);
        text.setText("下拉刷新");
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(text, params);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (newState == RefreshState.None || newState == RefreshState.PullDownToRefresh) {
            text.setText("下拉刷新");
        } else if (newState == RefreshState.ReleaseToRefresh) {
            text.setText("释放立即刷新");
        } else if (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) {
            text.setText("正在刷新...");
        }
    }

    /**
     * Returning 0 makes the 2.x kernel wait no time before it closes the header; the library's
     * classic header returns its finish delay here instead.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        text.setText(success ? "刷新完成" : "刷新失败");
        return 0;
    }
}
