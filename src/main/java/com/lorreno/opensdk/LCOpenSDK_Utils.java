package com.lorreno.opensdk;

import android.os.Environment;

import com.lorreno.common.crypt.Decrypter;
import com.lorreno.common.log.Logger;
import com.lorreno.common.login.LoginManager;
import com.lorreno.opensdk.api.utils.BaseLogger;
import com.lorreno.opensdk.utils.MD5Utils;

import java.security.NoSuchAlgorithmException;

/**
 * SDK工具类。
 */
public class LCOpenSDK_Utils {
	private static final String TAG = "LCOpenSDK_Utils";
	/**
	 * The directory is fixed when the class loads, under external storage plus "/data/".
	 */
	private static String streamSaveDirectory = Environment.getExternalStorageDirectory() + "/data/";
	private static boolean saveStreamFlag = false;

	static {
		Loader.init();
	}

	/**
	 * 解密设备录像缩略图
	 *
	 * @param data 图片数据
	 * @param dataSize  图片数据长度
	 * @param thumbnailKey 图片MD5, 参照设备录像列表中的值
	 * @param deviceKey   设备密码, 非空时优先使用
	 * @param decryptedData 解密后的数据
	 * @param decryptedDataSize 解密后的数据长度
	 * @return 解密结果
	 */
	public static int decryptPic(byte[] data, int dataSize, String thumbnailKey, String deviceKey, byte[] decryptedData, int[] decryptedDataSize){
		// A non-empty device key replaces the thumbnail key. Either way, the key actually used is
		// the lowercase hex MD5 of the chosen string.
		if (deviceKey != null && !deviceKey.equals("")){
			thumbnailKey = deviceKey;
		}
		try {
			thumbnailKey = MD5Utils.getMD5(thumbnailKey).toLowerCase();
		} catch (NoSuchAlgorithmException e) {
			// If MD5 is unavailable, the raw, unhashed key is passed to the decrypter.
			e.printStackTrace();
		}

		Decrypter d = new Decrypter();
		d.setMode(0);
		return d.decrypt(data, dataSize, thumbnailKey, decryptedData, decryptedDataSize);
	}

	/**
	 * get if we will save camera stream to storage directory as record file. default saved file is h264 stream.
	 * @return whether save camera stream flag is set
	 */
	public static boolean getSaveStreamFlag() {
		return saveStreamFlag;
	}

	/**
	 * get the storage directory.
	 * @return the storage directory, if return empty string, will not save stream to file
	 */
	public static String getStreamSaveDirectory(){
		// An empty result means no stream file is written. The directory is returned only while
		// the flag is set.
		return saveStreamFlag? streamSaveDirectory : "";
	}

	/**
	 * 对传入的json字符串中敏感信息进行隐藏处理
	 *
	 * @param sessionString   传入的json字符串
	 * @param sensitiveKeyArr   敏感信息key集合
	 * @return 处理后的json字符串
	 */
	public static String removeSensitiveOfString(String sessionString, String[] sensitiveKeyArr){
		try{
			for (int i = 0; i < sensitiveKeyArr.length; i++)
			{
				String key = sensitiveKeyArr[i];
				// The key is matched only when it appears in quotes, so "pwd" matches the key
				// "pwd" but not the key "pwd2".
				key = "\"" + key + "\"";

				int index = 0;
				while (true){
					index = sessionString.indexOf(key, index);
					if (index == -1){
						break;
					}
					// 获取到key;
					int tmpIndex = index + key.length();
					int keyIndex = tmpIndex;
					boolean toNull = false;
					// 判断key后面是否紧跟 ':' 和字符串值
					for (int j = tmpIndex; j < sessionString.length(); j++) {
						if (' ' == sessionString.charAt(j)){
							keyIndex++;
						}else if (':' == sessionString.charAt(j)){
							if (j == keyIndex && !toNull) {
								keyIndex++;
								toNull = true;
							}
						}else if ('"' == sessionString.charAt(j)){
							if (j == keyIndex && toNull) {
								break;
							}
						}else if ('[' == sessionString.charAt(j)
								|| '{' == sessionString.charAt(j)
								|| ']' == sessionString.charAt(j)
								|| '}' == sessionString.charAt(j)
								|| ',' == sessionString.charAt(j)
								|| j == keyIndex
								|| (j == sessionString.length()-1 && toNull)){
							toNull = false;
							break;
						}
					}
					int indexA;
					int indexB = 0;
					int indexC = 0;
					if (toNull && (indexA = sessionString.indexOf(":", tmpIndex)) != -1){
						index = indexA + 1;
						indexB = sessionString.indexOf("\"", index);
						if (indexB != -1){
							indexB++;
							indexC = sessionString.indexOf("\"", indexB);
							if (indexC != -1){
								index = indexC + 1;
							}else{
								index = indexB;
								indexC = 0;
							}
						}else{
							indexB = 0;
						}
					}else{
						index = tmpIndex;
					}

					// Only the text between the value's quotes is replaced. For example,
					// "pwd":"abc" becomes "pwd":"***". An unterminated value is left unchanged.
					if (indexC > indexB && indexB > 0 && indexC < sessionString.length()){
						sessionString = sessionString.substring(0, indexB) + "***" + sessionString.substring(indexC, sessionString.length());
						index -= indexC - indexB - 3;
					}
					// The resume index is moved with the masked value, so the search goes on right
					// after it and "***" is never rescanned.
					if (index >= sessionString.length()){
						break;
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return sessionString;
	}


	/**
	 * SDK开发者模式的 Log 写入到文件中去
	 * @param logFilePath log文件路径
	 * @param chmodValue   log文件读写权限
	 * @param maxLogFileSize  log文件最大值
	 */
	public static void setMobileLogFile(String logFilePath, int chmodValue, int maxLogFileSize) {
		Logger.setLogFile(logFilePath, chmodValue, maxLogFileSize);
	}

	/**
	 * 开发者日志记录级别
	 * @param lgLevel      Log等级
	 * @param filterString 过滤器
	 */
	public static void setMobileLogLevel(int lgLevel, String filterString) {
		LoginManager.getInstance().jniSetLogLevel(lgLevel);

		Logger.setLogLevel(lgLevel, filterString);
		// Levels above 3 also switch BaseLogger to DEBUG. Lowering the level later does not switch
		// it back.
		if (lgLevel > 3) {
			BaseLogger.setLogLevel(BaseLogger.LOGLEVEL.DEBUG);
		}
	}

	/**
	 * 设置SDK解码日志等级.
	 *
	 * @param level 日志等级
	 */
	public static void setPlaysdkLogLevel(int level) {
		Logger.setPlaysdkLogLevel(level);
	}

	/**
	 * control whether save camera stream to storage directory as record file. default saved file is h264 stream.
	 * @param flag to set or not to set
	 */
	public static void setSaveStreamFlag(boolean flag) {
		saveStreamFlag = flag;
	}
}
