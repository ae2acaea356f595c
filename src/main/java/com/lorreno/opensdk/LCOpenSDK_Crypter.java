/*
 * Static front end to native encryption and decryption, built on one shared Decrypter and one
 * shared Encrypter, each created on first use. Each gets the current crypt rule only when it is
 * created, so setCryptRule affects an instance only if it is called before that instance's first
 * use. Most methods read the instance's native handle, return 99 when it is zero, and otherwise
 * return the native result code, with 0 meaning success. computeSecretKey and
 * decryptDataWithoutHead call instance methods instead and do no handle check.
 */
package com.lorreno.opensdk;

import android.util.Log;

import com.lorreno.common.crypt.Decrypter;
import com.lorreno.common.crypt.Encrypter;
import com.lorreno.common.log.Logger;

public class LCOpenSDK_Crypter
{
  private static final String tag = "LCOpenSDK_Crypter";
  /**
   * Null until the first decrypt call; every decrypt method creates it the same way, so whichever
   * of them runs first fixes its crypt rule.
   */
  private static Decrypter m_decrypter = null;
  private static Encrypter m_encrypter = null;
  /**
   * Named result codes for callers to compare against; these fields are public and non-final. The
   * 99 that the methods return for a zero handle equals DECRYPT_INTERNER_ERROR and
   * ENCRYPT_INTERNER_ERROR.
   */
  public static int DECRYPT_BUFF_NOT_ENOUGH = 5;
  public static int DECRYPT_DATA_INCOMPLETE = 1;
  public static int DECRYPT_DATA_NOT_ENCRYPTED = 3;
  public static int DECRYPT_INTERNER_ERROR = 99;
  public static int DECRYPT_KEY_ERROR = 2;
  public static int DECRYPT_NOT_SUPPORTED_ENCRYPTION = 4;
  public static int DECRYPT_PARAM_ERROR = -1;
  public static int DECRYPT_SUCCESS = 0;
  /**
   * Some encryption codes reuse numbers that mean something else for decryption, for example 2 is
   * ENCRYPT_ALREADY_ENCRYPTED but also DECRYPT_KEY_ERROR, so read a result against the operation
   * that produced it.
   */
  public static int ENCRYPT_ALREADY_ENCRYPTED = 2;
  public static int ENCRYPT_BUFF_NOT_ENOUGH = 3;
  public static int ENCRYPT_DATA_INCOMPLETE = 1;
  public static int ENCRYPT_INTERNER_ERROR = 99;
  public static int ENCRYPT_SUCCESS = 0;
  /**
   * Starts at 1, the value of CryptRule.RULE_LORRENO, and is copied into each crypter only when
   * that crypter is created.
   */
  private static int m_cryptRule = 1;
  
  public static boolean computeSecretKey(String key, byte[] secretKey, int[] secretKeyLength)
  {
    if (m_encrypter == null) {
      m_encrypter = new Encrypter();
      m_encrypter.setCryptRule(m_cryptRule);
    }
    return m_encrypter.computeKey(key, secretKey, secretKeyLength);
  }
  
  public static int decryptDataWithHead(byte[] data, int dataLength, String key, byte[] out, int[] outLength)
  {
    if (m_decrypter == null) {
      m_decrypter = new Decrypter();
      m_decrypter.setCryptRule(m_cryptRule);
    }
    // The handle is read after lazy creation, and a Decrypter whose handle is zero is never
    // replaced, so each later call keeps returning 99.
    long handle = m_decrypter.handle;
    if (0L == handle)
    {
      Log.d("decrypter", "decryptDataWithHead handle is null");
      return 99;
    }
    int ret = Decrypter.decryptDataWithHead(handle, data, dataLength, key, out, outLength);
    // Success and failure return the same ret; the branch only picks the log message.
    if (ret == 0)
    {
      Log.d("decrypter", "decryptDataWithHead success!");
      return ret;
    }
    Log.d("decrypter", "decryptDataWithHead fail,  ret = " + ret);
    return ret;
  }
  
  public static int decryptDataWithoutHead(byte[] data, int dataLength, String key, byte[] out, int[] outLength)
  {
    if (m_decrypter == null) {
      m_decrypter = new Decrypter();
      m_decrypter.setCryptRule(m_cryptRule);
    }
    return m_decrypter.decryptWithoutHead(data, dataLength, key, out, outLength);
  }
  
  public static int decryptDevPwd(byte[] data, int dataLength, byte[] extData, int extDataLength, String key, byte[] out, int[] outLength)
  {
    Logger.d("LCOpenSDK_Crypter", "decryptDevPwd.");
    if (m_decrypter == null) {
      m_decrypter = new Decrypter();
      m_decrypter.setCryptRule(m_cryptRule);
    }
    long handle = m_decrypter.handle;
    if (0L == handle)
    {
      Log.d("decrypter", "decryptDevPwd handle is null");
      return 99;
    }
    int ret = Decrypter.decryptDevPwd(handle, data, dataLength, extData, extDataLength, key, out, outLength);
    if (ret == 0)
    {
      Log.d("decrypter", "decryptDevPwd success!");
      return ret;
    }
    // Failure codes are returned without a log line, unlike in decryptDataWithHead.
    return ret;
  }
  
  public static int decryptDeviceInfoData(String data, String deviceId, String key, byte[] out, int[] outLength)
  {
    if (m_decrypter == null) {
      m_decrypter = new Decrypter();
      m_decrypter.setCryptRule(m_cryptRule);
    }
    long handle = m_decrypter.handle;
    if (0L == handle)
    {
      Log.d("decrypter", "decryptPlayCode handle is null");
      return 99;
    }
    int i = Decrypter.decryptDeviceInfoData(handle, data, deviceId, key, out, outLength);
    if (i == 0)
    {
      Log.d("decrypter", "decryptPlayCode success!");
      return i;
    }
    Log.d("decrypter", "decryptPlayCode fail， ret = " + i);
    return i;
  }
  
  public static int decryptPlayCode(String playCode, String deviceId, String key, byte[] out, int[] outLength)
  {
    if (m_decrypter == null) {
      m_decrypter = new Decrypter();
      m_decrypter.setCryptRule(m_cryptRule);
    }
    long handle = m_decrypter.handle;
    if (0L == handle)
    {
      Log.d("decrypter", "decryptPlayCode handle is null");
      return 99;
    }
    int i = Decrypter.decryptPlayCode(handle, playCode, deviceId, key, out, outLength);
    if (i == 0)
    {
      Log.d("decrypter", "decryptPlayCode success!");
      return i;
    }
    Log.d("decrypter", "decryptPlayCode fail， ret = " + i);
    return i;
  }
  
  public static int encryptData(byte[] data, int dataLength, String key, int cryptType, int cryptFlag, byte[] out, int[] outLength)
  {
    if (m_encrypter == null) {
      m_encrypter = new Encrypter();
      m_encrypter.setCryptRule(m_cryptRule);
    }
    // Shares the lazily created Encrypter with computeSecretKey and the other encrypt methods, so
    // all of them use the rule that was current when the first of them ran.
    long handle = m_encrypter.handle;
    if (0L == handle)
    {
      Log.d("encrypter", "encryptData handle is null");
      return 99;
    }
    int ret = Encrypter.encryptData(handle, data, dataLength, key, cryptType, cryptFlag, out, outLength);
    if (ret == 0)
    {
      Log.d("encrypter", "encryptData success!");
      return ret;
    }
    return ret;
  }
  
  public static int encryptDevPwd(byte[] data, int dataLength, byte[] extData, int extDataLength, String key, byte[] out, int[] outLength)
  {
    Logger.d("LCOpenSDK_Crypter", "encryptDevPwd.");
    if (m_encrypter == null) {
      m_encrypter = new Encrypter();
      m_encrypter.setCryptRule(m_cryptRule);
    }
    long handle = m_encrypter.handle;
    if (0L == handle)
    {
      Log.d("encrypter", "encryptDevPwd handle is null");
      return 99;
    }
    int ret = Encrypter.encryptDevPwd(handle, data, dataLength, extData, extDataLength, key, out, outLength);
    if (ret == 0)
    {
      Log.d("encrypter", "encryptDevPwd success!");
      return ret;
    }
    return ret;
  }
  
  public static int encryptDeviceInfoData(byte[] data, int dataLength, String deviceId, String key, byte[] out, int[] outLength)
  {
    if (m_encrypter == null) {
      m_encrypter = new Encrypter();
      m_encrypter.setCryptRule(m_cryptRule);
    }
    long handle = m_encrypter.handle;
    if (0L == handle)
    {
      Log.d("encrypter", "encryptData handle is null");
      return 99;
    }
    int ret = Encrypter.encryptDeviceInfoData(handle, data, dataLength, deviceId, key, out, outLength);
    if (ret == 0)
    {
      Log.d("encrypter", "encryptData success!");
      return ret;
    }
    return ret;
  }
  
  /**
   * Affects only crypters not yet created; a crypter created earlier keeps the rule it was given.
   */
  public static void setCryptRule(int cryptRule)
  {
    m_cryptRule = cryptRule;
  }
  
  public static int verifyCrypt(String data, String key, byte[] out, int[] outLength)
  {
    if (m_encrypter == null) {
      m_encrypter = new Encrypter();
      m_encrypter.setCryptRule(m_cryptRule);
    }
    long handle = m_encrypter.handle;
    if (0L == handle)
    {
      Log.d("encrypter", "encryptData handle is null");
      return 99;
    }
    // Uses the Encrypter's handle, so it shares the rule and any zero-handle state of the encrypt
    // methods, not of the decrypt ones.
    int i = Encrypter.verifyCrypt(handle, data, key, out, outLength);
    if (i == 0)
    {
      Log.d("encrypter", "verifyCrypt success!");
      return i;
    }
    return i;
  }
  
  /**
   * Named rule values for setCryptRule; the default of 1 is RULE_LORRENO.
   */
  public class CryptRule
  {
    public static final int RULE_DAHUAPASS = 2;
    public static final int RULE_EASY4IP = 0;
    public static final int RULE_LORRENO = 1;
  }
}
