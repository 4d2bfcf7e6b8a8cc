/*
 * Fills in the two forms that follow a first login and checks what the stub server's Store.User
 * holds afterwards. The first form is the profile: nickname, birthday, sex and avatar. The second
 * is the exam registration info: schools, target, subjects, exam date and locations. The screens
 * are opened directly after loginNewUser or loginRegistered has set up the session. Pickers and
 * popups are driven through ShadowDialog.getLatestDialog, so each step relies on the last dialog
 * shown being the one wanted. Requests are observed through interceptors added to CallServer,
 * which receive each request body as a string and let a test wait until a given field has been
 * sent.
 */
package com.ixvera.yanji.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.stubserver.Store;
import com.ixvera.ui.base.manager.AccountManger;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/** The forms after the first login: profile and exam registration info. */
public class ProfileTest extends LoginTestCase {

    /**
     * Matched by name through the string overload of waitStarted.
     */
    private static final String MAIN = "com.ixvera.yanji.MainActivity";

    /** Avatar uploaded, birthday, sex and nickname saved; then the exam info form opens. */
    @Test
    public void profileIsSavedWithUploadedAvatar() throws Exception {
        // The returned user is the store's own record, so the form's saves can be read straight
        // from its fields.
        Store.User u = loginNewUser();
        PersonalInformationActivity p = open(PersonalInformationActivity.class);
        // The profile checks run in order: nickname, then birthday, then sex, each refused with a
        // toast until it is filled.
        click(p, R.id.tv_next);
        waitToast("请填写昵称");
        type(p, R.id.edt_nickname, "小研");
        click(p, R.id.tv_next);
        waitToast("请选择生日");
        click(p, R.id.rt_choose_date);
        // Confirming the date picker without moving it picks today, so the expected text is
        // today's date as yyyy-MM-dd.
        clickInDialog(R.id.tv_finish);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(p, R.id.tv_birthday));
        click(p, R.id.tv_next);
        waitToast("请选择性别");
        // lt_boy ends up stored as sex "1", as the last assertions check.
        click(p, R.id.lt_boy);

        click(p, R.id.iv_header_info);
        // The avatar choice sheet has no ids to click by, so its first option is reached as the
        // first child of the content view's first child.
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        click(((ViewGroup) sheet.getChildAt(0)).getChildAt(0));
        File png = File.createTempFile("avatar", ".png");
        // The temporary file starts with the PNG signature bytes and is handed over as the picked
        // image.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(png.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the picture selector's result listener directly with a one-item list, as the
        // library would after a choice, so the screen uploads that file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        click(p, R.id.tv_next);
        Intent next = waitStarted(RegistrationInformationActivity.class);
        // The mFirst extra marks the next form as the first-time fill.
        assertTrue(next.getBooleanExtra("mFirst", false));
        assertEquals("小研", u.user_nickname);
        assertEquals(today, u.birthday);
        assertEquals("1", u.sex);
        // The avatar is stored as a URL under the stub server's /files/u path, which shows that
        // the upload reached the server.
        assertTrue(u.head_img.startsWith(server.baseUrl() + "/files/u"));
    }

    /** Leaving the profile form logs out. */
    @Test
    public void leavingProfileFormLogsOut() {
        loginNewUser();
        PersonalInformationActivity p = open(PersonalInformationActivity.class);
        p.onBackPressed();
        // Backing out of the unfinished profile shows the logout toast, and the session is then
        // gone.
        waitFor(() -> ShadowToast.showedToast("未完善信息退出登录"));
        assertFalse(AccountManger.getInstance().isLogin());
    }

    /**
     * flag names the boolean extra (mFirst or mUpdate). The helper waits for the dialog shown last
     * to close before the form is used, so a dialog must have been shown by then.
     */
    private RegistrationInformationActivity openInfo(String flag) {
        Intent i = new Intent();
        i.putExtra(flag, true);
        RegistrationInformationActivity r = open(RegistrationInformationActivity.class, i);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return r;
    }

    /** Opens a list popup from the view and picks its row (a position) or one of its extra entries (an id). */
    private void pick(RegistrationInformationActivity r, int opener, int position, int entry) {
        click(r, opener);
        // The list popup is recognised by its rv_school_list; entry, when non-zero, is the id of
        // an extra row in the popup, and otherwise position picks a list row.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_school_list) != null);
        if (entry != 0) {
            clickInDialog(entry);
            return;
        }
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv_school_list);
        // The row's holder may not exist until the list data arrives; waiting for it avoids
        // clicking a null itemView.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** First time (schools, subjects incl. custom and skip, pickers), saved; then edited. */
    @Test
    public void examInfoIsSavedThenEdited() {
        Store.User u = loginNewUser();
        RegistrationInformationActivity r = openInfo("mFirst");
        // The invitation-code row is only expected in first-fill mode.
        assertEquals(View.VISIBLE, r.findViewById(R.id.lt_invitation_code).getVisibility());
        type(r, R.id.edt_institutions, "本地大学");
        type(r, R.id.edt_major, "数学");
        pick(r, R.id.edt_target, 1, 0);
        assertEquals("清华大学", text(r, R.id.edt_target));
        type(r, R.id.edt_choose_major, "计算机科学与技术");
        click(r, R.id.rt_years);
        clickInDialog(R.id.tv_finish);
        // The year picker confirmed untouched gives the current year with month 12.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "-12", text(r, R.id.tv_choose_date));
        pick(r, R.id.edt_class_one, 0, 0);
        pick(r, R.id.edt_class_two, 1, 0);
        // tv_self_school lets the subject name be typed into edt_name_three; tv_stop_school marks
        // the subject as skipped, shown with the skip text when the form is edited.
        pick(r, R.id.edt_class_three, 0, R.id.tv_self_school);
        type(r, R.id.edt_name_three, "高等代数");
        pick(r, R.id.edt_class_four, 0, R.id.tv_stop_school);
        click(r, R.id.edt_grade_six);
        click(r, R.id.tv_status_three);
        type(r, R.id.edt_invitation_code, "INV8");
        click(r, R.id.tv_over);
        waitStarted(MAIN);
        // The info_id the server stored for the user is also saved locally under "info_id".
        assertEquals(u.info_id, SpUtils.getInstance(r).getString("info_id", ""));

        // In mUpdate mode the form loads the saved info; waiting on the target field covers that
        // load.
        RegistrationInformationActivity e = openInfo("mUpdate");
        waitFor(() -> text(e, R.id.edt_target).equals("清华大学"));
        assertEquals("本地大学", text(e, R.id.edt_institutions));
        assertEquals("思想政治理论", text(e, R.id.edt_class_one));
        assertEquals("英语二", text(e, R.id.edt_class_two));
        assertEquals("高等代数", text(e, R.id.edt_class_three));
        assertEquals("暂不学此科目", text(e, R.id.edt_class_four));
        assertEquals("", text(e, R.id.edt_city)); // no city was picked
        boolean[] looked = {false};
        // The flag turns true once any request body contains city_id, and |= keeps it true after
        // that.
        CallServer.getRequestInstance().addInterceptor(body -> looked[0] |= body.contains("city_id"));
        click(e, R.id.lt_address);
        // Confirming the address picker unchanged still sends the chosen city's ids, which the
        // wait below relies on.
        clickInDialog(R.id.btnSubmit);
        waitFor(() -> looked[0]); // the server's ids of the picked city
        type(e, R.id.edt_choose_major, "软件工程");
        click(e, R.id.tv_over);
        waitToast("保存成功");
        RegistrationInformationActivity again = openInfo("mUpdate");
        waitFor(() -> text(again, R.id.edt_choose_major).equals("软件工程"));
        // The province and city shown after reopening match those picked before saving.
        assertEquals(text(e, R.id.edt_province) + text(e, R.id.edt_city), text(again, R.id.edt_province) + text(again, R.id.edt_city));
    }

    /** Picking the target province after the study location keeps the study location saved. */
    @Test
    public void targetProvinceKeepsStudyLocation() throws Exception {
        loginRegistered();
        RegistrationInformationActivity e = openInfo("mUpdate");
        waitFor(() -> !text(e, R.id.edt_target).isEmpty());
        int[] looked = {0};
        // Counts requests that carry province_id: the study-location pick sends the first and the
        // edt_all target-province pick sends the second.
        CallServer.getRequestInstance().addInterceptor(body -> looked[0] += body.contains("province_id") ? 1 : 0);
        click(e, R.id.lt_address);
        clickInDialog(R.id.btnSubmit);
        waitFor(() -> looked[0] == 1);
        click(e, R.id.edt_all);
        clickInDialog(R.id.btnSubmit);
        // The form also waits for the picker to close, so the save click reaches the form and not
        // the dialog.
        waitFor(() -> looked[0] == 2 && !ShadowDialog.getLatestDialog().isShowing());
        click(e, R.id.tv_over);
        waitToast("保存成功");
        RegistrationInformationActivity again = openInfo("mUpdate");
        waitFor(() -> !text(again, R.id.edt_target).isEmpty());
        // The study location picked first is still saved after the later target-province pick.
        assertEquals(text(e, R.id.edt_province) + text(e, R.id.edt_city), text(again, R.id.edt_province) + text(again, R.id.edt_city));
    }

    /** The checks of the exam info form, in their order; nothing is saved. */
    @Test
    public void examInfoChecks() {
        Store.User u = loginNewUser();
        RegistrationInformationActivity r = openInfo("mFirst");
        // Each missing field is refused in turn: undergraduate school, target, major, exam date,
        // then subject one.
        click(r, R.id.tv_over);
        waitToast("请输入你的本科院校");
        type(r, R.id.edt_institutions, "本地大学");
        click(r, R.id.tv_over);
        waitToast("请选择你的目标院校");
        pick(r, R.id.edt_target, 0, 0);
        click(r, R.id.tv_over);
        waitToast("请填写具体专业");
        type(r, R.id.edt_choose_major, "数学");
        click(r, R.id.tv_over);
        waitToast("选择参加初试日期");
        click(r, R.id.rt_years);
        clickInDialog(R.id.tv_finish);
        click(r, R.id.tv_over);
        waitToast("科目一不能为空");
        for (int id : new int[]{R.id.edt_class_one, R.id.edt_class_two, R.id.edt_class_three, R.id.edt_class_four}) {
            // Skipping all four subjects passes the per-subject check but hits the final refusal
            // that not every subject may be skipped.
            pick(r, id, 0, R.id.tv_stop_school);
        }
        click(r, R.id.tv_over);
        waitToast("科目不能都选择不学习");
        // info_id stays null, showing that no save reached the store.
        assertEquals(null, u.info_id);
    }
}
