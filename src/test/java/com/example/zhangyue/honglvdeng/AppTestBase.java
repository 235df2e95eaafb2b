package com.example.zhangyue.honglvdeng;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.StubServer;
import com.zhy.http.okhttp.OkHttpUtils;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the app's tests: the backend stand-in on 127.0.0.1 (util/URL points there through the
 * honglvdeng.baseurl setting), and ways to wait for its answers on Robolectric's paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final StubServer server = StubServer.start(Integer.getInteger("stub.port", 18082));
    private static final OkHttpClient client = new OkHttpClient();
    private static final AtomicInteger phones = new AtomicInteger((int) (System.currentTimeMillis() % 100000) * 100);

    /**
     * ButterKnife's click debounce, the answers still on their way and the screens' event
     * subscriptions must not leak into the next test: wait until the app has no request left,
     * running its callbacks here, then start the next test with a new event bus.
     */
    @After
    public void idleAfter() {
        Dispatcher requests = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
            idle();
        } while (requests.runningCallsCount() + requests.queuedCallsCount() > 0);
        // the test's screens are never destroyed, so they would stay subscribed to the next test's events
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sleeps briefly and idles the main looper until the condition holds, 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("timed out waiting; latest toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** A phone number no other test has used in this run. */
    protected static String newPhone() {
        return String.format("139%08d", phones.incrementAndGet());
    }

    /** Registers a new user through the backend (SMS code read from the server) and returns its phone. */
    protected static String registerUser(String password) {
        String phone = newPhone();
        post("user/sendSms", "", "phone", phone);
        post("user/register", "", "phone", phone, "password", password, "areaCode", "120104",
                "verifyCode", server.smsCode(phone));
        return phone;
    }

    /** Logs in through the backend and keeps the session as LoginActivity does. */
    protected static void logIn(String phone, String password) {
        String token = post("user/userLogin", "", "phone", phone, "password", password).header("authorization");
        MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putString("headers", token).putString("isLogin", "1").commit();
    }

    /** A plain form POST to the backend, as the app sends it. */
    protected static Response post(String path, String token, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(System.getProperty("honglvdeng.baseurl") + path)
                .header("authorization", token).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            return response;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
