// Stand-in for the native library "Encrypt" behind DHEncryptUtil.getEncryptKey (a device library
// that can't be had here): the key is made at random once per install and kept in the app's files.
package com.talberel.encrypt;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DHEncryptUtil.class)
public class ShadowDHEncryptUtil {

    @Implementation
    protected static synchronized String getEncryptKey() {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "encrypt.key");
        try {
            if (!file.exists()) {
                byte[] bytes = new byte[8];
                new SecureRandom().nextBytes(bytes);
                StringBuilder key = new StringBuilder();
                for (byte b : bytes) {
                    key.append(String.format("%02x", b));
                }
                Files.write(file.toPath(), key.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
