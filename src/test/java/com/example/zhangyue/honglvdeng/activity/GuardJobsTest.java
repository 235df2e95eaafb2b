/*
 * Walks through the guard features: filtering guards by area, a guard's detail page and its phone
 * consult, the rule that a profile must be complete before entrusting, the entrust form with
 * multi-picture picking, preview and delete, payment by three methods, the entrust records list
 * and how certificate pictures are sized. Detail screens are built with an ActivityController so
 * the test can pause and resume them. Reloads are detected by watching the userInfoBean field
 * through ReflectionHelpers change identity. newPayer and newUser set up the session user that
 * later post calls act for through sessionToken().
 */
package com.example.zhangyue.honglvdeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.zhangyue.honglvdeng.AppTestBase;
import com.example.zhangyue.honglvdeng.MainActivity;
import com.example.zhangyue.honglvdeng.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Find a guard, entrust a case and pay, entrust records, complete my info.
 */
public class GuardJobsTest extends AppTestBase {

    @Test
    public void findAGuardByAreaAndConsultByPhone() {
        newUser();
        MainActivity main = open(MainActivity.class, new Intent());
        click(main.findViewById(R.id.ll_order));
        View guard = main.getSupportFragmentManager().findFragmentByTag("order").getView();
        AdapterView<?> roles = guard.findViewById(R.id.lv_list);
        // Both roles must be listed before filtering, so the drop to one row is caused by the area
        // choice.
        waitFor(() -> roles.getAdapter() != null && roles.getAdapter().getCount() == 2);
        // only the educator 陈静 works in 南开区
        betweenTaps();
        click(guard.findViewById(R.id.ll_location));
        // Item 6 picks the area that leaves a single role, shown as the location text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        waitFor(() -> roles.getAdapter().getCount() == 1);
        assertEquals("天津市市辖区南开区", text(guard, R.id.tv_location));
        assertEquals("教育家", text(row(roles, 0), R.id.tv_name));
        betweenTaps();
        clickItem(roles, 0);

        // next(main) is the intent the role tap started, opened here as the guard-type screen.
        GuardActivity types = open(GuardActivity.class, next(main));
        AdapterView<?> grid = types.findViewById(R.id.lv_list);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        assertEquals(2, ((AdapterView<?>) types.findViewById(R.id.horlist)).getAdapter().getCount());
        // pulled to refresh: the grid keeps its row until page 1 answers
        ((PullToRefreshLayout) types.findViewById(R.id.refresh)).autoRefresh();
        assertEquals(1, grid.getAdapter().getCount());
        drain();
        assertEquals(1, grid.getAdapter().getCount());
        betweenTaps();
        clickItem(grid, 0);

        // Built through a controller rather than open, so the same screen can be paused and
        // resumed later.
        ActivityController<GuardPersonActivity> screen =
                Robolectric.buildActivity(GuardPersonActivity.class, next(types)).setup();
        GuardPersonActivity person = screen.get();
        // userInfoBean becoming non-null marks the detail reply as handled; only then are the text
        // fields read.
        waitFor(() -> ReflectionHelpers.getField(person, "userInfoBean") != null);
        assertEquals("陈静", text(person, R.id.tv_name));
        assertEquals("国家二级心理咨询师，从事青少年心理辅导十五年。", text(person, R.id.tv_jianjie));
        assertEquals("青少年心理、亲子关系", text(person, R.id.tv_shanchanglingyu));
        assertEquals("帮助数百个家庭改善亲子关系", text(person, R.id.tv_chenggonganli));
        assertEquals("委托教育家", text(person, R.id.tv_weituo));
        waitFor(() -> ((ViewGroup) person.findViewById(R.id.ll_zigezhengming)).getChildCount() == 1);

        betweenTaps();
        click(person.findViewById(R.id.ll_mianfeizixun));
        // The consult popup shows the hours on btn_cancel and the hotline on btn_photo; tapping
        // btn_photo starts a dial intent.
        assertEquals("咨询时间：周一至周五 9:00-18:00", text(topWindow(), R.id.btn_cancel));
        assertEquals("拨打客服热线：400-800-1234", text(topWindow(), R.id.btn_photo));
        click(topWindow().findViewById(R.id.btn_photo));
        Intent dial = next(person);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        // a new user's profile is not complete: 委托 asks for it first
        betweenTaps();
        // The fresh user's profile is incomplete, so 委托 starts the profile screen with an empty
        // title instead of the entrust form.
        click(person.findViewById(R.id.ll_weituo));
        Intent next = next(person);
        assertEquals(WanShanXinXiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("title"));
        // completed there: back here, 委托 goes on to the entrust form
        post("user/updateOneUserMsg", sessionToken(), "address", "黄河道1号", "areaCode", "120104",
                "headPic", FILES + "user3.png", "realName", "钱七", "workCompany", "天津某公司");
        Object before = ReflectionHelpers.getField(person, "userInfoBean");
        // Pause and resume makes the screen reload. The wait for a different userInfoBean object
        // proves the new, now complete profile arrived before 委托 is tapped again.
        screen.pause().resume();
        waitFor(() -> ReflectionHelpers.getField(person, "userInfoBean") != before);
        betweenTaps();
        click(person.findViewById(R.id.ll_weituo));
        assertEquals(WeiTuoLvShiActivity.class.getName(), next(person).getComponent().getClassName());
    }

    @Test
    public void completeMyInfoFromTheDrawer() throws IOException {
        String phone = newUser();
        MainActivity main = open(MainActivity.class, new Intent());
        click(drawer(main).findViewById(R.id.iv_icon));

        ActivityController<WanShanXinXiActivity> screen =
                Robolectric.buildActivity(WanShanXinXiActivity.class, next(main)).setup();
        WanShanXinXiActivity info = screen.get();
        waitFor(() -> ReflectionHelpers.getField(info, "userInfoBean") != null);
        assertEquals("天津市市辖区南开区", text(info, R.id.tv_address));
        assertEquals("个人信息", text(info, R.id.title_tv));
        // Save checks the fields in order: name, employer, address, then avatar. Each toast
        // appears at once, without waitFor, because no request is made.
        click(info.findViewById(R.id.tv_save));
        assertEquals("请输入您的真实姓名！", toast());
        // Confirming the popup empty gives its own message, different from save's, and the popup
        // stays open until iv_close.
        fillPopup(info, R.id.rl_zhenshixingming, "");
        assertEquals("请输入真实姓名！", toast());
        click(topWindow().findViewById(R.id.iv_close));
        fillPopup(info, R.id.rl_zhenshixingming, "赵六");
        click(info.findViewById(R.id.tv_save));
        assertEquals("请输入您的就职单位！", toast());
        fillPopup(info, R.id.rl_jiuzhidanwei, "天津一中");
        click(info.findViewById(R.id.tv_save));
        assertEquals("请输入您的详细地址！", toast());
        fillPopup(info, R.id.rl_xiangxidizhi, "南京路1号");
        click(info.findViewById(R.id.rl_address));
        // Item 3 changes the area; it is stored as 120101 in place of the user's earlier area.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("天津市市辖区和平区", text(info, R.id.tv_address));
        click(info.findViewById(R.id.tv_save));
        assertEquals("请上传会员头像！", toast());

        click(info.findViewById(R.id.iv_user_icon));
        // Tapping the avatar starts an ACTION_GET_CONTENT picker for a result.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // back from the picker, the server's values don't replace the ones picked and typed here
        Object before = ReflectionHelpers.getField(info, "userInfoBean");
        // The result is delivered between pause and resume, as when returning from a real picker.
        // The resume reloads userInfoBean, yet the typed values and the new area must survive, as
        // the stored user shows.
        screen.pause();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photoFile())));
        screen.resume();
        waitFor(() -> ReflectionHelpers.getField(info, "userInfoBean") != before);
        click(info.findViewById(R.id.tv_save));
        waitFor(() -> "完善成功！".equals(toast()));
        assertTrue(info.isFinishing());
        JsonObject user = server.user(phone);
        assertEquals("赵六", user.get("realName").getAsString());
        assertEquals("天津一中", user.get("workCompany").getAsString());
        assertEquals("120101", user.get("areaCode").getAsString());
        assertEquals("南京路1号", user.get("address").getAsString());
        // The avatar is stored as an uploaded address starting with FILES.
        assertTrue(user.get("headPic").getAsString().startsWith(FILES));
    }

    @Test
    public void entrustALawyerAndPay() throws IOException {
        String phone = newPayer();
        // openLoaded brings up the detail page of user 2, whose id later appears as mandataryId on
        // the order.
        GuardPersonActivity person = openLoaded(GuardPersonActivity.class, new Intent().putExtra("id", "2"));
        betweenTaps();
        click(person.findViewById(R.id.ll_weituo));
        Intent toEntrust = next(person);

        WeiTuoLvShiActivity entrust = open(WeiTuoLvShiActivity.class, toEntrust);
        assertEquals("委托律师", text(entrust, R.id.title_tv));
        String[] checks = {"请填写委托人姓名！", "请填写身份证号码！", "请填写委托费金额！", "请上传合同照片！"};
        int[] fields = {R.id.et_weituorenxingming, R.id.et_shenfenzhenghao, R.id.et_weituorenjine};
        String[] values = {"钱七", "120104199001010011", "500"};
        // There are four checks but only three fields: the last pass only checks the
        // contract-photo message, so the loop stops typing at fields.length.
        for (int i = 0; i < checks.length; i++) {
            betweenTaps();
            click(entrust.findViewById(R.id.tv_tijiao));
            assertEquals(checks[i], toast());
            if (i < fields.length) {
                type(entrust, fields[i], values[i]);
            }
        }
        AdapterView<?> grid = entrust.findViewById(R.id.gv_picture);
        betweenTaps();
        clickItem(grid, 0);
        // A ClipData with two URIs stands for a multi-select result. The grid then shows 3 cells,
        // one more than the pictures, since cell 0 is the one that opened the picker.
        ClipData two = ClipData.newRawUri("", Uri.fromFile(photoFile()));
        two.addItem(new ClipData.Item(Uri.fromFile(photoFile())));
        Intent picked = new Intent();
        picked.setClipData(two);
        shadowOf(entrust).receiveResult(shadowOf(entrust).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, picked);
        assertEquals(3, grid.getAdapter().getCount());
        // full screen, closed by tapping the picture
        betweenTaps();
        // Cell 2 holds the second picture, so the pager opens at item 1 (the cell index minus
        // one).
        clickItem(grid, 2);
        ViewPager pager = topWindow().findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        click(pager.getChildAt(0).findViewById(R.id.iv_picture));
        assertNull(topWindow().findViewById(R.id.viewpager));
        // Deleting cell 2 leaves 2 cells, one picture, which matches the single entrustPic stored
        // later.
        click(row(grid, 2).findViewById(R.id.iv_delete));
        assertEquals(2, grid.getAdapter().getCount());

        // a double tap submits once
        betweenTaps();
        click(entrust.findViewById(R.id.tv_tijiao));
        // Two quick taps must create one order; the order count at the end confirms it.
        click(entrust.findViewById(R.id.tv_tijiao));
        waitFor(() -> "委托成功！".equals(toast()));
        Intent toPay = next(entrust);
        JsonObject order = lastOrder(phone);
        assertEquals(toPay.getStringExtra("orderNumber"), order.get("orderNumber").getAsString());
        assertEquals("2", order.get("mandataryId").getAsString());
        assertEquals(1, order.get("entrustPic").getAsString().split(",").length);

        // WeChat: the real SDK finds no WeChat app; Alipay: the stand-in answers cancelled
        WeiTuoPayActivity pay = openLoaded(WeiTuoPayActivity.class, toPay);
        assertEquals("500", text(pay, R.id.tv_money));
        // The WeChat choice records payType 2 and closes the screen.
        click(pay.findViewById(R.id.rb_weixin));
        betweenTaps();
        click(pay.findViewById(R.id.tv_save));
        waitFor(pay::isFinishing);
        assertEquals("2", lastOrder(phone).get("payType").getAsString());
        pay = openLoaded(WeiTuoPayActivity.class, toPay);
        // The Alipay path answers cancelled: the order stays unpaid, and the screen waits for the
        // alert's button.
        click(pay.findViewById(R.id.rb_zhifubao));
        betweenTaps();
        click(pay.findViewById(R.id.tv_save));
        waitFor(() -> "支付取消！".equals(alertMsg()));
        assertFalse(lastOrder(phone).get("paid").getAsBoolean());
        // the screen stays for the result, and 确定 closes it
        assertFalse(pay.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos));
        assertTrue(pay.isFinishing());
        // balance with the pay password: a double tap opens one password popup
        pay = openLoaded(WeiTuoPayActivity.class, toPay);
        betweenTaps();
        // With no method tapped, tv_save leads to the pay-password popup. A double tap must open
        // only one; et_context being gone afterwards shows it closed.
        click(pay.findViewById(R.id.tv_save));
        click(pay.findViewById(R.id.tv_save));
        betweenTaps();
        fillPopup("123456");
        waitFor(() -> "支付成功！".equals(toast()));
        assertNull(topWindow().findViewById(R.id.et_context));
        assertTrue(lastOrder(phone).get("paid").getAsBoolean());
        // 3000 topped up minus the 500 entrusted leaves 2500.
        assertEquals(2500.0, server.user(phone).get("available").getAsDouble(), 0.001);
        // Only one entrust order exists after all three payment attempts and the double submit.
        assertEquals(1, where("orders", "userId", server.user(phone).get("id").getAsString(), "kind", "entrust").size());

        // the lawyer may not entrust himself
        logIn("13800000002", "123456");
        // The same entrust intent, now sent by the account being entrusted, must be refused by the
        // server.
        WeiTuoLvShiActivity self = open(WeiTuoLvShiActivity.class, toEntrust);
        for (int i = 0; i < fields.length; i++) {
            type(self, fields[i], values[i]);
        }
        betweenTaps();
        clickItem(self.findViewById(R.id.gv_picture), 0);
        // A single picture arrives through setData instead of ClipData.
        shadowOf(self).receiveResult(shadowOf(self).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photoFile())));
        betweenTaps();
        click(self.findViewById(R.id.tv_tijiao));
        waitFor(() -> "不可委托自己！".equals(toast()));
    }

    @Test
    public void wrongPayPasswordShowsTheServerMsg() {
        String phone = newPayer();
        // The order is created directly through the backend. newPayer set pay password 123456, so
        // 654321 must fail.
        post("bodyguard/entrustCase", sessionToken(), "entrustCardNumber", "120104199001010011", "entrustMoney", "300",
                "entrustName", "钱七", "entrustPic", FILES + "cert1.png", "mandataryId", "2");
        String orderNumber = lastOrder(phone).get("orderNumber").getAsString();
        WeiTuoPayActivity pay = openLoaded(WeiTuoPayActivity.class, new Intent().putExtra("orderNumber", orderNumber));
        betweenTaps();
        click(pay.findViewById(R.id.tv_save));
        betweenTaps();
        fillPopup("654321");
        waitFor(() -> "支付密码错误".equals(toast()));
        assertFalse(lastOrder(phone).get("paid").getAsBoolean());
    }

    @Test
    public void entrustRecordsAndContractPhotos() {
        newUser();
        WeituojiluActivity none = open(WeituojiluActivity.class, new Intent());
        // The empty view shows before any order exists.
        waitFor(() -> none.findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE);

        String pics = FILES + "cert1.png," + FILES + "cert2.png";
        post("bodyguard/entrustCase", sessionToken(), "entrustCardNumber", "120104199001010011", "entrustMoney", "300",
                "entrustName", "钱七", "entrustPic", pics, "mandataryId", "2");
        WeituojiluActivity records = open(WeituojiluActivity.class, new Intent());
        AdapterView<?> list = records.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, records.findViewById(R.id.ll_kong).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("张伟", text(row(list, 0), R.id.tv_name));
        // The entered amount 300 is shown with two decimals as 300.00.
        assertEquals("委托金额：300.00元", text(row(list, 0), R.id.tv_money));
        click(row(list, 0));

        Intent toContract = next(records);
        // The comma-joined picture list is passed on unchanged to the contract screen, which adds
        // one child view per address.
        assertEquals(pics, toContract.getStringExtra("pic"));
        ChakanhetongActivity contract = open(ChakanhetongActivity.class, toContract);
        waitFor(() -> ((ViewGroup) contract.findViewById(R.id.ll_picture)).getChildCount() == 2);

        // a refresh keeps the row it shows until the answer, here with no rows, takes it off
        newUser();
        ((PullToRefreshLayout) records.findViewById(R.id.refresh)).autoRefresh();
        assertEquals(1, list.getAdapter().getCount());
        waitFor(() -> records.findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getCount());
    }

    @Test
    public void certificatesAndContractPhotosKeepTheirShape() throws IOException {
        String phone = newUser();
        // one picture wider than the screen, one narrower by a ratio that isn't whole
        String pics = upload(400, 100) + "," + upload(300, 100);
        ChakanhetongActivity contract = open(ChakanhetongActivity.class, new Intent().putExtra("pic", pics));
        assertShapes(contract.findViewById(R.id.ll_picture));

        // Applying with these certificate pictures puts them on the user's guard page, so both
        // screens can be checked with the same rule.
        post("apply/bodyguard", sessionToken(), "bodyguardType", "1", "certifyPics", pics);
        GuardPersonActivity person = openLoaded(GuardPersonActivity.class,
                new Intent().putExtra("id", server.user(phone).get("id").getAsString()));
        assertShapes(person.findViewById(R.id.ll_zigezhengming));
    }

    /** Waits for the two pictures, 4:1 and 3:1, and checks each keeps its shape inside its padding. */
    private static void assertShapes(ViewGroup pictures) {
        waitFor(() -> pictures.getChildCount() == 2);
        List<Integer> shapes = new ArrayList<>();
        for (int i = 0; i < pictures.getChildCount(); i++) {
            View picture = pictures.getChildAt(i);
            ViewGroup.LayoutParams size = picture.getLayoutParams();
            // Ratio = width ÷ (height − top padding − bottom padding), rounded. For a 4:1 picture
            // whose inner height is h, the width is about 4h, which rounds to 4. Sorting removes
            // any dependence on child order.
            shapes.add(Math.round(size.width / (float) (size.height - picture.getPaddingTop() - picture.getPaddingBottom())));
        }
        Collections.sort(shapes);
        assertEquals(Arrays.asList(3, 4), shapes);
    }

    /** Uploads a PNG of this size to the backend and returns its address. */
    private static String upload(int width, int height) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        RequestBody file = RequestBody.create(MediaType.parse("image/png"), png.toByteArray());
        // The base URL comes from the honglvdeng.baseurl system property. The file goes in a
        // multipart field named file, and the first entry of the reply's data array is its
        // address.
        Request request = new Request.Builder().url(System.getProperty("honglvdeng.baseurl") + "file/imageUp")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "a.png", file).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonArray("data").get(0).getAsString();
        }
    }

    /** A new logged-in user with pay password 123456, a complete profile and 3000.00 on the balance. */
    private static String newPayer() {
        // The complete profile is what lets 委托 go straight to the entrust form, and the 3000
        // top-up is what the balance payment draws on.
        String phone = newUser();
        setPayPassword(phone);
        post("user/updateOneUserMsg", sessionToken(), "address", "黄河道1号", "areaCode", "120104",
                "headPic", FILES + "user3.png", "realName", "钱七", "workCompany", "天津某公司");
        topUp(phone, "3000");
        return phone;
    }

    /** Opens the row's input popup, types the text and confirms. */
    private static void fillPopup(Activity screen, int rowId, String input) {
        // Tapping the row opens its input popup; the one-argument fillPopup then types the text
        // and confirms.
        click(screen.findViewById(rowId));
        fillPopup(input);
    }
}
