// Stand-in for the open platform (the OpenAPI server that commands the devices; not to be had
// here): a JDK HTTP server on 127.0.0.1 (a free port) that answers the methods the README example
// and the tests call, from a data file (openapi-data.json beside this file), each answer computed
// from the request. It checks what the SDK's BaseRequest builds: Content-MD5 of the body, the body's
// system.sign (hex MD5 of "time:T,nonce:N,appSecret:S") and, when sent, the X-WSSE digest. Answers are
// {"result":{"code","msg","data"},"id"} with the codes: "0" done, "1001" signature does not check,
// "1002" token unknown, "1003" method unknown, "1004" device or channel not found, "1005" value out
// of range. A body that does not match its Content-MD5, or is no JSON, gets HTTP 400.
package openapi;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenApiServer {
    public static final String DATA_FILE = "stubs/shadows/openapi/openapi-data.json";
    private static final Pattern WSSE_FIELD = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private final HttpServer server;
    private final JSONObject data;
    /** The headers of the last request, for a test to look at. */
    public volatile Headers lastHeaders;

    public OpenApiServer(String dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** "127.0.0.1:port", as LCOpenSDK_Api.setHost takes it. */
    public String getHost() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        Headers headers = exchange.getRequestHeaders();
        lastHeaders = headers;
        byte[] reply;
        int status = 200;
        try {
            if (!Base64.getEncoder().encodeToString(digest("MD5", body)).equals(headers.getFirst("Content-MD5"))) {
                throw new JSONException("Content-MD5 does not match the body");
            }
            JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            JSONObject answer = new JSONObject().put("result", result(path.substring(path.lastIndexOf('/') + 1), request, headers));
            reply = answer.put("id", request.optString("id")).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | NumberFormatException e) {
            status = 400;
            reply = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(reply);
        }
    }

    private synchronized JSONObject result(String method, JSONObject request, Headers headers) throws JSONException {
        JSONObject system = request.getJSONObject("system");
        JSONObject params = request.getJSONObject("params");
        String secret = data.getJSONObject("apps").optString(system.optString("appId"), null);
        String sign = hex(digest("MD5", ("time:" + system.optLong("time") + ",nonce:" + system.optString("nonce")
                + ",appSecret:" + secret).getBytes(StandardCharsets.UTF_8)));
        if (secret == null || !sign.equals(system.optString("sign")) || !wsseChecks(headers.getFirst("X-WSSE"))) {
            return answer("1001", "signature does not check", null);
        }
        if (!contains(data.getJSONArray("tokens"), params.optString("token"))) {
            return answer("1002", "token unknown", null);
        }
        if (method.equals("pass")) {
            method = params.optString("method");
        }
        switch (method) {
            case "deviceOpenList":
                return deviceOpenList(params);
            case "getSoundVolumeSize":
            case "setSoundVolumeSize":
                JSONObject channel = channel(params.optString("deviceId"), params.optString("channelId"));
                if (channel == null) {
                    return answer("1004", "device or channel not found", null);
                }
                if (method.startsWith("get")) {
                    return answer("0", "done", new JSONObject().put("value", channel.getString("volume")));
                }
                String value = params.optString("value");
                if (!value.matches("\\d{1,2}") || Integer.parseInt(value) > 10) {
                    return answer("1005", "value out of range [0, 10]", null);
                }
                channel.put("volume", value);
                return answer("0", "done", new JSONObject());
            default:
                return answer("1003", "method unknown: " + method, null);
        }
    }

    /** The devices after bindId (empty: from the first), at most limit of them (empty: all). */
    private JSONObject deviceOpenList(JSONObject params) throws JSONException {
        long after = params.optString("bindId").isEmpty() ? 0 : Long.parseLong(params.optString("bindId"));
        int limit = params.optString("limit").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(params.optString("limit"));
        JSONArray list = new JSONArray();
        JSONArray devices = data.getJSONArray("devices");
        for (int i = 0; i < devices.length() && list.length() < limit; i++) {
            JSONObject device = devices.getJSONObject(i);
            if (device.getLong("bindId") <= after) {
                continue;
            }
            JSONArray channels = new JSONArray();
            JSONArray all = device.getJSONArray("channels");
            for (int c = 0; c < all.length(); c++) {
                channels.put(new JSONObject().put("channelId", all.getJSONObject(c).getInt("channelId"))
                        .put("channelName", all.getJSONObject(c).getString("channelName")));
            }
            list.put(new JSONObject().put("bindId", device.getLong("bindId")).put("deviceId", device.getString("deviceId"))
                    .put("channels", channels).put("aplist", new JSONArray()));
        }
        return answer("0", "done", new JSONObject().put("count", list.length()).put("deviceList", list));
    }

    /** An empty deviceId takes the first device that has the channel. */
    private JSONObject channel(String deviceId, String channelId) throws JSONException {
        JSONArray devices = data.getJSONArray("devices");
        for (int i = 0; i < devices.length(); i++) {
            JSONObject device = devices.getJSONObject(i);
            if (!deviceId.isEmpty() && !deviceId.equals(device.getString("deviceId"))) {
                continue;
            }
            JSONArray channels = device.getJSONArray("channels");
            for (int c = 0; c < channels.length(); c++) {
                if (String.valueOf(channels.getJSONObject(c).getInt("channelId")).equals(channelId)) {
                    return channels.getJSONObject(c);
                }
            }
        }
        return null;
    }

    /** No header passes (no dcloud user); else its user must be known and its digest match. */
    private boolean wsseChecks(String header) throws JSONException {
        if (header == null) {
            return true;
        }
        JSONObject fields = new JSONObject();
        Matcher m = WSSE_FIELD.matcher(header);
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
        String password = data.getJSONObject("users").optString(fields.optString("Username"), null);
        return password != null && Base64.getEncoder().encodeToString(digest("SHA-1",
                (fields.optString("Nonce") + fields.optString("Created") + password).getBytes(StandardCharsets.UTF_8)))
                .equals(fields.optString("PasswordDigest"));
    }

    private static JSONObject answer(String code, String msg, JSONObject result) throws JSONException {
        JSONObject answer = new JSONObject().put("code", code).put("msg", msg);
        return result == null ? answer : answer.put("data", result);
    }

    private static boolean contains(JSONArray array, String value) {
        for (int i = 0; i < array.length(); i++) {
            if (value.equals(array.optString(i))) {
                return true;
            }
        }
        return false;
    }

    private static byte[] digest(String algorithm, byte[] bytes) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
