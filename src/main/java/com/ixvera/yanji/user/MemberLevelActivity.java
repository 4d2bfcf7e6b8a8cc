/*
 * Shows the signed-in member's level page. The avatar, name and level icon come from the cached
 * account at start-up, and one request then fills the spending and revenue totals and three lists
 * of levels. initViewsAndEvents creates and attaches the three adapters before getDet runs, so the
 * callback can fill them without null checks. The content list gets the full level list. The image
 * and name rows get the same list minus its first entry, laid out in a grid with one column per
 * remaining level.
 */
package com.ixvera.yanji.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.UserRequestApi;
import com.ixvera.yanji.user.adapter.MemberLevelAdapter;
import com.ixvera.yanji.user.adapter.MemberLevelImgAdapter;
import com.ixvera.yanji.user.adapter.MemberLevelNameAdapter;
import com.ixvera.yanji.user.bean.LevelBean;

public class MemberLevelActivity extends BaseActivity{
    /**
     * The adapters live in fields because getDet's callback fills them after the reply arrives,
     * long after initViewsAndEvents has attached them.
     */
    private MemberLevelAdapter levelAdapter;
    private MemberLevelImgAdapter imgAdapter;
    private MemberLevelNameAdapter levelNameAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.tv_xfe)
    TextView tvXfe;
    @BindView(R.id.tv_fanyong)
    TextView tvFanyong;
    @BindView(R.id.tv_quanyi)
    TextView tvQuanyi;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_levelImg)
    RecyclerView rvLevelImg;
    @BindView(R.id.rv_levelName)
    RecyclerView rvLevelName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member_level;
    }

    @Override
    protected void initViewsAndEvents() {

        addTopMargin(rlBar);
        rvContent.setAdapter(levelAdapter=new MemberLevelAdapter());
        // The avatar falls back to the default image resource when loading fails or the URL is
        // empty, while the level icon below is loaded with no fallback.
        ImageLoader.loadNetImage(this, AccountManger.getInstance().getUserInfo().head_img,R.mipmap.ic_default_avatar, civAvatar);
        tvName.setText(AccountManger.getInstance().getUserName());
        ImageLoader.loadNetImage(this, AccountManger.getInstance().getUserInfo().getUser_level_icon(), ivLevel);
        rvLevelImg.setAdapter(imgAdapter=new MemberLevelImgAdapter());
        rvLevelName.setAdapter(levelNameAdapter=new MemberLevelNameAdapter());
        getDet();
    }

    private void getDet() {
        ProRequest.get(mActivity)
                .setUrl(UserRequestApi.getUrl("/api/v1/61c426744b143"))
                .build()
                .postAsync(true, new ICallback<BaseBean<LevelBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LevelBean> bean) {
                        // The reply can arrive after the screen has started closing, and returning
                        // here keeps it from writing to views of a finishing activity.
                        if (isFinishing()) {
                            return;
                        }
                        // Nothing changes unless the reply reports success and carries data. When
                        // the level list is empty, the two totals are still shown but all three
                        // lists stay empty.
                        if (bean.isSucc()) {
                            if (bean.getData() != null){
                                tvXfe.setText(bean.getData().getUinfo().getTotal_consumption_money());
                                tvFanyong.setText(bean.getData().getUinfo().getTotal_revenue_virtual_money());
                                if (!bean.getData().getLevels().isEmpty()){
                                    levelAdapter.addNewData(bean.getData().getLevels());
                                    // The column count is the level count minus one, floored at 1.
                                    // For example, five levels give four columns for the four
                                    // entries left after removeAt(0), and a single level gives one
                                    // column and no entries.
                                    rvLevelImg.setLayoutManager(new GridLayoutManager(MemberLevelActivity.this,Math.max(1,bean.getData().getLevels().size()-1)));
                                    imgAdapter.setUserLevel(bean.getData().getUinfo().getUser_level());
                                    imgAdapter.addNewData(bean.getData().getLevels());
                                    // This drops the first level from this row only, while the
                                    // content list above keeps every level.
                                    imgAdapter.removeAt(0);
                                    rvLevelName.setLayoutManager(new GridLayoutManager(MemberLevelActivity.this,Math.max(1,bean.getData().getLevels().size()-1)));
                                    levelNameAdapter.setUserLevel(bean.getData().getUinfo().getUser_level());
                                    levelNameAdapter.addNewData(bean.getData().getLevels());
                                    levelNameAdapter.removeAt(0);
                                    // ivOne is hidden but keeps its space when the user level is 0
                                    // or less, and it is shown for any higher level.
                                    if (bean.getData().getUinfo().getUser_level()<=0){
                                        ivOne.setVisibility(View.INVISIBLE);
                                    }else {
                                        ivOne.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                    }
                });
    }
    /**
     * The back arrow goes through onBackPressed, the same path as the system back key.
     */
    @OnClick({R.id.iv_back})
    public void onClick() {
        onBackPressed();
    }
}
