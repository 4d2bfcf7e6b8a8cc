/*
 * Covers the invite screens: the invited-friends list, its rules dialog and the invite card. The
 * list counts users whose inviter code equals the current user's number. The card shows the code,
 * encodes an invite link in a QR image, shares that link and saves the card as a JPEG through the
 * media store. Saving needs a media provider and streams registered on the content resolver, which
 * the last test sets up before tapping save.
 */
package com.ixvera.yanji.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvera.stubserver.Store;
import com.ixvera.yanji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Invite friends: the invited list, the rules dialog and the invite card. */
public class InviteTest extends UserTestCase {

    @Test
    public void invitedUsersRulesAndInviteNow() {
        Store.User me = loginNewUser();
        Store.User friend = server.store.newUser("13911112222", "123456");
        // Only a user whose inviter_code equals me.num counts as invited; the third user has no
        // code and is left out, so the count is 1.
        friend.inviter_code = me.num;
        server.store.newUser("13911113333", "123456");
        InviteFriendsActivity a = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        // The count loads asynchronously; title and total both read 1.
        waitFor(() -> text(a.tv_title).equals("全部人员(1)"));
        assertEquals("1", text(a.tv_tote_ren));
        assertEquals(me.user_nickname, text(a.tv_user_name));
        a.rv_content.measure(0, 0);
        // A fixed 1000 by 1000 px layout makes the first invited row exist.
        a.rv_content.layout(0, 0, 1000, 1000);
        assertEquals(friend.user_nickname, text(a.rv_content.getChildAt(0).findViewById(R.id.tv_title)));

        click(a.findViewById(R.id.tv_ver_rule));
        Dialog rules = ShadowDialog.getLatestDialog();
        // The rules dialog's title is filled after it opens, hence the wait.
        waitFor(() -> text(rules.findViewById(R.id.tv_title)).equals("邀请规则"));

        click(a.tv_var_now);
        // started() names the class of the next started screen.
        assertEquals(InviteNowActivity.class.getName(), started());
        click(a.findViewById(R.id.iv_back));
        // Back finishes the activity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void nobodyInvitedShowsZero() {
        loginNewUser();
        InviteFriendsActivity a = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        waitFor(() -> text(a.tv_title).equals("全部人员(0)"));
        assertEquals("0", text(a.tv_tote_ren));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void inviteCardShowsCodeAndShares() throws Exception {
        Store.User me = loginNewUser();
        InviteNowActivity a = Robolectric.buildActivity(InviteNowActivity.class).setup().get();
        // Code and nickname are set during setup from the logged-in account.
        assertEquals("邀请码：" + me.num, text(a.tv_var_code));
        assertEquals("邀请人昵称：" + me.user_nickname, text(a.tv_name));
        // The QR image arrives after setup, so the test waits for it.
        waitFor(() -> a.iv_code.getDrawable() != null);

        // The link that the QR image and the shares must carry is the server's base URL plus
        // /invite with the user's number.
        String link = server.baseUrl() + "/invite?code=" + me.num;
        Bitmap qr = ((BitmapDrawable) a.iv_code.getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing reads the bitmap's ARGB pixels as luminance and decodes the QR code; the text must
        // equal the link.
        LuminanceSource lum = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px);
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(lum))).getText());
        for (int id : new int[]{R.id.tv_btn_wx, R.id.tv_btn_wx_friend}) {
            click(a.findViewById(id));
            Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Both share buttons start an intent whose EXTRA_TEXT ends with the link, each intent
            // consumed in turn.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        }
        click(a.findViewById(R.id.tv_close));
        assertTrue(a.isFinishing());
    }

    @Test
    public void inviteCardIsSavedToTheAlbumOnceStorageIsAllowed() {
        loginNewUser();
        InviteNowActivity a = Robolectric.buildActivity(InviteNowActivity.class).setup().get();
        waitFor(() -> a.iv_code.getDrawable() != null);
        // Permission is granted only after the screen is up, just before saving.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // A media store in place of Robolectric's fake one, which refuses the image/* the album helper files under;
        // the new row's stream is caught (file streams need java.io opened) and the helper's read-back answered.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            // insert answers with row id 1 under whatever URI it is given, which the stream
            // registrations below rely on.
            public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 1; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public Cursor query(Uri uri, String[] cols, String where, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
        });
        // The helper writes to row 1 of the internal images table, so the output stream is
        // registered for that URI.
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.INTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(row, jpeg);
        // An empty input stream answers the read-back.
        shadowOf(a.getContentResolver()).registerInputStream(row, new ByteArrayInputStream(new byte[0]));
        click(a.tv_save);
        // The toast is checked right after the click, so the save completes within the click's
        // idle.
        assertEquals("图片已保存,请前往手机相册查看", toast());
        // A JPEG begins with 0xFF 0xD8, the start-of-image marker, so the card was written to the
        // row as a JPEG.
        assertEquals((byte) 0xFF, jpeg.toByteArray()[0]);
        assertEquals((byte) 0xD8, jpeg.toByteArray()[1]);
    }
}
