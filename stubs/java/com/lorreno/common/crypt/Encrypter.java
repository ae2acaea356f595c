// Stand-in for the SDK's native stream/key encrypter (its cipher is not to be had here): the same
// calls on the JDK's AES (CBC, PKCS#5 padding), key and IV taken from SHA-256 of the key text.
// With cryptFlag != 0 the output starts with the 4-byte head "ENC1" that Decrypter looks for.
// Return codes are LCOpenSDK_Crypter's ENCRYPT_* and DECRYPT_* values.
package com.lorreno.common.crypt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encrypter {
    static final byte[] HEAD = {'E', 'N', 'C', '1'};
    private static long sNextHandle = 1;

    public long handle;

    public Encrypter() {
        synchronized (Encrypter.class) {
            handle = sNextHandle++;
        }
    }

    /** One cipher stands in for every rule, mode and init type. */
    public void setCryptRule(int rule) {
    }

    public void setMode(int mode) {
    }

    public void init(int type) {
    }

    public void uninit() {
    }

    public void release() {
        handle = 0;
    }

    /** Writes the lower-case hex SHA-256 of key (64 characters); false when out is too small. */
    public boolean computeKey(String key, byte[] out, int[] outLength) {
        byte[] hex = hex(sha256(key.getBytes(StandardCharsets.UTF_8))).getBytes(StandardCharsets.US_ASCII);
        if (out.length < hex.length || outLength[0] < hex.length) {
            return false;
        }
        System.arraycopy(hex, 0, out, 0, hex.length);
        outLength[0] = hex.length;
        return true;
    }

    public boolean computeSecretKey(String key, byte[] out, int[] outLength) {
        return computeKey(key, out, outLength);
    }

    public static int encryptData(long handle, byte[] data, int dataLength, String key, int cryptType, int cryptFlag, byte[] out, int[] outLength) {
        if (cryptFlag != 0 && startsWithHead(data, dataLength)) {
            return 2;
        }
        return crypt(Cipher.ENCRYPT_MODE, material(key, null, 0), data, 0, dataLength, cryptFlag != 0 ? HEAD : new byte[0], out, outLength);
    }

    public static int encryptDevPwd(long handle, byte[] data, int dataLength, byte[] extData, int extDataLength, String key, byte[] out, int[] outLength) {
        return crypt(Cipher.ENCRYPT_MODE, material(key, extData, extDataLength), data, 0, dataLength, new byte[0], out, outLength);
    }

    /** The output is the Base64 text (ASCII) that Decrypter.decryptDeviceInfoData reads. */
    public static int encryptDeviceInfoData(long handle, byte[] data, int dataLength, String deviceId, String key, byte[] out, int[] outLength) {
        byte[] cipher = new byte[dataLength + 32];
        int[] cipherLength = {cipher.length};
        int ret = crypt(Cipher.ENCRYPT_MODE, material(key + deviceId, null, 0), data, 0, dataLength, new byte[0], cipher, cipherLength);
        if (ret != 0) {
            return ret;
        }
        byte[] text = Base64.getEncoder().encode(Arrays.copyOf(cipher, cipherLength[0]));
        return copy(text, text.length, out, outLength, 3);
    }

    /** Decrypts the Base64 text data with key into out: 0 when key opens it. */
    public static int verifyCrypt(long handle, String data, String key, byte[] out, int[] outLength) {
        return decryptText(data, key, out, outLength);
    }

    static int decryptText(String data, String keyText, byte[] out, int[] outLength) {
        byte[] cipher;
        try {
            cipher = Base64.getDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            return 3;
        }
        return crypt(Cipher.DECRYPT_MODE, material(keyText, null, 0), cipher, 0, cipher.length, new byte[0], out, outLength);
    }

    static boolean startsWithHead(byte[] data, int dataLength) {
        return data != null && dataLength >= HEAD.length && Arrays.equals(Arrays.copyOf(data, HEAD.length), HEAD);
    }

    static byte[] material(String key, byte[] extData, int extDataLength) {
        byte[] k = (key == null ? "" : key).getBytes(StandardCharsets.UTF_8);
        if (extData == null) {
            return k;
        }
        byte[] m = Arrays.copyOf(k, k.length + extDataLength);
        System.arraycopy(extData, 0, m, k.length, extDataLength);
        return m;
    }

    /** AES of data[offset, offset + length) with head put before the result. */
    static int crypt(int mode, byte[] keyMaterial, byte[] data, int offset, int length, byte[] head, byte[] out, int[] outLength) {
        boolean encrypt = mode == Cipher.ENCRYPT_MODE;
        if (data == null || out == null || outLength == null || length < 0 || offset + length > data.length) {
            return encrypt ? 1 : -1;
        }
        if (!encrypt && length % 16 != 0) {
            return 1;
        }
        byte[] digest = sha256(keyMaterial);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(digest, 0, 16, "AES"), new IvParameterSpec(digest, 16, 16));
            byte[] body = cipher.doFinal(data, offset, length);
            byte[] result = Arrays.copyOf(head, head.length + body.length);
            System.arraycopy(body, 0, result, head.length, body.length);
            return copy(result, result.length, out, outLength, encrypt ? 3 : 5);
        } catch (BadPaddingException e) {
            return 2;
        } catch (GeneralSecurityException e) {
            return 99;
        }
    }

    static int copy(byte[] result, int length, byte[] out, int[] outLength, int tooSmall) {
        if (out.length < length) {
            return tooSmall;
        }
        System.arraycopy(result, 0, out, 0, length);
        outLength[0] = length;
        return 0;
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (GeneralSecurityException e) {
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
