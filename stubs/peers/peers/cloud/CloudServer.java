/*
 * Stand-in for the app's cloud REST API (the MooLite backend under /moolite/), which can't be had
 * here. It keeps real state in memory: devices and their OTPs, issued credentials, login sessions
 * (cookies), organisations, per-device config and app settings, DPN items per tab, and everything
 * the app uploads. Tests start it with CloudServer.start(0) and point the app at baseUrl(); as a
 * program: mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=peers.cloud.CloudServer
 * (port from the first argument or -Dcloud.port, default 8080). Binds to 127.0.0.1 only.
 */
package peers.cloud;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CloudServer {

    static final String BASE_PATH = "/moolite/";
    static final String COOKIE_NAME = "JSESSIONID";
    static final List<String> DPN_TYPES = Arrays.asList("CONFIG", "FARMER", "RATECHART_ADD",
            "RATECHART_UPDATE", "INCENTIVE_RATECHART_ADD", "INCENTIVE_RATECHART_UPDATE");
    static final List<String> RATECHART_FAMILY = DPN_TYPES.subList(2, 6);
    static final List<String> DPN_STATUSES = Arrays.asList("DOWNLOAD_FAILED", "DOWNLOAD_SUCCESS",
            "ACTIVATION_FAIL", "ACTIVATION_SUCCESS", "INVALID_SOCIETY", "FAIL_TO_SAVE_DATA");

    /** One registered phone: keyed by its device id (ANDROID_ID) or lowest IMEI; that key is also its username. */
    public static final class Device {
        public final String key;
        public String msisdn;
        public String userType = "SINGLE";
        public String orgCode;
        public String password;
        /** Last generate-OTP request body as the app sent it. */
        public JsonNode registration;
        String otp;
        long otpExpiresAt;
        boolean approved;

        Device(String key) {
            this.key = key;
        }
    }

    /** One multipart upload of collection records. */
    public static final class Upload {
        public final String username;
        public final Map<String, String> fields;
        public final String fileName;
        public final String fileContentType;
        public final byte[] file;

        Upload(String username, Map<String, String> fields, String fileName, String fileContentType, byte[] file) {
            this.username = username;
            this.fields = fields;
            this.fileName = fileName;
            this.fileContentType = fileContentType;
            this.file = file;
        }

        public String fileText() {
            return new String(file, StandardCharsets.UTF_8);
        }
    }

    private final ObjectMapper mapper = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService executor;

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();          // cookie value -> username
    private final Map<String, ObjectNode> orgs = new LinkedHashMap<>();    // org code -> organisation
    private final Map<String, String> deviceConfigs = new HashMap<>();     // username or "" -> JSON
    private final Map<String, String> appSettings = new HashMap<>();       // username or "" -> JSON
    private final Map<String, List<JsonNode>> dpnItems = new HashMap<>();  // tabImei + "|" + type -> items
    private final List<JsonNode> dpnStatuses = new ArrayList<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final List<JsonNode> farmerUploads = new ArrayList<>();
    private final List<JsonNode> locations = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private long otpValidityMillis = 5 * 60 * 1000L;
    private boolean approvalRequired;
    private boolean restrictUploads;

    private CloudServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "cloud-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext(BASE_PATH, this::handle);
    }

    public static CloudServer start(int port) {
        try {
            CloudServer cloud = new CloudServer(port);
            cloud.server.start();
            return cloud;
        } catch (IOException e) {
            throw new IllegalStateException("cloud stand-in could not bind port " + port, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("cloud.port", "8080"));
        CloudServer cloud = start(port);
        cloud.addOrg("DEMO01", "1", "Demo Dairy Cooperative");
        cloud.setDeviceConfig(null, "{\"appSettingsSupported\":true,\"menuOptions\":{\"homeVisible\":true,"
                + "\"viewReportVisible\":true,\"organisationVisible\":true,\"centerLocationVisible\":true,"
                + "\"dpnconfigurationVisible\":true,\"scanQRVisible\":true,\"logoutVisible\":true}}");
        cloud.setAppSettings(null, "{\"version\":1,\"dashboard\":{"
                + "\"actionbar\":{\"title\":{\"visible\":true,\"text\":\"MooLite (local cloud)\"},"
                + "\"subtitle\":{\"visible\":true,\"text\":\"Demo Dairy Cooperative\"}},"
                + "\"marquee\":{\"visible\":true,\"text\":\"Connected to the local cloud stand-in\","
                + "\"textSize\":16,\"textColor\":\"#ffffff\",\"backgroundColor\":\"#006699\"},"
                + "\"logoContainer\":{\"visible\":false,\"logoIcon\":{\"visible\":false,\"imageUrl\":\"\"},"
                + "\"logoIconFooter\":{\"visible\":false,\"text\":\"\"}},"
                + "\"copyright\":{\"visible\":true,\"text\":\"Local stand-in\",\"textColor\":\"#558B2F\","
                + "\"backgroundColor\":\"#EF9A9A\"}}}");
        Runtime.getRuntime().addShutdownHook(new Thread(cloud::stop));
        System.out.println("[cloud] listening on " + cloud.baseUrl() + " (demo org code DEMO01)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- test API

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized void addOrg(String code, String id, String name) {
        ObjectNode org = mapper.createObjectNode();
        org.put("orgId", id);
        org.put("orgCode", code);
        org.put("orgName", name);
        orgs.put(code, org);
    }

    /** Registers a device with issued credentials (as after a verified OTP); returns its password. Username = key. */
    public synchronized String addDevice(String key, String msisdn, String userType, String orgCode) {
        Device device = devices.computeIfAbsent(key, Device::new);
        device.msisdn = msisdn;
        device.userType = userType;
        device.orgCode = orgCode;
        device.approved = true;
        device.password = newSecret(12);
        return device.password;
    }

    public synchronized Device device(String key) {
        return devices.get(key);
    }

    /** The unused OTP last issued to this mobile number, or null. */
    public synchronized String otpFor(String msisdn) {
        for (Device device : devices.values()) {
            if (msisdn.equals(device.msisdn) && device.otp != null) {
                return device.otp;
            }
        }
        return null;
    }

    /** The SMS text the OTP would go out in; the app reads the OTP at characters 11..16. */
    public synchronized String smsFor(String msisdn) {
        String otp = otpFor(msisdn);
        return otp == null ? null : "<#> OTP is " + otp + " for MooLite login";
    }

    public synchronized void setOtpValidityMillis(long millis) {
        otpValidityMillis = millis;
    }

    /** When true, a device not yet approved gets 201 on OTP request until approve(key). */
    public synchronized void setApprovalRequired(boolean required) {
        approvalRequired = required;
    }

    public synchronized void approve(String deviceKey) {
        devices.computeIfAbsent(deviceKey, Device::new).approved = true;
    }

    /** Ends every login session; the app's next session call gets 401 and must log in again. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    public synchronized int sessionCount() {
        return sessions.size();
    }

    /** DeviceConfigResponse JSON for one username, or for every device when username is null. */
    public synchronized void setDeviceConfig(String username, String json) {
        putJson(deviceConfigs, username, json);
    }

    /** App settings JSON for one username, or for every device when username is null. */
    public synchronized void setAppSettings(String username, String json) {
        putJson(appSettings, username, json);
    }

    /** Replaces the DPN items (JSON array of {"payload":{"updateType","uri","data"}}) of a tab and type. */
    public synchronized void setDpnItems(String tabImei, String updateType, String itemsJsonArray) {
        List<JsonNode> items = new ArrayList<>();
        readJson(itemsJsonArray).forEach(items::add);
        dpnItems.put(tabImei + "|" + updateType, items);
    }

    public synchronized void addDpnItem(String tabImei, String updateType, String uri, String dataJson) {
        ObjectNode item = mapper.createObjectNode();
        ObjectNode payload = item.putObject("payload");
        payload.put("updateType", updateType);
        payload.put("uri", uri);
        payload.set("data", readJson(dataJson));
        dpnItems.computeIfAbsent(tabImei + "|" + updateType, k -> new ArrayList<>()).add(item);
    }

    /** When true, collection uploads are refused with 406. */
    public synchronized void setRestrictUploads(boolean restrict) {
        restrictUploads = restrict;
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    public synchronized List<JsonNode> farmerUploads() {
        return new ArrayList<>(farmerUploads);
    }

    public synchronized List<JsonNode> locations() {
        return new ArrayList<>(locations);
    }

    public synchronized List<JsonNode> dpnStatuses() {
        return new ArrayList<>(dpnStatuses);
    }

    /** Every request served, as "METHOD /path?query -> status". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Reply {
        final int code;
        final byte[] body;
        final String cookie;

        Reply(int code, String body, String cookie) {
            this.code = code;
            this.body = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            this.cookie = cookie;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (this) {
                reply = route(exchange, body);
            }
        } catch (RuntimeException | IOException e) {
            reply = error(400, "Bad request: " + e.getMessage());
        }
        synchronized (this) {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.code);
        }
        if (reply.cookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", reply.cookie);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange exchange, byte[] body) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        switch (path) {
            case "public/otp/get":
                return "POST".equals(method) ? generateOtp(readJson(body)) : notAllowed();
            case "public/otp/verify":
                return "POST".equals(method) ? verifyOtp(readJson(body)) : notAllowed();
            case "login":
                return "POST".equals(method) ? login(parseForm(body)) : notAllowed();
            default:
        }
        if (!path.equals("logout") && !path.startsWith("android/")) {
            return error(404, "No such endpoint: " + path);
        }
        String cookie = sessionCookie(exchange.getRequestHeaders().get("Cookie"));
        String username = cookie == null ? null : sessions.get(cookie);
        Device device = username == null ? null : devices.get(username);
        if (device == null) {
            return error(401, "Login required");
        }
        switch (method + " " + path) {
            case "POST logout":
                sessions.remove(cookie);
                return new Reply(200, "", null);
            case "GET android/device":
                return json(200, deviceDetails(device));
            case "POST android/device/org":
                return mapToOrg(device, parseForm(body).get("org_code"));
            case "GET android/app/config":
                return perDevice(deviceConfigs, device, "No app config for this device");
            case "GET android/app/config/settings":
                return perDevice(appSettings, device, "No app settings for this device");
            case "GET android/device/check-for-dpn":
                return checkForDpn(parseQuery(exchange.getRequestURI().getRawQuery()));
            case "PUT android/device/update-dpn-status":
                return updateDpnStatus(readJson(body));
            case "POST android/upload/collections":
                return uploadCollections(device, contentType, body);
            case "PUT android/device/push-farmers-to-cloud":
                return pushFarmers(readJson(body));
            case "POST android/device/update-society-location":
                return updateLocations(readJson(body));
            default:
                return error(404, "No such endpoint: " + method + " " + path);
        }
    }

    // Register/lookup the device, issue an OTP (no SMS possible: printed and readable by tests).
    private Reply generateOtp(JsonNode request) {
        String msisdn = request.path("msisdn").asText("");
        if (!msisdn.matches("[0-9]{10}")) {
            return error(500, "Invalid mobile number");
        }
        String key = request.path("deviceId").asText("");
        if (key.isEmpty()) {
            List<String> imeis = new ArrayList<>();
            request.path("imei").forEach(i -> imeis.add(i.asText("")));
            imeis.removeIf(String::isEmpty);
            Collections.sort(imeis);
            key = imeis.isEmpty() ? "" : imeis.get(0);
        }
        if (key.isEmpty()) {
            return error(500, "Device id missing");
        }
        Device device = devices.computeIfAbsent(key, Device::new);
        device.msisdn = msisdn;
        device.registration = request;
        ObjectNode response = mapper.createObjectNode();
        response.put("imei", device.key);
        response.putArray("errors");
        if (approvalRequired && !device.approved) {
            return json(201, response);
        }
        device.otp = String.format("%06d", random.nextInt(1_000_000));
        device.otpExpiresAt = System.currentTimeMillis() + otpValidityMillis;
        System.out.println("[cloud] SMS to " + msisdn + " (device " + key + "): <#> OTP is " + device.otp
                + " for MooLite login");
        return json(200, response);
    }

    // One-use OTP check; issues fresh credentials.
    private Reply verifyOtp(JsonNode request) {
        Device device = devices.get(request.path("imei").asText(""));
        String otp = request.path("otp").asText("");
        if (device == null || device.otp == null || !device.otp.equals(otp)
                || !request.path("msisdn").asText("").equals(device.msisdn)) {
            return error(406, "Invalid OTP");
        }
        boolean expired = System.currentTimeMillis() > device.otpExpiresAt;
        device.otp = null;
        if (expired) {
            return error(406, "OTP expired");
        }
        device.password = newSecret(12);
        ObjectNode response = mapper.createObjectNode();
        response.put("username", device.key);
        response.put("password", device.password);
        response.set("organisation", organisation(device));
        response.put("userType", device.userType);
        response.putArray("errors");
        return json(202, response);
    }

    // Form username/password -> new session cookie. Failure is 406, never 401.
    private Reply login(Map<String, String> form) {
        Device device = devices.get(form.getOrDefault("username", ""));
        if (device == null || device.password == null || !device.password.equals(form.get("password"))) {
            return error(406, "Invalid credentials");
        }
        String session = newSecret(32);
        sessions.put(session, device.key);
        return new Reply(200, "", COOKIE_NAME + "=" + session + "; Path=/moolite");
    }

    private Reply mapToOrg(Device device, String orgCode) {
        String code = orgCode == null ? "" : orgCode.trim();
        if (!code.matches("[A-Za-z0-9_-]{1,32}")) {
            return error(400, "Invalid org code");
        }
        if (!orgs.containsKey(code)) {
            return error(404, "No organisation with code " + code);
        }
        device.orgCode = code;
        return json(200, deviceDetails(device));
    }

    // Items of the requested type; a RATECHART_ADD pull returns the whole rate-chart family.
    private Reply checkForDpn(Map<String, String> query) {
        String type = query.get("dpn-type");
        String tabImei = query.get("tab-imei");
        if (type == null || !DPN_TYPES.contains(type) || tabImei == null || tabImei.isEmpty()) {
            return error(400, "dpn-type and tab-imei are required");
        }
        ArrayNode items = mapper.createArrayNode();
        for (String t : type.equals("RATECHART_ADD") ? RATECHART_FAMILY : Collections.singletonList(type)) {
            items.addAll(dpnItems.getOrDefault(tabImei + "|" + t, Collections.emptyList()));
        }
        return json(200, items);
    }

    private Reply updateDpnStatus(JsonNode request) {
        if (!DPN_STATUSES.contains(request.path("status").asText(""))
                || request.path("configUri").asText("").isEmpty()) {
            return error(400, "status and configUri are required");
        }
        dpnStatuses.add(request);
        return new Reply(200, "", null);
    }

    private Reply uploadCollections(Device device, String contentType, byte[] body) {
        if (restrictUploads) {
            return error(406, "Upload restricted");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        String fileName = null;
        String fileType = null;
        byte[] file = null;
        for (String[] part : parseMultipart(contentType, body)) {
            // part = {name, filename or null, content type or null, content (ISO-8859-1 bytes)}
            byte[] content = part[3].getBytes(StandardCharsets.ISO_8859_1);
            if (part[1] != null) {
                fileName = part[1];
                fileType = part[2];
                file = content;
            } else {
                fields.put(part[0], new String(content, StandardCharsets.UTF_8));
            }
        }
        if (file == null || fields.getOrDefault("society_code", "").isEmpty()
                || !fields.getOrDefault("record_count", "").matches("-?[0-9]+")) {
            return error(400, "society_code, record_count and a file are required");
        }
        uploads.add(new Upload(device.key, Collections.unmodifiableMap(fields), fileName, fileType, file));
        return new Reply(200, "", null);
    }

    private Reply pushFarmers(JsonNode request) {
        if (request.path("tabImei").asText("").isEmpty() || request.path("societyCode").asText("").isEmpty()) {
            return error(400, "tabImei and societyCode are required");
        }
        farmerUploads.add(request);
        return new Reply(200, "", null);
    }

    private Reply updateLocations(JsonNode request) {
        if (!request.isArray()) {
            return error(400, "A JSON array is required");
        }
        request.forEach(locations::add);
        return new Reply(200, "", null);
    }

    // ---------------------------------------------------------------- helpers

    private ObjectNode deviceDetails(Device device) {
        ObjectNode details = mapper.createObjectNode();
        details.put("imei", device.key);
        details.put("msisdn", device.msisdn);
        details.set("organisation", organisation(device));
        details.put("userType", device.userType);
        return details;
    }

    private JsonNode organisation(Device device) {
        ObjectNode org = device.orgCode == null ? null : orgs.get(device.orgCode);
        return org == null ? mapper.nullNode() : org.deepCopy();
    }

    private Reply perDevice(Map<String, String> store, Device device, String missing) {
        String json = store.getOrDefault(device.key, store.get(""));
        return json == null ? error(404, missing) : new Reply(200, json, null);
    }

    private void putJson(Map<String, String> store, String username, String json) {
        readJson(json); // must be valid JSON
        store.put(username == null ? "" : username, json);
    }

    private String newSecret(int hexChars) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < hexChars) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    private Reply json(int code, JsonNode node) {
        try {
            return new Reply(code, mapper.writeValueAsString(node), null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply error(int code, String message) {
        ObjectNode node = mapper.createObjectNode();
        node.putArray("errors").add(message);
        return json(code, node);
    }

    private Reply notAllowed() {
        return error(405, "Method not allowed");
    }

    private JsonNode readJson(byte[] body) throws IOException {
        return body.length == 0 ? mapper.createObjectNode() : mapper.readTree(body);
    }

    private JsonNode readJson(String text) {
        try {
            return mapper.readTree(text);
        } catch (IOException e) {
            throw new IllegalArgumentException("Not JSON: " + text, e);
        }
    }

    private static String sessionCookie(List<String> headers) {
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String pair : header.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE_NAME)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private static Map<String, String> parseForm(byte[] body) {
        return parseQuery(new String(body, StandardCharsets.US_ASCII));
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    /** Splits a multipart/form-data body into {name, filename, content type, content as ISO-8859-1}. */
    private static List<String[]> parseMultipart(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) {
            throw new IllegalArgumentException("multipart body expected");
        }
        String boundary = headerParam(contentType, "boundary");
        if (boundary == null) {
            throw new IllegalArgumentException("no multipart boundary");
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        List<String[]> parts = new ArrayList<>();
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) {
                break; // closing delimiter
            }
            int headersStart = text.indexOf("\r\n", start) + 2;
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            int next = text.indexOf("\r\n" + delimiter, headersEnd);
            if (headersStart < 2 || headersEnd < 0 || next < 0) {
                throw new IllegalArgumentException("truncated multipart body");
            }
            String name = null;
            String fileName = null;
            String partType = null;
            for (String line : text.substring(headersStart, headersEnd).split("\r\n")) {
                int colon = line.indexOf(':');
                String header = colon < 0 ? "" : line.substring(0, colon).trim().toLowerCase();
                String value = colon < 0 ? "" : line.substring(colon + 1).trim();
                if (header.equals("content-disposition")) {
                    name = headerParam(value, "name");
                    fileName = headerParam(value, "filename");
                } else if (header.equals("content-type")) {
                    partType = value;
                }
            }
            parts.add(new String[]{name, fileName, partType, text.substring(headersEnd + 4, next)});
            pos = next + 2;
        }
        return parts;
    }

    private static String headerParam(String header, String param) {
        for (String piece : header.split(";")) {
            String[] kv = piece.trim().split("=", 2);
            if (kv.length == 2 && kv[0].trim().equalsIgnoreCase(param)) {
                String value = kv[1].trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }
}
