package com.ixvera.yanji.list_lib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvera.stubserver.SelfApi;
import com.ixvera.stubserver.Store;
import com.ixvera.yanji.testing.AppTestCase;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the rankings and data tab tests: accounts with exam attempts, and the tab opened in
 * MainActivity.
 */
public abstract class ListsTestCase extends AppTestCase {
    protected static final LocalDate TODAY = SelfApi.studyDay();
    protected FragmentActivity activity;
    private Fragment tab;

    /** Another account with an exam attempt. */
    protected Store.User user(String name, String infoId) {
        Store.User u = server.store.newUser("1390000" + (1000 + server.store.users.size()), "123456");
        u.user_nickname = name;
        u.info_id = infoId;
        return u;
    }

    /** The logged-in account (registered, as MainActivity keeps only registered accounts logged in). */
    protected Store.User me(String name, String infoId) {
        Store.User u;
        try {
            u = loginRegistered();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        u.user_nickname = name;
        u.info_id = infoId;
        return u;
    }

    @Override
    protected <F extends Fragment> F openTab(int i, Class<F> c) {
        F f = super.openTab(i, c);
        activity = f.requireActivity();
        tab = f;
        return f;
    }

    /** A view of the open tab. */
    protected <T extends View> T view(int id) {
        return tab.getView().findViewById(id);
    }

    /** A view of the popup (a dialog) that is showing. */
    protected static <T extends View> T popup(int id) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        }
        return null;
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected boolean shown(int id) {
        View v = view(id);
        return v != null && v.isShown();
    }

    /** The texts shown inside a view, in layout order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
