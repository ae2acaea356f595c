/*
 * Converts text to and from uppercase hex-encoded AES ciphertext. Both encrypt and decrypt build
 * the same key by appending the native getEncryptKey result to keyPrefix and passing it through
 * toAesKey. Both also use CBC with an all-zero IV, so text from encrypt can be fed back to decrypt
 * as long as the key inputs stay unchanged. keyPrefix is shared static state read on every call,
 * so changing it between an encrypt and a decrypt gives a different key and the text is not
 * recovered. Failures are printed and turned into a null return rather than thrown.
 */
package com.talberel.encrypt;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DHEncryptUtil {
    static {
        // Runs once when the class is first used; getEncryptKey cannot be called until this
        // library is loaded, and if it cannot be loaded, class initialisation fails.
        System.loadLibrary("Encrypt");
    }

    public static native String getEncryptKey();

    /**
     * Placed in front of the native key on every encrypt and decrypt; if it is left null, string
     * concatenation inserts the text null instead.
     */
    public static String keyPrefix;

    public static SecretKeySpec toAesKey(String pwd) {
        // A null password is handled like an empty one rather than throwing.
        if (pwd == null) {
            pwd = "";
        }
        final StringBuilder sb = new StringBuilder(32);
        sb.append(pwd);

        // pad or cut the key to exactly 32 characters
        while (sb.length() < 0x20) {
            // Example: "abc" gets 29 '0' characters appended to reach 32.
            sb.append("0");
        }
        // A 40-character password is cut to its first 32 characters here.
        if (sb.length() > 0x20) {
            sb.setLength(0x20);
        }

        byte[] aes_key = null;

        try {
            // The 32 characters give 32 bytes, an AES-256 key, only when all of them are ASCII. A
            // non-ASCII character encodes to two or more bytes, giving a key length AES rejects at
            // cipher init, which encrypt and decrypt catch and turn into null.
            aes_key = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final SecretKeySpec key = new SecretKeySpec(aes_key, "AES");
        return key;
    }

    public static String decrypt(String content) {
        String decryptResult = null;
        // Rebuilt on every call through the native library, so a keyPrefix change takes effect at
        // once.
        String key = keyPrefix + getEncryptKey();
        byte[] encrptByte = null;
        try {
            // Input that is null or shorter than two characters becomes an empty byte array
            // instead of being parsed.
            if (content != null && content.length() >= 2) {
                content = content.toLowerCase();
                // Integer division drops an odd trailing character: "0a1" decodes to the single
                // byte 0x0a.
                int length = content.length() / 2;
                encrptByte = new byte[length];
                for (int i = 0; i < length; i++) {
                    String str = content.substring(i * 2, i * 2 + 2);
                    // Each two-character pair is one byte; "ff" parses to 255, and the cast stores
                    // it as -1.
                    byte decByte = (byte) (Integer.parseInt(str, 16) & 0xff);
                    encrptByte[i] = decByte;
                }
            } else {
                encrptByte = new byte[]{};
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A non-hex pair makes parseInt throw; the null array then makes doFinal throw below,
            // so the method returns null.
            encrptByte = null;
        }

        byte[] decryptContent = null;
        try {
            SecretKeySpec aesKey = toAesKey(key);
            final Cipher decrypt = Cipher.getInstance("AES/CBC/ISO10126Padding");
            // Matches encrypt: a zero IV the size of one AES block (16 bytes), so no IV has to
            // travel with the data.
            final IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[decrypt.getBlockSize()]);
            decrypt.init(Cipher.DECRYPT_MODE, aesKey, ivParameterSpec);
            // Throws, leaving the result null, when the key has the wrong length or the input is
            // not a whole number of 16-byte blocks, e.g. 15 bytes.
            decryptContent = decrypt.doFinal(encrptByte);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (decryptContent != null) {
            try {
                decryptResult = new String(decryptContent, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Null on any failure above; otherwise the decoded UTF-8 text.
        return decryptResult;
    }


    public static String encrypt(Object content) {
        // A null argument becomes the four characters null, and other objects go through their
        // toString.
        String sount = String.valueOf(content);
        String key = keyPrefix + getEncryptKey();
        byte[] decryptContent = null;
        try {
            decryptContent = sount.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] encryptContent = null;
        try {
            SecretKeySpec aesKey = toAesKey(key);
            final Cipher encrypt = Cipher.getInstance("AES/CBC/ISO10126Padding");
            // Same zero IV as decrypt; ISO10126 padding fills with random bytes, so the last block
            // can differ between calls on the same text.
            final IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[encrypt.getBlockSize()]);
            encrypt.init(Cipher.ENCRYPT_MODE, aesKey, ivParameterSpec);
            // Padding always adds at least one byte: 5 bytes of text give 16 bytes, and exactly 16
            // give 32.
            encryptContent = encrypt.doFinal(decryptContent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encryptResult = null;
        if (encryptContent != null) {
            final StringBuilder sb = new StringBuilder(encryptContent.length * 2);

            for (final byte b : encryptContent) {
                // Masking with 0xff keeps negative bytes positive: -1 gives "ff", and 10 gives
                // "a", which the next check pads to "0a".
                final String s = Integer.toHexString(b & 0xff);
                if (s.length() == 1) {
                    sb.append("0");
                }

                sb.append(s);
            }
            // Two hex characters per ciphertext byte, so the length is a multiple of 32; decrypt's
            // parsing accepts this uppercase form.
            encryptResult = sb.toString().toUpperCase();
        }
        return encryptResult;
    }
}
