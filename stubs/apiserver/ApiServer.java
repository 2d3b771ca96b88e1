/*
 * Stand-in for the app's API server (BaseData.BASE_URL ".../api/" and BASE_URL_2 ".../api2/"), which cannot be had.
 * A small working replacement, as base/Api.java and the models expect it: every path of Api.java under both
 * /api/ and /api2/, parameters from the query string (and the JSON body of Attendance/Create and Attendance/SavePoint),
 * answers {code, message, token, recordCount, data (when any)} with HTTP 200; unknown paths get 404. State lives in memory and is seeded at each start
 * from the class path resource /apiserver/seed.json ({base} in it = this server's http://127.0.0.1:<port>).
 * It also serves the files its data names (/files/..., bytes made in code), the notice pages /Notice/Detail?id= and
 * the complaint page /Tousu. The SMS gateway's stand-in is System.out: RetrievePasswordSendCode prints the code there.
 *
 * Run: mvn -q compile exec:java -Dserver.port=8089   (tests: ApiServer.start(0))
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final JsonObject db;
    private final Set<String> files = new HashSet<>();
    /** "tid\ncnid" -> play point in seconds */
    private final Map<String, Integer> playPoints = new HashMap<>();
    /** mobile -> last SMS code sent */
    private final Map<String, String> smsCodes = new HashMap<>();
    private int nextId = 100000;
    /** API name (lower case) -> requests received, for tests */
    private final Map<String, Integer> requestCounts = new HashMap<>();
    /** API name (lower case) -> parameters of its latest request, for tests */
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    /** For tests: while true, API requests are dropped unanswered, as on a lost network */
    private volatile boolean down;

    public static void main(String[] args) {
        ApiServer server = start(Integer.parseInt(System.getProperty("server.port", "8089")));
        System.out.println("[apiserver] listening on " + server.getBaseUrl() + " (/api/, /api2/, /files/, /Notice/Detail, /Tousu)");
    }

    /** Starts a server with fresh state from the seed; port 0 = a free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        db = loadSeed();
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** For tests: the AppIsOpen flag GetVersionNo answers (0 = closed for maintenance). */
    public synchronized void setAppIsOpen(int appIsOpen) {
        db.getAsJsonObject("update").addProperty("AppIsOpen", appIsOpen);
    }

    /** For tests: how many requests the API (lower case name, e.g. "collegenotic") has had. */
    public synchronized int requests(String name) {
        return requestCounts.getOrDefault(name, 0);
    }

    /** For tests: the parameters of the API's latest request (lower case name), or null. */
    public synchronized Map<String, String> lastParams(String name) {
        return lastParams.get(name);
    }

    /** For tests: while down, every API request is dropped without an answer, so the app sees a network failure. */
    public void setDown(boolean down) {
        this.down = down;
    }

    private JsonObject loadSeed() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/seed.json")) {
            if (in == null) {
                throw new IOException("/apiserver/seed.json is not on the class path");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            Matcher m = Pattern.compile(Pattern.quote(baseUrl + "/files/") + "([^\"\\s?#]+)").matcher(text);
            while (m.find()) {
                files.add(m.group(1));
            }
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/api/") || path.startsWith("/api2/")) {
                readJsonBody(body, p);
                String name = path.substring(path.indexOf('/', 1) + 1).toLowerCase(Locale.ROOT);
                JsonObject answer;
                synchronized (this) {
                    requestCounts.merge(name, 1, Integer::sum);
                    lastParams.put(name, p);
                    if (down) {
                        return;  // closed below without an answer
                    }
                    answer = api(name, p);
                }
                if (answer == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/files/") && files.contains(path.substring(7))) {
                String name = path.substring(7);
                send(ex, 200, contentType(name), fileBytes(name));
            } else if (path.equals("/Notice/Detail")) {
                JsonObject n;
                synchronized (this) {
                    n = notice(p.get("id"));
                }
                if (n == null) {
                    send(ex, 404, "text/html; charset=utf-8", html("通知不存在", "通知不存在").getBytes(StandardCharsets.UTF_8));
                } else {
                    String text = "<p>" + esc(str(n, "Auther")) + " " + esc(str(n, "PublishDateTime")) + "</p><p>" + esc(str(n, "_body")) + "</p>";
                    send(ex, 200, "text/html; charset=utf-8", html(str(n, "Title"), text).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/Tousu")) {
                JsonObject t = db.getAsJsonObject("tousu");
                String text = "<p>" + esc(str(t, "text")) + "</p>";
                send(ex, 200, "text/html; charset=utf-8", html(str(t, "title"), text).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            ex.getResponseBody().write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> p = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
        }
        return p;
    }

    /** The @Body Map of Attendance/Create and Attendance/SavePoint: a JSON object of strings. */
    private static void readJsonBody(byte[] body, Map<String, String> p) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    p.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
    }

    // ---------------------------------------------------------------- API

    private JsonObject api(String name, Map<String, String> p) {
        switch (name) {
            case "login": return login(p);
            case "getmobilebyusername": return getMobileByUserName(p);
            case "retrievepasswordsendcode": return retrievePasswordSendCode(p);
            case "validatesmscode": return validateSmsCode(p);
            case "retrievepassword": return retrievePassword(p);
            case "getversionno": return ok(null, "ok", db.get("update"));
            case "getmessagecount": return getMessageCount(p);
            case "semesterorselectcoursedate": return semesterOrSelectCourseDate(p);
            case "studentcourse": return studentCourse(p);
            case "courseplay": return coursePlay(p);
            case "attendance/create": return attendanceCreate(p);
            case "attendance/getpoint": return attendanceGetPoint(p);
            case "attendance/savepoint": return attendanceSavePoint(p);
            case "createstudentattendance": return createStudentAttendance(p);
            case "collegenotic": return noticeList(p, "collegeNotices");
            case "learningcenternotic": return noticeList(p, "lcNotices");
            case "noticdetail": return noticDetail(p);
            case "messagelist": return messageList(p);
            case "messagedetail": return messageDetail(p);
            case "questiontype": return questionType(p);
            case "question": return question(p);
            case "questiondetail": return questionDetail(p);
            case "addquestion": return addQuestion(p);
            case "addqareply": return addQAReply(p);
            case "bindphone": return bind(p, "phone", "Telphone", "手机号");
            case "bindemail": return bind(p, "email", "Email", "邮箱");
            case "changepassword": return changePassWord(p);
            default: return null;
        }
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject a = find("accounts", "UserName", p.get("username"));
        if (a == null) {
            return fail(null, "用户不存在");
        }
        if (!str(a, "_password").equals(p.get("password"))) {
            return fail(null, "密码错误");
        }
        a.addProperty("_token", UUID.randomUUID().toString().replace("-", ""));
        return ok(a, "登录成功", pub(a));
    }

    private JsonObject getMobileByUserName(Map<String, String> p) {
        JsonObject a = find("accounts", "UserName", p.get("username"));
        if (a == null) {
            return fail(null, "用户不存在");
        }
        if (str(a, "Telphone").isEmpty()) {
            return fail(null, "该账号未绑定手机号");
        }
        JsonObject t = new JsonObject();
        t.addProperty("Telphone", str(a, "Telphone"));
        t.addProperty("Acc_Id", str(a, "AccountId"));
        return ok(null, "ok", t);
    }

    private JsonObject retrievePasswordSendCode(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (mobile.isEmpty() || find("accounts", "Telphone", mobile) == null) {
            return fail(null, "手机号未绑定账号");
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[apiserver] SMS to " + mobile + ": 验证码 " + code);
        return ok(null, "验证码已发送", null);
    }

    private JsonObject validateSmsCode(Map<String, String> p) {
        String code = smsCodes.get(p.getOrDefault("mobile", ""));
        if (code == null || !code.equals(p.get("phonecode"))) {
            return fail(null, "验证码错误");
        }
        return ok(null, "验证成功", null);
    }

    private JsonObject retrievePassword(Map<String, String> p) {
        JsonObject a = find("accounts", "AccountId", p.get("accid"));
        if (a == null) {
            return fail(null, "用户不存在");
        }
        String mobile = p.getOrDefault("phoneNumber", "");
        if (!mobile.equals(str(a, "Telphone"))) {
            return fail(null, "手机号不匹配");
        }
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(p.get("phoneCode"))) {
            return fail(null, "验证码错误");
        }
        if (blank(p.get("newpassword"))) {
            return fail(null, "新密码不能为空");
        }
        a.addProperty("_password", p.get("newpassword"));
        smsCodes.remove(mobile);
        return ok(null, "密码重置成功", null);
    }

    private JsonObject getMessageCount(Map<String, String> p) {
        JsonObject a = account(p);
        if (a == null) {
            JsonObject r = fail(null, "用户不存在");
            r.addProperty("data", 0);
            return r;
        }
        int unread = 0;
        for (JsonObject m : list("reminds")) {
            if (str(m, "_studentId").equals(str(a, "StudentId")) && m.get("IsRead").getAsInt() == 0) {
                unread++;
            }
        }
        return ok(a, "ok", new JsonPrimitive(unread));
    }

    private JsonObject semesterOrSelectCourseDate(Map<String, String> p) {
        JsonObject a = account(p);
        if (a == null) {
            return fail(null, "用户不存在");
        }
        JsonObject data = new JsonObject();
        data.add("listSemester", db.get("semesters").deepCopy());
        return ok(a, "ok", data);
    }

    private JsonObject studentCourse(Map<String, String> p) {
        JsonObject a = account(p);
        if (a == null) {
            return fail(null, "用户不存在");
        }
        String semester = p.getOrDefault("semester", "");
        boolean notFinished = "1".equals(p.get("isNotFinish"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject c : list("courses")) {
            if (str(c, "StudentId").equals(str(a, "StudentId"))
                    && (semester.isEmpty() || semester.equals(str(c, "Semester")))
                    && (!notFinished || c.get("AttendanceNumber").getAsInt() < c.get("TheoryHours").getAsInt())) {
                matching.add(c);
            }
        }
        JsonObject data = new JsonObject();
        data.add("listSemester", db.get("semesters").deepCopy());
        data.add("listStudentCourse", page(matching, p));
        data.addProperty("AttendanceTime", db.get("attendanceTime").getAsInt());
        return ok(a, "ok", data, matching.size());
    }

    private JsonObject coursePlay(Map<String, String> p) {
        JsonObject a = account(p);
        if (a == null) {
            return fail(null, "用户不存在");
        }
        JsonObject c = course(p.get("transcriptid"));
        if (c == null || !str(c, "StudentId").equals(str(a, "StudentId"))) {
            return fail(a, "课程不存在");
        }
        JsonObject data = new JsonObject();
        data.add("listStudentCourseNumber", pubAll(c.getAsJsonArray("_episodes")));
        data.add("listStudentCounseling", pubAll(c.getAsJsonArray("_counseling")));
        return ok(a, "ok", data);
    }

    private JsonObject attendanceCreate(Map<String, String> p) {
        JsonObject c = course(p.get("Transcript_Id"));
        if (c == null || episode(c, p.get("CourseNumber_Id")) == null) {
            return fail(null, "课时不存在");
        }
        return ok(owner(c), "ok", null);
    }

    private JsonObject attendanceGetPoint(Map<String, String> p) {
        JsonObject c = course(p.get("tid"));
        if (c == null || episode(c, p.get("cnid")) == null) {
            JsonObject r = fail(null, "课时不存在");
            r.addProperty("data", 0);
            return r;
        }
        int point = playPoints.getOrDefault(p.get("tid") + "\n" + p.get("cnid"), 0);
        return ok(owner(c), "ok", new JsonPrimitive(point));
    }

    private JsonObject attendanceSavePoint(Map<String, String> p) {
        JsonObject c = course(p.get("Transcript_Id"));
        if (c == null || episode(c, p.get("CourseNumber_Id")) == null) {
            return fail(null, "课时不存在");
        }
        int point;
        try {
            point = (int) Double.parseDouble(p.getOrDefault("PlayPoint", ""));
        } catch (NumberFormatException e) {
            return fail(owner(c), "参数错误");
        }
        playPoints.put(p.get("Transcript_Id") + "\n" + p.get("CourseNumber_Id"), point);
        return ok(owner(c), "ok", null);
    }

    private JsonObject createStudentAttendance(Map<String, String> p) {
        JsonObject a = account(p);
        if (a == null) {
            return fail(null, "用户不存在");
        }
        JsonObject c = course(p.get("transcriptid"));
        if (c == null || !str(c, "StudentId").equals(str(a, "StudentId"))) {
            return fail(a, "课程不存在");
        }
        JsonObject e = episode(c, p.get("coursenumberid"));
        if (e == null) {
            return fail(a, "课时不存在");
        }
        if (e.get("IsAttSussce").getAsInt() != 0) {
            return ok(a, "已签到", null);
        }
        e.addProperty("IsAttSussce", 1);
        c.addProperty("AttendanceNumber", c.get("AttendanceNumber").getAsInt() + 1);
        return ok(a, "签到成功", null);
    }

    private JsonObject noticeList(Map<String, String> p, String key) {
        List<JsonObject> all = list(key);
        return ok(account(p), "ok", page(all, p), all.size());
    }

    private JsonObject noticDetail(Map<String, String> p) {
        JsonObject n = notice(p.get("noticid"));
        if (n == null) {
            return fail(account(p), "通知不存在");
        }
        return ok(account(p), "ok", pub(n));
    }

    private JsonObject messageList(Map<String, String> p) {
        JsonObject a = account(p);
        if (a == null) {
            return fail(null, "用户不存在");
        }
        String collegeOrLc = p.getOrDefault("collegeOrLc", "");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject m : list("reminds")) {
            if (str(m, "_studentId").equals(str(a, "StudentId"))
                    && (collegeOrLc.isEmpty() || collegeOrLc.equals(str(m, "_collegeOrLc")))) {
                matching.add(m);
            }
        }
        return ok(a, "ok", page(matching, p), matching.size());
    }

    private JsonObject messageDetail(Map<String, String> p) {
        JsonObject a = account(p);
        String student = p.getOrDefault("studentid", "");
        for (JsonObject m : list("reminds")) {
            if (str(m, "MessageId").equalsIgnoreCase(p.getOrDefault("messageid", ""))
                    && (student.isEmpty() || student.equals(str(m, "_studentId")))) {
                m.addProperty("IsRead", 1);
                return ok(a, "ok", pub(m));
            }
        }
        return fail(a, "消息不存在");
    }

    private JsonObject questionType(Map<String, String> p) {
        JsonArray types = new JsonArray();
        if ("1".equals(p.get("isaddall"))) {
            JsonObject all = new JsonObject();
            all.addProperty("Id", 0);
            all.addProperty("QATypeName", "全部");
            all.addProperty("IsEnabled", 1);
            types.add(all);
        }
        types.addAll(db.getAsJsonArray("questionTypes").deepCopy());
        JsonObject data = new JsonObject();
        data.add("listQAType", types);
        return ok(account(p), "ok", data);
    }

    private JsonObject question(Map<String, String> p) {
        JsonObject a = account(p);
        boolean mine = "1".equals(p.get("ismyquestion"));
        if (mine && a == null) {
            return fail(null, "用户不存在");
        }
        String type = p.getOrDefault("questiontype", "0");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject q : list("questions")) {
            if ((!mine || str(q, "_accountId").equals(str(a, "AccountId")))
                    && (type.isEmpty() || type.equals("0") || type.equals(str(q, "_typeId")))) {
                matching.add(questionItem(q, answered(q) ? 1 : 0));
            }
        }
        JsonObject data = new JsonObject();
        data.add("listOnlineQAnew", page(matching, p));
        return ok(a, "ok", data, matching.size());
    }

    private JsonObject questionDetail(Map<String, String> p) {
        JsonObject q = find("questions", "Id", p.get("onlineqaid"));
        if (q == null) {
            return fail(account(p), "问题不存在");
        }
        JsonArray thread = new JsonArray();
        thread.add(questionItem(q, 5));
        thread.addAll(pubAll(q.getAsJsonArray("_replies")));
        JsonObject data = new JsonObject();
        data.add("listQAReply", thread);
        return ok(account(p), "ok", data, thread.size());
    }

    private JsonObject addQuestion(Map<String, String> p) {
        JsonObject a = account(p);
        if (a == null) {
            return fail(null, "用户不存在");
        }
        String type = p.getOrDefault("questiontype", "");
        if (find("questionTypes", "Id", type) == null) {
            return fail(a, "请选择问题类型");
        }
        if (blank(p.get("title"))) {
            return fail(a, "标题不能为空");
        }
        if (blank(p.get("content"))) {
            return fail(a, "内容不能为空");
        }
        JsonObject q = new JsonObject();
        q.addProperty("Id", String.valueOf(nextId++));
        q.addProperty("Title", p.get("title"));
        q.addProperty("Content", p.get("content"));
        q.addProperty("CreateDate", now());
        q.addProperty("Creator", str(a, "StudentName"));
        q.addProperty("_accountId", str(a, "AccountId"));
        q.addProperty("_typeId", Integer.parseInt(type));
        q.addProperty("_phone", p.getOrDefault("phone", ""));
        q.addProperty("_email", p.getOrDefault("email", ""));
        q.add("_replies", new JsonArray());
        JsonArray questions = new JsonArray();
        questions.add(q);
        questions.addAll(db.getAsJsonArray("questions"));
        db.add("questions", questions);
        return ok(a, "提交成功", null);
    }

    private JsonObject addQAReply(Map<String, String> p) {
        JsonObject a = account(p);
        if (a == null) {
            return fail(null, "用户不存在");
        }
        JsonObject q = find("questions", "Id", p.get("onlineqaid"));
        if (q == null) {
            return fail(a, "问题不存在");
        }
        if (!str(q, "_accountId").equals(str(a, "AccountId"))) {
            return fail(a, "只能追问自己的问题");
        }
        if (blank(p.get("content"))) {
            return fail(a, "内容不能为空");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Id", String.valueOf(nextId++));
        reply.addProperty("Title", str(q, "Title"));
        reply.addProperty("Content", p.get("content"));
        reply.addProperty("IsAnswer", 0);
        reply.addProperty("CreateDate", now());
        reply.addProperty("Creator", str(a, "StudentName"));
        q.getAsJsonArray("_replies").add(reply);
        return ok(a, "追问成功", null);
    }

    /** Saves the parameter (phone or email) in the account field. */
    private JsonObject bind(Map<String, String> p, String param, String field, String name) {
        JsonObject a = account(p);
        if (a == null) {
            return fail(null, "用户不存在");
        }
        if (blank(p.get(param))) {
            return fail(a, name + "不能为空");
        }
        a.addProperty(field, p.get(param));
        return ok(a, "绑定成功", null);
    }

    private JsonObject changePassWord(Map<String, String> p) {
        JsonObject a = account(p);
        if (a == null) {
            return fail(null, "用户不存在");
        }
        if (!blank(p.get("username")) && !p.get("username").equals(str(a, "UserName"))) {
            return fail(a, "用户名错误");
        }
        if (!str(a, "_password").equals(p.get("oldpassword"))) {
            return fail(a, "原密码错误");
        }
        if (blank(p.get("newpassword"))) {
            return fail(a, "新密码不能为空");
        }
        a.addProperty("_password", p.get("newpassword"));
        return ok(a, "修改成功", null);
    }

    // ---------------------------------------------------------------- helpers

    /** The envelope; token = the current token of the account the request names ("" if none). */
    private static JsonObject result(int code, JsonObject account, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.addProperty("token", account == null ? "" : str(account, "_token"));
        r.addProperty("recordCount", 0);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    private static JsonObject ok(JsonObject account, String message, JsonElement data) {
        return result(1, account, message, data);
    }

    /** A page of a list: recordCount is the size of the whole list. */
    private static JsonObject ok(JsonObject account, String message, JsonElement data, int recordCount) {
        JsonObject r = ok(account, message, data);
        r.addProperty("recordCount", recordCount);
        return r;
    }

    private static JsonObject fail(JsonObject account, String message) {
        return result(0, account, message, null);
    }

    /** The account named by accountid (or else studentid). */
    private JsonObject account(Map<String, String> p) {
        if (!blank(p.get("accountid"))) {
            return find("accounts", "AccountId", p.get("accountid"));
        }
        return blank(p.get("studentid")) ? null : find("accounts", "StudentId", p.get("studentid"));
    }

    private JsonObject owner(JsonObject course) {
        return find("accounts", "StudentId", str(course, "StudentId"));
    }

    private JsonObject course(String transcriptId) {
        return find("courses", "TranscriptId", transcriptId);
    }

    private static JsonObject episode(JsonObject course, String courseNumberId) {
        for (JsonElement e : course.getAsJsonArray("_episodes")) {
            if (str(e.getAsJsonObject(), "CourseNumberId").equals(courseNumberId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject notice(String id) {
        JsonObject n = find("collegeNotices", "Id", id);
        return n != null ? n : find("lcNotices", "Id", id);
    }

    private static boolean answered(JsonObject q) {
        for (JsonElement r : q.getAsJsonArray("_replies")) {
            if (r.getAsJsonObject().get("IsAnswer").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject questionItem(JsonObject q, int isAnswer) {
        JsonObject item = pub(q);
        item.addProperty("IsAnswer", isAnswer);
        return item;
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject find(String key, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : list(key)) {
            if (value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** One page (page_index 1-based, page_size default 10) of the items, without the server-side "_" keys. */
    private static JsonArray page(List<JsonObject> items, Map<String, String> p) {
        int index = Math.max(1, parseInt(p.get("page_index"), 1));
        int size = parseInt(p.get("page_size"), 10);
        if (size <= 0) {
            size = 10;
        }
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(items.size(), index * size); i++) {
            out.add(pub(items.get(i)));
        }
        return out;
    }

    /** A copy without the server-side keys (those starting with "_"). */
    private static JsonObject pub(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                copy.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return copy;
    }

    private static JsonArray pubAll(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            out.add(pub(e.getAsJsonObject()));
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String bodyHtml) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + bodyHtml + "</body></html>";
    }

    // ---------------------------------------------------------------- files (bytes made in code)

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (name.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    private static byte[] fileBytes(String name) throws IOException {
        if (name.endsWith(".png")) {
            // Each .png name gets a 16x16 image of one flat colour, taken from the low 24 bits of
            // the name's hash code, instead of a real picture; the same name always gives the same
            // colour, and different names usually give different colours.
            return png(name.hashCode() & 0xFFFFFF);
        }
        if (name.endsWith(".apk")) {
            // An .apk here is only a zip archive holding README.txt, with no AndroidManifest.xml
            // and no code, so Android's package installer rejects it, whereas a real update
            // package would install.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write("Placeholder package served by the stand-in API server.\n".getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        }
        // a placeholder video: an MP4 "ftyp" box followed by 1 KB of padding (no playable media)
        ByteBuffer b = ByteBuffer.allocate(24 + 1024);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(1024).put("free".getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }

    /** A 16x16 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        int w = 16;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + 3 * w) + 1 + 3 * x;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[4096];
        int len = deflater.deflate(buf);
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        byte[] idat = new byte[len];
        System.arraycopy(buf, 0, idat, 0, len);
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
