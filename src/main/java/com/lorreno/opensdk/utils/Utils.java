package com.lorreno.opensdk.utils;

public class Utils {

	/**
	 * True for null or "".
	 */
	public static boolean checkNUll(String s) {
		// Only null and "" count; a string of spaces is not empty.
		return s == null || s.length() == 0;
	}
}
