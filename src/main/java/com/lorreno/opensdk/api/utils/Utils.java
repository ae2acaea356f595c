/*
 * Static helpers for string slicing, MD5 digests, random text, whole-file text I/O, and
 * reflection-based conversion between JSON and objects with public fields. toBeanByJSON and
 * toJSONByBean call themselves for nested objects and list elements. randomString keeps one random
 * generator in a static field and reuses it. Checked exceptions are caught, printed with
 * printStackTrace, and turned into null, false or a partly built result.
 */
package com.lorreno.opensdk.api.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {

	/**
	 * The 62 characters (26 lower case, 26 upper case, 10 digits) that randomString picks from.
	 */
	public static final String VEC = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
	/**
	 * Created as a SecureRandom on the first randomString call and reused by every later call.
	 */
	private static Random rand;
	/**
	 * 通过字符串获取base64后的md5摘要
	 * @param s
	 * @return
	 */
	public static String base64Md5(String s){
		// Stays null when the MD5 algorithm is unavailable, and that null is returned.
		String md5 = null;  
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");  
			// getBytes uses the platform default charset, so the digest of non-ASCII text depends
			// on that setting.
			byte[] dig = md.digest(s.getBytes());
			md5 = Base64.encode(dig);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return md5;  
	}
	/**
	 * 字符串转小写首字符
	 * @param str
	 * @return
	 */
	public static String firstLetterLowerCase(String str){
		// Uses the default locale, e.g. "Name" gives "name". An empty string makes substring(0, 1)
		// throw.
		return str.substring(0, 1).toLowerCase(Locale.getDefault()) + str.substring(1);
	}
	/**
	 * 字符串转大写首字符
	 * @param str
	 * @return
	 */
	public static String firstLetterUpperCase(String str){
		return str.substring(0, 1).toUpperCase(Locale.getDefault()) + str.substring(1);
	}
	/**
	 * 从字符串中获取之间的内容
	 * @param s
	 * @return
	 */
	public static String getSubString(String s, String start, String to){
		// Returns the text between the first "start" and the next "to" after it, or null if either
		// is absent; e.g. "a[b]c" with "[" and "]" gives b = 2, e = 3 and returns "b".
		int b = s.indexOf(start);
		if(b < 0) return null;
		b = b + start.length();
		int e = s.indexOf(to, b);
		if(e < 0) return null;
		return s.substring(b, e);
	}
	/**
	 * 从字符串的末尾往前获取之间的内容
	 * @param s
	 * @return
	 */
	public static String getSubStringFromLast(String s, String start, String to){
		// Works backwards from the last "to". "start" is searched so that it ends at or before that
		// index, so "[a][b]" with "[" and "]" gives "b".
		int e = s.lastIndexOf(to);
		if(e < 0) return null;
		// If the last "to" sits nearer the beginning than start.length(), the search index is
		// negative, lastIndexOf returns -1 and the result is null.
		int b = s.lastIndexOf(start, e - start.length());
		if(b < 0) return null;
		b = b + start.length();
		return s.substring(b, e);
	}
	/**
	 * 通过字符串获取md5摘要，并转成16进制输出
	 * @param s
	 * @return
	 */
	public static String md5hex(String s){
		try {
			MessageDigest ms = MessageDigest.getInstance("MD5");
			byte[] bt = ms.digest(s.getBytes());
			StringBuilder sb = new StringBuilder(bt.length*2);
			for(byte b : bt){
				// Masking turns the signed byte into 0..255, e.g. byte -1 becomes 255 and prints
				// "ff".
				int t = b & 0xFF;
				// Pads values below 16 with a leading zero, so byte 5 gives "05" and the result
				// always has 32 hex characters.
				if(t < 0x10){
					sb.append("0");
				}
				sb.append(Integer.toHexString(t));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 随机字符串
	 * @return
	 */
	public static String randomString(int count){
		String ret = "";
		if(rand == null) rand = new SecureRandom();
		// A count of zero or less returns an empty string.
		for(int i = 0; i < count; i++){
			// nextInt(62) yields 0..61, so every character of VEC can be chosen.
			ret += VEC.charAt(rand.nextInt(VEC.length()));
		}
		return ret;
	}
	/**
	 * 读取文本内容
	 * @param file
	 * @return
	 */
	public static String readTxtfile(String file){
		return readTxtfile(new File(file));
	}
	/**
	 * 读取文本内容
	 * @param f
	 * @return
	 */
	public static String readTxtfile(File f){
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(f);
			StringBuilder sb = new StringBuilder();  
			byte[] buf = new byte[1024];  
			int len = 0;  
			while ((len = fis.read(buf)) != -1) {  
				// Each chunk of up to 1024 bytes is decoded with the platform default charset.
				sb.append(new String(buf,0,len));  
			}  
			return sb.toString();  
		} catch(FileNotFoundException e){
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();  
		}finally{  
			// The stream is closed on every path, including after a read error, once it has been
			// opened.
			if(fis != null){  
				try {  
					fis.close();  
				} catch (IOException e) {  
					e.printStackTrace();  
				}  
			}
		}
		// Reached only after an exception, so null means the file could not be opened or read.
		return null;
	}
	/**
	 * 根据指定的次数重复字符串
	 * @param s
	 * @param count
	 * @return
	 */
	public static String repeatString(String s, int count){
		String ret = "";
		// A count of zero or less returns an empty string.
		for(int i = 0; i < count; i++){
			ret += s;
		}
		return ret;
	}
	/**
	 * 存储文本信息
	 * @param path
	 * @param str
	 * @return
	 */
	public static boolean saveTxtfile(String path, String str){
		FileOutputStream fos = null;
		try {
			// FileOutputStream replaces any existing content of the file.
			fos = new FileOutputStream(new File(path));
			fos.write(str.getBytes());
			fos.flush();
			// true is returned once write and flush succeed. An IOException from close in the
			// finally block is only printed.
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}finally{  
			if(fos != null){  
				try {  
					fos.close();  
				} catch (IOException e) {  
					e.printStackTrace();  
				}  
			}  
		}
		return false;
	}
	/**
	 * JSONObject转Bean
	 * @param json
	 * @param clazz
	 * @return
	 */
	public static <T> T toBeanByJSON(JSONObject json, Class<T> clazz){
		// Stays null if the instance cannot be created, and null is then returned.
		T bean = null;
		try {
			// Needs an accessible no-argument constructor on clazz.
			bean = clazz.newInstance();
			// getFields returns only public fields, inherited ones included.
			Field[] fs = clazz.getFields();
			for(Field f : fs){
				String type = f.getType().getName();
				// Types are matched by the end of their name, so any class whose name ends in
				// "List" (e.g. ArrayList) takes the list branch.
				if(type.endsWith("int")){
					// Missing keys take org.json's opt defaults: 0 for int and long, NaN for
					// double, false for boolean, "" for String.
					f.set(bean, json.optInt(f.getName()));
				}else if(type.endsWith("long")){
					f.set(bean, json.optLong(f.getName()));
				}else if(type.endsWith("double")){
					f.set(bean, json.optDouble(f.getName()));
				}else if(type.endsWith("boolean")){
					f.set(bean, json.optBoolean(f.getName()));
				}else if(type.endsWith("String")){
					f.set(bean, json.optString(f.getName()));
				}else if(type.endsWith("List")){
					JSONArray ja = json.optJSONArray(f.getName());
					if(ja != null){
						Type t = f.getGenericType();
						// The field's generic argument must be a plain class such as List<Integer>
						// for the cast to Class to succeed.
						Type[] ts = ((ParameterizedType)t).getActualTypeArguments();
						Class<?> genericClazz = (Class<?>) ts[0];
						String genericType = genericClazz.getName();
						@SuppressWarnings({ "rawtypes", "unchecked" })
						List<Object> lo = (List)f.get(bean);
						if(genericType.endsWith("Integer")){
							for(int n = 0; n < ja.length(); n++){
								lo.add(ja.optInt(n));
							}
						}else if(genericType.endsWith("Long")){
							for(int n = 0; n < ja.length(); n++){
								lo.add(ja.optLong(n));
							}
						}else if(genericType.endsWith("Double")){
							for(int n = 0; n < ja.length(); n++){
								lo.add(ja.optDouble(n));
							}
						}else if(genericType.endsWith("Boolean")){
							for(int n = 0; n < ja.length(); n++){
								lo.add(ja.optBoolean(n));
							}
						}else if(genericType.endsWith("String")){
							for(int n = 0; n < ja.length(); n++){
								lo.add(ja.optString(n));
							}
						}else{
							for(int n = 0; n < ja.length(); n++){
								// Element types other than the five listed are treated as beans
								// and converted recursively from each array entry.
								lo.add(toBeanByJSON(ja.optJSONObject(n), genericClazz));
							}
						}
					}
				}else if(json.optJSONObject(f.getName()) != null){
					// A nested JSON object is converted recursively into the field's declared
					// type. Without one, the field is set to null.
					f.set(bean, toBeanByJSON(json.optJSONObject(f.getName()), f.getType()));
				}else{
					f.set(bean, null);
				}
			}
		} catch (Exception e) {
			// Any exception ends the loop, and the fields set so far remain on the returned bean.
			e.printStackTrace();
		}
		return bean;
	}
	/**
	 * Bean转JSON，这里只适合非静态的public属性<br />
	 * 需要更强的功能更健壮可用懂个更全面的JSON模块
	 * @param o
	 * @return
	 */
	public static String toJSONByBean(Object o){
		// e.g. a bean with public int a = 1 and String b = "x" gives {"a":1,"b":"x"}.
		StringBuilder sb = new StringBuilder("{");
		try {
			Field[] fs = o.getClass().getFields();
			for(Field f : fs){
				String type = f.getType().getName();
				if(type.endsWith("int") || type.endsWith("long") || type.endsWith("double") || type.endsWith("boolean")){
					// Primitive values are written with their toString form, without quotes.
					sb.append("\"").append(f.getName()).append("\":").append(f.get(o)).append(",");
				}else if(type.endsWith("String")){
					sb.append("\"").append(f.getName()).append("\":").append(JSONObject.quote((String)f.get(o))).append(",");
				}else if(type.endsWith("List")){
					sb.append("\"").append(f.getName()).append("\":[");
					@SuppressWarnings("rawtypes")
					List lo = (List)f.get(o);
					if(lo.size() != 0){
						// The element kind is judged from the first element only. An empty list is
						// written as [].
						type = lo.get(0).getClass().getName();
						if(type.endsWith("Integer") || type.endsWith("Long") || type.endsWith("Double") || type.endsWith("Boolean")){
							for(Object oo : lo){
								sb.append(oo).append(",");
							}
						}else if(type.endsWith("String")){
							for(String s : (List<String>)lo){
								sb.append(JSONObject.quote(s)).append(",");
							}
						}else{
							for(Object oo : lo){
								sb.append(toJSONByBean(oo)).append(",");
							}
						}
						// Removes the comma after the last element before "]" is appended.
						sb.replace(sb.length() - 1, sb.length(), "");
					}
					sb.append("],");
				}else{
					// Any other field type is written by a recursive call on the field's value.
					sb.append("\"").append(f.getName()).append("\":").append(toJSONByBean(f.get(o))).append(",");
				}
			}
			// 去掉末尾多余的逗号
			if(sb.charAt(sb.length() - 1) == ','){
				sb.replace(sb.length() - 1, sb.length(), "");
			}
		} catch (IllegalAccessException e) {
			// Only IllegalAccessException is caught here. The partial text built so far is still
			// closed and returned.
			e.printStackTrace();
		}
		sb.append("}");
		return sb.toString();
	}
}
