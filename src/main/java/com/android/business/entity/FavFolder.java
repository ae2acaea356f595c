/*
 * Plain holder for a favorites folder: a name, folder id, favorite id, parent name and a depth
 * counter, plus column-name constants. All fields are public, so the getters and the two setters
 * are optional routes to the same values.
 */
package com.android.business.entity;

public class FavFolder {
    public String folderName;
    public long folderId;
    public long favoriteId;
    public String parentName;
    /**
     * Stays 0 unless setDeepCount or the constructor ending in an int sets it.
     */
    public int deepCount;
    public static final String COL_FAVORITES_ID = "favoriteId";
    /**
     * COL_FOLDER_ID and COL_FOLDER_NAME hold id and name, not the field names folderId and
     * folderName, so column and field names differ here.
     */
    public static final String COL_FOLDER_ID = "id";
    public static final String COL_FOLDER_NAME = "name";
    public static final String COL_FAVORITES_PARENTNAME = "parentName";

    public int getDeepCount() {
        return deepCount;
    }

    public long getFavoriteId() {
        return favoriteId;
    }

    public long getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setDeepCount(int deepCount) {
        this.deepCount = deepCount;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public FavFolder() {
    }

    public FavFolder(long id) {
        this.folderId = id;
    }

    public FavFolder(long id, String folderName, long favoriteId) {
        this.folderId = id;
        this.folderName = folderName;
        this.favoriteId = favoriteId;
    }

    public FavFolder(long id, String folderName, long favoriteId, String parentName) {
        this.folderId = id;
        this.folderName = folderName;
        this.favoriteId = favoriteId;
        this.parentName = parentName;
    }

    /**
     * Leaves folderId at 0, unlike the constructors that take an id.
     */
    public FavFolder(String folderName, long favoriteId, String parentName) {
        this.folderName = folderName;
        this.favoriteId = favoriteId;
        this.parentName = parentName;
    }
    public FavFolder(String folderName,String userName,long favoriteId, String parentName) {
        this.folderName = folderName;
        this.favoriteId = favoriteId;
        this.parentName = parentName;
    }

    public FavFolder(String folderName, long favoriteId, String parentName, int deepCount) {
        this.folderName = folderName;
        this.favoriteId = favoriteId;
        this.parentName = parentName;
        this.deepCount = deepCount;
    }
}
