// The platform stand-in's push settings (part of PlatformServer): GetMqConfig hands a logged-in
// client the broker's address and user from the platform's "mq" settings (platform-data.json; the
// address is written there by MqttBroker when it starts), the password AES/CBC-encrypted with the
// session's secretKey and secretVector and hex-encoded.
package platform;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MqRoutes {
    static void install(PlatformServer server) {
        server.route("POST /admin/API/BRM/Config/GetMqConfig", (exchange, body) -> {
            PlatformServer.Session session = server.session(exchange);
            if (session == null) {
                return new Object[]{401, PlatformServer.answer(401, null)};
            }
            JsonObject settings = server.data.getAsJsonObject("mq");
            JsonObject info = new JsonObject();
            if (settings.has("mqtt")) {
                info.addProperty("mqtt", settings.get("mqtt").getAsString());
            }
            info.addProperty("userName", settings.get("userName").getAsString());
            info.addProperty("password", encrypt(session, settings.get("password").getAsString()));
            info.addProperty("enableTls", "0");
            return PlatformServer.answer(1000, info);
        });
    }

    private static String encrypt(PlatformServer.Session session, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(session.secretKey.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(session.secretVector.getBytes(StandardCharsets.UTF_8)));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
