/*
 * Exercises the little-actor signup form, its fee payment, sharing, the hotline and cache
 * clearing. Form checks work by submitting repeatedly: each submit must name the first missing
 * item, then that item is filled and the next submit moves on. FIELDS and VALUES are parallel
 * arrays shared by the main test and actorForm. Shares are inspected through
 * ShareAction.getLastShared, and started intents through the Robolectric shadows of the screen or
 * the application.
 */
package com.example.zhangyue.honglvdeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.example.zhangyue.honglvdeng.AppTestBase;
import com.example.zhangyue.honglvdeng.MainActivity;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.util.DataCleanManager;
import com.google.gson.JsonObject;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The little-actor application and fee, sharing, the hotline and clearing the cache. */
public class ActorShareJobsTest extends AppTestBase {
    /** The little-actor form's text fields and what a test types into them. */
    private static final int[] FIELDS = {R.id.et_name, R.id.et_age, R.id.et_height, R.id.et_weight, R.id.et_grade,
            R.id.et_class, R.id.et_school, R.id.et_address, R.id.et_guardian_name, R.id.et_guardian_phone};
    /**
     * Index i of this array goes into FIELDS[i]. The last value matches the phone the fee test
     * logs in with.
     */
    private static final String[] VALUES = {"李小米", "9", "135", "30", "三年级", "二班", "南开区实验小学", "河西区友谊路50号", "李明",
            "13800000003"};

    @Test
    public void littleActorAppliesAndPaysTheFeeFromTheBalance() throws Exception {
        // the fee is 50.00 in the seed; a paid recharge puts it on the balance first
        String phone = "13800000003";
        // The fee test uses an existing account instead of a new one.
        MainActivity main = openMain(phone);
        topUp(phone, "50");
        // The balance is read after the top-up and before paying, so the last check is relative:
        // if this reads B, paying must leave B − 50, within 0.001.
        double balance = server.user(phone).get("available").getAsDouble();
        main.findViewById(R.id.iv_yanyuan).performClick();
        YanYuanZhaoMuActivity form = started(YanYuanZhaoMuActivity.class);
        // This label text is filled in from the fee the server returns, so the wait also proves
        // the fee request answered.
        waitFor(() -> text(form, R.id.tv_baomingfei).equals("填写完资料后需要缴报名费50元。"));

        form.findViewById(R.id.tv_agree_agreement).performClick();
        BaomingxuzhiActivity notice = started(BaomingxuzhiActivity.class);
        // The notice picture is added as a child view once it has loaded, so a child count of 1
        // marks the load as finished.
        waitFor(() -> ((ViewGroup) notice.findViewById(R.id.iv_icon)).getChildCount() == 1);
        // the square notice keeps its proportions
        ViewGroup.LayoutParams size = ((ViewGroup) notice.findViewById(R.id.iv_icon)).getChildAt(0).getLayoutParams();
        assertEquals(size.width, size.height);

        form.findViewById(R.id.et_sex).performClick();
        idle();
        // Item 1 of the sex dialog gives 女. It is stored as childSex 2, which is checked against
        // the saved application.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("女", text(form, R.id.et_sex));

        String[] checks = {"请填写姓名！", "请填写年龄！", "请填写身高！", "请填写体重！", "请填写年级！", "请填写班级！",
                "请填写就读学校！", "请填写家庭住址！", "请填写监护人姓名！", "请填写监护人电话！"};
        // Submitting with field i still empty must show checks[i]; the field is filled only
        // afterwards. So the fields are validated in FIELDS order, and all ten are filled when the
        // loop ends.
        for (int i = 0; i < checks.length; i++) {
            submitExpecting(form, checks[i]);
            type(form, FIELDS[i], VALUES[i]);
        }
        String[] photos = {"请上传半身照！", "请上传特写！", "请上传全身照！"};
        int[] slots = {R.id.iv_half, R.id.iv_head, R.id.iv_all};
        // Same pattern for the three photo slots: tapping a slot starts a picker, and pick
        // delivers a temporary image file as its result.
        for (int i = 0; i < slots.length; i++) {
            submitExpecting(form, photos[i]);
            click(form, slots[i]);
            pick(form, new Intent().setData(Uri.fromFile(photoFile())));
        }
        submitExpecting(form, "请上传短视频！");
        click(form, R.id.iv_video);
        // The video slot asks for a source in a popup. After the camera choice, the picked mp4
        // makes the player visible.
        click(popup().findViewById(R.id.btn_camera));
        pick(form, new Intent().setData(Uri.fromFile(File.createTempFile("show", ".mp4"))));
        assertEquals(View.VISIBLE, form.findViewById(R.id.videoplayer).getVisibility());
        // Every field, photo and the video are in place, so the unchecked agreement is now the
        // only reason to refuse.
        submitExpecting(form, "请勾选报名须知！");

        ((CheckBox) form.findViewById(R.id.cb_agree)).setChecked(true);
        form.findViewById(R.id.btn_login).performClick();
        waitFor(form::isFinishing);
        // The payment screen's intent is read from the application's shadow, not the form's.
        Intent payIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaomingfeiActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals("50", payIntent.getStringExtra("money"));
        String orderNumber = payIntent.getStringExtra("orderNumber");
        // The order number passed to the payment screen is the key that links it to the stored
        // application.
        JsonObject application = find("littleActors", "orderNumber", orderNumber);
        assertEquals("李小米", application.get("childName").getAsString());
        assertEquals("2", application.get("childSex").getAsString());
        assertTrue(application.get("childVideo").getAsString().endsWith(".mp4"));

        BaomingfeiActivity pay = open(BaomingfeiActivity.class, payIntent);
        assertEquals("50", text(pay, R.id.tv_money));
        // Paying is tapped only after the latest dialog has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(pay, R.id.tv_save);
        // Pays from the balance: the popup takes the pay password.
        fillPopup("123456");
        waitFor(() -> "支付成功！".equals(toast()));
        assertTrue(pay.isFinishing());
        assertTrue(find("littleActors", "orderNumber", orderNumber).get("paid").getAsBoolean());
        assertEquals(balance - 50, server.user(phone).get("available").getAsDouble(), 0.001);
    }

    @Test
    public void aDeletedVideoIsNotSent() throws Exception {
        YanYuanZhaoMuActivity form = actorForm();
        for (int slot : new int[]{R.id.iv_half, R.id.iv_head, R.id.iv_all}) {
            click(form, slot);
            pick(form, new Intent().setData(Uri.fromFile(photoFile())));
        }
        click(form, R.id.iv_video);
        click(popup().findViewById(R.id.btn_camera));
        pick(form, new Intent().setData(Uri.fromFile(File.createTempFile("show", ".mp4"))));
        // Deleting the picked video must empty its slot again. So with all photos in place and the
        // agreement checked, the submit still asks for a video.
        click(form, R.id.iv_shanchu);
        ((CheckBox) form.findViewById(R.id.cb_agree)).setChecked(true);
        submitExpecting(form, "请上传短视频！");
    }

    @Test
    public void aPhotoThatCannotBeSavedIsNotSent() throws Exception {
        YanYuanZhaoMuActivity form = actorForm();
        // a regular file as the storage folder: the compressed copy can't be written
        ShadowEnvironment.setExternalStorageDirectory(File.createTempFile("storage", "").toPath());
        click(form, R.id.iv_half);
        pick(form, new Intent().setData(Uri.fromFile(photoFile())));
        // The pick happened, but because the copy could not be written the slot counts as empty.
        submitExpecting(form, "请上传半身照！");
    }

    /** The little-actor form of a new user, its text fields filled in. */
    private static YanYuanZhaoMuActivity actorForm() {
        // newUser's return value isn't needed; actorForm uses only the filled-in form.
        newUser();
        YanYuanZhaoMuActivity form = open(YanYuanZhaoMuActivity.class, new Intent());
        for (int i = 0; i < FIELDS.length; i++) {
            type(form, FIELDS[i], VALUES[i]);
        }
        return form;
    }

    @Test
    public void videoIsSharedToWeChatFriends() {
        logIn(registerUser("123456"), "123456");
        VideoPlayActivity video = open(VideoPlayActivity.class, new Intent().putExtra("videoId", "1"));
        video.findViewById(R.id.iv_fenxiang).performClick();
        idle();
        // The friends entry maps to SHARE_MEDIA.WEIXIN; the link, title and thumbnail resource are
        // then read from the recorded share.
        popup().findViewById(R.id.weixinghaoyou).performClick();
        ShareAction shared = ShareAction.getLastShared();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals("https://app.example/share/#/videoDetail?id=1",
                shared.getWeb().toUrl());
        assertEquals("成长红绿灯", shared.getWeb().getTitle());
        assertEquals(R.drawable.ic_launcher, shared.getWeb().getThumbImage().getResId());
    }

    @Test
    public void recordSharedAfterLoadingMoreIsTheOneTapped() {
        String phone = registerUser("123456");
        logIn(phone, "123456");
        // The child info is posted first, then twelve records. Twelve is one more page than the
        // ten rows a first load shows, so loading more must add exactly two.
        post("growDetail/uploadInfo", sessionToken(), "childName", "王小明", "childAge", "8", "childSex", "1",
                "areaCode", "120104", "childAddress", "南开区");
        for (int i = 1; i <= 12; i++) {
            post("growDetail/uploadDetail", sessionToken(), "growRecordTitle", "记录" + i, "growRecordContent",
                    "第" + i + "天");
        }
        MainActivity main = open(MainActivity.class, new Intent());
        // The tab tap is repeated inside the wait until the fragment tagged set exists, so one tap
        // that has not yet added it does not fail the test.
        waitFor(() -> {
            main.findViewById(R.id.ll_mine).performClick();
            idle();
            return main.getSupportFragmentManager().findFragmentByTag("set") != null;
        });
        Fragment record = main.getSupportFragmentManager().findFragmentByTag("set");
        ListView list = record.getView().findViewById(R.id.lv_record);
        // The first page holds 10 rows; autoLoadMore fetches the remaining 2, giving 12.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        ((PullToRefreshLayout) record.getView().findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> list.getAdapter().getCount() == 12);

        // row 11 is the oldest record, 记录1, from the second page
        row(list, 11).findViewById(R.id.iv_fenxiang).performClick();
        idle();
        popup().findViewById(R.id.weixinghaoyou).performClick();
        // The expected id is looked up on the server by user and title, so the check does not
        // depend on how ids are assigned.
        String id = find("records", "userId", server.user(phone).get("id").getAsString(), "growRecordTitle", "记录1")
                .get("id").getAsString();
        assertEquals("https://app.example/share/#/growthRecord?id=" + id, ShareAction.getLastShared().getWeb().toUrl());
        // to the moments, a second later: the link carries no session either
        betweenTaps();
        row(list, 11).findViewById(R.id.iv_fenxiang).performClick();
        idle();
        popup().findViewById(R.id.pengyouquan).performClick();
        assertEquals("https://app.example/share/#/videoDetail?id=" + id, ShareAction.getLastShared().getWeb().toUrl());
    }

    @Test
    public void hotlineDialsTheOfficialPhone() {
        MainActivity main = openMain(registerUser("123456"));
        drawer(main).findViewById(R.id.tv_kefurexian).performClick();
        // The hotline starts a dial intent, which is read from the application's shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        MainActivity main = openMain(registerUser("123456"));
        // Writing 4096 bytes makes the cache non-empty. The size is computed before the click, so
        // the dialog text can be compared as an exact string.
        File cached = new File(main.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        View drawer = drawer(main);
        String size = DataCleanManager.getTotalCacheSize(main);
        drawer.findViewById(R.id.tv_huancunqingli).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("可释放" + size + "缓存，是否清除？", alertMsg());
        // The positive button clears the cache; the file must be gone and the dialog closed.
        dialog.findViewById(R.id.btn_alert_pos).performClick();
        assertEquals("已清除", toast());
        assertFalse(cached.exists());
        assertFalse(dialog.isShowing());
    }
}
