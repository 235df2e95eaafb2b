/*
 * A shared JUnit base that runs app screens under Robolectric against StubServer, a test backend
 * started once per JVM. Setup goes straight to the backend through this class's own OkHttp form
 * posts: registering, logging in, paying and topping up. Checks read the server's tables. Screens
 * run on Robolectric's paused main looper, and the requests they queue are waited out by watching
 * the app's OkHttp dispatcher while idling that looper. Per-test state lives in statics (the
 * screens built, the last tap time, the EventBus default), so @Before and @After reset it around
 * every test.
 */
package com.example.zhangyue.honglvdeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.StubServer;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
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
    /**
     * Static, so the server outlives each test. Tests read SMS codes, users and table rows from it
     * rather than from the app; stub.port overrides the port.
     */
    protected static final StubServer server = StubServer.start(Integer.getInteger("stub.port", 18082));
    /**
     * Separate from the app's OkHttpUtils client, so setup posts are never counted by drain().
     */
    private static final OkHttpClient client = new OkHttpClient();
    /** The screens open() built in this test, destroyed after it. */
    private static final List<ActivityController<?>> built = new ArrayList<>();
    /**
     * Seeded from the last five digits of the clock times 100, so runs started at different times
     * rarely reuse numbers. At a time ending in 12345 the first phone is 13901234501.
     * incrementAndGet keeps numbers unique within a run.
     */
    private static final AtomicInteger phones = new AtomicInteger((int) (System.currentTimeMillis() % 100000) * 100);
    /** The backend's host, without the API path. */
    protected static final String HOST = System.getProperty("honglvdeng.baseurl").replace("/f/", "");
    /** Where the backend serves uploaded files. */
    protected static final String FILES = System.getProperty("honglvdeng.baseurl").replace("/f/", "/files/");
    /** An 8x8 PNG image. */
    protected static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mO4iwMwDC0JAMOIpcG7biBmAAAAAElFTkSuQmCC");

    /**
     * ButterKnife's click debounce, the answers still on their way and the screens' event
     * subscriptions must not leak into the next test: wait until the app has no request left,
     * running its callbacks here, then start the next test with a new event bus.
     */
    @After
    public void idleAfter() {
        // Drains first so requests a test left running deliver their callbacks while the screens
        // still exist.
        drain();
        // destroy the screens open() built, so what they run on other threads (an SMS countdown's
        // Timer) stops and can't post into the next test's setup
        List<ActivityController<?>> screens = new ArrayList<>(built);
        // Cleared before closing, so the list starts empty for the next test even if a close
        // throws.
        built.clear();
        for (ActivityController<?> screen : screens) {
            // close() drives each controller through pause, stop and destroy as needed.
            screen.close();
        }
        // screens the test built itself are never destroyed, so they would stay subscribed to the next test's events
        try {
            // Nulling EventBus's private static default makes the next EventBus.getDefault() build
            // a fresh bus. This depends on the field keeping that name.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app has no request left, running its callbacks here. */
    protected static void drain() {
        // The dispatcher of the app's own HTTP client, not this class's client.
        Dispatcher requests = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            // A callback run by idle() can start a new request, such as a screen reloading after a
            // save. The outer check repeats the wait until a pass ends with no request left.
            waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
            idle();
        } while (requests.runningCallsCount() + requests.queuedCallsCount() > 0);
    }

    /** Lets more than 1 s pass, as between a user's taps: the app ignores a tap within 1 s of the one before. */
    protected static void betweenTaps() {
        // SystemClock.sleep moves the clock the app's tap check reads. 1100 ms leaves a 100 ms
        // margin over the 1 s window.
        SystemClock.sleep(1100);
    }

    protected static void idle() {
        // Runs everything due on the paused main looper, including callbacks posted from network
        // threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sleeps briefly and idles the main looper until the condition holds, 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline, because the condition usually depends on real network threads.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                // The short sleep gives request threads time to answer before the looper is idled
                // again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        // Rechecks after the deadline. The latest toast is often the app's error message, which
        // helps explain a timeout.
        assertTrue("timed out waiting; latest toast: " + toast(), condition.getAsBoolean());
    }

    /** A phone number no other test has used in this run. */
    protected static String newPhone() {
        // 139 followed by the counter padded to 8 digits: counter 1234501 gives 13901234501.
        return String.format("139%08d", phones.incrementAndGet());
    }

    /** Registers a new user through the backend (SMS code read from the server) and returns its phone. */
    protected static String registerUser(String password) {
        String phone = newPhone();
        // An empty token sends the request without a login.
        post("user/sendSms", "", "phone", phone);
        // The code is read from StubServer, so it can only be fetched after sendSms.
        post("user/register", "", "phone", phone, "password", password, "areaCode", "120104",
                "verifyCode", server.smsCode(phone));
        return phone;
    }

    /** Logs in through the backend and keeps the session as LoginActivity does. */
    protected static void logIn(String phone, String password) {
        // The token comes from the authorization response header.
        String token = post("user/userLogin", "", "phone", phone, "password", password).header("authorization");
        // commit() writes synchronously, so a screen opened right after reads the session.
        MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putString("headers", token).putString("isLogin", "1").commit();
    }

    /** A plain form POST to the backend, as the app sends it; the answer's body stays readable. */
    protected static Response post(String path, String token, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        // Params come in name, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        // The baseurl property already ends with the API path, so a path such as user/sendSms is
        // appended directly.
        Request request = new Request.Builder().url(System.getProperty("honglvdeng.baseurl") + path)
                .header("authorization", token).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            // peekBody copies the body before try-with-resources closes the response, so the
            // returned response can still be read.
            return response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /*------------------------------- helpers the test classes share -------------------------------*/

    /** The body the backend answers to an empty POST as the logged-in user. */
    protected static String body(String path) {
        try {
            // An empty form POST carrying the stored token. An unreadable body becomes an
            // assertion failure.
            return post(path, sessionToken()).body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's session preferences. */
    protected static SharedPreferences session() {
        return MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /** The authorization header the app keeps in its session. */
    protected static String sessionToken() {
        // Empty when nobody is logged in, which makes post() send an empty authorization header.
        return session().getString("headers", "");
    }

    /** Logs in through the backend (password 123456) and returns the authorization header. */
    protected static String token(String phone) {
        // Unlike logIn, this leaves the app's stored session untouched.
        return post("user/userLogin", "", "phone", phone, "password", "123456").header("authorization");
    }

    /** A new user, logged in (password 123456). */
    protected static String newUser() {
        String phone = registerUser("123456");
        // Storing the session here makes screens opened next act as this user.
        logIn(phone, "123456");
        return phone;
    }

    /** Sets pay password 123456 through the backend (SMS code read from the server). */
    protected static void setPayPassword(String phone) {
        // Needs a logged-in session, since sessionToken() reads what logIn stored.
        post("user/sendSms", sessionToken(), "phone", phone);
        post("user/changePayPassword", sessionToken(), "phone", phone, "payPassword", "123456", "verifyCode",
                server.smsCode(phone));
    }

    /** A WeChat recharge, paid through the stand-in's paid-notice hook. */
    protected static void topUp(String phone, String money) {
        post("pay/recharge", sessionToken(), "appType", "1", "money", money, "payType", "2");
        // The recharge just posted is the user's newest order, so lastOrder finds its number for
        // rechargePaid.
        server.rechargePaid(lastOrder(phone).get("orderNumber").getAsString());
    }

    /** The user's latest order on the server, or null. */
    protected static JsonObject lastOrder(String phone) {
        // Matches userId against the server's id for this phone, compared as strings by where().
        List<JsonObject> orders = where("orders", "userId", server.user(phone).get("id").getAsString());
        // The last row is the newest because where() keeps the table's order.
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    /** The rows of a server table whose fields hold these values (name, value, ...), oldest first. */
    protected static List<JsonObject> where(String table, String... fieldValues) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.list(table)) {
            boolean match = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                JsonElement value = e.getAsJsonObject().get(fieldValues[i]);
                // A missing field, a nested object or array, or a different string fails the row.
                // Numbers match by their string form, so 12 matches "12". With no pairs given,
                // every row matches.
                match &= value != null && value.isJsonPrimitive() && fieldValues[i + 1].equals(value.getAsString());
            }
            if (match) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The first row of a server table with these values (name, value, ...), or null. */
    protected static JsonObject find(String table, String... fieldValues) {
        List<JsonObject> rows = where(table, fieldValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Builds the screen for a copy of the intent; an intent that names a screen must name this one. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (intent.getComponent() != null) {
            // Only the class name is compared, so an intent built for another screen fails the
            // test here.
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        // The copy gets this screen as its component. setup() runs create, start, resume and makes
        // the screen visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                new Intent(intent).setClass(MyApplication.getInstance(), screen)).setup();
        // Recorded so idleAfter destroys it.
        built.add(controller);
        return controller.get();
    }

    /** Opens the screen and waits for its userMsg answer. */
    protected static <T extends Activity> T openLoaded(Class<T> screen, Intent intent) {
        T opened = open(screen, intent);
        // userInfoBean is read by reflection. The wait ends once the screen's answer has filled
        // it, or fails after 10 s.
        waitFor(() -> ReflectionHelpers.getField(opened, "userInfoBean") != null);
        return opened;
    }

    /** Logs the user in (password 123456) and opens Main. */
    protected static MainActivity openMain(String phone) {
        logIn(phone, "123456");
        // An empty intent is enough because open() sets the component.
        return open(MainActivity.class, new Intent());
    }

    /** Builds the screen the app just started. */
    protected static <T extends Activity> T started(Class<T> screen) {
        // Idling first makes sure a start posted to the looper has happened.
        idle();
        // Takes the intent off Robolectric's list, so a second call returns another intent or
        // null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The intent the activity started last, or null. */
    protected static Intent next(Activity activity) {
        // Unlike started(), this does not idle first, so a start still waiting on the looper is
        // not seen.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The picker or camera the activity started last hands this back. */
    protected static void pick(Activity activity, Intent data) {
        idle();
        // This also takes the entry off the list. The result is delivered as RESULT_OK with the
        // given data.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        idle();
    }

    protected static void click(View view) {
        // Fails with an assertion rather than a NullPointerException when the view was not found.
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    protected static void clickItem(AdapterView<?> list, int position) {
        // The position is also passed as the row id. The row view is a fresh one from row(), not
        // one on screen.
        list.performItemClick(row(list, position), position, position);
        idle();
    }

    /** A new view of the list's row. */
    protected static View row(AdapterView<?> list, int position) {
        // Passing null as convertView asks the adapter for a new row instead of reusing one.
        return list.getAdapter().getView(position, null, list);
    }

    /** Pulls the list to refresh and, as a pull does, lays it out moved down before the answer comes. */
    protected static void pullToRefresh(View list) {
        ViewParent parent = list.getParent();
        // The list must sit inside a PullToRefreshLayout at some depth.
        while (!(parent instanceof PullToRefreshLayout)) {
            parent = parent.getParent();
        }
        ((PullToRefreshLayout) parent).autoRefresh();
        list.layout(list.getLeft(), list.getTop() + 100, list.getRight(), list.getBottom() + 100);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        // Works for any TextView subclass, including buttons and edit fields.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        // The text of the newest toast Robolectric recorded, or null if none.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps btn_login and checks the toast it shows. */
    protected static void submitExpecting(Activity activity, String toast) {
        // Idles only once, so it suits checks the screen makes before it sends a request.
        activity.findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals(toast, toast());
    }

    /** The message of the last dialog, when it is an util/AlertDialog. */
    protected static String alertMsg() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog without tv_alert_msg gives null, as does no dialog at all.
        TextView msg = dialog == null ? null : dialog.findViewById(R.id.tv_alert_msg);
        return msg == null ? null : msg.getText().toString();
    }

    protected static PopupWindow latestPopup() {
        // Robolectric records popups on the application's shadow, so this finds a popup shown by
        // any screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The content of the latest popup. */
    protected static View popup() {
        return latestPopup().getContentView();
    }

    /** The window added last: the popup on top. */
    protected static View topWindow() {
        // WindowManagerGlobal is hidden API, so it is loaded and called by reflection. Its mViews
        // list holds the windows in the order they were added.
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                AppTestBase.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        return views.get(views.size() - 1);
    }

    /** Types into the popup on top (name, address, pay password ...) and confirms. */
    protected static void fillPopup(String input) {
        ((EditText) topWindow().findViewById(R.id.et_context)).setText(input);
        click(topWindow().findViewById(R.id.tv_confirm));
    }

    /** Opens the avatar drawer once Main has the user (the avatar ignores taps within 1 s). */
    protected static View drawer(MainActivity main) {
        // Each try waits out the tap window, taps the location view and checks that the popup
        // holds cs_layout. It retries until the user data has loaded and the drawer opens.
        waitFor(() -> {
            // With 1.1 s spent here on every try, the 10 s deadline allows about nine taps.
            betweenTaps();
            click(main, R.id.tv_home_location);
            PopupWindow popup = latestPopup();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(R.id.cs_layout) != null;
        });
        return popup();
    }

    /** A temp .png file with these bytes, as a picker hands it back. */
    protected static Uri pickedFile(byte[] bytes) throws IOException {
        // createTempFile picks a new name on each call, so several picks in one test never
        // overwrite each other.
        File file = File.createTempFile("picked", ".png");
        Files.write(file.toPath(), bytes);
        return Uri.fromFile(file);
    }

    /** A 40x40 photo in a temp .png file. */
    protected static File photoFile() throws IOException {
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 40x40 bitmap. PNG is lossless and ignores the quality value.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** Each test starts with no earlier tap: ClickUtil's 1 s window would span the reset clocks of two tests. */
    @Before
    public void noEarlierTap() {
        // Writes the private static field by name, so renaming it in ClickUtil breaks every test
        // here.
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", Long.MAX_VALUE);
    }
}
