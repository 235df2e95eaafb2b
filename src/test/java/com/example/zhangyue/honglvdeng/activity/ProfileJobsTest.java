/*
 * Tests the profile screen, the avatar change and the identity application and edit form
 * (ChangeUserInfoActivity). applicationForm starts each application from MainActivity's drawer
 * list and satisfies the avatar check. The tests then walk the form's validation toasts in order,
 * fill pickers and certificates, submit, and read the stored user back from the server. Existing
 * identity data is seeded with a direct apply/bodyguard post. The form's private file and fileList
 * fields are read by reflection to follow picture downloads. The last test holds each picture
 * response on a CountDownLatch inside a MockWebServer, so the order in which downloads arrive can
 * be forced.
 */
package com.example.zhangyue.honglvdeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.AppTestBase;
import com.example.zhangyue.honglvdeng.MainActivity;
import com.example.zhangyue.honglvdeng.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** My profile and avatar, applying for an identity or editing its data. */
public class ProfileJobsTest extends AppTestBase {
    /**
     * The Main under test, set by applicationForm or the first test and read later by
     * assertDrawerShowsPending.
     */
    private MainActivity main;

    @Test
    public void profileShowsTheRowsOfTheIdentityAndTheAvatarIsChanged() throws Exception {
        // a teacher's rows (seeded 王丽, only viewed)
        logIn("13800000001", "123456");
        // The userType extra picks which rows the profile shows; for this teacher the introduction
        // row is hidden.
        UserInfoActivity teacher = open(UserInfoActivity.class, new Intent().putExtra("userType", "教师"));
        waitFor(() -> "王丽".equals(text(teacher, R.id.tv_zhenshixingming)));
        assertEquals("就职学校", text(teacher, R.id.tv_left_jiuzhidanwei));
        assertEquals("小学", text(teacher, R.id.tv_fuwuleibie));
        assertEquals(View.GONE, teacher.findViewById(R.id.rl_gerenjianjie).getVisibility());

        // a lawyer reaches it from the drawer's name
        String phone = registerUser("123456");
        logIn(phone, "123456");
        // The identity is stored by a direct post, so the profile has lawyer data to show without
        // going through the form.
        post("apply/bodyguard", token(phone), "address", "和平区1号", "areaCode", "120101", "bodyguardType", "2",
                "certifyPics", FILES + "c1.png," + FILES + "c2.png", "headPic", FILES + "h.png", "field", "亲子关系",
                "introduction", "执业五年", "realName", "孙律师", "successCase", "某盗窃案", "thingsManageId", "2",
                "workCompany", "天津明理律师事务所");
        // Kept as a controller so that Main can be paused and resumed after the avatar change to
        // make it reload the user.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(drawer(main), R.id.tv_user_name);
        Intent started = next(main);
        assertEquals(UserInfoActivity.class.getName(), started.getComponent().getClassName());
        UserInfoActivity profile = open(UserInfoActivity.class, started);
        waitFor(() -> "孙律师".equals(text(profile, R.id.tv_zhenshixingming)));
        assertEquals("律师", text(profile, R.id.tv_gongzuozhicheng));
        assertEquals("服务类别", text(profile, R.id.tv_left_fuwuleibie));
        assertEquals("刑事辩护", text(profile, R.id.tv_fuwuleibie));
        assertEquals("天津明理律师事务所", text(profile, R.id.tv_jiuzhidanwei));
        assertEquals("亲子关系", text(profile, R.id.tv_shanchanglingyu));
        assertEquals("某盗窃案", text(profile, R.id.tv_chenggonganli));
        // rows open read-only popups
        click(profile, R.id.rl_gerenjianjie);
        View popup = latestPopup().getContentView();
        assertEquals("个人简介", text(popup, R.id.tv_title));
        assertEquals("执业五年", text(popup, R.id.et_context));
        // The confirm button is hidden, so the popup only shows the text.
        assertEquals(View.GONE, popup.findViewById(R.id.tv_confirm).getVisibility());
        latestPopup().dismiss();
        // certificates open in the full-screen pager
        GridView certificates = profile.findViewById(R.id.gv_picture);
        assertEquals(2, certificates.getAdapter().getCount());
        // Clicking position 1 opens the pager at page 1, holding both certificates.
        certificates.performItemClick(null, 1, 1);
        ViewPager pager = latestPopup().getContentView().findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        latestPopup().dismiss();

        // a new avatar
        click(profile, R.id.iv_user_icon);
        pick(profile, new Intent().setData(pickedFile(PNG)));
        waitFor(() -> "修改成功！".equals(toast()));
        String headPic = server.user(phone).get("headPic").getAsString();
        // A new upload is stored under FILES with a name starting "u", which tells it apart from
        // the seeded pictures.
        assertTrue(headPic.startsWith(FILES + "u"));
        // back in Main the drawer shows it
        controller.pause().resume();
        // Each poll opens the drawer afresh and dismisses its popup, so the next poll reads a
        // newly filled drawer.
        waitFor(() -> {
            View drawer = drawer(main);
            boolean shown = headPic.equals(glideModel(drawer.findViewById(R.id.iv_icon)));
            latestPopup().dismiss();
            return shown;
        });
    }

    @Test
    public void teacherApplicationIsSentAndTheDrawerShowsItPending() throws Exception {
        String phone = registerUser("123456");
        ChangeUserInfoActivity form = applicationForm(phone, 0, "申请成为教师");
        assertEquals("教师", form.getIntent().getStringExtra("userType"));
        submitAndExpect(form, "请输入您的真实姓名！");
        type(form, R.id.tv_zhenshixingming, "周老师");
        submitAndExpect(form, "请选择您就职的学校名称！");
        type(form, R.id.tv_jiuzhixuexiao, "南开中学");
        click(form, R.id.rl_address);
        // Area item 7 is the choice that is stored as areaCode "310101" below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
        submitAndExpect(form, "请输入您的详细地址！");
        type(form, R.id.tv_xiangxidizhi, "南京路1号");
        submitAndExpect(form, "请上传教师资格证！");
        // After two certificates the grid holds three cells, as pickCertificates checks.
        pickCertificates(form, 2);
        // 请选择教学级别！ never shows: the loaded profile checks 中学 when teacherRank is not "1"
        assertTrue(((RadioButton) form.findViewById(R.id.rb_zhongxue)).isChecked());
        form.findViewById(R.id.rb_xiaoxue).performClick();

        submitAndWait(form);
        JsonObject user = server.user(phone);
        assertEquals("教师", user.get("applyIdentity").getAsString());
        assertEquals("0", user.get("applyStatus").getAsString());
        assertEquals("南开中学", user.get("workCompany").getAsString());
        assertEquals("310101", user.get("areaCode").getAsString());
        assertEquals("1", user.get("teacherRank").getAsString());
        assertEquals(2, user.getAsJsonArray("certifyPics").size());
        assertTrue(user.get("headPic").getAsString().startsWith(FILES + "u"));
        assertDrawerShowsPending();
    }

    @Test
    public void lawyerApplicationUsesThePickersOfTheRole() throws Exception {
        String phone = registerUser("123456");
        ChangeUserInfoActivity form = applicationForm(phone, 1, "申请成为律师");
        // The lawyer entry passes classifyId "1", which is why its pickers hold the lawyer types
        // and institutions.
        assertEquals("1", form.getIntent().getStringExtra("classifyId"));
        // each check in the code's order, then its field
        String[] toasts = {"请输入您的真实姓名！", "请输入您的详细地址！", "请输入您的自我介绍！", "请输入您擅长受理案件的领域！",
                "请输入您办理的成功案例名称！"};
        int[] fields = {R.id.tv_zhenshixingming, R.id.tv_xiangxidizhi, R.id.tv_gerenjianjie, R.id.tv_shanchanglingyu,
                R.id.tv_chenggonganli};
        String[] values = {"吴律师", "黄河道2号", "执业三年", "劳动纠纷", "某工伤赔偿案"};
        for (int i = 0; i < toasts.length; i++) {
            submitAndExpect(form, toasts[i]);
            type(form, fields[i], values[i]);
        }
        // The lawyer form uses the same certificate toast as the teacher form.
        submitAndExpect(form, "请上传教师资格证！");
        pickCertificates(form, 1);
        // the pickers hold the role's types and institutions
        click(form, R.id.tv_fuwuleibie);
        assertEquals(3, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        // Type item 2 is stored as bodyguardType "3", and institution item 0 as thingsManageId "1"
        // with its name as workCompany.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        click(form, R.id.tv_jiuzhidanwei);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("天津正义律师事务所", text(form, R.id.tv_jiuzhidanwei));

        submitAndWait(form);
        JsonObject user = server.user(phone);
        assertEquals("律师", user.get("applyIdentity").getAsString());
        assertEquals("0", user.get("applyStatus").getAsString());
        assertEquals("3", user.get("bodyguardType").getAsString());
        assertEquals("1", user.get("thingsManageId").getAsString());
        assertEquals("天津正义律师事务所", user.get("workCompany").getAsString());
        assertEquals("某工伤赔偿案", user.get("successCase").getAsString());
        assertEquals(1, user.getAsJsonArray("certifyPics").size());
        assertDrawerShowsPending();
    }

    @Test
    public void identityDataIsLoadedWithItsPicturesAndSentAgain() throws Exception {
        String phone = registerUser("123456");
        // The seeded pictures live under FILES, so the form downloads them from the server in the
        // usual way.
        ChangeUserInfoActivity form = identityForm(phone, FILES);
        waitFor(() -> "郑老师".equals(text(form, R.id.tv_zhenshixingming)));
        // The title comes from the intent's "title" extra, not from the stored identity.
        assertEquals("修改教育家资料", form.titleTV.getText().toString());
        assertEquals("心理辅导", text(form, R.id.tv_fuwuleibie));
        assertEquals("南开区青少年心理辅导中心", text(form, R.id.tv_jiuzhidanwei));
        assertEquals("心理咨询师", text(form, R.id.tv_gerenjianjie));
        // Two seeded certificates plus one more cell, the same count+1 rule that pickCertificates
        // checks.
        assertEquals(3, ((GridView) form.findViewById(R.id.gv_picture)).getAdapter().getCount());
        // the avatar and both certificates are downloaded before they can be sent again
        waitFor(() -> field(form, "file") != null && ((List<?>) field(form, "fileList")).size() == 2
                && !((List<?>) field(form, "fileList")).contains(null));

        type(form, R.id.tv_gerenjianjie, "国家二级心理咨询师");
        // The downloaded pictures are uploaded again on submit, so the stored paths below get new
        // "u" names.
        submitAndWait(form);
        JsonObject user = server.user(phone);
        assertEquals("国家二级心理咨询师", user.get("introduction").getAsString());
        // The stored type stays "4" and the identity stays 教育家 even though the intent said 律师 with
        // classifyId "2".
        assertEquals("4", user.get("bodyguardType").getAsString());
        assertEquals("教育家", user.get("applyIdentity").getAsString());
        assertEquals(2, user.getAsJsonArray("certifyPics").size());
        assertTrue(user.getAsJsonArray("certifyPics").get(0).getAsString().startsWith(FILES + "u"));
        assertTrue(user.get("headPic").getAsString().startsWith(FILES + "u"));
    }

    @Test
    public void loadedPicturesKeepTheirPlacesAndAPickedAvatarStays() throws Exception {
        // a picture server that answers each picture only when the test lets it go
        Map<String, CountDownLatch> held = new HashMap<>();
        for (String name : new String[] {"/eh.png", "/e1.png", "/e2.png"}) {
            held.put(name, new CountDownLatch(1));
        }
        MockWebServer pictures = new MockWebServer();
        pictures.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Each response blocks until its latch is counted down, so the test chooses the
                // order in which the pictures arrive.
                held.get(request.getPath()).await();
                return new MockResponse().setBody(new Buffer().write(PNG));
            }
        });
        ChangeUserInfoActivity form = identityForm(registerUser("123456"), pictures.url("/").toString());
        // Three downloads (avatar and two certificates) must be in flight before the avatar is
        // replaced.
        waitFor(() -> downloads().size() == 3);
        // a new avatar is picked while the old one is still on its way
        click(form, R.id.iv_user_icon);
        pick(form, new Intent().setData(pickedFile(PNG)));
        // The newly picked avatar is captured here so that it can be compared after the old avatar
        // arrives late.
        Object picked = field(form, "file");
        // the second certificate arrives first
        release(held.get("/e2.png"));
        List<?> files = (List<?>) field(form, "fileList");
        // Only the second certificate has arrived, so the single non-null entry is that file.
        Object second = files.stream().filter(Objects::nonNull).findFirst().get();
        release(held.get("/e1.png"));
        release(held.get("/eh.png"));
        // Every latch has been released by now, so no dispatcher thread is still blocked at
        // shutdown.
        pictures.shutdown();
        // each certificate keeps its place, and the late old avatar doesn't replace the picked one
        assertEquals(2, files.size());
        // The late first certificate does not push the earlier one out of slot 1.
        assertSame(second, files.get(1));
        assertSame(picked, field(form, "file"));
    }

    /** The user's 教育家 data with its pictures at this address, opened in the form to edit it. */
    private static ChangeUserInfoActivity identityForm(String phone, String pictures) {
        // Logs in first so the post below carries this user's token.
        logIn(phone, "123456");
        post("apply/bodyguard", token(phone), "address", "鞍山道3号", "areaCode", "120104", "bodyguardType", "4",
                "certifyPics", pictures + "e1.png," + pictures + "e2.png", "headPic", pictures + "eh.png", "field",
                "亲子关系", "introduction", "心理咨询师", "realName", "郑老师", "successCase", "亲子辅导",
                "thingsManageId", "4", "workCompany", "南开区青少年心理辅导中心");
        // with the extras MainActivity's 修改…资料 passes (the drawer offers it once approved; nothing approves here)
        Intent intent = new Intent().putExtra("title", "修改教育家资料").putExtra("userType", "律师")
                .putExtra("classifyId", "2");
        // The form loads this user's stored identity and starts downloading its three pictures.
        return open(ChangeUserInfoActivity.class, intent);
    }

    /** The app's threads that are downloading a picture now. */
    private static List<Thread> downloads() {
        List<Thread> threads = new ArrayList<>();
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            // A thread counts as a download when any frame of its stack mentions ToImg3; it is a
            // snapshot taken at this moment.
            if (Arrays.toString(stack).contains("ToImg3")) {
                threads.add(thread);
            }
        });
        return threads;
    }

    /** Lets a held picture go and waits until the thread that downloaded it has handed it over. */
    private static void release(CountDownLatch picture) throws InterruptedException {
        // The threads downloading before the release, so the one that finishes can be told apart
        // by difference.
        List<Thread> before = downloads();
        picture.countDown();
        // Polls until at least one download thread has left the picture code after the latch
        // opens.
        waitFor(() -> downloads().size() < before.size());
        before.removeAll(downloads());
        for (Thread thread : before) {
            // Joins the finished threads so that their result has been handed over before the main
            // looper runs.
            thread.join();
        }
        // Runs the work the download posted to the main thread, so the form's fields hold the
        // picture afterwards.
        idle();
    }

    /** Main -> the drawer's application list -> the form at that position, loaded, its avatar picked. */
    private ChangeUserInfoActivity applicationForm(String phone, int position, String title) throws IOException {
        main = openMain(phone);
        // the list is filled when the drawer opens, once Main has the role list
        waitFor(() -> ((ViewGroup) drawer(main).findViewById(R.id.cs_layout)).getChildCount() == 3);
        ViewGroup list = popup().findViewById(R.id.cs_layout);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(title, ((TextView) list.getChildAt(position)).getText().toString());
        // Clicking the entry starts the form with that role's extras.
        list.getChildAt(position).performClick();
        Intent started = next(main);
        ChangeUserInfoActivity form = open(ChangeUserInfoActivity.class, started);
        assertEquals(title, form.titleTV.getText().toString());
        // The form's default address has loaded once this text appears, so the validation below
        // runs on a loaded form.
        waitFor(() -> "天津市市辖区南开区".equals(text(form, R.id.tv_address)));
        // A form without an avatar refuses first, which is why the avatar is picked before the
        // form is returned.
        submitAndExpect(form, "请设置会员头像！");
        click(form, R.id.iv_user_icon);
        pick(form, new Intent().setData(pickedFile(PNG)));
        return form;
    }

    /** Main reloads the user after the application: the drawer says it is being reviewed. */
    private void assertDrawerShowsPending() {
        // Each poll reopens the drawer and dismisses its popup, so a reload of Main can show the
        // pending row.
        waitFor(() -> {
            View drawer = drawer(main);
            boolean pending = drawer.findViewById(R.id.ll_shenhezhong).getVisibility() == View.VISIBLE;
            latestPopup().dismiss();
            return pending;
        });
        View drawer = drawer(main);
        assertEquals("您申请的身份正在审批中，请耐心等待！", text(drawer, R.id.tv_shenhezhong));
        // While the review is pending, the application list is hidden.
        assertEquals(View.GONE, drawer.findViewById(R.id.cs_layout).getVisibility());
    }

    private static void submitAndWait(ChangeUserInfoActivity form) {
        click(form, R.id.tv_confim);
        waitFor(() -> "已提交至审核！".equals(toast()));
        // A successful submission closes the form.
        assertTrue(form.isFinishing());
    }

    private static void pickCertificates(ChangeUserInfoActivity form, int count) throws IOException {
        GridView grid = form.findViewById(R.id.gv_picture);
        // Cell 0 opens the picker, and the result below delivers the picked files.
        grid.performItemClick(null, 0, 0);
        // The first picture starts the ClipData, and each further picture is added as an item,
        // giving count URIs in all.
        ClipData clip = ClipData.newRawUri("", pickedFile(PNG));
        for (int i = 1; i < count; i++) {
            clip.addItem(new ClipData.Item(pickedFile(PNG)));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        pick(form, picked);
        // The grid shows one cell per picture plus one more cell.
        assertEquals(count + 1, grid.getAdapter().getCount());
    }

    private static void submitAndExpect(ChangeUserInfoActivity form, String toast) {
        click(form, R.id.tv_confim);
        // Validation happens during the click, so the toast is read once with no wait.
        assertEquals(toast, toast());
    }

    /** What Glide was last asked to load into the view (its request is the view's tag). */
    private static Object glideModel(ImageView view) {
        // view.getTag() is the Glide request, and its private field model holds what was asked to
        // load.
        return field(view.getTag(), "model");
    }

    /**
     * getDeclaredField searches only the runtime class and not its superclasses; a missing or
     * unreadable field becomes an AssertionError that fails the test.
     */
    private static Object field(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
