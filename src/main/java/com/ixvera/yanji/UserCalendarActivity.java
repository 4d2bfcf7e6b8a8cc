/*
 * Shows one user's profile page. It reads the user and info ids from the launching intent, then
 * sends two requests. The first fetches the profile and calendar data, which fill the header views
 * and two RecyclerView adapters. The second fetches a text colour for four header labels. The
 * follow button sends a third request and restyles itself from the returned message; it is hidden
 * when user_id matches the signed-in account's id. Every request sends the user_id that
 * getIntentData stores.
 */
package com.ixvera.yanji;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.bean.UserGetBean;
import com.ixvera.yanji.user.adapter.CalendarListAdapter;
import com.ixvera.yanji.user.adapter.CalendarListCalendarAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 个人首页
 */
public class UserCalendarActivity extends BaseActivity {

  /**
   * Lists the entries of bean.data.res in rv_content_label.
   */
  private CalendarListAdapter mAdapter;
  /**
   * Shows the same res entries in rv_content_calendar, after it is given the months from
   * bean.data.month.
   */
  private CalendarListCalendarAdapter mCalendarAdapter;
  /**
   * Id of the profile's owner, from the intent extra "user_id". It is sent with every request here
   * and compared with the signed-in id to hide the follow button.
   */
  private String user_id;
  /**
   * From the intent extra "info_id"; it is sent only with the profile request in getList.
   */
  private String info_id;

  @BindView(R.id.tv_btn)
  TextView tv_btn;
  @BindView(R.id.tv_finish_num)
  TextView tv_finish_num;
  @BindView(R.id.tv_all_days)
  TextView tv_all_days;
  @BindView(R.id.tv_all_hour)
  TextView tv_all_hour;
  @BindView(R.id.tv_all_mm)
  TextView tv_all_mm;
  @BindView(R.id.tv_user_name)
  TextView tv_user_name;
  @BindView(R.id.iv_header)
  CircleImageView iv_header;
  @BindView(R.id.tv_kemu)
  TextView tv_kemu;
  @BindView(R.id.tv_zhuangtai)
  TextView tv_zhuangtai;
  @BindView(R.id.tv_user_target)
  TextView tv_user_target;
  @BindView(R.id.tv_mubiao)
  TextView tv_mubiao;
  @BindView(R.id.llyt_no_data)
  LinearLayout llyt_no_data;
  @BindView(R.id.llt_calender_layout)
  LinearLayout llt_calender_layout;
  @BindView(R.id.rv_content_label)
  RecyclerView rv_content_label;
  @BindView(R.id.rv_content_calendar)
  RecyclerView rv_content_calendar;

  /**
   * Both ids come from the activity's own intent; getStringExtra gives null for an extra that was
   * not put.
   */
  @Override
  protected void getIntentData(Intent intent) {
    user_id = getIntent().getStringExtra("user_id");
    info_id = getIntent().getStringExtra("info_id");

  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_user_calendar;
  }

  @Override
  protected void initViewsAndEvents() {
    initStatusBar(false);

    // Only getList's callbacks hide this indicator, on success or failure; getColorList never
    // touches it.
    showProgress();
    // The adapters are attached before getList starts, because its success callback feeds data
    // into both of them.
    initAdapter();
    getList();
    // Type 1 is the only type whose response is applied; it colours the subject, status, target
    // and goal labels.
    getColorList(1);
    Log.d(TAG, user_id + "initViewsAndEvents: " + AccountManger.getInstance().getUserId());
    // Viewing your own profile hides the follow button, since following yourself is not offered.
    if (user_id.equals(AccountManger.getInstance().getUserId())) {
      tv_btn.setVisibility(View.GONE);
    }
  }

  /**
   * Binds the list adapter to rv_content_label and the calendar adapter to rv_content_calendar.
   * The calendar adapter shows the no-data layout while it holds no items.
   */
  private void initAdapter() {

    mAdapter = new CalendarListAdapter(mActivity);
    rv_content_label.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
      }
    });

    mCalendarAdapter = new CalendarListCalendarAdapter(mActivity, false);
    mCalendarAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    rv_content_calendar.setAdapter(mCalendarAdapter);
    mCalendarAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
      }
    });
  }

  /**
   * Butter Knife sends taps on both views here: the back arrow closes the activity and the button
   * sends a follow toggle.
   */
  @OnClick({R.id.tv_btn, R.id.iv_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_btn:
        addLove();
        break;
    }
  }

  /**
   * Fetches profile and calendar data for user_id and info_id. The progress indicator is hidden on
   * either outcome; on failure the code and message are ignored and the views keep their layout
   * defaults.
   */
  private void getList() {
    ProRequest.get(mActivity)
        .setUrl(AppRequestApi.getUrl("/api/v1/62c78cb0bc930"))
        .addParam("user_id", user_id)
        .addParam("info_id", info_id)
        .build()
        .postAsync(new ICallback<BaseBean<UserGetBean>>() {
          @Override
          public void onSuccess(BaseBean<UserGetBean> bean) {
            hideProgress();
            if (null != bean && null != bean.data && null != bean.data) {
              tv_all_days.setText(bean.data.all_day);
              tv_kemu.setText(bean.data.under_major);
              // Status 1 shows the status label; any other value hides it.
              tv_zhuangtai.setVisibility(bean.data.status == 1 ? View.VISIBLE : View.GONE);
              tv_user_target.setText(bean.data.target_school);

              // all_time holds hours before "时" and minutes after it, with one trailing unit character
              String all_time = bean.data.all_time;
              // Example: for all_time "12时30分", indexOf("时") is 2, so the hour view shows "12".
              // The minute view takes indices 3 up to length 6 minus 1 and shows "30", dropping
              // the final unit character.
              tv_all_hour.setText(all_time.substring(0, all_time.indexOf("时")));
              tv_all_mm.setText(all_time.substring(all_time.indexOf("时") + 1, all_time.length() - 1));
              tv_finish_num.setText(bean.data.finish_num);
              // is_fans 0 means not yet following, so the button offers "关注TA" in white; any other
              // value shows "取消关注" in black. These are the same two styles addLove switches
              // between.
              if (bean.data.is_fans == 0) {
                tv_btn.setBackgroundResource(R.drawable.bg_77a7be_btn_597c93);
                tv_btn.setText("关注TA");
                tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
              } else {
                tv_btn.setBackgroundResource(R.drawable.bg_danlan_22);
                tv_btn.setText("取消关注");
                tv_btn.setTextColor(Color.parseColor("#000000"));
              }
              ImageLoader.loadNetImage(mActivity, bean.data.user.head_img, R.mipmap.ava_default, iv_header);

              tv_user_name.setText(bean.data.user.user_nickname);
              // The lists get data only when res is present. Then the no-data block is hidden and
              // the calendar block shown; otherwise both keep their layout state.
              if (null != bean.data.res) {
                mAdapter.addNewData(bean.data.res);
                // Months are handed to the calendar adapter before the res entries are added to
                // it.
                mCalendarAdapter.setYearList(bean.data.month);

                mCalendarAdapter.addNewData(bean.data.res);

                llyt_no_data.setVisibility(View.GONE);
                llt_calender_layout.setVisibility(View.VISIBLE);
              }
            }
          }

          @Override
          public void onFail(int code, String msg) {
            hideProgress();
          }
        });
  }


  /**
   * Requests a font colour for user_id, sending an empty font_color and the given type.
   * Color.parseColor throws IllegalArgumentException for text it cannot parse, so response.data
   * must be a colour string such as "#RRGGBB".
   */
  private void getColorList(int type) {
    ProRequest.get(mActivity)
        .setUrl(AppRequestApi.getUrl("/api/v1/62cbe72a98968"))
        .addParam("font_color", "")
        .addParam("type", type)
        .addParam("user_id", user_id)
        .build()
        .postAsync(true, new ICallback<MyBaseResponse<String>>() {
          @Override
          public void onSuccess(MyBaseResponse<String> response) {
            if (null != response && null != response.data) {
              if (type == 1) {
                tv_user_target.setTextColor(Color.parseColor(response.data));
                tv_kemu.setTextColor(Color.parseColor(response.data));
                tv_zhuangtai.setTextColor(Color.parseColor(response.data));
                tv_mubiao.setTextColor(Color.parseColor(response.data));
              }
            }
          }

          // On failure the labels keep their layout colours.
          @Override
          public void onFail(int code, String msg) {

          }
        });
  }

  /**
   * Toggles follow state for user_id, and the server's reply decides the new button state. The
   * message "关注成功" switches the button to the unfollow style, and any other message switches it to
   * the follow style.
   */
  private void addLove() {
    ProRequest.get(mActivity)
        .setUrl(AppRequestApi.getUrl("/api/v1/5d7e38b5e7e31"))
        .addParam("user_id", user_id)
        .build()
        .postAsync(true, new ICallback<BaseBean<Object>>() {
          @Override
          public void onSuccess(BaseBean<Object> bean) {
            // When bean or bean.data is null, nothing changes and no toast is shown.
            if (null != bean && null != bean.data) {
              Toast.makeText(mActivity, "" + bean.msg, Toast.LENGTH_SHORT).show();
              if (bean.msg.equals("关注成功")) {
                tv_btn.setBackgroundResource(R.drawable.bg_danlan_22);
                tv_btn.setText("取消关注");
                tv_btn.setTextColor(Color.parseColor("#000000"));
              } else {
                tv_btn.setBackgroundResource(R.drawable.bg_77a7be_btn_597c93);
                tv_btn.setText("关注TA");
                tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
              }
            }
          }

          // On failure the button keeps its current text and style.
          @Override
          public void onFail(int code, String msg) {

          }
        });
  }
}
