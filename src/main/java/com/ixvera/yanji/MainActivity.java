/*
 * Hosts five pages in a ViewPager2 with swiping turned off, so the page changes only through the
 * CommonTabLayout bar, an EventBus HomeChangPagerEvent or a new intent carrying "eventId". Setup
 * runs in a fixed order: tabs, then fragments, then the pager, because the pager's adapter and
 * offscreen limit read the filled fragment list. On each page change, onPageSelected keeps the tab
 * bar, the BottomOutNavigation count and the static clickPos in step and restyles the system bars.
 * A logged-in user starts on the page given by eventId, and a guest always starts on page 4. Back
 * needs two presses within two seconds to exit, except that page 4 first closes a MyFragment
 * panel.
 */
package com.ixvera.yanji;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.ixvera.base.adapter.ViewPager2FragmentAdapet;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.base.widget.tablayout.CommonTabLayout;
import com.ixvera.base.widget.tablayout.bean.TabEntity;
import com.ixvera.base.widget.tablayout.listener.CustomTabEntity;
import com.ixvera.base.widget.tablayout.listener.OnTabSelectListener;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.event.HomeChangPagerEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.UriUtils;
import com.ixvera.yanji.user.MyFragment;
import com.ixvera.yanji.widget.BottomOutNavigation;
import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {

    //viewpage
    @BindView(R.id.tl_main)
    CommonTabLayout tlMain;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    /**
     * Receives the selected index plus one, so page 0 gives count 1 and page 4 gives 5.
     */
    @BindView(R.id.my_line)
    BottomOutNavigation   myLine;

    /**
     * Index of the page last selected in the pager, written by onPageSelected; being static, it is
     * shared by every instance and outlives this one.
     */
    public static  int  clickPos;


    //选中的图标
    private int[] selectedIcons = {R.mipmap.ic_main_tool, R.mipmap.ic_main_list, R.mipmap.ic_main_self_discipline, R.mipmap.ic_main_data, R.mipmap.ic_main_my};
    //未选中的图标
    private int[] unSelectedIcons = {R.mipmap.ic_main_untool, R.mipmap.ic_main_unlist, R.mipmap.ic_main_unself_discipline, R.mipmap.ic_main_undata, R.mipmap.ic_main_unmy};
    private String[] mTitles;//标题栏
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Pages in tab order; entry i here must match title i and icon i used by initTabLayout.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Kept directly because back handling and the VIP refresh call into page 4 without going
     * through the adapter.
     */
    private MyFragment myFragment;
    /**
     * Index of the page to show: 2 unless the start intent or a later HomeChangPagerEvent supplies
     * another value.
     */
    private int eventId = 2;

    @Override
    protected void getIntentData(Intent intent) {
        // Reads the activity's own start intent; a missing extra keeps page 2.
        eventId = getIntent().getIntExtra("eventId", 2);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window to keep the focused field visible above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initViewsAndEvents() {
        // Guests get "0" stored under "info_id" before any page is created.
        if (!AccountManger.getInstance().isLogin()) {
            //不登录默认用户为0
            SpUtils.getInstance(this).putString("info_id", "0");
        }
        //初始化tab
        initTabLayout();
        initStatusBar(false);
        //初始化fragment
        initFragment();
        //初始化viewpage
        initViewPage();

        // The first page is chosen only after initViewPage, because setCurrentItem needs the
        // adapter in place; the false flag jumps to the page without a scroll animation.
        if (AccountManger.getInstance().isLogin()) {
            myLine.setCount(eventId + 1);
            tlMain.setCurrentTab(eventId);
            vpContent.setCurrentItem(eventId, false);
            if (eventId == 4) {
                // Opening straight on page 4 also asks MyFragment to load VIP money, as
                // homeChangPagerEvent does for the same page.
                myFragment.getVipMoney();
            }
        }else {
            //游客状态 默认去我的页面
            myLine.setCount(4 + 1);
            tlMain.setCurrentTab(4);
            vpContent.setCurrentItem(4, false);
        }
    }

    private void initViewPage() {
        // Swiping is off, so only the calls in this class move the pager.
        vpContent.setUserInputEnabled(false);
        // A limit of size minus one (4 for five pages) keeps every page attached once it is
        // created, so switching tabs does not rebuild them.
        vpContent.setOffscreenPageLimit(fragmentList.size() - 1);
        vpContent.setAdapter(new ViewPager2FragmentAdapet(this, fragmentList));
        vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // This also runs for programmatic switches, so updating the tab bar here keeps it
                // correct when the page changes from an event or a new intent.
                clickPos = position;
                myLine.setCount(position+1);
                tlMain.setCurrentTab(position);
                // Pages 0, 1, 2 and 4 get light status-bar text and page 3 gets dark text; all
                // five use a white navigation bar with dark icons.
                if (position == 0) {
                    runOnUiThread(() -> {
                        ImmersionBar.with(MainActivity.this)
                                .navigationBarColor(R.color.white)
                                .statusBarDarkFont(false)
                                .navigationBarDarkIcon(true)
                                .init();
                    });
                } else if (position == 1) {
                    runOnUiThread(() -> {
                        ImmersionBar.with(MainActivity.this)
                                .navigationBarColor(R.color.white)
                                .statusBarDarkFont(false)
                                .navigationBarDarkIcon(true)
                                .init();
                    });
                } else if (position == 2) {
                    runOnUiThread(() -> {
                        ImmersionBar.with(MainActivity.this)
                                .navigationBarColor(R.color.white)
                                .statusBarDarkFont(false)
                                .navigationBarDarkIcon(true)
                                .init();
                    });
                } else if (position == 3) {
                    runOnUiThread(() -> {
                        ImmersionBar.with(MainActivity.this)
                                .navigationBarColor(R.color.white)
                                .statusBarDarkFont(true)
                                .navigationBarDarkIcon(true)
                                .init();
                    });
                }

                // Checked separately from the chain above; any position outside 0 to 4 leaves the
                // bars as they were.
                if (position == 4) {
                    runOnUiThread(() -> {
                        ImmersionBar.with(MainActivity.this)
                                .navigationBarColor(R.color.white)
                                .statusBarDarkFont(false)
                                .navigationBarDarkIcon(true)
                                .init();
                    });

                }
            }
        });
    }

    /**
     * Time of the last back press that showed the hint. Starting at 0 makes the first press always
     * show it, because any current time minus 0 exceeds 2000.
     */
    private long exitTime = 0;

    private void initFragment() {
        // The order here fixes the page indices: 0 to 3 come from these route paths, and page 4 is
        // MyFragment.
        fragmentList.add(routeFragment("/tool/ToolFragment"));
        fragmentList.add(routeFragment("/list/ListFragment"));
        fragmentList.add(routeFragment("/self/SelfDisCiplineFragment"));
        fragmentList.add(routeFragment("/datas/DatasFragment"));
        myFragment = new MyFragment();
        fragmentList.add(myFragment);
    }


    /**
     * 初始化Dock栏
     */
    private void initTabLayout() {
        // Each title takes the icons at the same index, so the string array may hold at most five
        // titles, the length of both icon arrays; a sixth would throw
        // ArrayIndexOutOfBoundsException.
        mTitles = getResources().getStringArray(R.array.fragment_home_pass);
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], selectedIcons[i], unSelectedIcons[i]));
        }
        tlMain.setTabData(mTabEntities);
        tlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public boolean onTabSelect(int position) {
                // Moves the indicator at once; the pager change below then fires onPageSelected,
                // which sets the same count again and applies the bar style.
                myLine.setCount(position+1);

                if (position == 2) {
                    // Every selection of page 2 posts this plain String on the default EventBus,
                    // so any String subscriber receives it each time.
                    EventBus.getDefault().post("刷新每日计划");
                }
                vpContent.setCurrentItem(position, false);
                return true;
            }

            @Override
            public boolean onTabReselect(int position) {
                // Tapping the tab that is already selected changes nothing.
                return true;
            }
        });
    }


    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // MainActivity is singleTask: a later start (e.g. eventId 4 for the VIP page) arrives here.
        if (intent.hasExtra("eventId")) {
            // Goes through the event handler, so a new intent with eventId 4 switches to page 4
            // and refreshes VIP money; without the extra, the page stays as it is.
            homeChangPagerEvent(new HomeChangPagerEvent(intent.getIntExtra("eventId", 2)));
        }

       // initUri is posted to the main thread's queue, so it runs only after onNewIntent and the
       // page switch above have returned.
       new Handler().post(new Runnable() {
           @Override
           public void run() {
               UriUtils.initUri();
           }
       });
    }

    @Override
    public void onBackPressed() {
        // On page 4, a back press first closes MyFragment's center panel and shows lt_view; only
        // when that panel is not visible does the two-press exit rule apply.
        if (vpContent.getCurrentItem() == 4) {
            LinearLayout fragment_center = myFragment.getFragment_center();
            LinearLayout lt_view = myFragment.getLt_view();
            if (fragment_center !=null && lt_view!=null) {
                if (fragment_center.getVisibility() == View.VISIBLE) {
                    fragment_center.setVisibility(View.GONE);
                    lt_view.setVisibility(View.VISIBLE);
                }else{
                    // Two presses within 2000 ms exit. A press at 10000 ms shows the hint and
                    // stores 10000; a second press at 11500 ms (gap 1500) calls exitApp, while one
                    // at 12500 ms (gap 2500) only shows the hint again.
                    if ((System.currentTimeMillis() - exitTime) > 2000) {
                        toast("再按一次退出");
                        exitTime = System.currentTimeMillis();
                    } else {
                        AppUtils.exitApp();
                    }
                }
            }
        }else{
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                AppUtils.exitApp();
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void homeChangPagerEvent(HomeChangPagerEvent event) {
        // EventBus handler; the null check skips the event while the pager field is not bound.
        if (vpContent != null) {
            eventId = event.pager;
            // The tab bar and indicator are not set here; they follow through onPageSelected.
            vpContent.setCurrentItem(event.pager, false);
            if (eventId == 4) {
                if (myFragment != null) {
                    myFragment.getVipMoney();
                }
            }
        }
    }
}
