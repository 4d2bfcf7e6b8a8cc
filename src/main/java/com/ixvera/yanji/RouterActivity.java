/*
 * Receives incoming links, finishes itself at once and stores the intent's data URI in
 * UriUtils.uri. With no URI, or when no user status has been saved yet, it opens SplashActivity
 * unless that is already in the stack. With a URI and a saved status, a splash already in the
 * stack is left to continue. Otherwise, when MainActivity exists, a logged-in user gets
 * UriUtils.initUri and a guest gets LoginActivity; with neither activity present, SplashActivity
 * starts.
 */
package com.ixvera.yanji;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.CacheUtil;
import com.ixvera.ui.base.utils.UriUtils;
import com.ixvera.yanji.login.LoginActivity;
import com.blankj.utilcode.util.ActivityUtils;

public class RouterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    private void init(Intent intent) {
        // finish only marks the activity to close; the routing below still runs in this call.
        finish();
        // Written before any branch, even when null, so it replaces the URI left by the previous
        // link.
        UriUtils.uri = intent.getData();
        if (UriUtils.uri == null || !isUserStatus()) {
            if(!ActivityUtils.isActivityExistsInStack(SplashActivity.class)){
                ActivityUtils.startActivity(SplashActivity.class);
            }
        } else {
            if (!ActivityUtils.isActivityExistsInStack(SplashActivity.class)) {
                if (ActivityUtils.isActivityExistsInStack(MainActivity.class)){
                    if (AccountManger.getInstance().isLogin()) {
                        UriUtils.initUri();
                    } else {
                        ActivityUtils.startActivity(LoginActivity.class);
                    }

                }else {
                    ActivityUtils.startActivity(SplashActivity.class);
                }
            }
        }
    }

    private boolean isUserStatus() {
        // -1 means no status has been stored; SplashActivity stores 1 once the user taps through
        // the guide.
        return -1 != new CacheUtil().getUserStatus();
    }
}
