// Stand-in for the app's attendance server, which cannot be had: the endpoints of network.ApiService, in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Answers the app's calls from what it holds in memory: employees seeded from
 * stubserver/employees.json, OTPs, tokens, uploaded files and attendance marks. String bodies
 * are CipherText JSON, decrypted with the password from ABL_API_KEY; replies are plain
 * {"code","result","data"} JSON, code 0 for success.
 */
public final class AttendanceServer {
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US);
    static final DateTimeFormatter MARK_TIME = DateTimeFormatter.ofPattern("H:mm[:ss]", Locale.US);

    private final HttpServer server;
    private final char[] password;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<Employee> employees;
    private final Map<Integer, String> otps = new HashMap<>();
    private final Set<Integer> verified = new HashSet<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Integer, TreeMap<LocalDate, AttendanceDay>> marks = new HashMap<>();

    private AttendanceServer(int port, String apiKey) throws IOException {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalStateException("ABL_API_KEY is not set");
        }
        // The same password as OpenSSLEncryptDecrypt: Base64 text, decoded, read as UTF-8.
        password = new String(Base64.getMimeDecoder().decode(apiKey), StandardCharsets.UTF_8).toCharArray();
        InputStream in = AttendanceServer.class.getClassLoader().getResourceAsStream("stubserver/employees.json");
        if (in == null) {
            throw new IllegalStateException("stubserver/employees.json is not on the classpath");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            employees = gson.fromJson(reader, new TypeToken<List<Employee>>() { }.getType());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on localhost:port with the password from the environment variable ABL_API_KEY. */
    public static AttendanceServer start(int port) throws IOException {
        return start(port, System.getenv("ABL_API_KEY"));
    }

    /** Starts on localhost:port with the given Base64 password text. */
    public static AttendanceServer start(int port, String apiKey) throws IOException {
        return new AttendanceServer(port, apiKey);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Attendance server on http://localhost:" + port + "/");
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The OTP last sent to the employee with this mobile number or e-mail, or null. */
    public synchronized String lastOtp(String mobileOrEmail) {
        Employee employee = find(mobileOrEmail);
        return employee == null ? null : otps.get(employee.empId);
    }

    /** The password now held for the employee with this mobile number or e-mail, or null. */
    public synchronized String password(String mobileOrEmail) {
        Employee employee = find(mobileOrEmail);
        return employee == null ? null : employee.password;
    }

    /** The employee's attendance days, oldest first. */
    public synchronized List<AttendanceDay> marks(int empId) {
        return new ArrayList<>(days(empId).values());
    }

    /** The bytes of a stored upload by its URL path (e.g. "asha_verma_101.jpg"), or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (!path.startsWith("api/")) {
                serveFile(exchange, path);
                return;
            }
            Map<String, Object> reply;
            try {
                reply = route(exchange, path.substring(4));
            } catch (Failure failure) {
                reply = reply(1, failure.getMessage(), null);
            }
            if (reply == null) {
                send(exchange, 404, gson.toJson(reply(1, "No such endpoint: " + path, null)));
            } else {
                send(exchange, 200, gson.toJson(reply));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, gson.toJson(reply(1, "Server error: " + e, null)));
        }
    }

    private Map<String, Object> route(HttpExchange exchange, String endpoint) throws IOException {
        switch (endpoint) {
            case "login":
                return sendOtp(body(exchange), "mobile_number");
            case "forgot_password":
                return sendOtp(body(exchange), "email_or_mobile");
            case "verify_otp":
                return verifyOtp(body(exchange));
            case "reset_password":
                return resetPassword(exchange, body(exchange));
            case "profile":
                return profile(exchange, body(exchange));
            case "profile_photo":
                return uploadPhoto(exchange, false);
            case "face_photo":
                return uploadPhoto(exchange, true);
            case "dashboard":
                return dashboard(employee(exchange));
            case "attendance_report":
                return report(employee(exchange), body(exchange));
            case "mark_attendance":
                return markAttendance(employee(exchange), body(exchange));
            default:
                return null;
        }
    }

    /** login ({"mobile_number"} or {"email_or_mobile"}) and forgot password: a new 6-digit OTP. */
    private Map<String, Object> sendOtp(JsonObject body, String key) {
        String to = text(body, key);
        if (to == null) {
            to = text(body, "email_or_mobile");
        }
        Employee employee = find(to);
        if (employee == null) {
            throw new Failure(to == null ? "Enter your mobile number or e-mail" : to + " is not registered");
        }
        String otp = String.format(Locale.US, "%06d", random.nextInt(1000000));
        otps.put(employee.empId, otp);
        // What the SMS gateway would deliver.
        System.out.println("SMS to " + employee.mobile + ": " + otp + " is your attendance app OTP");
        return reply(0, "OTP sent to " + to.trim(), null);
    }

    private Map<String, Object> verifyOtp(JsonObject body) {
        String to = text(body, "email_or_mobile");
        Employee employee = find(to);
        if (employee == null) {
            throw new Failure(to == null ? "Enter your mobile number or e-mail" : to + " is not registered");
        }
        String otp = otps.get(employee.empId);
        if (otp == null || !otp.equals(text(body, "otp"))) {
            throw new Failure("Invalid OTP");
        }
        otps.remove(employee.empId);
        verified.add(employee.empId);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, employee.empId);
        return reply(0, "Signed in", userDetails(employee, token, to));
    }

    /** The employee from the token, or else one who has just verified an OTP for email_or_mobile. */
    private Map<String, Object> resetPassword(HttpExchange exchange, JsonObject body) {
        Employee employee = tokenEmployee(exchange);
        if (employee == null) {
            employee = find(text(body, "email_or_mobile"));
            if (employee == null || !verified.contains(employee.empId)) {
                throw new Failure("Verify the OTP before resetting the password");
            }
        }
        String newPassword = text(body, "user_password");
        if (newPassword == null || newPassword.isEmpty()) {
            throw new Failure("Enter the new password");
        }
        employee.password = newPassword;
        verified.remove(employee.empId);
        return reply(0, "Password changed", null);
    }

    private Map<String, Object> profile(HttpExchange exchange, JsonObject body) {
        Employee employee = employee(exchange);
        String empId = text(body, "emp_id");
        if (empId != null && !empId.equals(String.valueOf(employee.empId))) {
            throw new Failure("Employee " + empId + " does not match the session");
        }
        return reply(0, "Profile", userDetails(employee, token(exchange), null));
    }

    /** Stores the multipart file; the face photo sits at the server root under its own name. */
    private Map<String, Object> uploadPhoto(HttpExchange exchange, boolean face) throws IOException {
        Employee employee = employee(exchange);
        Multipart.FilePart part = Multipart.firstFile(exchange.getRequestHeaders().getFirst("Content-Type"),
                exchange.getRequestBody().readAllBytes());
        if (part == null) {
            throw new Failure("No file in the upload");
        }
        String path = face ? part.fileName : "profile/" + employee.empId + "_" + part.fileName;
        files.put(path, part.bytes);
        String url = baseUrl(exchange) + path;
        if (face) {
            employee.facialPhoto = url;
            return reply(0, "Face registered for " + employee.name, url);
        }
        employee.profilePhoto = url;
        return reply(0, "Profile photo updated", url);
    }

    private Map<String, Object> dashboard(Employee employee) {
        LocalDate today = LocalDate.now();
        TreeMap<LocalDate, AttendanceDay> days = days(employee.empId);
        AttendanceDay day = days.get(today);
        // Present: days of this month up to today with a mark; absent: earlier days without one.
        int present = 0;
        for (LocalDate date : days.keySet()) {
            if (YearMonth.from(date).equals(YearMonth.from(today)) && !date.isAfter(today)) {
                present++;
            }
        }
        int absent = today.getDayOfMonth() - 1 - present + (days.containsKey(today) ? 1 : 0);
        int remaining = today.lengthOfMonth() - present - absent;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("checkin_time", AttendanceDay.shown(day == null ? null : day.checkIn));
        data.put("checkout_time", AttendanceDay.shown(day == null ? null : day.checkOut));
        // With the trailing space, as AppController.getCurrentDate writes dates.
        data.put("updated_date", DATE.format(today) + " ");
        data.put("is_check_in_enabled", day == null || day.checkIn == null ? 1 : 0);
        data.put("project_id", employee.projectId);
        data.put("geo_fencing_flag", employee.geoFencingFlag);
        data.put("present_days", (float) present);
        data.put("absent_days", (float) absent);
        data.put("remaining_days", (float) remaining);
        return reply(0, "Dashboard", data);
    }

    /** {"pages" (0-based), "from_date", "to_date"}: ten days a page, newest first. */
    private Map<String, Object> report(Employee employee, JsonObject body) {
        LocalDate from = date(text(body, "from_date"));
        LocalDate to = date(text(body, "to_date"));
        if (from.isAfter(to)) {
            throw new Failure("The from date is after the to date");
        }
        int page = body.has("pages") ? (int) number(body, "pages") : 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (AttendanceDay day : days(employee.empId).subMap(from, true, to, true).descendingMap().values()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("attendance_date", DATE.format(day.date));
            row.put("check_in_time", AttendanceDay.shown(day.checkIn));
            row.put("check_out_time", AttendanceDay.shown(day.checkOut));
            row.put("duration", day.duration());
            row.put("check_in_location", day.checkInLocation);
            row.put("check_out_location", day.checkOutLocation);
            rows.add(row);
        }
        int start = Math.min(Math.max(page, 0) * PAGE_SIZE, rows.size());
        List<Map<String, Object>> data = new ArrayList<>(rows.subList(start, Math.min(start + PAGE_SIZE, rows.size())));
        return reply(0, data.size() + " of " + rows.size() + " records", data);
    }

    /** MarkAttendance JSON: flag 1 is a check-in, any other flag a check-out. */
    private Map<String, Object> markAttendance(Employee employee, JsonObject body) {
        String userId = text(body, "user_id");
        if (userId != null && !userId.equals("0") && !userId.equals(String.valueOf(employee.empId))) {
            throw new Failure("Employee " + userId + " does not match the session");
        }
        LocalDate date = date(text(body, "attendance_date"));
        LocalTime time;
        try {
            time = LocalTime.parse(String.valueOf(text(body, "attendance_time")).trim(), MARK_TIME);
        } catch (RuntimeException e) {
            throw new Failure("Invalid attendance time");
        }
        String location = String.format(Locale.US, "%.6f, %.6f",
                number(body, "user_latitude"), number(body, "user_longitude"));
        AttendanceDay day = days(employee.empId).computeIfAbsent(date, AttendanceDay::new);
        if ("1".equals(text(body, "attendance_flag"))) {
            if (day.checkIn != null) {
                throw new Failure("Already checked in on " + DATE.format(date));
            }
            day.checkIn = time;
            day.checkInLocation = location;
            day.happinessIndexId = (int) number(body, "happiness_index_id");
            return reply(0, "Checked in at " + AttendanceDay.shown(time), null);
        }
        day.checkOut = time;
        day.checkOutLocation = location;
        return reply(0, "Checked out at " + AttendanceDay.shown(time), null);
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = files.get(path);
        if (bytes == null) {
            send(exchange, 404, gson.toJson(reply(1, "No such file: " + path, null)));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(path);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> userDetails(Employee employee, String token, String emailOrMobile) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsActive", 1);
        data.put("able_emp_no", employee.ableEmpNo);
        data.put("access_id", employee.accessId);
        data.put("access_name", employee.accessName);
        data.put("email_id", employee.email);
        data.put("empId", employee.empId);
        data.put("emp_Name", employee.name);
        data.put("gender", employee.gender);
        data.put("mobile_no", employee.mobile);
        data.put("reg_status", employee.facialPhoto.isEmpty() ? 0 : 1);
        data.put("token", token);
        data.put("profile_photo", employee.profilePhoto);
        data.put("facial_photo", employee.facialPhoto);
        data.put("user_login_id", employee.userLoginId);
        data.put("email_or_mobile", emailOrMobile);
        return data;
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            return gson.fromJson(Crypto.decrypt(text, password), JsonObject.class);
        } catch (Exception e) {
            throw new Failure("Invalid request payload");
        }
    }

    private String token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private Employee tokenEmployee(HttpExchange exchange) {
        Integer empId = tokens.get(token(exchange));
        return empId == null ? null : employeeById(empId);
    }

    /** The employee whose token came with the request; fails without one. */
    private Employee employee(HttpExchange exchange) {
        Employee employee = tokenEmployee(exchange);
        if (employee == null) {
            throw new Failure(token(exchange) == null ? "Missing token" : "Invalid token");
        }
        return employee;
    }

    private Employee employeeById(int empId) {
        for (Employee employee : employees) {
            if (employee.empId == empId) {
                return employee;
            }
        }
        return null;
    }

    private Employee find(String mobileOrEmail) {
        for (Employee employee : employees) {
            if (employee.matches(mobileOrEmail)) {
                return employee;
            }
        }
        return null;
    }

    private TreeMap<LocalDate, AttendanceDay> days(int empId) {
        return marks.computeIfAbsent(empId, id -> new TreeMap<>());
    }

    private static String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "localhost:" + exchange.getLocalAddress().getPort()) + "/";
    }

    /** "dd-MM-yyyy", with or without the app's trailing space. */
    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim(), DATE);
        } catch (RuntimeException e) {
            throw new Failure("Invalid date: " + text);
        }
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static double number(JsonObject body, String key) {
        try {
            return body.get(key).getAsDouble();
        } catch (RuntimeException e) {
            throw new Failure("Missing " + key);
        }
    }

    private static Map<String, Object> reply(int code, String result, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("result", result);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A refused request: its message goes back as {"code": 1, "result": message}. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Failure(String message) {
            super(message);
        }
    }
}
