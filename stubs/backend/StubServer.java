package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's own backend server (util/URL, base http://127.0.0.1:port/f/), used by the
 * tests and local runs. It keeps its state in memory for the run, computed from the requests;
 * content that no endpoint creates comes from seed.json. No SMS leaves the machine: codes are
 * printed to the log and kept for smsCode(phone).
 * Served with okhttp's MockWebServer, which keeps the lower-case "authorization" header name.
 */
public class StubServer {

    /** One endpoint: answers the parsed request with the {"code","msg","data"} body. */
    interface Handler {
        JsonObject handle(Req r);
    }

    /** A business error, answered as HTTP 200 with this code and msg. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Map<Integer, StubServer> RUNNING = new HashMap<>();
    // MockWebServer logs every request at INFO; the logger is kept here so the level sticks
    private static final Logger MOCK_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final int PAGE_SIZE = 10;
    // 8x8 grey PNG, served for /files/ names nobody uploaded
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mO4iwMwDC0JAMOIpcG7biBmAAAAAElFTkSuQmCC");

    private final MockWebServer server = new MockWebServer();
    private final String host;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;
    private JsonObject seed;

    // content from seed.json
    private final List<JsonObject> classifies = newTable("classifies");
    private final List<JsonObject> actors = newTable("actors");
    private final List<JsonObject> videos = newTable("videos");
    private final List<JsonObject> banners = newTable("banners");
    private final List<JsonObject> notices = newTable("notices");
    private final List<JsonObject> news = newTable("news");
    private final List<JsonObject> roles = newTable("roles");
    private final List<JsonObject> types = newTable("types");
    private final List<JsonObject> institutions = newTable("institutions");
    // seeded, then grown by the requests
    private final List<JsonObject> users = newTable("users");
    private final List<JsonObject> notifications = newTable("notifications");
    // made by the requests
    private final List<JsonObject> comments = newTable("comments");
    private final List<JsonObject> collections = newTable("collections");
    private final List<JsonObject> children = newTable("children");
    private final List<JsonObject> records = newTable("records");
    private final List<JsonObject> links = newTable("links");
    private final List<JsonObject> points = newTable("points");
    private final List<JsonObject> lessons = newTable("lessons");
    private final List<JsonObject> orders = newTable("orders");
    private final List<JsonObject> ledger = newTable("ledger");
    private final List<JsonObject> withdrawals = newTable("withdrawals");
    private final List<JsonObject> littleActors = newTable("littleActors");
    private final Set<String> likes = new HashSet<>();          // userId:videoId
    private final Set<String> reads = new HashSet<>();          // userId:notificationId
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsSent = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** Starts it alone on 127.0.0.1, port from -Dstub.port (default 18082), and blocks. */
    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(System.getProperty("stub.port", "18082"));
        start(port);
        System.out.println("[stub-backend] 后端替身已启动: http://127.0.0.1:" + port + "/f/");
        Thread.currentThread().join();
    }

    /** Starts it in this process; a second call for the same port returns the running one. */
    public static synchronized StubServer start(int port) {
        StubServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        MOCK_LOG.setLevel(Level.WARNING);
        StubServer stub = new StubServer(port);
        try {
            stub.server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        RUNNING.put(port, stub);
        return stub;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A copy of the stored user with this phone (password, payPassword, balances, bankCard ...), or null. */
    public synchronized JsonObject user(String phone) {
        JsonObject u = find(users, "phone", phone);
        return u == null ? null : u.deepCopy();
    }

    /**
     * Test hook for the billing service's paid notice, which never comes here: the recharge order
     * is paid and its money added to the balance.
     */
    public synchronized void rechargePaid(String orderNumber) {
        JsonObject order = must(find(orders, "orderNumber", orderNumber), "订单不存在");
        JsonObject u = find(users, "id", s(order, "userId"));
        order.addProperty("paid", true);
        u.addProperty("available", round(d(u, "available") + d(order, "money")));
        ledger.add(obj("id", id(), "userId", s(u, "id"), "type", "充值", "title", s(order, "title"),
                "money", "+" + money(d(order, "money")), "status", "已完成", "createDate", now()));
    }

    /** A copy of one state table: users, orders, ledger, withdrawals, records, links, points, ... */
    public synchronized JsonArray list(String name) {
        return tables.containsKey(name) ? (JsonArray) json(tables.get(name)).deepCopy() : null;
    }

    private StubServer(int port) {
        this.host = "http://127.0.0.1:" + port;
        loadSeed();
        routes();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /*------------------------------- transport -------------------------------*/

    private synchronized MockResponse answer(RecordedRequest request) {
        try {
            // drop MockWebServer's own copy of the request: upload bodies can be big
            server.takeRequest(0, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        // CollectionActivity asks for /f//video/unCollect
        String path = request.getRequestUrl().encodedPath().replaceAll("/{2,}", "/");
        if (path.startsWith("/files/")) {
            return file(path.substring("/files/".length()));
        }
        Req r = new Req(request);
        JsonObject body;
        try {
            Handler handler = routes.get(path.startsWith("/f/") ? path.substring(3) : path);
            if (handler == null) {
                throw new Fail(404, "接口不存在");
            }
            body = handler.handle(r);
        } catch (Fail f) {
            body = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = envelope(500, "服务器错误", null);
        }
        MockResponse response = new MockResponse()
                .setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(body.toString());
        if (r.token != null) {
            response.setHeader("authorization", r.token);
        }
        return response;
    }

    private MockResponse file(String name) {
        byte[] bytes = files.get(name);
        if (bytes == null) {
            bytes = name.endsWith(".mp4") ? new byte[0] : PNG;
        }
        String type = bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? "image/jpeg"
                : bytes.length > 1 && (bytes[0] & 0xff) == 0x89 ? "image/png"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    /** One request: its params (query, form or multipart fields), uploaded files and the caller's token. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final String auth;
        // set by the login: sent back in the "authorization" response header
        String token;

        Req(RecordedRequest request) {
            String header = request.getHeader("authorization");
            auth = header == null ? "" : header;
            HttpUrl url = request.getRequestUrl();
            for (int i = 0; i < url.querySize(); i++) {
                String value = url.queryParameterValue(i);
                params.put(url.queryParameterName(i), value == null ? "" : value);
            }
            String type = request.getHeader("Content-Type");
            byte[] body = request.getBody().readByteArray();
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", ""));
            } else if (body.length > 0) {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
        }

        /** A param, "" when absent. */
        String p(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        // parts are split on "\r\n--boundary"; a part is headers, a blank line, then its bytes
        private void multipart(byte[] body, String boundary) {
            byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            byte[] b = new byte[body.length + 2];
            b[0] = '\r';
            b[1] = '\n';
            System.arraycopy(body, 0, b, 2, body.length);
            int at = indexOf(b, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                int headEnd = indexOf(b, blank, start);
                int next = headEnd < 0 ? -1 : indexOf(b, delimiter, headEnd);
                if (next < 0 || b[start] == '-') {
                    break;
                }
                String head = new String(b, start + 2, headEnd - start - 2, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(b, headEnd + blank.length, next);
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (fileName == null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    files.put(name, content);
                    fileNames.put(name, fileName);
                }
                at = next;
            }
        }

        private static String attribute(String head, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] part, int from) {
            for (int i = Math.max(from, 0); i <= a.length - part.length; i++) {
                int j = 0;
                while (j < part.length && a[i + j] == part[j]) {
                    j++;
                }
                if (j == part.length) {
                    return i;
                }
            }
            return -1;
        }
    }

    /*------------------------------- seed -------------------------------*/

    private void loadSeed() {
        try (InputStream in = openSeed()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            seed = new JsonParser().parse(text.replace("{host}", host)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String name : new String[]{"classifies", "actors", "videos", "banners", "notices", "news", "roles",
                "types", "institutions"}) {
            for (JsonElement e : seed.getAsJsonArray(name)) {
                tables.get(name).add(e.getAsJsonObject());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = newUser(s(e.getAsJsonObject(), "id"), s(e.getAsJsonObject(), "phone"));
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                u.add(kv.getKey(), kv.getValue());
            }
            u.addProperty("areaName", area(s(u, "areaCode"), ""));
            users.add(u);
        }
        // a notification names its user by phone; "" is for everyone
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            String phone = s(n, "phone");
            n.remove("phone");
            n.addProperty("userId", phone.isEmpty() ? "" : s(find(users, "phone", phone), "id"));
            notifications.add(n);
        }
    }

    private static InputStream openSeed() throws IOException {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("backend/seed.json");
        return in != null ? in : new FileInputStream("stubs/backend/seed.json");
    }

    /*------------------------------- endpoints -------------------------------*/

    private void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void routes() {
        // ---- users, SMS, profile, applications ----
        on("user/sendSms", r -> {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(r.p("phone"), code);
            smsSent.put(r.p("phone"), System.currentTimeMillis());
            System.out.println("[stub-backend] 短信验证码 " + r.p("phone") + ": " + code);
            return ok("发送成功", null);
        });
        on("user/register", r -> {
            if (find(users, "phone", r.p("phone")) != null) {
                throw fail("该手机号已注册");
            }
            checkSms(r.p("phone"), r.p("verifyCode"));
            JsonObject u = newUser(id(), r.p("phone"));
            copy(r, u, "password", "areaCode");
            u.addProperty("areaName", area(r.p("areaCode"), ""));
            users.add(u);
            JsonObject teacher = teacher(r.p("teacherId"));
            if (teacher != null) {
                bind(u, teacher);
            }
            return ok("注册成功", null);
        });
        on("user/userLogin", r -> {
            JsonObject u = find(users, "phone", r.p("phone"));
            if (u == null || !s(u, "password").equals(r.p("password"))) {
                throw fail("账号或密码错误");
            }
            r.token = token(u);
            return ok("登录成功", obj("id", s(u, "id"), "loginCode", s(u, "loginCode"), "headPic", s(u, "headPic")));
        });
        on("user/findPassWord", r -> {
            JsonObject u = must(find(users, "phone", r.p("phone")), "该手机号未注册");
            checkSms(r.p("phone"), r.p("verifyCode"));
            copy(r, u, "password");
            return ok("找回成功", null);
        });
        on("user/userMsg", r -> {
            JsonObject shown = me(r).deepCopy();
            shown.remove("password");
            shown.remove("bankCard");
            if (!s(shown, "payPassword").isEmpty()) {
                shown.addProperty("payPassword", "******");
            }
            return ok(shown);
        });
        on("user/updateOneUserMsg", r -> {
            JsonObject u = me(r);
            copy(r, u, "address", "areaCode", "headPic", "realName", "workCompany");
            u.addProperty("areaName", area(r.p("areaCode"), ""));
            return ok("完善成功", null);
        });
        on("user/updateUserMsg", r -> {
            JsonObject u = me(r);
            if (r.p("type").equals("1")) {
                u.addProperty("headPic", r.p("value"));
                return ok("修改成功", null);
            }
            // type 2: "oldPhone^newPhone^smsCode"
            String[] v = r.p("value").split("\\^", -1);
            if (!r.p("type").equals("2") || v.length != 3 || !v[0].equals(s(u, "phone"))) {
                throw fail("原手机号不正确");
            }
            if (find(users, "phone", v[1]) != null) {
                throw fail("该手机号已注册");
            }
            checkSms(v[1], v[2]);
            u.addProperty("phone", v[1]);
            u.addProperty("loginCode", v[1]);
            return ok("修改成功", null);
        });
        on("user/changePassword", r -> {
            JsonObject u = me(r);
            if (!s(u, "password").equals(r.p("password"))) {
                throw fail("原密码错误");
            }
            // this also ends the old token
            u.addProperty("password", r.p("newPassword"));
            return ok("修改成功", null);
        });
        on("user/changePayPassword", r -> {
            JsonObject u = me(r);
            if (!r.p("phone").equals(s(u, "phone"))) {
                throw fail("手机号不正确");
            }
            checkSms(r.p("phone"), r.p("verifyCode"));
            copy(r, u, "payPassword");
            return ok("修改成功", null);
        });
        on("apply/teacher", r -> {
            JsonObject u = me(r);
            copy(r, u, "address", "areaCode", "headPic", "realName", "teacherRank", "workCompany");
            u.addProperty("areaName", area(r.p("areaCode"), ""));
            u.add("certifyPics", split(r.p("certifyPics")));
            u.addProperty("applyIdentity", "教师");
            u.addProperty("applyStatus", "0");
            return ok("已提交至审核", null);
        });
        on("apply/bodyguard", r -> {
            JsonObject u = me(r);
            // no classifyId is sent: the role follows from the chosen type or institution
            JsonObject type = find(types, "bodyguardTypeId", r.p("bodyguardType"));
            JsonObject institution = find(institutions, "thingsManageId", r.p("thingsManageId"));
            String classifyId = type != null ? s(type, "classifyId") : s(institution, "classifyId");
            JsonObject role = must(find(roles, "classifyId", classifyId), "请选择服务类别");
            copy(r, u, "address", "areaCode", "bodyguardType", "headPic", "field", "introduction", "realName",
                    "successCase", "thingsManageId", "workCompany");
            u.addProperty("areaName", area(r.p("areaCode"), ""));
            u.add("certifyPics", split(r.p("certifyPics")));
            u.add("bodyguardTypeEntity", obj("bodyguardType", s(type, "bodyguardType")));
            u.add("thingsClassify", obj("id", classifyId));
            u.addProperty("applyIdentity", s(role, "classifyIdentity"));
            u.addProperty("applyStatus", "0");
            return ok("已提交至审核", null);
        });
        on("user/bankCard", r -> {
            JsonObject u = me(r);
            // binds the card sent (BankManagerActivity's holder, bank and number); with no params, answers the bound card
            if (r.params.isEmpty()) {
                return ok(u.get("bankCard"));
            }
            JsonObject card = obj("createDate", now());
            copy(r, card, "realName", "bankName", "cardNumber");
            u.add("bankCard", card);
            return ok("绑定成功", card);
        });

        // ---- uploads ----
        Handler upload = r -> {
            byte[] bytes = must(r.files.get("file"), "请选择上传的文件");
            String fileName = r.fileNames.get("file");
            String name = "u" + id() + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
            files.put(name, bytes);
            return ok("上传成功", Collections.singletonList(host + "/files/" + name));
        };
        on("file/imageUp", upload);
        on("file/recordVideoUp", upload);

        // ---- videos ----
        on("index/getVideoClassify", r -> ok(classifies));
        on("index/getVideo", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : videos) {
                if ((r.p("type").isEmpty() || s(v, "classifyId").equals(r.p("type")))
                        && s(v, "videoTitle").contains(r.p("param"))) {
                    list.add(video(v, caller(r)));
                }
            }
            // order "2" is hottest first, otherwise newest first
            if (r.p("order").equals("2")) {
                list.sort((a, b) -> Integer.compare(b.get("playNumber").getAsInt(), a.get("playNumber").getAsInt()));
            } else {
                list.sort((a, b) -> s(b, "uploadDate").compareTo(s(a, "uploadDate")));
            }
            return ok(page(list, r));
        });
        on("video/getOne", r -> {
            JsonObject v = video(r);
            v.addProperty("playNumber", v.get("playNumber").getAsInt() + 1);
            markRead(caller(r), "1", s(v, "id"));
            return ok(video(v, caller(r)));
        });
        on("video/getComments", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : newestFirst(where(comments, "videoId", r.p("videoId")))) {
                JsonObject u = find(users, "id", s(c, "userId"));
                list.add(obj("id", s(c, "id"), "comment", s(c, "comment"), "commentTime", s(c, "commentTime"),
                        "headPic", s(u, "headPic"), "realName", name(u), "loginCode", s(u, "loginCode")));
            }
            return ok(page(list, r));
        });
        on("video/tapOne", r -> {
            String key = s(me(r), "id") + ":" + s(video(r), "id");
            if (r.p("tapStatus").equals("1")) {
                likes.add(key);
                return ok("点赞成功", null);
            }
            likes.remove(key);
            return ok("取消成功", null);
        });
        on("video/collectOne", r -> {
            JsonObject u = me(r);
            JsonObject v = video(r);
            if (!collected(u, s(v, "id"))) {
                collections.add(obj("userId", s(u, "id"), "videoId", s(v, "id"), "collectionDate", now()));
            }
            return ok("收藏成功", null);
        });
        on("video/unCollect", r -> {
            String userId = s(me(r), "id");
            // one id, or a comma list from CollectionActivity
            for (String videoId : r.p("videoId").split(",")) {
                collections.removeIf(c -> s(c, "userId").equals(userId) && s(c, "videoId").equals(videoId));
            }
            return ok("取消成功", null);
        });
        on("video/commentOne", r -> {
            JsonObject u = me(r);
            JsonObject v = video(r);
            if (r.p("comment").isEmpty()) {
                throw fail("请输入评论内容");
            }
            comments.add(obj("id", id(), "videoId", s(v, "id"), "userId", s(u, "id"), "comment", r.p("comment"),
                    "commentTime", now()));
            return ok("评论成功", obj("commentNum", String.valueOf(where(comments, "videoId", s(v, "id")).size())));
        });
        on("video/getActor", r -> ok(must(find(actors, "id", r.p("actorId")), "演职人员不存在")));
        on("user/myCollection", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : newestFirst(where(collections, "userId", s(me(r), "id")))) {
                JsonObject v = find(videos, "id", s(c, "videoId"));
                list.add(obj("videoId", s(c, "videoId"), "collectionDate", s(c, "collectionDate"),
                        "videoList", obj("id", s(v, "id"), "coverImage", s(v, "coverImage"), "videoTitle", s(v, "videoTitle"))));
            }
            return ok(page(list, r));
        });

        // ---- messages, notices, articles ----
        on("index/getUnReadNum", r -> {
            JsonObject u = me(r);
            int number = 0;
            for (JsonObject n : notifications) {
                if (visible(u, n) && !reads.contains(s(u, "id") + ":" + s(n, "id"))) {
                    number++;
                }
            }
            return ok(obj("number", number));
        });
        on("index/getNotify", r -> {
            JsonObject u = me(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : notifications) {
                if (visible(u, n)) {
                    JsonObject item = n.deepCopy();
                    item.addProperty("readStatus", reads.contains(s(u, "id") + ":" + s(n, "id")) ? "1" : "0");
                    list.add(item);
                }
            }
            list.sort((a, b) -> s(b, "createDate").compareTo(s(a, "createDate")));
            return ok(page(list, r));
        });
        on("index/getNotice", r -> ok(notices));
        on("index/getGrowInformation", r -> {
            List<JsonObject> list = new ArrayList<>(news);
            list.sort((a, b) -> s(b, "uploadTime").compareTo(s(a, "uploadTime")));
            return ok(page(list, r));
        });
        on("growInformation/getGrowInformation", r -> {
            JsonObject n = must(find(news, "id", r.p("growInformationId")), "资讯不存在");
            markRead(caller(r), "2", s(n, "id"));
            return ok(n);
        });

        // ---- child and growth records ----
        on("growDetail/getChildInfo", r -> {
            // MyCallBack shows no toast for a msg holding 孩子基本信息
            return ok(obj("childManage", must(find(children, "userId", s(me(r), "id")), "请先填写孩子基本信息")));
        });
        on("growDetail/uploadInfo", r -> {
            String userId = s(me(r), "id");
            children.removeIf(c -> s(c, "userId").equals(userId));
            JsonObject child = obj("userId", userId, "treeNames", area(r.p("areaCode"), " "));
            copy(r, child, "childPic", "childName", "childAge", "childSex", "childHeight", "childWeight", "childSchool",
                    "areaCode", "childAddress");
            children.add(child);
            return ok("提交成功", null);
        });
        on("growDetail/uploadDetail", r -> {
            JsonObject u = me(r);
            JsonObject record = obj("id", id(), "userId", s(u, "id"), "reportTime", now(),
                    "tap", new JsonArray(), "comments", new JsonArray());
            copy(r, record, "growRecordTitle", "growRecordContent", "growRecordPic", "growRecordVideo");
            records.add(record);
            // red dot on the teachers' 学生成长
            for (JsonObject link : where(links, "userId", s(u, "id"))) {
                find(users, "id", s(link, "teacherId")).addProperty("growRecordDate", now());
            }
            return ok("发表成功", null);
        });
        on("growDetail/getGrowDetail", r -> {
            JsonObject u = me(r);
            JsonObject child = find(children, "userId", s(u, "id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : newestFirst(where(records, "userId", s(u, "id")))) {
                if (s(g, "reportTime").startsWith(r.p("date"))) {
                    list.add(obj("id", s(g, "id"), "reportTime", s(g, "reportTime"),
                            "growRecordTitle", s(g, "growRecordTitle"), "growRecordContent", s(g, "growRecordContent"),
                            "growRecordPic", s(g, "growRecordPic"), "growRecordVideo", s(g, "growRecordVideo"),
                            "comments", comments(g), "tap", taps(g)));
                }
            }
            return ok(obj("childName", s(child, "childName"), "childPic", s(child, "childPic"), "list", page(list, r)));
        });

        // ---- teachers, students, points, lessons ----
        on("teacher/bindingTeacher", r -> {
            JsonObject u = me(r);
            JsonObject teacher = must(teacher(r.p("teacerId")), "未找到该教师");
            if (teacher == u) {
                throw fail("不能绑定自己");
            }
            if (link(u, teacher) != null) {
                throw fail("您已绑定该教师");
            }
            bind(u, teacher);
            return ok("绑定成功", null);
        });
        on("user/teacherTeam", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject link : where(links, "userId", s(me(r), "id"))) {
                JsonObject t = find(users, "id", s(link, "teacherId"));
                list.add(obj("teacherId", s(t, "id"), "headPic", s(t, "headPic"), "phone", s(t, "phone"),
                        "realName", name(t), "isTeacher", s(link, "isTeacher"), "workCompany", s(t, "workCompany"),
                        "teacherRank", s(t, "teacherRank")));
            }
            return ok(list);
        });
        on("user/settingTeacherNow", r -> {
            JsonObject u = me(r);
            JsonObject link = must(link(u, find(users, "id", r.p("teacherId"))), "未绑定该教师");
            for (JsonObject l : where(links, "userId", s(u, "id"))) {
                l.addProperty("isTeacher", l == link ? "1" : "0");
            }
            return ok("设置成功", null);
        });
        on("user/deleteTeacher", r -> {
            JsonObject u = me(r);
            links.remove(must(link(u, find(users, "id", r.p("teacherId"))), "未绑定该教师"));
            return ok("删除成功", null);
        });
        on("teacher/getStudentDetail", r -> {
            JsonObject teacher = me(r);
            Set<String> students = new HashSet<>();
            for (JsonObject link : where(links, "teacherId", s(teacher, "id"))) {
                students.add(s(link, "userId"));
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : newestFirst(records)) {
                if (students.contains(s(g, "userId"))) {
                    JsonObject child = find(children, "userId", s(g, "userId"));
                    list.add(obj("growId", s(g, "id"), "grow_record_title", s(g, "growRecordTitle"),
                            "grow_record_content", s(g, "growRecordContent"), "child_pic", s(child, "childPic"),
                            "child_name", s(child, "childName"), "grow_record_pic", s(g, "growRecordPic"),
                            "grow_record_video", s(g, "growRecordVideo"), "report_time", s(g, "reportTime"),
                            "teacher_comment", comments(g), "teacher_tap", taps(g)));
                }
            }
            return ok(obj("nowTeacher", name(teacher), "list", page(list, r)));
        });
        on("teacher/tapThumbs", r -> {
            String teacherId = s(me(r), "id");
            JsonArray tap = record(r).getAsJsonArray("tap");
            tap.remove(new JsonPrimitive(teacherId));
            if (r.p("tapType").equals("1")) {
                tap.add(teacherId);
                return ok("点赞成功", null);
            }
            return ok("取消点赞成功", null);
        });
        on("teacher/teacherComment", r -> {
            JsonObject teacher = me(r);
            JsonObject g = record(r);
            if (r.p("comment").isEmpty()) {
                throw fail("请输入评论内容");
            }
            g.getAsJsonArray("comments").add(obj("teacherId", s(teacher, "id"), "comment", r.p("comment"),
                    "commentTime", now()));
            // points for each comment, at most 12 per student a year
            if (thisYear(where(points, "studentId", s(g, "userId")), s(teacher, "id")) < 12) {
                addPoints(teacher, "teacherCommentPoint", "评价学生").addProperty("studentId", s(g, "userId"));
            }
            return ok("评论成功", null);
        });
        on("teacher/getpointSurplusDetail", r -> ok(page(newestFirst(where(points, "userId", s(me(r), "id"))), r)));
        on("teacher/uploadLesson", r -> {
            JsonObject teacher = me(r);
            JsonObject lesson = obj("id", id(), "userId", s(teacher, "id"), "createDate", now());
            copy(r, lesson, "lessonTitle", "lessonExplain", "teachPic", "studentPic", "teacherStudentPic");
            lessons.add(lesson);
            // points for each upload, teacherFrequency times a year
            if (thisYear(lessons, s(teacher, "id")) <= rule("teacherFrequency")) {
                addPoints(teacher, "teacherPoint", "上传普法课程");
            }
            return ok("上传成功", null);
        });
        on("bank/settingPointSurplus", r -> ok(seed.get("pointRules")));

        // ---- bodyguards and entrusted cases ----
        // GuardFragment's areaCode keeps the roles with a provider in that district
        on("bodyguard/getRoleList", r -> {
            if (r.p("areaCode").isEmpty()) {
                return ok(roles);
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject role : roles) {
                for (JsonObject u : users) {
                    if (provider(u, s(role, "classifyId")) && s(u, "areaCode").equals(r.p("areaCode"))) {
                        list.add(role);
                        break;
                    }
                }
            }
            return ok(list);
        });
        // thingsManageId is the classifyId here
        on("bodyguard/getTingsSort", r -> ok(where(types, "classifyId", r.p("thingsManageId"))));
        on("bodyguard/getThingsManageMsg", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : users) {
                if (provider(u, r.p("thingsManageId"))
                        && (r.p("bodyguardTypeId").isEmpty() || s(u, "bodyguardType").equals(r.p("bodyguardTypeId")))) {
                    list.add(obj("bodyguardId", s(u, "id"), "headPic", s(u, "headPic"), "realName", name(u),
                            "workCompany", s(u, "workCompany"), "field", s(u, "field"),
                            "introduction", s(u, "introduction"), "areaName", s(u, "areaName"),
                            "bodyguardType", s(u.getAsJsonObject("bodyguardTypeEntity"), "bodyguardType")));
                }
            }
            return ok(page(list, r));
        });
        on("bodyguard/getPersonalMsg", r -> {
            JsonObject u = must(find(users, "id", r.p("userId")), "该用户不存在");
            JsonObject role = find(roles, "classifyId", s(u.getAsJsonObject("thingsClassify"), "id"));
            List<String> pics = new ArrayList<>();
            for (JsonElement e : u.getAsJsonArray("certifyPics")) {
                pics.add(e.getAsString());
            }
            return ok(obj("id", s(u, "id"), "headPic", s(u, "headPic"), "realName", name(u),
                    "introduction", s(u, "introduction"), "field", s(u, "field"), "successCase", s(u, "successCase"),
                    "workCompany", s(u, "workCompany"),
                    "entrustXXX", role == null ? s(u, "applyIdentity") : s(role, "classifyIdentity"),
                    "certifyPic", String.join(",", pics), "consultPhone", s(seed, "hotline"),
                    "consultTime", s(seed, "consultTime")));
        });
        on("bodyguard/getTingsSelect", r -> ok(obj("thingsType", where(types, "classifyId", r.p("classifyId")),
                "tingsInstitution", where(institutions, "classifyId", r.p("classifyId")))));
        on("bodyguard/entrustCase", r -> {
            JsonObject u = me(r);
            JsonObject mandatary = must(find(users, "id", r.p("mandataryId")), "受托人不存在");
            if (mandatary == u) {
                throw fail("不可委托自己");
            }
            JsonObject order = order("E", "entrust", u, money(r.p("entrustMoney"), "委托费金额"), "委托费");
            copy(r, order, "mandataryId", "entrustName", "entrustCardNumber", "entrustPic");
            orders.add(order);
            return ok("委托成功", s(order, "orderNumber"));
        });
        on("user/getEntrust", r -> {
            String userId = s(me(r), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : newestFirst(where(orders, "kind", "entrust"))) {
                if (s(o, "userId").equals(userId) || s(o, "mandataryId").equals(userId)) {
                    JsonObject from = find(users, "id", s(o, "userId"));
                    JsonObject to = find(users, "id", s(o, "mandataryId"));
                    list.add(obj("orderNumber", s(o, "orderNumber"), "entrustName", s(o, "entrustName"),
                            "entrustCardNumber", s(o, "entrustCardNumber"), "entrustMoney", o.get("money"),
                            "entrustPic", s(o, "entrustPic"), "entrustTime", s(o, "createDate"),
                            "entrustHeadPic", s(from, "headPic"), "entrustPhone", s(from, "phone"),
                            "mandataryId", s(to, "id"), "mandataryName", name(to), "mandataryHeadPic", s(to, "headPic"),
                            "workPhone", s(to, "phone"), "workCompany", s(to, "workCompany"),
                            "payStatus", o.get("paid").getAsBoolean() ? "1" : "0"));
                }
            }
            return ok(page(list, r));
        });

        // ---- money ----
        on("pay/toVip", r -> {
            JsonObject u = me(r);
            double price = Double.parseDouble(s(seed.getAsJsonObject("vip"), "yearVip"));
            return pay(r, u, order("V", "vip", u, price, "购买VIP会员"), true);
        });
        on("pay/recharge", r -> {
            JsonObject u = me(r);
            if (r.p("payType").equals("1")) {
                throw fail("请选择微信或支付宝充值");
            }
            return pay(r, u, order("R", "recharge", u, money(r.p("money"), "充值金额"), "余额充值"), true);
        });
        on("pay/payEntrust", r -> pay(r, me(r), myOrder(r, "entrust"), false));
        on("pay/payLittleActor", r -> pay(r, me(r), myOrder(r, "littleActor"), false));
        on("apply/cash", r -> {
            JsonObject u = me(r);
            if (!u.has("bankCard")) {
                // MyCallBack opens BankManagerActivity on 408
                throw new Fail(408, "请先绑定银行卡");
            }
            checkPayPassword(u, r.p("payPassword"));
            double cash = money(r.p("extractCash"), "提现金额");
            JsonObject rules = seed.getAsJsonObject("extractRules");
            if (cash < d(rules, "extractLowest")) {
                throw fail("提现最低限额" + s(rules, "extractLowest") + "元");
            }
            if (cash > d(u, "available")) {
                throw fail("余额不足");
            }
            u.addProperty("available", round(d(u, "available") - cash));
            u.addProperty("frozen", round(d(u, "frozen") + cash));
            withdrawals.add(obj("id", id(), "userId", s(u, "id"), "extractCash", cash,
                    "extractPoundage", rules.get("extractPoundage"),
                    "actualCash", round(cash * (100 - d(rules, "extractPoundage")) / 100),
                    "bankCard", u.get("bankCard").deepCopy(), "status", "审核中", "createDate", now()));
            ledger.add(obj("id", id(), "userId", s(u, "id"), "type", "提现", "title", "提现申请",
                    "money", "-" + money(cash), "status", "审核中", "createDate", now()));
            return ok("提现申请成功", null);
        });
        on("bank/settingExtractCash", r -> ok(seed.get("extractRules")));
        on("user/extractDetail", r -> ok(page(newestFirst(where(ledger, "userId", s(me(r), "id"))), r)));
        on("littleActor/cost", r -> {
            JsonObject cost = seed.getAsJsonObject("littleActor");
            return ok(obj("registerCostSwitch", s(cost, "registerCostSwitch"), "registerCost", s(cost, "registerCost")));
        });
        on("littleActor/signUpPic", r -> ok(obj("remarks", s(seed.getAsJsonObject("littleActor"), "signUpPic"))));
        on("littleActor/apply", r -> {
            JsonObject u = me(r);
            JsonObject application = obj("id", id(), "userId", s(u, "id"), "createDate", now());
            r.params.forEach(application::addProperty);
            // "0" when no fee is due, else the fee's order number
            String orderNumber = "0";
            JsonObject cost = seed.getAsJsonObject("littleActor");
            if (s(cost, "registerCostSwitch").equals("1")) {
                JsonObject order = order("L", "littleActor", u, d(cost, "registerCost"), "小演员报名费");
                orders.add(order);
                orderNumber = s(order, "orderNumber");
            }
            application.addProperty("orderNumber", orderNumber);
            application.addProperty("paid", orderNumber.equals("0"));
            littleActors.add(application);
            return ok("报名成功", orderNumber);
        });

        // ---- static config ----
        on("index/getRotationChart", r -> ok(banners));
        on("index/getVIPImage", r -> ok(seed.get("vip")));
        on("bank/getOfficialPhone", r -> ok(obj("officialPhone", s(seed, "hotline"))));
    }

    /*------------------------------- state helpers -------------------------------*/

    private JsonObject newUser(String id, String phone) {
        return obj("id", id, "phone", phone, "loginCode", phone, "password", "", "payPassword", "",
                "headPic", "", "realName", "", "workCompany", "", "areaCode", "", "areaName", "", "address", "",
                "identity", "1", "remarks", "", "rank", "0", "applyIdentity", "", "applyStatus", "",
                "teacherRank", "", "certifyPics", new JsonArray(), "bodyguardType", "",
                "bodyguardTypeEntity", obj("bodyguardType", ""), "thingsManageId", "", "thingsClassify", obj("id", ""),
                "introduction", "", "field", "", "successCase", "", "available", 0.0, "frozen", 0.0,
                "pointSurplus", "0", "pointDate", "", "growRecordDate", "");
    }

    /** The token names the user and hashes the password, so it outlives a restart and ends with a new password. */
    private static String token(JsonObject u) {
        return s(u, "id") + "." + Integer.toHexString((s(u, "id") + ":" + s(u, "password")).hashCode());
    }

    /** The user the "authorization" header names, or null. */
    private JsonObject caller(Req r) {
        JsonObject u = find(users, "id", r.auth.contains(".") ? r.auth.substring(0, r.auth.indexOf('.')) : "");
        return u != null && token(u).equals(r.auth) ? u : null;
    }

    private JsonObject me(Req r) {
        return must(caller(r), "请先登录");
    }

    /** An approved provider of this role, not disabled. */
    private static boolean provider(JsonObject u, String classifyId) {
        return s(u, "identity").equals("3") && s(u, "applyStatus").equals("1") && !s(u, "remarks").equals("2")
                && s(u.getAsJsonObject("thingsClassify"), "id").equals(classifyId);
    }

    /** Display name: the real name, else the phone. */
    private static String name(JsonObject u) {
        return s(u, "realName").isEmpty() ? s(u, "phone") : s(u, "realName");
    }

    private void checkSms(String phone, String code) {
        Long sent = smsSent.get(phone);
        if (sent == null || !smsCodes.get(phone).equals(code) || System.currentTimeMillis() - sent > 10 * 60 * 1000) {
            throw fail("验证码错误或已过期");
        }
        // used up
        smsSent.put(phone, 0L);
    }

    /** A district code as text: province, city and district joined by the separator; unknown codes stay as they are. */
    private String area(String code, String separator) {
        JsonArray area = seed.getAsJsonObject("areas").getAsJsonArray(code);
        return area == null ? code : String.join(separator, area.get(0).getAsString(), area.get(1).getAsString(),
                area.get(2).getAsString());
    }

    private JsonObject video(Req r) {
        return must(find(videos, "id", r.p("videoId")), "视频不存在");
    }

    private boolean collected(JsonObject u, String videoId) {
        for (JsonObject c : collections) {
            if (s(c, "userId").equals(s(u, "id")) && s(c, "videoId").equals(videoId)) {
                return true;
            }
        }
        return false;
    }

    /** A video as video/getOne answers it; list items are the same. */
    private JsonObject video(JsonObject v, JsonObject u) {
        List<JsonObject> cast = new ArrayList<>();
        for (JsonElement id : v.getAsJsonArray("actorIds")) {
            JsonObject a = find(actors, "id", id.getAsString());
            cast.add(obj("id", s(a, "id"), "actorName", s(a, "actorName"), "actorPic", s(a, "actorPic"),
                    "actorIdentity", s(a, "actorIdentity")));
        }
        JsonObject classify = find(classifies, "id", s(v, "classifyId"));
        String videoId = s(v, "id");
        return obj("id", videoId, "videoTitle", s(v, "videoTitle"), "coverImage", s(v, "coverImage"),
                "videoUrl", s(v, "videoUrl"), "uploadDate", s(v, "uploadDate"), "videoTime", s(v, "videoTime"),
                "playNumber", v.get("playNumber"), "commentNumber", where(comments, "videoId", videoId).size(),
                "videoClassify", obj("id", s(classify, "id"), "classifyName", s(classify, "classifyName")),
                "tapStatus", u != null && likes.contains(s(u, "id") + ":" + videoId) ? "1" : "0",
                "collectionStatus", u != null && collected(u, videoId) ? "1" : "0",
                "videoActorLists", cast, "videoSynopsis", s(v, "videoSynopsis"));
    }

    private static boolean visible(JsonObject u, JsonObject notification) {
        return s(notification, "userId").isEmpty() || s(notification, "userId").equals(s(u, "id"));
    }

    /** Reading a video (type 1) or an article (type 2) reads the notifications that point at it. */
    private void markRead(JsonObject u, String type, String targetId) {
        if (u == null) {
            return;
        }
        for (JsonObject n : notifications) {
            if (visible(u, n) && s(n, "type").equals(type) && s(n, "targetId").equals(targetId)) {
                reads.add(s(u, "id") + ":" + s(n, "id"));
            }
        }
    }

    private JsonObject record(Req r) {
        return must(find(records, "id", r.p("growRecordId")), "成长记录不存在");
    }

    /** Teachers' comments on a record, newest first. */
    private List<JsonObject> comments(JsonObject record) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : record.getAsJsonArray("comments")) {
            JsonObject t = find(users, "id", s(e.getAsJsonObject(), "teacherId"));
            list.add(0, obj("teacherId", s(t, "id"), "real_name", name(t), "headPic", s(t, "headPic"),
                    "comment", s(e.getAsJsonObject(), "comment"), "commentTime", s(e.getAsJsonObject(), "commentTime")));
        }
        return list;
    }

    /** Teachers who liked a record. */
    private List<JsonObject> taps(JsonObject record) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : record.getAsJsonArray("tap")) {
            JsonObject t = find(users, "id", id.getAsString());
            list.add(obj("teacherId", s(t, "id"), "real_name", name(t), "headPic", s(t, "headPic")));
        }
        return list;
    }

    /** An approved teacher found by phone (from the QR code) or by id. */
    private JsonObject teacher(String phoneOrId) {
        for (JsonObject u : users) {
            if (s(u, "identity").equals("2") && !phoneOrId.isEmpty()
                    && (s(u, "phone").equals(phoneOrId) || s(u, "id").equals(phoneOrId))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject link(JsonObject u, JsonObject teacher) {
        for (JsonObject link : where(links, "userId", s(u, "id"))) {
            if (s(link, "teacherId").equals(s(teacher, "id"))) {
                return link;
            }
        }
        return null;
    }

    /** Links a parent to a teacher; the first teacher is the current one. */
    private void bind(JsonObject u, JsonObject teacher) {
        boolean first = where(links, "userId", s(u, "id")).isEmpty();
        links.add(obj("userId", s(u, "id"), "teacherId", s(teacher, "id"), "isTeacher", first ? "1" : "0"));
        addPoints(teacher, "teacherNormal", "家长加入平台");
    }

    private int rule(String key) {
        return seed.getAsJsonObject("pointRules").get(key).getAsInt();
    }

    /** Adds the rule's points to the teacher and answers the new row of the points detail. */
    private JsonObject addPoints(JsonObject teacher, String ruleKey, String remarks) {
        int point = rule(ruleKey);
        teacher.addProperty("pointSurplus", String.valueOf(Integer.parseInt(s(teacher, "pointSurplus")) + point));
        teacher.addProperty("pointDate", now());
        JsonObject row = obj("id", id(), "userId", s(teacher, "id"), "point", "+" + point, "pointType", remarks,
                "remarks", remarks, "createDate", now());
        points.add(row);
        return row;
    }

    /** How many rows of this user the list got this year. */
    private static long thisYear(List<JsonObject> list, String userId) {
        return list.stream().filter(o -> s(o, "userId").equals(userId) && s(o, "createDate").startsWith(year())).count();
    }

    private JsonObject order(String prefix, String kind, JsonObject u, double money, String title) {
        return obj("orderNumber", prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id(),
                "kind", kind, "userId", s(u, "id"), "money", money, "title", title, "paid", false, "payType", "",
                "createDate", now());
    }

    private JsonObject myOrder(Req r, String kind) {
        JsonObject order = find(orders, "orderNumber", r.p("orderNumber"));
        if (order == null || !s(order, "kind").equals(kind) || !s(order, "userId").equals(s(me(r), "id"))) {
            throw fail("订单不存在");
        }
        if (order.get("paid").getAsBoolean()) {
            throw fail("订单已支付");
        }
        return order;
    }

    /** payType 1 pays from the balance at once; 2 (WeChat) and 3 (Alipay) leave the order unpaid. */
    private JsonObject pay(Req r, JsonObject u, JsonObject order, boolean isNew) {
        String payType = r.p("payType");
        if (payType.equals("1")) {
            checkPayPassword(u, r.p("payPassword"));
            if (d(order, "money") > d(u, "available")) {
                throw fail("余额不足");
            }
            u.addProperty("available", round(d(u, "available") - d(order, "money")));
            ledger.add(obj("id", id(), "userId", s(u, "id"), "type", "支出", "title", s(order, "title"),
                    "money", "-" + money(d(order, "money")), "status", "已完成", "createDate", now()));
            order.addProperty("paid", true);
        } else if (!payType.equals("2") && !payType.equals("3")) {
            throw fail("请选择支付方式");
        }
        order.addProperty("payType", payType);
        if (isNew) {
            orders.add(order);
        }
        // Unlike a real WeChat Pay prepay answer, the sign here is random hex rather than one
        // computed with a merchant key, so the WeChat SDK cannot complete a payment with it.
        if (payType.equals("2")) {
            return ok(obj("appid", "wx0000000000000000", "partnerid", "1900000000",
                    "prepayid", "wx" + s(order, "orderNumber"), "package", "Sign=WXPay", "noncestr", hex(16),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", hex(32).toUpperCase(),
                    "orderNumber", s(order, "orderNumber")));
        }
        // The Alipay order string is likewise given a random hex sign instead of an RSA2
        // signature, which Alipay would reject on verification.
        if (payType.equals("3")) {
            String biz = obj("out_trade_no", s(order, "orderNumber"), "total_amount", money(d(order, "money")),
                    "subject", s(order, "title")).toString();
            return ok("app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&sign_type=RSA2&sign=" + hex(32));
        }
        if (s(order, "kind").equals("vip")) {
            // the current teacher earns points for a student who joins
            if (s(u, "rank").equals("0")) {
                for (JsonObject link : where(links, "userId", s(u, "id"))) {
                    if (s(link, "isTeacher").equals("1")) {
                        addPoints(find(users, "id", s(link, "teacherId")), "teacherVIP", "学生加入普法社团");
                    }
                }
            }
            u.addProperty("rank", "1");
        } else if (s(order, "kind").equals("littleActor")) {
            find(littleActors, "orderNumber", s(order, "orderNumber")).addProperty("paid", true);
        }
        return ok("支付成功", null);
    }

    private void checkPayPassword(JsonObject u, String payPassword) {
        if (s(u, "payPassword").isEmpty()) {
            throw fail("请先设置支付密码");
        }
        if (!s(u, "payPassword").equals(payPassword)) {
            throw fail("支付密码错误");
        }
    }

    /*------------------------------- JSON and small helpers -------------------------------*/

    private List<JsonObject> newTable(String name) {
        List<JsonObject> table = new ArrayList<>();
        tables.put(name, table);
        return table;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
        }
        return o;
    }

    private static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                array.add(json(item));
            }
            return array;
        }
        return new JsonPrimitive(String.valueOf(value));
    }

    /** A field as a string, "" when absent (also when the object is null). */
    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonObject o, String key) {
        return s(o, key).isEmpty() ? 0 : Double.parseDouble(s(o, key));
    }

    private static void copy(Req r, JsonObject to, String... keys) {
        for (String key : keys) {
            to.addProperty(key, r.p(key));
        }
    }

    /** A comma list as a JSON list of strings. */
    private static JsonArray split(String commaList) {
        JsonArray array = new JsonArray();
        for (String item : commaList.split(",")) {
            if (!item.isEmpty()) {
                array.add(item);
            }
        }
        return array;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> where(List<JsonObject> list, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list) {
            if (s(o, key).equals(value)) {
                found.add(o);
            }
        }
        return found;
    }

    /** Tables grow in time order, so the newest is last. */
    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> reversed = new ArrayList<>(list);
        Collections.reverse(reversed);
        return reversed;
    }

    /** Page pageNum (1-based) of 10; past the end, an empty list. */
    private static List<JsonObject> page(List<JsonObject> list, Req r) {
        int page = r.p("pageNum").isEmpty() ? 1 : Integer.parseInt(r.p("pageNum"));
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    private static double money(String text, String what) {
        try {
            double value = Double.parseDouble(text);
            if (value > 0) {
                return value;
            }
        } catch (NumberFormatException ignored) {
        }
        throw fail("请输入正确的" + what);
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static JsonObject ok(Object data) {
        return envelope(200, "成功", data);
    }

    private static JsonObject ok(String msg, Object data) {
        return envelope(200, msg, data);
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static Fail fail(String msg) {
        return new Fail(400, msg);
    }

    /** The value, or a 400 answer with msg when it is null. */
    private static <T> T must(T value, String msg) {
        if (value == null) {
            throw fail(msg);
        }
        return value;
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String year() {
        return now().substring(0, 4);
    }

    private String hex(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }
}
