/*
 * Drives a teacher account and the parents linked to it through screens opened from the drawer,
 * checking what each screen shows and what the server records afterward. Each test clicks views by
 * id and waits with waitFor for the asynchronous answer or toast, then reads server rows through
 * find and link. Seeding through post, such as binding parents or uploading a growth record, is
 * done before the screen under test opens, so the first page it loads already holds that data.
 * TEACHER is the shared account whose name, QR code, links and points the tests assert on.
 */
package com.example.zhangyue.honglvdeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.zhangyue.honglvdeng.AppTestBase;
import com.example.zhangyue.honglvdeng.MainActivity;
import com.example.zhangyue.honglvdeng.R;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The teacher's screens, driven from the drawer against the backend stand-in. */
public class TeacherJobsTest extends AppTestBase {
    /**
     * Phone of the teacher account the screens are opened as. It is also the text the QR card
     * encodes, the referPhone in the share link and the teacerId that parents bind to.
     */
    private static final String TEACHER = "13800000001";

    @Test
    public void qrCardShowsThePhoneAndSharesTheInvite() throws Exception {
        View drawer = drawer(openMain(TEACHER));
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.iv_erweima).getVisibility());
        drawer.findViewById(R.id.iv_erweima).performClick();
        ErCodeActivity card = started(ErCodeActivity.class);
        assertEquals("王丽", text(card, R.id.iv_user_nickname));
        assertEquals(TEACHER, text(card, R.id.iv_user_level));
        // Reads the rendered QR bitmap back and decodes it. getPixels fills an ARGB array row by
        // row, with the stride equal to the width, RGBLuminanceSource turns it into luminance, and
        // HybridBinarizer thresholds it so that QRCodeReader can find the code.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_ercode)).getDrawable()).getBitmap();
        // One int per pixel, so a 300x300 image needs 90,000 entries.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(TEACHER, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        card.findViewById(R.id.btn_share).performClick();
        // The share button opens a popup of platforms, and tapping the friend entry hands a web
        // share to ShareAction, read back through getLastShared.
        popup().findViewById(R.id.weixinghaoyou).performClick();
        ShareAction shared = ShareAction.getLastShared();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // The shared URL ends with referPhone set to the same phone the QR code holds.
        assertEquals("https://app.example/share_regist?referPhone=" + TEACHER, shared.getWeb().toUrl());
        assertEquals("成长红绿灯", shared.getWeb().getTitle());
    }

    @Test
    public void scanningATeacherBindsIt() {
        // A freshly registered parent has no link yet, so any link found afterward comes from the
        // scan.
        String parent = registerUser("123456");
        MainActivity main = openMain(parent);
        drawer(main).findViewById(R.id.iv_saomiao).performClick();
        idle();
        // idle() lets the click's posted work run first, so the scanner launch has been recorded
        // as an intent for result.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // 456 is the request code the main screen uses for the scanner. Passing the recorded
        // intent back to receiveResult routes the reply to that request.
        assertEquals(456, scan.requestCode);
        // Stands in for the scanner returning the teacher's phone in the codedContent extra.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", TEACHER));
        waitFor(() -> "绑定成功！".equals(toast()));
        // The new link to teacher id 1 is marked as the current teacher.
        assertEquals("1", link(parent, "1").get("isTeacher").getAsString());
    }

    @Test
    public void teachingTeamSetsTheCurrentTeacherAndRemovesOne() {
        String parent = registerUser("123456");
        logIn(parent, "123456");
        ActivityController<RenjiaotuanduiActivity> empty =
                Robolectric.buildActivity(RenjiaotuanduiActivity.class, new Intent()).setup();
        waitFor(() -> empty.get().findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE);
        // The empty-state instance is torn down before a second one opens, so only one team screen
        // is live for the steps below.
        empty.pause().stop().destroy();

        String token = token(parent);
        // Binds two teachers by phone through the API, whose parameter is spelled teacerId. The
        // later one, id 6, is listed second.
        post("teacher/bindingTeacher", token, "teacerId", TEACHER);
        post("teacher/bindingTeacher", token, "teacerId", "13800000006");
        RenjiaotuanduiActivity team = open(RenjiaotuanduiActivity.class, new Intent());
        ListView list = team.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View second = row(list, 1);
        assertEquals("赵敏", text(second, R.id.tv_name));
        // The first-bound teacher is the current one, so its row hides the set-current action.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_set_now).getVisibility());

        // Making row 1 current swaps the flags on both sides. Its tv_now shows, row 0 regains
        // tv_set_now, and on the server isTeacher moves from link 1 to link 6.
        second.findViewById(R.id.tv_set_now).performClick();
        waitFor(() -> "设置成功！".equals(toast())
                && row(list, 1).findViewById(R.id.tv_now).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_set_now).getVisibility());
        assertEquals("0", link(parent, "1").get("isTeacher").getAsString());
        assertEquals("1", link(parent, "6").get("isTeacher").getAsString());

        // Deleting removes the link row entirely rather than clearing a flag, so link returns
        // null.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "删除成功！".equals(toast()) && list.getAdapter().getCount() == 1);
        assertEquals("赵敏", text(row(list, 0), R.id.tv_name));
        assertEquals(null, link(parent, "1"));

        // the last one: the list empties
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> team.findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE);
        // After the last delete the adapter is cleared to null rather than left with zero rows.
        assertEquals(null, list.getAdapter());
    }

    @Test
    public void growthPointsShowRulesAndLedgerAndClearTheRedDot() {
        // eleven new parents join: a point each, so the ledger has a second page
        for (int i = 0; i < 11; i++) {
            // The first ledger page holds 10 rows, as asserted below, so the eleventh entry is the
            // one autoLoadMore must fetch.
            post("teacher/bindingTeacher", token(registerUser("123456")), "teacerId", TEACHER);
        }
        MainActivity main = openMain(TEACHER);
        View drawer = drawer(main);
        // The new points light the red dot on the drawer icon. It must be GONE at the end, once
        // the ledger has been opened.
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.iv_chengzhangjifen).getVisibility());
        drawer.findViewById(R.id.tv_chengzhangjifen).performClick();
        ChengzhangjifenActivity points = started(ChengzhangjifenActivity.class);
        // Compares against the server's pointSurplus read at assertion time, not a fixed number.
        assertEquals(server.user(TEACHER).get("pointSurplus").getAsString(), text(points, R.id.tv_jifen));
        // The rules text arrives asynchronously, so the test waits for its opening clause and then
        // checks one later clause.
        waitFor(() -> text(points, R.id.tv_desc).startsWith("1、  普法课程照片上传次数每年4次，每次上传三张照片奖（10分）"));
        assertTrue(text(points, R.id.tv_desc).contains("每完成一名家长上平台与学生互动普法奖（1分）"));

        points.findViewById(R.id.tv_jifenmingxi).performClick();
        JiFenmingxiActivity ledger = started(JiFenmingxiActivity.class);
        ListView rows = ledger.findViewById(R.id.lv_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 10);
        // pulled to refresh while the rows are shown
        pullToRefresh(rows);
        // drain runs all pending work, so the count checks that the refreshed first page replaced
        // the 10 rows instead of being appended.
        drain();
        assertEquals(10, rows.getAdapter().getCount());
        ((PullToRefreshLayout) ledger.findViewById(R.id.refresh)).autoLoadMore();
        // Loading more brings in page 2 and grows the list past 10.
        waitFor(() -> rows.getAdapter().getCount() > 10);
        assertEquals(View.GONE, drawer(main).findViewById(R.id.iv_chengzhangjifen).getVisibility());
    }

    @Test
    public void uploadingACourseChecksEachFieldThenSendsIt() throws Exception {
        MainActivity main = openMain(TEACHER);
        drawer(main).findViewById(R.id.tv_kechengshangchuan).performClick();
        KechengshangchuanActivity course = started(KechengshangchuanActivity.class);
        // newPhone makes the title unique, so find locates exactly this lesson.
        String title = "普法课" + newPhone();
        // Each submit comes after one more field is filled, checking that validation fires in
        // order: title, explanation, then the three photos.
        submitLater(course, "请填写课程标题！");
        type(course, R.id.et_name, title);
        submitLater(course, "请填写课程说明！");
        type(course, R.id.et_address, "未成年人保护法第一课");
        submitLater(course, "请上传教师授课的照片！");
        click(course, R.id.iv_half);
        // pick answers the image chooser with a file URI. iv_half, iv_head and iv_all each need
        // their own photo.
        pick(course, new Intent().setData(Uri.fromFile(photoFile())));
        submitLater(course, "请上传学生听课的照片！");
        click(course, R.id.iv_head);
        pick(course, new Intent().setData(Uri.fromFile(photoFile())));
        submitLater(course, "请上传教师与学生互动的照片！");
        click(course, R.id.iv_all);
        pick(course, new Intent().setData(Uri.fromFile(photoFile())));
        // Waits out the double-tap guard before the real submit.
        betweenTaps();
        course.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "上传成功！".equals(toast()));
        // On success the activity finishes, and the lesson is stored with the explanation and a
        // /files/ URL for the teacher-student photo.
        assertTrue(course.isFinishing());
        JsonObject lesson = find("lessons", "lessonTitle", title);
        assertEquals("未成年人保护法第一课", lesson.get("lessonExplain").getAsString());
        assertTrue(lesson.get("teacherStudentPic").getAsString().contains("/files/"));
    }

    @Test
    public void studentsGrowthIsLikedUnlikedAndCommented() {
        String parent = registerUser("123456");
        String token = token(parent);
        // The parent binds to the teacher first, so the uploaded record appears in the teacher's
        // student-growth list.
        post("teacher/bindingTeacher", token, "teacerId", TEACHER);
        String title = "学会过马路" + parent;
        // Two pictures and one video make both the photo and video sections of the row visible.
        post("growDetail/uploadDetail", token, "growRecordTitle", title, "growRecordContent", "今天认识了红绿灯",
                "growRecordPic", FILES + "g1.png," + FILES + "g2.png", "growRecordVideo", FILES + "g.mp4");

        MainActivity main = openMain(TEACHER);
        drawer(main).findViewById(R.id.tv_xueshengchengzhang).performClick();
        XueshengchengzhangActivity growth = started(XueshengchengzhangActivity.class);
        ListView list = growth.findViewById(R.id.lv_record);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = row(list, 0);
        assertEquals(title, text(row, R.id.tv_biaoti));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_zhaopian).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_shipin).getVisibility());

        // pulled to refresh: the list is moved down and laid out before the first page answers
        int rows = list.getAdapter().getCount();
        pullToRefresh(list);
        // The loading dialog of the refresh is captured here, and its dismissal marks that the
        // first page has answered.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        // The unchanged count shows the refresh replaced the rows rather than duplicating them.
        assertEquals(rows, list.getAdapter().getCount());
        assertEquals(title, text(row(list, 0), R.id.tv_biaoti));

        // A like adds the teacher's nickname with a trailing space to the like line, and the
        // server's tap array holds "1". The second tap unlikes, which hides the line and empties
        // the array.
        tap(list, R.id.ll_zan);
        waitFor(() -> "点赞成功".equals(toast()));
        assertEquals("王丽 ", text(row(list, 0), R.id.tv_dianzanliebiao));
        assertEquals("[\"1\"]", find("records", "growRecordTitle", title).get("tap").toString());
        tap(list, R.id.ll_zan);
        waitFor(() -> "取消点赞成功".equals(toast()));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_dianzanliebiao).getVisibility());
        assertEquals(0, find("records", "growRecordTitle", title).getAsJsonArray("tap").size());

        tap(list, R.id.ll_pinglun);
        View box = popup();
        // An empty comment is refused with a toast before any request. Once text is set, the
        // comment shows in row 0's nested list as nickname：text.
        box.findViewById(R.id.tv_fabu).performClick();
        assertEquals("请输入评论内容！", toast());
        ((EditText) box.findViewById(R.id.et_fabu)).setText("进步很大");
        box.findViewById(R.id.tv_fabu).performClick();
        waitFor(() -> "评论成功".equals(toast()));
        ListView comments = row(list, 0).findViewById(R.id.lv_pinglun);
        assertEquals("王丽：进步很大", text(row(comments, 0), R.id.tv_pinglun));
        assertEquals("进步很大", find("records", "growRecordTitle", title).getAsJsonArray("comments").get(0).getAsJsonObject()
                .get("comment").getAsString());
    }

    /** Submits a second after the last tap, which the button would ignore as a double tap. */
    private static void submitLater(Activity activity, String toast) {
        betweenTaps();
        submitExpecting(activity, toast);
    }

    /** Opens row 0's like/comment popup and taps one of its actions. */
    private static void tap(ListView list, int action) {
        // The row's iv_zanpinglun opens the popup holding the like and comment actions.
        row(list, 0).findViewById(R.id.iv_zanpinglun).performClick();
        popup().findViewById(action).performClick();
        idle();
    }

    /** The parent-teacher link on the server, or null. */
    private static JsonObject link(String parentPhone, String teacherId) {
        // Links are keyed by the parent's server id, looked up from the phone, and by the teacher
        // id as a string.
        return find("links", "userId", server.user(parentPhone).get("id").getAsString(), "teacherId", teacherId);
    }
}
