/*
 * Binds ranking rows with a two-digit rank, a nickname, either a time or an item count, an
 * optional silver-coin reward, a followed marker, an avatar, and a medal on the first three rows.
 * The two flags set by the caller choose what the time and coin columns show; they are read at
 * bind time, so a change affects only rows bound afterwards.
 */
package com.ixvera.yanji.list_lib.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.yanji.list_lib.R;
import com.ixvera.yanji.list_lib.bean.ListItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ListsAdapter extends CommonQuickAdapter<ListItemBean.dataData> {

    private final Activity mActivity;

    public void isTimeLong(boolean timeLong) {
        isTimeLong = timeLong;
    }

    public void isAllLong(boolean allLong) {
        isAllLong = allLong;
    }

    private boolean isTimeLong;
    private boolean isAllLong;

    public ListsAdapter(Activity activity) {
        super(R.layout.item_list);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItemBean.dataData item) {
        // Ranks below 10 get a leading zero: 5 shows "05" and 12 shows "12".
        helper.setText(R.id.tv_list, item.rank > 9 ? "" + item.rank : "0" + item.rank);

        helper.setText(R.id.tv_name, item.user_nickname);
        if (item.terms == null) {
            // The default is written back into the item, so a missing count shows as "0项" and
            // stays filled on later binds.
            item.terms = "0";
        }
        helper.setText(R.id.tv_time, isTimeLong ? item.time : item.terms + "项");
        if (isAllLong) {
            // setGone(id, false) shows the coin text and true hides it, so the coin column appears
            // only when isAllLong is set.
            helper.setGone(R.id.tv_coin, false);
        } else {
            helper.setGone(R.id.tv_coin, true);
        }
        helper.setText(R.id.tv_coin, item.silver_nums > 0 ? "+" + item.silver_nums + "银币" : "");
        helper.setText(R.id.tv_love, item.is_follow == 1 ? "已关注" : "");
        ImageView iv_check = helper.findView(R.id.iv_check);
        CircleImageView iv_header = helper.findView(R.id.iv_header);
        ImageLoader.loadNetImage(mActivity, item.head_img, R.mipmap.ava_default, iv_header);
        iv_check.setVisibility(View.VISIBLE);
        // Medals follow the row's position in the adapter, not item.rank; rows past the third hide
        // the icon.
        if (getItemPosition(item) == 0) {
            iv_check.setBackgroundResource(R.mipmap.iv_list_one);
        } else if (getItemPosition(item) == 1) {
            iv_check.setBackgroundResource(R.mipmap.iv_list_two);
        } else if (getItemPosition(item) == 2) {
            iv_check.setBackgroundResource(R.mipmap.iv_list_three);
        } else {
            iv_check.setVisibility(View.GONE);
        }

    }
}
