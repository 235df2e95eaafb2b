/*
 * Drives the growth-record screens end to end under Robolectric: filling in and then editing the
 * child's info form, reading the paged timeline with its pictures, likes and comments, and posting
 * a record with pictures and a video. Each test builds its state either by direct posts to the
 * server or by taps in the UI. It then checks both the views and the rows the server stored, read
 * back through last(table). The private helpers at the bottom keep the order these screens need:
 * publish waits out the double-tap guard, openTimeline taps until Main has child info, and
 * recordVideo goes through the capture popup.
 */
package com.example.zhangyue.honglvdeng.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.zhangyue.honglvdeng.AppTestBase;
import com.example.zhangyue.honglvdeng.MainActivity;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.activity.FabiaoxinxiActivity;
import com.example.zhangyue.honglvdeng.activity.TianxiejibenxinxiActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;

/** The child's basic info, the growth-record timeline, posting a record. */
public class GrowthRecordJobsTest extends AppTestBase {

    @Test
    public void childInfoIsFilledFromTheGrowthTabAndThenItOpensTheTimeline() throws Exception {
        // The argument is the password; other tests log in with the same one.
        String phone = registerUser("123456");
        MainActivity main = openMain(phone);
        click(main, R.id.ll_mine);
        // With no child on record, the growth tab starts the basic-info form, titled 填写基本信息,
        // instead of showing the timeline.
        Intent started = next(main);
        assertEquals("填写基本信息", started.getStringExtra("title"));
        TianxiejibenxinxiActivity form = open(TianxiejibenxinxiActivity.class, started);

        // The photo check runs before every text check, so a submit with everything empty reports
        // only the missing photo.
        submitExpecting(form, "请上传照片！");
        click(form, R.id.iv_icon);
        pick(form, new Intent().setData(pickedFile(PNG)));
        // each check in the code's order, then its field
        String[] toasts = {"请输入孩子姓名！", "请输入孩子年龄！", "请输入孩子身高！", "请输入孩子体重！", "请输入孩子就读学校！"};
        int[] fields = {R.id.et_name, R.id.et_age, R.id.et_height, R.id.et_weight, R.id.et_school};
        String[] values = {"小明", "8", "130", "28", "南开小学"};
        // Each pass submits once and expects the toast for the first field still empty, then fills
        // that field. The loop therefore fails unless the checks run in exactly the order name,
        // age, height, weight, school.
        for (int i = 0; i < toasts.length; i++) {
            submitExpecting(form, toasts[i]);
            type(form, fields[i], values[i]);
        }
        // The region is checked only after all five text fields pass.
        submitExpecting(form, "请选择您的家庭住址所在省市！");
        click(form, R.id.rl_address);
        // Item 6 of the region dialog is the choice that the stored areaCode and the edit form's
        // address text are asserted against below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        submitExpecting(form, "请输入您的详细住址！");
        type(form, R.id.tv_xiangxidizhi, "黄河道1号");
        // Sex is never reported missing on submit. Item 1 of its dialog shows 女, and the stored
        // child below carries childSex 2.
        click(form, R.id.et_sex);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("女", text(form, R.id.et_sex));

        click(form, R.id.btn_login);
        // The reply arrives later than the click, so the toast is polled for rather than asserted
        // at once.
        waitFor(() -> "提交成功！".equals(toast()));
        assertTrue(form.isFinishing());
        JsonObject child = last("children");
        // The child row is keyed by the user's id as the server stores it, not by the phone.
        assertEquals(server.user(phone).get("id"), child.get("userId"));
        assertEquals("小明", child.get("childName").getAsString());
        assertEquals("2", child.get("childSex").getAsString());
        assertEquals("120104", child.get("areaCode").getAsString());

        // Main reloads the child info, and the tab then opens the timeline
        RecordFragment record = openTimeline(main);
        // The name only appears once the timeline's own fetch of the child info has answered.
        waitFor(() -> "小明".equals(text(record.getView(), R.id.tv_name)));

        // the photo opens the form again to edit, loaded with the record
        click(record.getView(), R.id.iv_touxiang);
        Intent edit = next(main);
        assertEquals("修改基本信息", edit.getStringExtra("title"));
        TianxiejibenxinxiActivity editForm = open(TianxiejibenxinxiActivity.class, edit);
        waitFor(() -> "小明".equals(text(editForm, R.id.et_name)));
        // The stored area code comes back as the three-level address text, joined by spaces.
        assertEquals("天津市 市辖区 南开区", text(editForm, R.id.tv_address));
        // a saved edit comes back to the timeline, which shows the new name
        type(editForm, R.id.et_name, "小亮");
        click(editForm, R.id.btn_login);
        waitFor(editForm::isFinishing);
        // Robolectric does not deliver the finished form's result to Main by itself. It is handed
        // over here with the code the form set, and the timeline reloads on it.
        shadowOf(main).receiveResult(edit, shadowOf(editForm).getResultCode(), null);
        waitFor(() -> "小亮".equals(text(record.getView(), R.id.tv_name)));
    }

    @Test
    public void childPhotoThatCannotBeSavedIsNotSent() throws Exception {
        // Opened straight with a title extra, with no user logged in, since the submit is expected
        // to stop before any request.
        TianxiejibenxinxiActivity form = open(TianxiejibenxinxiActivity.class, new Intent().putExtra("title", "填写基本信息"));
        // external storage is a plain file, so the photo's compressed copy can't be written
        ShadowEnvironment.setExternalStorageDirectory(File.createTempFile("storage", "").toPath());
        click(form, R.id.iv_icon);
        pick(form, new Intent().setData(pickedFile(PNG)));
        // The picked photo did not count, so the form still asks for one.
        submitExpecting(form, "请上传照片！");
    }

    @Test
    public void timelineShowsRecordsPagedAndFiltersByDay() throws Exception {
        String phone = registerUser("123456");
        logIn(phone, "123456");
        String token = token(phone);
        addChild(token, "小红");
        // Ten plain records plus the one below make eleven, one more than a page of ten. The first
        // load therefore shows 10 rows and loading more shows 11.
        for (int i = 1; i <= 10; i++) {
            post("growDetail/uploadDetail", token, "growRecordTitle", "记录" + i, "growRecordContent", "内容" + i);
        }
        // Pictures travel as one comma-separated string; the row later shows a grid of 2.
        String pics = "http://127.0.0.1/files/a.png,http://127.0.0.1/files/b.png";
        post("growDetail/uploadDetail", token, "growRecordTitle", "运动会", "growRecordContent", "跑了第一名",
                "growRecordPic", pics, "growRecordVideo", "http://127.0.0.1/files/v.mp4");
        // a teacher likes and comments the newest record
        String teacher = token(registerUser("123456"));
        post("user/updateOneUserMsg", teacher, "realName", "赵老师", "areaCode", "120104", "address", "",
                "headPic", "", "workCompany", "");
        // Tables grow in time order, so the last record is the newest, the 运动会 one.
        String recordId = last("records").get("id").getAsString();
        post("teacher/tapThumbs", teacher, "growRecordId", recordId, "tapType", "1");
        post("teacher/teacherComment", teacher, "growRecordId", recordId, "comment", "真棒");

        MainActivity main = open(MainActivity.class, new Intent());
        RecordFragment record = openTimeline(main);
        View root = record.getView();
        ListView list = root.findViewById(R.id.lv_record);
        // The adapter stays null until the first load, so both conditions are polled.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        assertEquals("小红", text(root, R.id.tv_name));
        // Row 0 is the newest record: the one with pictures, a video and the teacher's like and
        // comment.
        View row = row(list, 0);
        String day = last("records").get("reportTime").getAsString();
        // reportTime is yyyy-MM-dd HH:mm:ss, so characters 8 to 10 are the day and 0 to 7 are year
        // and month, shown with dots. For example, 2019-05-02 shows 02 and 2019.05.
        assertEquals(day.substring(8, 10), text(row, R.id.tv_ri));
        assertEquals(day.substring(0, 7).replace('-', '.'), text(row, R.id.tv_nianhue));
        assertEquals("运动会", text(row, R.id.tv_biaoti));
        assertEquals("跑了第一名", text(row, R.id.tv_neirong));
        GridView pictures = row.findViewById(R.id.gv_tupian);
        assertEquals(2, pictures.getAdapter().getCount());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_shipin).getVisibility());
        ListView comments = row.findViewById(R.id.lv_pinglun);
        // A comment row reads name, a full-width colon, then the text.
        assertEquals("赵老师：真棒", text(row(comments, 0), R.id.tv_pinglun));
        // The like list is each name followed by a space, here just one.
        assertEquals("赵老师 ", text(row, R.id.tv_dianzanliebiao));

        // a picture opens the full-screen pager on it
        pictures.performItemClick(null, 1, 1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewPager pager = popup.getContentView().findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Dismissed so the popup does not cover the taps that follow.
        popup.dismiss();

        // the next page
        ((PullToRefreshLayout) root.findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> list.getAdapter().getCount() == 11);
        // pulled to refresh while the rows are shown
        pullToRefresh(list);
        waitFor(() -> list.getAdapter().getCount() == 10);

        // a day without records, then all dates again
        click(root, R.id.iv_rili);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May and the day is 2019-05-01. Records carry
        // the current time, so that day has none.
        picker.updateDate(2019, 4, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> root.findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE);
        // tv_quanburiqi drops the date filter, and the full first page comes back.
        click(root, R.id.tv_quanburiqi);
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals(View.GONE, root.findViewById(R.id.ll_kong).getVisibility());
    }

    @Test
    public void recordIsPostedWithPicturesAndVideoAndTheTimelineReloads() throws Exception {
        String phone = registerUser("123456");
        logIn(phone, "123456");
        addChild(token(phone), "小刚");
        MainActivity main = open(MainActivity.class, new Intent());
        RecordFragment record = openTimeline(main);
        // With no records yet, the empty view is what shows.
        waitFor(() -> record.getView().findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE);
        click(record.getView(), R.id.iv_xiangji);
        // Started for a result, which is what lets the timeline reload on return.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        FabiaoxinxiActivity form = open(FabiaoxinxiActivity.class, started);

        // With nothing typed, the title is checked first.
        publish(form);
        assertEquals("请输入标题！", toast());
        type(form, R.id.tv_biaoti, "第一次游泳");
        publish(form);
        assertEquals("请输入成长信息！", toast());
        type(form, R.id.tv_chengzhangxinxi, "学会了蛙泳");

        GridView grid = form.findViewById(R.id.gv_picture);
        // After two picked pictures the grid counts 3, one tile beyond the pictures; item 0 starts
        // the picker.
        grid.performItemClick(null, 0, 0);
        ClipData clip = ClipData.newRawUri("", pickedFile(PNG));
        clip.addItem(new ClipData.Item(pickedFile(PNG)));
        Intent picked = new Intent();
        // Two URIs in ClipData take the multi-select path of the result, not setData.
        picked.setClipData(clip);
        pick(form, picked);
        assertEquals(3, grid.getAdapter().getCount());
        recordVideo(form);

        publish(form);
        waitFor(() -> "发表成功！".equals(toast()));
        assertTrue(form.isFinishing());
        JsonObject posted = last("records");
        assertEquals("第一次游泳", posted.get("growRecordTitle").getAsString());
        // Each of the two pictures was uploaded and their URLs joined with commas.
        assertEquals(2, posted.get("growRecordPic").getAsString().split(",").length);
        // The uploaded video's stored URL keeps an .mp4 ending.
        assertTrue(posted.get("growRecordVideo").getAsString().endsWith(".mp4"));

        // back on the timeline it reloads with the new record
        shadowOf(main).receiveResult(started, Activity.RESULT_CANCELED, null);
        ListView list = record.getView().findViewById(R.id.lv_record);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("第一次游泳", text(row(list, 0), R.id.tv_biaoti));
    }

    @Test
    public void removedVideoIsNotSent() throws Exception {
        String phone = registerUser("123456");
        logIn(phone, "123456");
        addChild(token(phone), "小丽");
        FabiaoxinxiActivity form = open(FabiaoxinxiActivity.class, new Intent());
        type(form, R.id.tv_biaoti, "画画");
        type(form, R.id.tv_chengzhangxinxi, "画了一只猫");
        recordVideo(form);
        // iv_shanchu removes the recorded video and hides the player.
        click(form, R.id.iv_shanchu);
        assertEquals(View.GONE, form.findViewById(R.id.videoplayer).getVisibility());

        publish(form);
        waitFor(() -> "发表成功！".equals(toast()));
        // With the video removed, the record is stored with an empty video field.
        assertEquals("", last("records").get("growRecordVideo").getAsString());
    }

    @Test
    public void pictureThatCannotBeSavedIsNotSent() throws Exception {
        addChild(token(newUser()), "小华");
        // external storage is a plain file, so no picture can be written under it
        ShadowEnvironment.setExternalStorageDirectory(File.createTempFile("storage", "").toPath());
        FabiaoxinxiActivity form = open(FabiaoxinxiActivity.class, new Intent());
        type(form, R.id.tv_biaoti, "跳绳");
        type(form, R.id.tv_chengzhangxinxi, "跳了一百下");
        GridView grid = form.findViewById(R.id.gv_picture);
        grid.performItemClick(null, 0, 0);
        pick(form, new Intent().setData(pickedFile(PNG)));
        // The failed picture is not added, leaving only the picker tile.
        assertEquals(1, grid.getAdapter().getCount());

        publish(form);
        waitFor(() -> "发表成功！".equals(toast()));
        // The record still posts, with no pictures.
        assertEquals("", last("records").get("growRecordPic").getAsString());
    }

    /** Taps 发表 a second after the last tap, which it would ignore as a double tap. */
    private static void publish(FabiaoxinxiActivity form) {
        betweenTaps();
        click(form, R.id.brn_confirm);
    }

    /** iv_video -> 拍摄 -> the camera hands a recording back (request 3534). */
    private static void recordVideo(FabiaoxinxiActivity form) throws IOException {
        click(form, R.id.iv_video);
        // popup() gives the capture menu that iv_video opened; btn_camera takes the recording
        // branch.
        popup().findViewById(R.id.btn_camera).performClick();
        // The recording handed back is a file of a few bytes.
        pick(form, new Intent().setData(pickedFile(new byte[]{0, 0, 0, 24})));
    }

    /** Clicks the growth-record tab until Main has the child info and shows the timeline. */
    private static RecordFragment openTimeline(MainActivity main) {
        // While Main has no child info, each click starts the basic-info form instead of adding
        // the fragment tagged set. The loop therefore repeats until that fragment exists.
        waitFor(() -> {
            click(main, R.id.ll_mine);
            return main.getSupportFragmentManager().findFragmentByTag("set") != null;
        });
        // drop the forms the tab opened while Main had no child info yet
        while (next(main) != null) {
        }
        // The fragment tagged set is the timeline.
        return (RecordFragment) main.getSupportFragmentManager().findFragmentByTag("set");
    }

    private static void addChild(String token, String name) {
        // Posted straight to the server, skipping the form. The server keeps one child per user
        // and replaces any earlier one on a repost.
        post("growDetail/uploadInfo", token, "childName", name, "childAge", "7", "childSex", "1", "childHeight", "120",
                "childWeight", "25", "childSchool", "南开小学", "areaCode", "120104", "childAddress", "黄河道1号",
                "childPic", "http://127.0.0.1/files/child.png");
    }

    private static JsonObject last(String table) {
        // server.list answers a copy of the table, or null for an unknown name.
        JsonArray array = server.list(table);
        // Rows are appended in time order, so the last is the newest. An empty table makes get(-1)
        // throw.
        return array.get(array.size() - 1).getAsJsonObject();
    }
}
