/*
 * Starts the app from the launcher intent the package manager resolves from the manifest, so the
 * test follows whatever activity is declared as launcher instead of naming one. It reads the
 * first-launch screen and terms dialog by their visible texts and taps through them by label using
 * find and click. It then builds MainActivity from the intent the launcher started, first as a
 * guest and then after loginRegistered. In each case it taps all five tabs, prints the visible
 * texts of each page and asserts that the pager followed. The printed lines are a readable trace;
 * the asserts are the checks.
 */
package com.ixvera.yanji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.stubserver.Store;
import com.ixvera.yanji.dialog.UserTreatyDialog;
import com.ixvera.yanji.testing.AppTestCase;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's start: the manifest's launcher activity on a first launch, against the stub
 * server. Prints what the screen and the dialog show, then each tab of MainActivity as a guest
 * and as a logged-in user.
 */
public class StartProgramTest extends AppTestCase {

    @Test
    public void launcherShowsGuideAndTermsDialog() throws Exception {
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity of the package. It returns
        // null if none is declared, and the next line then fails.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        Banner banner = activity.findViewById(R.id.banner);
        // The banner turning visible marks first-launch setup as done, with the dialog up.
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Only shown views with non-empty text are collected, so the printed lists match what is
        // on screen.
        List<String> screen = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        List<String> terms = texts(dialog.getWindow().getDecorView(), new ArrayList<>());
        System.out.println("[" + launcher.getSimpleName() + "] guide pages: " + banner.getRealCount() + ", screen: " + screen);
        System.out.println("[" + dialog.getClass().getSimpleName() + "] " + terms);

        // getRealCount counts the guide's own pages, not any extra pages a looping banner adds.
        assertEquals(3, banner.getRealCount());
        assertTrue(screen.contains("跳过"));
        assertTrue(dialog instanceof UserTreatyDialog && dialog.isShowing());
        assertTrue(terms.contains("《用户注册协议》") && terms.contains("同意") && terms.contains("不同意"));

        // agree, skip the guide: MainActivity with its five tabs, first as a guest
        click(dialog.getWindow().getDecorView(), "同意");
        click(activity.getWindow().getDecorView(), "跳过");
        // The intent the launcher started is reused to build MainActivity.
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        printTabs("guest", Robolectric.buildActivity(MainActivity.class, main).setup().get());

        // then as a logged-in user whose account was made on the stub server
        Store.User u = loginRegistered();
        printTabs("user " + u.mobile, Robolectric.buildActivity(MainActivity.class, main).setup().get());
    }

    private void printTabs(String who, MainActivity a) {
        waitFor(() -> true);
        System.out.println("[MainActivity, " + who + "] opens on tab " + a.vpContent.getCurrentItem()
                + ", tabs: " + texts(a.tlMain, new ArrayList<>()));
        // Taps each tab in order. The pager's first child is the RecyclerView that holds the
        // pages.
        for (int i = 0; i < 5; i++) {
            ((ViewGroup) a.tlMain).getChildAt(i).performClick();
            waitFor(() -> true);
            // findViewHolderForAdapterPosition returns null until page i is laid out, which is why
            // the wait comes first; a null here would throw.
            View page = ((RecyclerView) a.vpContent.getChildAt(0)).findViewHolderForAdapterPosition(i).itemView;
            System.out.println("  tab " + i + ": " + texts(page, new ArrayList<>()));
            assertEquals(i, a.vpContent.getCurrentItem());
        }
    }

    private void click(View root, String text) {
        // find returns the first shown TextView whose text equals the label exactly, searching
        // depth-first. A hidden match is passed over.
        View v = find(root, text);
        assertTrue("no view shows " + text, v != null);
        v.performClick();
        waitFor(() -> true);
    }

    private static View find(View v, String text) {
        // contentEquals compares with the CharSequence directly, so spanned text matches by its
        // characters.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> texts(View v, List<String> out) {
        // A hidden view ends the walk for its whole subtree. isShown is false for every descendant
        // of a hidden parent anyway.
        if (!v.isShown()) return out;
        // Unlike MainActivityTest's texts, this one skips empty and hidden text so the printed
        // lists hold only visible labels.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
