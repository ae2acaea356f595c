// Stand-in for the platform server the app logs in to (a server that commands other machines; not
// to be had here): HTTPS on 127.0.0.1 with a certificate made at start, serving the paths the app
// calls, each answer computed from the request and from platform-data.json (users, groups).
// Passwords are checked the way app.modules.core.PasswordCrypto builds them: the platform keeps
// S = MD5(user + MD5(password)); a login signs MD5(MD5(realm + S) + randomKey), or sends the
// password RSA-encrypted with the platform's key (user type "1"). Five wrong passwords lock the
// account (2001 counts down, 2002 locked); tokens are issued by the login and checked by every call.
package platform;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PlatformServer {
    public static final String DATA_FILE = "stubs/host/platform/platform-data.json";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A logged-in client. */
    public static class Session {
        public final JsonObject user;
        public final String userType;
        public final String encryptPWD;
        public final String secretKey = randomText(16);
        public final String secretVector = randomText(16);

        Session(JsonObject user, String userType, String encryptPWD) {
            this.user = user;
            this.userType = userType;
            this.encryptPWD = encryptPWD;
        }
    }

    public final JsonObject data;
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String[]> challenges = new ConcurrentHashMap<>();
    private final Map<String, BiFunction<HttpExchange, JsonObject, Object>> routes = new ConcurrentHashMap<>();
    private final KeyPair keyPair;
    private final HttpsServer server;
    private final Gson gson = new Gson();

    public PlatformServer(String dataFile, int port) throws Exception {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            u.addProperty("stored", md5(u.get("name").getAsString() + md5(u.get("password").getAsString())));
            u.addProperty("failures", 0);
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keyPair = generator.generateKeyPair();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        route("GET /brms/api/platform/version", (exchange, body) -> data.get("platform"));
        route("POST /admin/API/accounts/authorize", this::authorize);
        route("PUT /admin/API/accounts/keepalive", (exchange, body) -> tokenInfo(body.get("token").getAsString()));
        route("POST /admin/API/accounts/updateToken", this::updateToken);
        route("POST /admin/API/accounts/unauthorize", (exchange, body) -> {
            sessions.remove(body.get("token").getAsString());
            return answer(1000, null);
        });
        route("PUT /admin/API/user/self/password", this::changePassword);
        route("POST /brms/api/v1.1/account/authorize/password/change", this::resetPassword);
        TalkRoutes.install(this);
        MqRoutes.install(this);
        UpgradeRoutes.install(this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Serves "METHOD /path" (a path ending in "/" serves every path below it) with handler, which
     * gets the exchange and the JSON body and returns the JSON answer (or null after answering).
     */
    public void route(String methodAndPath, BiFunction<HttpExchange, JsonObject, Object> handler) {
        routes.put(methodAndPath, handler);
    }

    /** The session of the call's X-Subject-Token, or null. */
    public Session session(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("X-Subject-Token");
        return token == null ? null : sessions.get(token);
    }

    public JsonObject user(String name) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("name").getAsString().equals(name)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonObject answer(int code, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.add("data", new Gson().toJsonTree(data));
        return answer;
    }

    /** Encrypts text with a client's RSA public key (Base64 X.509), as the app decrypts it. */
    public static String encryptFor(String publicKey, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, java.security.KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomText(int length) {
        StringBuilder text = new StringBuilder();
        while (text.length() < length) {
            text.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return text.toString();
    }

    private Object authorize(HttpExchange exchange, JsonObject body) {
        String name = body.get("userName").getAsString();
        JsonObject user = user(name);
        if (!body.has("signature")) {
            String[] challenge = {randomText(8), randomText(16)};
            challenges.put(name, challenge);
            JsonObject first = new JsonObject();
            first.addProperty("realm", challenge[0]);
            first.addProperty("randomKey", challenge[1]);
            first.addProperty("encryptType", "MD5");
            first.addProperty("publickey", Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
            return new Object[]{401, first};
        }
        String[] challenge = challenges.remove(name);
        if (user == null || challenge == null || !challenge[1].equals(body.get("randomKey").getAsString())) {
            return answer(2001, lockRemain(null, 4));
        }
        if (user.get("failures").getAsInt() >= 5) {
            return answer(2002, lockRemain(String.valueOf(user.get("lockMinutes").getAsInt()), null));
        }
        String userType = body.get("userType").getAsString();
        String signature = body.get("signature").getAsString();
        String stored = user.get("stored").getAsString();
        boolean right;
        String encryptPWD;
        if ("1".equals(userType)) {
            String password = decrypt(signature);
            right = password != null && stored.equals(md5(name + md5(password)));
            encryptPWD = signature;
        } else {
            encryptPWD = md5(challenge[0] + stored);
            right = signature.equals(md5(encryptPWD + challenge[1]));
        }
        if (!right) {
            int failures = user.get("failures").getAsInt() + 1;
            user.addProperty("failures", failures);
            return failures >= 5 ? answer(2002, lockRemain(String.valueOf(user.get("lockMinutes").getAsInt()), null))
                    : answer(2001, lockRemain(null, 5 - failures));
        }
        user.addProperty("failures", 0);
        if (!userType.equals(user.get("type").getAsString())) {
            return answer(3206, null);
        }
        if (user.has("forceReset") && user.get("forceReset").getAsBoolean()) {
            return answer(110002, null);
        }
        Session session = new Session(user, userType, encryptPWD);
        String token = UUID.randomUUID().toString();
        sessions.put(token, session);
        String clientKey = body.get("publicKey").getAsString();
        JsonObject second = answer(0, null);
        second.addProperty("token", token);
        second.addProperty("duration", data.get("keepAliveSeconds").getAsInt());
        second.addProperty("tokenRate", data.get("tokenSeconds").getAsInt());
        second.addProperty("userId", user.get("userId").getAsString());
        second.addProperty("sipNum", user.get("pocId").getAsString());
        second.addProperty("pocId", user.get("pocId").getAsString());
        try {
            second.addProperty("pocPassword", encryptFor(clientKey, user.get("pocPassword").getAsString()));
            second.addProperty("secretKey", encryptFor(clientKey, session.secretKey));
            second.addProperty("secretVector", encryptFor(clientKey, session.secretVector));
        } catch (Exception e) {
            return new Object[]{400, answer(1, e.toString())};
        }
        if (data.has("versionInfo")) {
            second.add("versionInfo", data.get("versionInfo"));
        }
        second.addProperty("reused", "0");
        return second;
    }

    private Object updateToken(HttpExchange exchange, JsonObject body) {
        String token = exchange.getRequestHeaders().getFirst("X-Subject-Token");
        Session session = session(exchange);
        if (session == null || !body.get("signature").getAsString().equals(md5(session.encryptPWD + token))) {
            return answer(401, null);
        }
        String renewed = UUID.randomUUID().toString();
        sessions.remove(token);
        sessions.put(renewed, session);
        return tokenInfo(renewed);
    }

    private JsonObject tokenInfo(String token) {
        if (!sessions.containsKey(token)) {
            return answer(401, null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.addProperty("duration", data.get("keepAliveSeconds").getAsInt());
        return answer(1000, info);
    }

    private Object changePassword(HttpExchange exchange, JsonObject body) {
        Session session = session(exchange);
        if (session == null) {
            return new Object[]{401, answer(401, null)};
        }
        String name = session.user.get("name").getAsString();
        if (!session.user.get("stored").getAsString().equals(md5(name + body.get("oldPassword").getAsString()))) {
            return answer(2247, lockRemain(null, 4));
        }
        session.user.addProperty("stored", md5(name + body.get("newPassword").getAsString()));
        return answer(1000, null);
    }

    private Object resetPassword(HttpExchange exchange, JsonObject body) {
        JsonObject user = user(body.get("username").getAsString());
        if (user == null || !user.get("stored").getAsString().equals(body.get("oldPassword").getAsString())) {
            return answer(2247, lockRemain(null, 4));
        }
        user.addProperty("stored", body.get("newPassword").getAsString());
        user.addProperty("forceReset", false);
        return answer(1000, null);
    }

    private static JsonObject lockRemain(String minutes, Integer times) {
        JsonObject remain = new JsonObject();
        if (minutes != null) remain.addProperty("unlockRemainTime", minutes);
        if (times != null) remain.addProperty("unlockRemainTimes", String.valueOf(times));
        return remain;
    }

    private String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = exchange.getRequestMethod() + " " + path;
        BiFunction<HttpExchange, JsonObject, Object> handler = routes.get(key);
        for (Map.Entry<String, BiFunction<HttpExchange, JsonObject, Object>> route : routes.entrySet()) {
            if (handler == null && route.getKey().endsWith("/") && key.startsWith(route.getKey())) {
                handler = route.getValue();
            }
        }
        byte[] request = exchange.getRequestBody().readAllBytes();
        int status = 200;
        Object answer;
        if (handler == null) {
            status = 404;
            answer = answer(404, null);
        } else {
            JsonElement body = request.length == 0 ? new JsonObject() : JsonParser.parseString(new String(request, StandardCharsets.UTF_8));
            try {
                answer = handler.apply(exchange, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            } catch (RuntimeException e) {
                status = 400;
                answer = answer(400, e.toString());
            }
            if (answer == null) {
                return;
            }
            if (answer instanceof Object[]) {
                status = (Integer) ((Object[]) answer)[0];
                answer = ((Object[]) answer)[1];
            }
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A TLS context with a self-signed certificate for 127.0.0.1, made with the JDK's keytool. */
    private static SSLContext sslContext() throws Exception {
        File store = File.createTempFile("platform", ".p12");
        store.delete();
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "platform", "-keyalg", "RSA",
                "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                "-validity", "3650", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "platform", "-keypass", "platform").redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, "platform".toCharArray());
        }
        store.delete();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "platform".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Runs the stand-in: PlatformServer [port], port 0 (or none) for a free one. */
    public static void main(String[] args) throws Exception {
        PlatformServer server = new PlatformServer(DATA_FILE, args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("platform stand-in on https://127.0.0.1:" + server.getPort());
    }
}
