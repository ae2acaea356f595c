/*
 * Holds a user name, an ip and a numeric id, with COL_ constants whose values equal those field
 * names.
 */
package com.android.business.entity;

public class Favorite {

    public String userName;

    public String ip;

    public int id;

    public static final String COL_USER_NAME = "userName";
    public static final String COL_IP = "ip";
    public static final String COL_ID = "id";

    public Favorite() {
    }

    public Favorite(String userName, String ip) {
        this.userName = userName;
        this.ip = ip;
    }

    /**
     * Returns the id field under the name getFolderId; the class holds no separate folder id.
     */
    public int getFolderId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getUserName() {
        return userName;
    }

}
