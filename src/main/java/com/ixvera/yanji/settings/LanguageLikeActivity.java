/*
 * Lets the user choose a display language from a fixed list and save it with the confirm button.
 * The list is built from two parallel arrays: a display name and a locale code at the same index.
 * The entry whose code matches the stored preference starts selected. Tapping a row records it as
 * curBean, and confirm stores that entry's code and name in AccountManger. Confirm then posts a
 * RefreshLanguageEvent so other screens can react.
 */
package com.ixvera.yanji.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.adapter.ListItemDecoration;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.event.RefreshLanguageEvent;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.settings.adapter.LanguageLikeAdapter;
import com.ixvera.yanji.settings.bean.LanguageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanguageLikeActivity extends BaseActivity {

    private LanguageLikeAdapter mAdapter;
    /**
     * Starts as the entry matching the stored preference, if any, and is replaced on each tap. It
     * stays null when nothing matches and nothing has been tapped.
     */
    private LanguageBean curBean;
    private String[] languages = {"中文", "English", "français", "español", "língua portuguesa"};
    /**
     * Must stay the same length as languages and in the same order, since setLanguageList reads
     * both arrays with one index.
     */
    private String[] locals = {"zh", "en", "fr", "es", "pt"};

    @BindView(R2.id.rcv_language)
    RecyclerView rcvLanguage;
    @BindView(R2.id.right_title)
    TextView rightTitle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_language_like;
    }

    @Override
    protected void initViewsAndEvents() {
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText(getString(R.string.string_ok));
        initTitle(getString(R.string.setting_language_like));

        rcvLanguage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanguageLikeAdapter();
        rcvLanguage.addItemDecoration(new ListItemDecoration(this, 1));
        rcvLanguage.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                curBean = (LanguageBean) adapter.getData().get(position);
                // The adapter tracks the highlighted position itself, while curBean tracks the
                // entry that confirm will save.
                mAdapter.setSelectLanguage(position);
            }
        });
        setLanguageList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void setLanguageList() {
        List<LanguageBean> list = new ArrayList<>();
        for (int i = 0; i < languages.length; i++) {
            LanguageBean bean = new LanguageBean();
            bean.name = languages[i];
            bean.local = locals[i];
            // Only the entry whose code equals the stored preference is marked selected. When none
            // match, no row is selected.
            if (TextUtils.equals(AccountManger.getInstance().getLanguageLike(), locals[i])) {
                bean.isSelect = true;
                curBean = bean;
            }
            list.add(bean);
        }
        mAdapter.addNewData(list);
    }

    @OnClick({R2.id.rl_back, R2.id.right_title})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            onBackPressed();
        } else if (id == R.id.right_title) {
            // Without a stored match or a tap, curBean is null, and confirm then does nothing.
            if (curBean != null) {
                AccountManger.getInstance().setLanguageLike(curBean.local);
                AccountManger.getInstance().setLanguageLikeName(curBean.name);
                // The event is posted only after both values are stored, so listeners read the new
                // preference.
                EventBus.getDefault().post(new RefreshLanguageEvent(0));
            }
        }
    }

}
