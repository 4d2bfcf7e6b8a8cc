/*
 * Exercises the feedback form, its history screen and the form's content-report mode against the
 * stub server's settings store. openForm waits until the type list shows the expected number of
 * rows from the server's seed, so every test starts from a loaded form. Pictures enter through
 * pick, which calls onActivityResult with the picture selector's request code and a one-item
 * selection, the route a gallery result takes. Opened with the extras type 1 and an article id,
 * the same form becomes a content report that requires a picture and is stored in reports rather
 * than in feedback.
 */
package com.ixvera.yanji.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.stubserver.SettingsApi;
import com.ixvera.stubserver.Store;
import com.ixvera.ui.base.widget.selectorimage.PictureSelectorImageView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Feedback with types, pictures and history; the content report form; the refusals. */
public class FeedbackTest extends SettingsTestCase {

    private FeedBackActivity openForm(Intent intent, int types) {
        FeedBackActivity a = open(FeedBackActivity.class, intent);
        RecyclerView rv = a.findViewById(R.id.rlv_type);
        // With the feedback_types seed emptied, the caller passes 0 so the wait still ends.
        waitFor(() -> count(rv) == types);
        return a;
    }

    /** Picks a picture: the gallery's result as the form receives it. */
    private void pick(FeedBackActivity a) throws Exception {
        File f = File.createTempFile("pic", ".png");
        // The file's three bytes are never checked; only the count of uploaded images is.
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(f.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        a.onActivityResult(PictureSelectorImageView.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void feedbackWithAPictureIsStoredAndShownInTheHistory() throws Exception {
        loginNewUser();
        FeedBackActivity a = openForm(new Intent(), 4);
        RecyclerView types = a.findViewById(R.id.rlv_type);
        // The first type starts selected, and clicking another moves the single selection to it.
        assertTrue(row(types, 0).isSelected());
        click(row(types, 2));
        assertTrue(row(types, 2).isSelected() && !row(types, 0).isSelected());
        type(a, R.id.edt_content, "计时偶尔不准");
        type(a, R.id.edt_phone, "13800001111");
        pick(a);
        click(a.findViewById(R.id.tv_submit));
        waitToast("提交成功，感谢您的反馈");
        assertTrue(a.isFinishing());
        SettingsApi.Feedback f = server.store.settings.feedback.get(0);
        // The type picked at row 2 is stored as 3 and labelled in the history as the assertion
        // below shows.
        assertEquals(3, f.type);
        assertEquals("13800001111", f.contact);
        assertEquals(1, f.images.size());

        // right_title opens the history from the form even after the submit has finished it.
        click(a.findViewById(R.id.right_title));
        Intent i = waitStarted(FeedbackRecordActicity.class.getName());
        FeedbackRecordActicity h = open(FeedbackRecordActicity.class, i);
        RecyclerView rv = h.findViewById(R.id.rv_content);
        settle(() -> count(rv) == 1);
        View r = row(rv, 0);
        assertEquals("程序错误", text(r.findViewById(R.id.tv_type)));
        // The history row adds the picture count to the content text.
        assertEquals("计时偶尔不准（图片1张）", text(r.findViewById(R.id.tv_content)));
        assertEquals("暂无回复", text(r.findViewById(R.id.tv_reply)));
    }

    @Test
    public void historyPages() {
        Store.User u = loginNewUser();
        for (int n = 1; n <= 12; n++) {
            SettingsApi.Feedback f = new SettingsApi.Feedback();
            f.user_id = u.id;
            f.type = 1;
            f.body = "反馈" + n;
            server.store.settings.feedback.add(f);
        }
        FeedbackRecordActicity h = open(FeedbackRecordActicity.class);
        RecyclerView rv = h.findViewById(R.id.rv_content);
        // Waiting for RefreshState.None keeps the load-more from starting while the first load is
        // still running.
        settle(() -> count(rv) == 10 && h.srlRefreshe.getState() == RefreshState.None);
        // Newest first: twelve entries give ten on the first page and the last two, ending with
        // the first entry, after the load-more.
        assertEquals("反馈12", text(row(rv, 0).findViewById(R.id.tv_content)));
        h.srlRefreshe.autoLoadMore();
        settle(() -> count(rv) == 12);
        assertEquals("反馈1", text(row(rv, 11).findViewById(R.id.tv_content)));
    }

    @Test
    public void formRefusesEmptyContentAndMissingType() {
        loginNewUser();
        FeedBackActivity a = openForm(new Intent(), 4);
        click(a.findViewById(R.id.tv_submit));
        waitToast("请输入反馈内容");

        // Replacing the seeded feedback_types with an empty array makes the next form load no
        // types, which reaches the missing-type refusal.
        server.store.seed.getAsJsonObject("settings").add("feedback_types", new com.google.gson.JsonArray());
        FeedBackActivity b = openForm(new Intent(), 0);
        type(b, R.id.edt_content, "没有类型");
        click(b.findViewById(R.id.tv_submit));
        waitToast("请选择反馈类型");
        // Neither refusal stored any feedback.
        assertTrue(server.store.settings.feedback.isEmpty());
    }

    @Test
    public void contentReportNeedsAPictureAndIsStoredForTheArticle() throws Exception {
        loginNewUser();
        // The extras type 1 and id "42" switch the form into reporting article 42.
        FeedBackActivity a = openForm(new Intent().putExtra("type", 1).putExtra("id", "42"), 4);
        assertEquals("举报类型", text(a.findViewById(R.id.tv_feedTitle)));
        assertEquals(View.GONE, a.findViewById(R.id.ll_reply).getVisibility());
        type(a, R.id.edt_content, "广告");
        click(a.findViewById(R.id.tv_submit));
        // A report is refused without a picture even when it has content.
        waitToast("请选择图片");
        pick(a);
        click(a.findViewById(R.id.tv_submit));
        waitToast("举报成功，我们会在24小时之内完成处理");
        SettingsApi.Feedback r = server.store.settings.reports.get(0);
        assertEquals("42", r.article_id);
        assertEquals(1, r.type);
        assertEquals(1, r.images.size());
    }
}
