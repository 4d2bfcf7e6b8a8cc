package com.ixvera.yanji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * server. Prints what the screen and the dialog show.
 */
public class StartProgramTest extends AppTestCase {

    @Test
    public void launcherShowsGuideAndTermsDialog() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        Banner banner = activity.findViewById(R.id.banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        Dialog dialog = ShadowDialog.getLatestDialog();

        List<String> screen = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        List<String> terms = texts(dialog.getWindow().getDecorView(), new ArrayList<>());
        System.out.println("[" + launcher.getSimpleName() + "] guide pages: " + banner.getRealCount() + ", screen: " + screen);
        System.out.println("[" + dialog.getClass().getSimpleName() + "] " + terms);

        assertEquals(3, banner.getRealCount());
        assertTrue(screen.contains("跳过"));
        assertTrue(dialog instanceof UserTreatyDialog && dialog.isShowing());
        assertTrue(terms.contains("《用户注册协议》") && terms.contains("同意") && terms.contains("不同意"));
    }

    private static List<String> texts(View v, List<String> out) {
        if (!v.isShown()) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
