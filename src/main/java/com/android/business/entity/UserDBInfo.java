/*
 * Stores a saved login, made up of server address, port, user name, user id, password and user
 * type, in a character-shifted form and hands back plain text through the getters. Every setter
 * and the six-argument constructor encode on the way in, and every getter except getLastLoginTime
 * decodes on the way out, so the fields hold the encoded form and equals compares encoded values.
 */
package com.android.business.entity;

import android.text.TextUtils;

/**
 * 保存到本地数据库中的用户信息
 * 
 */
public class UserDBInfo extends DataInfo {

	private static final int KEY = 28973;

    /**
     * Undoes encryptCode by subtracting each character's index from it, so "ace" becomes "abc";
     * char arithmetic wraps at 16 bits both ways, so the pair round-trips for any text. A null
     * argument throws NullPointerException.
     */
    public static String decryptCode(String content) {
        char[] codes = content.toCharArray(); // 将字符串转成字符数组

        int[] bases = new int[codes.length];
        for (int index = 0; index < bases.length; index++) {
            bases[index] = codes[index];
            // 解密算法
            bases[index] = bases[index] - index;
            codes[index] = (char) bases[index];
        }

        return new String(codes);
    }

    /**
     * Adds each character's position to its code: "abc" becomes "ace", because b moves one place
     * and c two; the first character never changes and the length is kept.
     */
    public static String encryptCode(String content) {
        char[] codes = content.toCharArray();

        int[] bases = new int[codes.length];
        for (int index = 0; index < bases.length; index++) {

            bases[index] = codes[index];
            // 简单的加密算法
            bases[index] = bases[index] + index;
            codes[index] = (char) bases[index];
        }
        return new String(codes);
    }

    private String address;

    private String port;

    private String username;

    private String password;

    private String userid;

    /**
     * Stored without encoding, but a single "0" at index 0 is unchanged by the shift, so
     * getUserType still returns "0".
     */
    private String userType = "0";

    private long lastLoginTime;

    private int id;

    public UserDBInfo() {
        super();
    }

    /**
     * Encodes every argument, so none may be null.
     */
    public UserDBInfo(String address, String port, String username, String userid,
    String password, String userType) {
        super();
        this.address = encryptCode(address);
        this.port = encryptCode(port);
        this.username = encryptCode(username);
        this.userid = encryptCode(userid);
        this.password = encryptCode(password);
        this.userType = encryptCode(userType);
    }

    @Override
    public boolean equals(Object object) {
		// Compares only address, port and username in their encoded form; since encoding is
		// one-to-one, this gives the same result as comparing the plain text. The argument is cast
		// without a check, so it must be a UserDBInfo.
		UserDBInfo other = (UserDBInfo) object;
		return TextUtils.equals(address, other.address) && TextUtils.equals(port, other.port) && TextUtils.equals(username, other.username);
    }

    public String getAddress() {
        // Like the other decoding getters, this needs the field to have been set first, since
        // decryptCode dereferences its argument.
        return decryptCode(address);
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getPassword() {
        return decryptCode(password);
    }

    public String getPort() {
        return decryptCode(port);
    }

    public String getUserType() {
        return decryptCode(userType);
    }

    public String getUserid() {
        return decryptCode(userid);
    }

    public String getUsername() {
        return decryptCode(username);
    }

    public void setAddress(String address) {
        this.address = encryptCode(address);
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setPassword(String password) {
        this.password = encryptCode(password);
    }

    public void setPort(String port) {
        this.port = encryptCode(port);
    }

    public void setUserType(String userType) {
        this.userType = encryptCode(userType);
    }

    public void setUserid(String userid) {
        this.userid = encryptCode(userid);
    }

    public void setUsername(String username) {
        this.username = encryptCode(username);
    }

}
