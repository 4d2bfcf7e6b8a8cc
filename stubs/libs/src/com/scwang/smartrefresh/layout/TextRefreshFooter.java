package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Written for this project beside the SmartRefreshLayout stand-in: the default load-more footer
 * for the served 2.x kernel (its classic footer is not in the build), one line of text telling
 * the load state, or that there is no more data.
 */
public class TextRefreshFooter extends SimpleComponent implements RefreshFooter {

    private final TextView text;
    private boolean noMoreData;

    public TextRefreshFooter(Context context) {
        super(context, null, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        text = new TextView(context);
        text.setTextColor(0xFF666666);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 30, 0, 30);
        text.setText("上拉加载更多");
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(text, params);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        text.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (noMoreData) {
            return;
        }
        if (newState == RefreshState.None || newState == RefreshState.PullUpToLoad) {
            text.setText("上拉加载更多");
        } else if (newState == RefreshState.ReleaseToLoad) {
            text.setText("释放立即加载");
        } else if (newState == RefreshState.Loading || newState == RefreshState.LoadReleased) {
            text.setText("正在加载...");
        }
    }

    /**
     * Returning 0 makes the 2.x kernel wait no time before it closes the footer; the library's
     * classic footer returns its finish delay here instead.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!noMoreData) {
            text.setText(success ? "加载完成" : "加载失败");
        }
        return 0;
    }
}
