/*
 * Checks how MyCallBack handles a reply body of code, msg and data, and the login header it saves,
 * through an anonymous subclass. The subclass records each body passed on to the one-argument
 * onResponse. Only code 200 is forwarded. Other codes are handled inside the callback, which shows
 * a toast, may start a screen, and posts LoadingDissmiss, which this class counts on the EventBus.
 */
package com.example.zhangyue.honglvdeng.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.example.zhangyue.honglvdeng.MyApplication;
import com.example.zhangyue.honglvdeng.activity.BankManagerActivity;
import com.example.zhangyue.honglvdeng.event.LoadingDissmiss;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class MyCallBackTest {
    /**
     * Bodies that MyCallBack passed on to the screen's handler.
     */
    private final List<String> reached = new ArrayList<>();
    /**
     * LoadingDissmiss events seen, so a test can tell whether the loading dialog was told to
     * close.
     */
    private int dismissed;

    private final MyCallBack callBack = new MyCallBack() {
        @Override
        public void onResponse(String response) {
            reached.add(response);
        }
    };

    @Subscribe
    public void onDismiss(LoadingDissmiss event) {
        dismissed++;
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void code200ReachesTheScreen() {
        String body = "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";
        // The two-argument onResponse is the entry under test; it decides whether the one-argument
        // one runs.
        callBack.onResponse(body, 0);
        assertEquals(1, reached.size());
        assertEquals(body, reached.get(0));
        // On success the callback leaves the loading dialog to the screen, so no dismiss event is
        // posted.
        assertEquals(0, dismissed);
    }

    @Test
    public void code400ToastsMsgAndDismissesLoading() {
        callBack.onResponse("{\"code\":400,\"msg\":\"密码错误\",\"data\":\"\"}", 0);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dismissed);
        // An error body never reaches the screen's handler.
        assertEquals(0, reached.size());
    }

    @Test
    public void missingChildInfoIsSilent() {
        callBack.onResponse("{\"code\":400,\"msg\":\"请先填写孩子基本信息\",\"data\":\"\"}", 0);
        // A msg about 孩子基本信息 is handled silently: no toast and no dismiss event.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, dismissed);
    }

    @Test
    public void code408OpensBankManager() {
        callBack.onResponse("{\"code\":408,\"msg\":\"请先绑定银行卡\",\"data\":\"\"}", 0);
        // With no activity at hand, the start is looked up on the application.
        Intent next = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(BankManagerActivity.class.getName(), next.getComponent().getClassName());
        // started from the application, outside any task
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(1, dismissed);
    }

    @Test
    public void lowerCaseAuthorizationHeaderIsSaved() throws Exception {
        Response response = new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/f/user/userLogin").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header("authorization", "token-1")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":200}"))
                .build();
        // parseNetworkResponse answers the body text and stores the header. It still finds it when
        // the name is lower case, as MockWebServer sends it.
        assertEquals("{\"code\":200}", callBack.parseNetworkResponse(response, 0));
        // The header is kept in the session preferences under the headers key.
        assertEquals("token-1", MyApplication.getInstance()
                .getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""));
    }
}
