// Stand-in for the SDK's native stream/key decrypter (its cipher is not to be had here): undoes
// what the Encrypter stand-in makes (see there). Return codes are LCOpenSDK_Crypter's DECRYPT_*.
package com.lorreno.common.crypt;

import javax.crypto.Cipher;

public class Decrypter {
    public long handle;

    public Decrypter() {
        handle = new Encrypter().handle;
    }

    /** One cipher stands in for every rule and mode. */
    public void setCryptRule(int rule) {
    }

    public void setMode(int mode) {
    }

    /** 3 (not encrypted) when data does not start with the head. */
    public static int decryptDataWithHead(long handle, byte[] data, int dataLength, String key, byte[] out, int[] outLength) {
        if (!Encrypter.startsWithHead(data, dataLength)) {
            return data == null ? -1 : 3;
        }
        int headLength = Encrypter.HEAD.length;
        return Encrypter.crypt(Cipher.DECRYPT_MODE, Encrypter.material(key, null, 0), data, headLength, dataLength - headLength, new byte[0], out, outLength);
    }

    public int decryptWithoutHead(byte[] data, int dataLength, String key, byte[] out, int[] outLength) {
        return Encrypter.crypt(Cipher.DECRYPT_MODE, Encrypter.material(key, null, 0), data, 0, dataLength, new byte[0], out, outLength);
    }

    /** Data with the head, as a picture is stored. */
    public int decrypt(byte[] data, int dataLength, String key, byte[] out, int[] outLength) {
        return decryptDataWithHead(handle, data, dataLength, key, out, outLength);
    }

    public static int decryptDevPwd(long handle, byte[] data, int dataLength, byte[] extData, int extDataLength, String key, byte[] out, int[] outLength) {
        return Encrypter.crypt(Cipher.DECRYPT_MODE, Encrypter.material(key, extData, extDataLength), data, 0, dataLength, new byte[0], out, outLength);
    }

    public static int decryptDeviceInfoData(long handle, String data, String deviceId, String key, byte[] out, int[] outLength) {
        return Encrypter.decryptText(data, key + deviceId, out, outLength);
    }

    public static int decryptPlayCode(long handle, String playCode, String deviceId, String key, byte[] out, int[] outLength) {
        return Encrypter.decryptText(playCode, key + deviceId, out, outLength);
    }
}
