package com.lorreno.opensdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

	/**
	 * Upper-case hex MD5 of the UTF-8 bytes of text (callers lower-case it where they need to).
	 */
	public static String getMD5(String text) throws NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder(digest.length * 2);
		for (byte b : digest) {
			// & 0xFF turns the signed byte into 0..255, so byte -1 gives "FF", not "FFFFFFFF". The
			// 16 digest bytes give 32 hex characters.
			sb.append(String.format("%02X", b & 0xFF));
		}
		return sb.toString();
	}
}
