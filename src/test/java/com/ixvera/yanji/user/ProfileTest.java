/*
 * Covers the personal centre, which shows a user's profile and exam registration, and the profile
 * editor, which loads the profile from the stub server and submits edits back. Tests create a user
 * with loginNewUser, open the screen with Robolectric and wait for the loaded id before editing.
 * Results are checked both on the server's Store.User and on AccountManger's cached user. The
 * avatar tests drive the image picker through pickAvatar, which hands a file straight to the
 * selector's result listener.
 */
package com.ixvera.yanji.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.stubserver.Store;
import com.ixvera.ui.base.app.BaseRequestApi;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.yanji.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/** Personal centre (UserInfoActivity) and profile editing (PersonalActivity). */
public class ProfileTest extends UserTestCase {

    @Test
    public void personalCentreShowsRegistration() throws Exception {
        Store.User u = loginNewUser();
        register(u, FUTURE);
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The wait covers both the registration field and the nickname before the other fields are
        // read.
        waitFor(() -> text(a.tv_info_6).equals("北京大学") && text(a.tv_user_name_info).equals(u.user_nickname));
        assertEquals("研迹ID：" + u.num, text(a.tv_user_info));
        assertEquals("某大学", text(a.tv_info_1));
        assertEquals("六级", text(a.tv_info_3));
        assertEquals("毕业考研", text(a.tv_info_4));
        assertEquals(FUTURE, text(a.tv_info_5));
        // subject_one was sent as 政治 and no second subject was sent, so the second subject reads
        // 暂不学此科目.
        assertEquals("科目1:政治", text(a.tv_info_subject_1));
        assertEquals("科目2:暂不学此科目", text(a.tv_info_subject_2));
        click(a.tv_user_info_my);
        assertEquals(PersonalActivity.class.getName(), started());
        // The back button finishes the screen.
        click(a.findViewById(R.id.tv_back));
        assertTrue(a.isFinishing());
    }

    /**
     * Opens the editor and waits until the id from the server shows. This way the loaded profile
     * cannot overwrite fields the test types afterwards.
     */
    private PersonalActivity edit(Store.User u) {
        PersonalActivity a = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        waitFor(() -> text(a.tv_id).equals(u.num));
        return a;
    }

    @Test
    public void editProfileSavesNicknameSexWechatAndBirthday() {
        Store.User u = loginNewUser();
        PersonalActivity a = edit(u);
        assertEquals(u.mobile, text(a.tvPhone));
        // A new user's sex shows as 未知. Choosing woman shows 女 and is saved as "2".
        assertEquals("未知", text(a.tvSex));
        a.edtNickName.setText("新昵称");
        a.et_wx_chat.setText("wx123");
        click(a.tvSex);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman));
        assertEquals("女", text(a.tvSex));
        click(a.tvBirthday);
        // Confirms the birthday picker on its default date. The test only checks that some date
        // was filled in and that it was saved as shown.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        assertFalse(text(a.tvBirthday).isEmpty());
        click(a.tvSubmit);
        waitFor(a::isFinishing);
        assertEquals("新昵称", u.user_nickname);
        assertEquals("wx123", u.vx);
        assertEquals("2", u.sex);
        assertEquals(text(a.tvBirthday), u.birthday);
        // The saved nickname reaches the cached account as well as the server.
        assertEquals("新昵称", AccountManger.getInstance().getUserInfo().user_nickname);
    }

    @Test
    public void pickedAvatarIsUploadedThenSaved() throws Exception {
        Store.User u = loginNewUser();
        PersonalActivity a = edit(u);
        File png = File.createTempFile("avatar", ".png");
        // The temp file holds only the first four bytes of a PNG signature. The upload needs a
        // file, not a real image.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        pickAvatar(a, png);
        // Waits until the latest dialog has closed before submitting.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(a.tvSubmit);
        waitFor(a::isFinishing);
        // The saved avatar is an address under the stub server's /files path, and the cached
        // account gets the same address.
        assertTrue(u.head_img.startsWith(server.baseUrl() + "/files/u"));
        assertEquals(u.head_img, AccountManger.getInstance().getUserInfo().head_img);
    }

    /** Opens the header's sheet, takes the album choice and hands the picker's result back. */
    void pickAvatar(PersonalActivity a, File png) throws Exception {
        // the picker lets one tap in 600 ms through; its last tap is a static other tests leave behind
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Resets the static to 0 and moves the looper clock on by a second, so the header tap
        // below falls outside the 600 ms window.
        last.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(a.ivHeader);
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The album choice is the first child of the first child of the sheet's content view.
        click(((ViewGroup) sheet.getChildAt(0)).getChildAt(0));
        LocalMedia media = new LocalMedia();
        media.setPath(png.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the selector's result listener directly with the file, as the picker would after a
        // choice, and skips the picker's own screens.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    @Test
    public void submitDuringAvatarUploadSavesProfile() throws Exception {
        Store.User u = loginNewUser();
        PersonalActivity a = edit(u);
        a.edtNickName.setText("新昵称");
        pickAvatar(a, File.createTempFile("avatar", ".png"));
        // performClick without draining the looper submits while the avatar upload is still under
        // way. The nickname must still be saved.
        a.tvSubmit.performClick();
        waitFor(a::isFinishing);
        assertEquals("新昵称", u.user_nickname);
    }

    @Test
    public void failedLoadDoesNotOverwriteStoredProfile() {
        Store.User u = loginNewUser();
        u.sex = "2";
        String url = BaseRequestApi.baseUrl;
        // Points requests at port 1 on the loopback, so the profile load made during setup fails.
        // The address is restored right after, so the submit reaches the stub server.
        BaseRequestApi.baseUrl = "http://127.0.0.1:1";
        PersonalActivity a = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        BaseRequestApi.baseUrl = url;
        a.edtNickName.setText("新昵称");
        click(a.tvSubmit);
        // The wait ends on either outcome. In both cases the sex stored on the server must stay 2
        // and not be replaced by a value from the failed load.
        waitFor(() -> a.isFinishing() || text(a.tv_id).equals(u.num));
        assertEquals("2", u.sex);
    }

    @Test
    public void emptyNicknameIsRefusedAndEmptyAvatarStillSaves() {
        Store.User u = loginNewUser();
        u.head_img = "";
        u.vx = "old_wx-1";
        PersonalActivity a = edit(u);
        // A nickname that is only a space counts as empty. It is refused with a toast, and the
        // screen stays open.
        a.edtNickName.setText(" ");
        click(a.tvSubmit);
        assertEquals("请输入昵称", toast());
        assertFalse(a.isFinishing());
        a.edtNickName.setText("有昵称");
        click(a.tvSubmit);
        waitFor(a::isFinishing);
        assertEquals("有昵称", u.user_nickname);
        // The WeChat id was not edited, so the loaded value is sent back unchanged. The empty
        // avatar does not block saving.
        assertEquals("old_wx-1", u.vx);
    }

    @Test
    public void rightTitleOpensRegistrationForUpdate() {
        PersonalActivity a = edit(loginNewUser());
        TextView right = a.findViewById(R.id.right_title);
        assertEquals("报考信息", text(right));
        click(right);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ixvera.yanji.login.RegistrationInformationActivity", i.getComponent().getClassName());
        // The registration screen opens in update mode through the mUpdate extra.
        assertTrue(i.getBooleanExtra("mUpdate", false));
    }
}
