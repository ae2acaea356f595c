package com.lorreno.opensdk.api.utils;

/**
 * Standard Base64 (with padding, no line breaks), as Utils.base64Md5 and the WSSE digest use it.
 */
public class Base64 {

	/**
	 * This is the basic java.util.Base64 encoder: "=" padding, no line breaks, no URL-safe
	 * characters.
	 */
	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
