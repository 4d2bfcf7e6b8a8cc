/*
 * Draws one line marker per label in a subject card, coloring a solid bar and the stroke of an
 * outlined shape with the subject color. The color is fixed when the parent card adapter creates
 * this adapter. Item fields are not read, so the number of rows is the only thing the data
 * decides.
 */
package com.ixvera.yanji.tools_lib.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.yanji.tools_lib.R;
import com.ixvera.yanji.tools_lib.bean.ReportDetailBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReportLineAdapter extends CommonQuickAdapter<ReportDetailBean.DataBean.ListBean> {


    private final Activity mActivity;
    private final String mColor;

    public ReportLineAdapter(Activity activity, String color) {
        super(R.layout.item_report_detail_line);
        mActivity = activity;
        mColor=color;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportDetailBean.DataBean.ListBean item) {

        View v_view1 = helper.findView(R.id.v_view1);
        View v_view2 = helper.findView(R.id.v_view2);

        // Without a color, the layout's default look is kept.
        if (mColor != null) {
            v_view2.setBackgroundColor(Color.parseColor(mColor));
            // mutate() comes before setStroke so the stroke changes only this view's drawable. The
            // stroke is 2 dp, converted to pixels for the screen density.
            GradientDrawable drawable = (GradientDrawable) v_view1.getBackground().mutate();
            drawable.setStroke(ConvertUtils.dp2px(2),Color.parseColor(mColor));
            v_view1.setBackground(drawable);
        }

    }


}
