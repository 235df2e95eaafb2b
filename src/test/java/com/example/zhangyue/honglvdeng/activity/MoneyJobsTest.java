/*
 * Tests the money screens: buying VIP with each pay method, the account and its detail list,
 * recharge, withdrawal and bank-card binding. Most tests start from newUser. They use base-class
 * helpers that reach the server directly (setPayPassword, topUp, post) to set up a state before
 * opening a screen. They then check both the UI (toasts, alert messages, started intents) and the
 * user record read back through server.user. Replies are awaited with waitFor on a toast, an alert
 * or a finishing activity. openVip and openWithdraw also wait until their screens have loaded the
 * figures they show.
 */
package com.example.zhangyue.honglvdeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.example.zhangyue.honglvdeng.AppTestBase;
import com.example.zhangyue.honglvdeng.MainActivity;
import com.example.zhangyue.honglvdeng.MyApplication;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.wxapi.WXPayEntryActivity;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * VIP, my account and its details, recharge, withdraw, bank card.
 */
public class MoneyJobsTest extends AppTestBase {

    @Test
    public void buyVip() {
        String phone = newUser();
        WodezhanghuActivity account = openLoaded(WodezhanghuActivity.class, new Intent());
        click(account.findViewById(R.id.iv_vip));
        // The intent to the VIP screen is kept so that the same screen can be reopened with the
        // same extras for each pay method below.
        Intent toVip = next(account);

        // no pay password yet
        VipRechargeActivity vip = openVip(toVip);
        assertEquals("198", text(vip, R.id.tv_money));
        // Without a pay password, saving does not pay; it opens ChangePayPasswordActivity.
        click(vip.findViewById(R.id.tv_save));
        assertEquals(ChangePayPasswordActivity.class.getName(),
                next(vip).getComponent().getClassName());

        setPayPassword(phone);
        topUp(phone, "300");
        // WeChat: the real SDK finds no WeChat app; Alipay: the stand-in answers cancelled
        vip = openVip(toVip);
        click(vip.findViewById(R.id.rb_weixin));
        click(vip.findViewById(R.id.tv_save));
        waitFor(vip::isFinishing);
        // The WeChat path closes the screen and leaves an order with payType "2"; the Alipay
        // recharge below records "3".
        assertEquals("2", lastOrder(phone).get("payType").getAsString());
        vip = openVip(toVip);
        click(vip.findViewById(R.id.rb_zhifubao));
        click(vip.findViewById(R.id.tv_save));
        waitFor(() -> "支付取消！".equals(alertMsg()));
        // A cancelled Alipay payment leaves an unpaid order, and the screen stays open until the
        // alert's positive button is pressed.
        assertFalse(lastOrder(phone).get("paid").getAsBoolean());
        assertFalse(vip.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos));
        assertTrue(vip.isFinishing());
        // balance
        vip = openVip(toVip);
        // No radio button is clicked on this fresh screen, so the purchase goes through the
        // balance and asks for the pay password in a popup.
        click(vip.findViewById(R.id.tv_save));
        fillPopup("123456");
        waitFor(() -> "支付成功！".equals(toast()));
        assertTrue(vip.isFinishing());
        assertEquals("1", server.user(phone).get("rank").getAsString());
        // Worked figure: 300 topped up minus the 198 price shown above leaves 102 available, and
        // rank becomes "1".
        assertEquals(102.0, server.user(phone).get("available").getAsDouble(), 0.001);
        // A newly opened Main reads the new rank, so its drawer shows the VIP row.
        assertEquals(View.VISIBLE, drawer(open(MainActivity.class, new Intent())).findViewById(R.id.rl_vip).getVisibility());

        // WeChat's answer, handed to the result screen as the SDK would
        WXPayEntryActivity result = open(WXPayEntryActivity.class, new Intent());
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // onResp is called directly with ERR_OK, so only the result screen's handling of a
        // successful answer is tested here.
        result.onResp(paid);
        assertEquals("恭喜您支付成功!", text(result, R.id.tv_pay_reult));
        click(result, R.id.tv_order);
        assertEquals(ZhanghumingxiActivity.class.getName(), next(result).getComponent().getClassName());
    }

    @Test
    public void buyingBeforeTheUserIsKnownDoesNothing() {
        // no session: userMsg answers 请先登录 and leaves the screen without the user
        VipRechargeActivity vip = open(VipRechargeActivity.class, new Intent());
        waitFor(() -> "请先登录".equals(toast()));
        click(vip.findViewById(R.id.tv_save));
        // Because the user was never loaded, saving starts nothing and the screen stays open.
        assertNull(next(vip));
        assertFalse(vip.isFinishing());
    }

    @Test
    public void tooLittleBalanceShowsTheServerMsg() {
        // This user has a pay password but no top-up, so a balance of 0 cannot cover 198; the
        // server's message is shown and rank stays "0".
        String phone = newUser();
        setPayPassword(phone);
        VipRechargeActivity vip = openVip(new Intent());
        click(vip.findViewById(R.id.tv_save));
        fillPopup("123456");
        waitFor(() -> "余额不足".equals(toast()));
        assertEquals("0", server.user(phone).get("rank").getAsString());
    }

    @Test
    public void myAccountAndItsDetails() {
        String phone = newUser();
        setPayPassword(phone);
        topUp(phone, "300");
        // A bank card is bound and 100 is withdrawn by direct posts, so the account holds both a
        // balance and a frozen sum before the screen opens.
        post("user/bankCard", sessionToken(), "realName", "孙八", "bankName", "中国银行", "cardNumber", "6217000000000001");
        post("apply/cash", sessionToken(), "extractCash", "100", "payPassword", "123456");

        MainActivity main = open(MainActivity.class, new Intent());
        click(drawer(main).findViewById(R.id.tv_zhanghuguanli));
        WodezhanghuActivity account = openLoaded(WodezhanghuActivity.class, next(main));
        // The screen shows a loading dialog while it asks for the account, so the figures are read
        // only after that dialog closes.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, account.findViewById(R.id.iv_vip).getVisibility());
        // Worked figures: 300 topped up minus the 100 withdrawal gives 200.0 available, with 100.0
        // frozen while the withdrawal is reviewed.
        assertEquals("200.0", text(account, R.id.tv_balance_money));
        assertEquals("提现申请中冻结金额¥100.0", text(account, R.id.tv_froze));
        click(account.findViewById(R.id.tv_check_detail));

        ZhanghumingxiActivity detail = open(ZhanghumingxiActivity.class, next(account));
        AdapterView<?> list = detail.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("200.0", text(detail, R.id.tv_balance_money));
        // Row 0 is the later withdrawal (-100.00, under review) and row 1 the earlier recharge
        // (+300.00).
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("提现", text(row(list, 0), R.id.tv_type));
        assertEquals("-100.00", text(row(list, 0), R.id.tv_money));
        assertEquals("审核中", text(row(list, 0), R.id.tv_status));
        assertEquals("+300.00", text(row(list, 1), R.id.tv_money));
        // pulled to refresh while the rows are shown
        pullToRefresh(list);
        drain();
        // A refresh replaces the rows instead of appending them, so the count stays at 2.
        assertEquals(2, list.getAdapter().getCount());
        // the next page is empty
        ((PullToRefreshLayout) detail.findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The next page holds no rows, so loading more leaves the two existing rows unchanged.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void rechargeLeavesAnUnpaidOrder() {
        String phone = newUser();
        RechargeActivity recharge = open(RechargeActivity.class, new Intent());
        EditText amount = recharge.findViewById(R.id.tv_chongzhijine);
        // Masking with TYPE_MASK_CLASS compares only the input class, so flags such as signed or
        // decimal do not affect the check.
        assertEquals(InputType.TYPE_CLASS_NUMBER, amount.getInputType() & InputType.TYPE_MASK_CLASS);
        // An empty amount is refused with a toast before any order is made.
        click(recharge.findViewById(R.id.tv_save));
        assertEquals("请输入充值金额！", toast());
        amount.setText("50");
        click(recharge.findViewById(R.id.tv_save));
        // Without a radio click the recharge goes through WeChat (payType "2"), and the screen
        // finishes once the order exists.
        waitFor(recharge::isFinishing);
        assertEquals("recharge", lastOrder(phone).get("kind").getAsString());
        assertEquals("2", lastOrder(phone).get("payType").getAsString());
        assertEquals(50.0, lastOrder(phone).get("money").getAsDouble(), 0.001);

        RechargeActivity alipay = open(RechargeActivity.class, new Intent());
        click(alipay.findViewById(R.id.rb_zhifubao));
        // Choosing Alipay swaps the description text on the screen.
        assertEquals("通过支付宝充值到您的账户余额下，可用余额购买VIP会员等操作。", text(alipay, R.id.tv_desc));
        type(alipay, R.id.tv_chongzhijine, "80");
        click(alipay.findViewById(R.id.tv_save));
        waitFor(() -> "支付取消！".equals(alertMsg()));
        assertEquals("3", lastOrder(phone).get("payType").getAsString());
        assertFalse(lastOrder(phone).get("paid").getAsBoolean());
        // The order is unpaid, so the balance is still 0.
        assertEquals(0.0, server.user(phone).get("available").getAsDouble(), 0.001);
        assertFalse(alipay.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos));
        assertTrue(alipay.isFinishing());
    }

    @Test
    public void withdrawFollowsTheRulesAndNeedsABankCard() {
        String phone = newUser();
        setPayPassword(phone);
        topUp(phone, "300");
        WithDrawActivity withdraw = openWithdraw();
        assertEquals("提现实际到账金额自动扣除2%的手续费。", text(withdraw, R.id.tv_shouxufei));
        click(withdraw.findViewById(R.id.tv_save));
        assertEquals("请输入提现金额！", toast());
        // An amount made only of "." counts as no amount and gets the same toast as an empty
        // field.
        type(withdraw, R.id.tv_tixianjine, ".");
        click(withdraw.findViewById(R.id.tv_save));
        assertEquals("请输入提现金额！", toast());
        type(withdraw, R.id.tv_tixianjine, "50");
        click(withdraw.findViewById(R.id.tv_save));
        // 50 is below the 100 minimum that openWithdraw waited for, so no request for the pay
        // password follows.
        assertEquals("提现最低限额100元", toast());

        // no bank card: the server's 408 opens the bank card screen
        type(withdraw, R.id.tv_tixianjine, "150");
        click(withdraw.findViewById(R.id.tv_save));
        fillPopup("123456");
        // The bank-card screen is started through the application context, so its shadow is
        // watched; peek leaves the intent queued for the read below.
        waitFor(() -> shadowOf(MyApplication.getInstance()).peekNextStartedActivity() != null);
        assertEquals(BankManagerActivity.class.getName(),
                shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
        // The refused withdrawal freezes nothing.
        assertEquals(0.0, server.user(phone).get("frozen").getAsDouble(), 0.001);
    }

    @Test
    public void bindABankCardThenWithdraw() {
        String phone = newUser();
        setPayPassword(phone);
        topUp(phone, "300");
        MainActivity main = open(MainActivity.class, new Intent());
        click(drawer(main).findViewById(R.id.tv_yinhangkaguanli));
        Intent toBank = next(main);
        BankManagerActivity bank = open(BankManagerActivity.class, toBank);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("暂未绑定银行卡", text(bank, R.id.tv_bank_card));
        String[] checks = {"请输入持卡人姓名！", "请输入开户银行！", "请输入银行卡号！"};
        int[] fields = {R.id.et_real_name, R.id.et_bank_name, R.id.et_card_number};
        String[] values = {"孙八", "中国银行", "6217000000000001"};
        // Each save shows the check for the first empty field and the loop then fills that field,
        // so the three checks must come in this order: name, bank, card number.
        for (int i = 0; i < checks.length; i++) {
            click(bank.findViewById(R.id.tv_save));
            assertEquals(checks[i], toast());
            type(bank, fields[i], values[i]);
        }
        click(bank.findViewById(R.id.tv_save));
        waitFor(() -> "绑定成功！".equals(toast()));
        // The card is shown as three labelled lines joined with "\n".
        String card = "持卡人：孙八\n开户银行：中国银行\n银行卡号：6217000000000001";
        assertEquals(card, text(bank, R.id.tv_bank_card));
        assertEquals("6217000000000001", server.user(phone).getAsJsonObject("bankCard").get("cardNumber").getAsString());
        // read back on the next visit
        BankManagerActivity again = open(BankManagerActivity.class, toBank);
        // A new visit gets the card back from the server, so the same three lines appear again.
        waitFor(() -> card.equals(text(again, R.id.tv_bank_card)));

        WithDrawActivity withdraw = openWithdraw();
        type(withdraw, R.id.tv_tixianjine, "150");
        click(withdraw.findViewById(R.id.tv_save));
        fillPopup("123456");
        waitFor(() -> "提现申请成功".equals(toast()));
        // The pay password typed into the popup is never shown as a toast.
        assertFalse(ShadowToast.showedToast("123456"));
        assertTrue(withdraw.isFinishing());
        // Worked figures: of the 300 topped up, 150 is moved to frozen, leaving 150 available.
        assertEquals(150.0, server.user(phone).get("available").getAsDouble(), 0.001);
        assertEquals(150.0, server.user(phone).get("frozen").getAsDouble(), 0.001);
    }

    /**
     * Waits until the price text is filled, so the user and the price have loaded before any
     * click.
     */
    private static VipRechargeActivity openVip(Intent intent) {
        VipRechargeActivity vip = openLoaded(VipRechargeActivity.class, intent);
        waitFor(() -> !text(vip, R.id.tv_money).isEmpty());
        return vip;
    }

    /**
     * Waits until the screen shows the minimum-amount text, so its rules have loaded before any
     * amount is checked.
     */
    private static WithDrawActivity openWithdraw() {
        WithDrawActivity withdraw = open(WithDrawActivity.class, new Intent());
        waitFor(() -> "提现最低限额100元".equals(text(withdraw, R.id.tv_xiane)));
        return withdraw;
    }
}
