/*
 * Plain holder for one favorited channel: its id, name, type, parent name, folder and favorites
 * ids, an index and a capability value. It also carries COL_ string constants whose values match
 * the field names. An instance is built empty, with only an index, or through one of two
 * field-filling constructors. Afterwards only capability and parentName have setters, apart from
 * favoritesId, which is public.
 */
package com.android.business.entity;

public class FavChannel {
    private String channelId;
    private String channelName;
    private String channelType;
    private String parentName;
    private long folderId;
    /**
     * Public, so it can be reassigned directly; the other ids have no setter.
     */
    public long favoritesId;
    private long channelIndex;
    private long capability;
    /**
     * Each COL_ string equals its field name; capability has no matching constant.
     */
    public static final String COL_CHANNEL_ID 	= "channelId";
    public static final String COL_CHANNEL_NAME 	= "channelName";
    public static final String COL_CHANNEL_TYPE 	= "channelType";
    public static final String COL_PARENT_NAME 	= "parentName";
    public static final String COL_FOLDER_ID 		= "folderId";
    public static final String COL_FAVORITES_ID	= "favoritesId";
    public static final String COL_INDEX 			= "channelIndex";

    public FavChannel() {
    }

    public long getCapability() {
        return capability;
    }

    public String getChannelId() {
        return channelId;
    }

    public long getChannelIndex() {
        return channelIndex;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelType() {
        return channelType;
    }

    public long getFavoritesId() {
        return favoritesId;
    }

    public long getFolderId() {
        return folderId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setCapability(long capability) {
        this.capability = capability;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * Sets only channelIndex; every other field stays null or 0.
     */
    public FavChannel(long id){
        this.channelIndex = id;
    }

    /**
     * Leaves capability and channelIndex at 0.
     */
    public FavChannel(String channelId, String channelName, String channelType
            , String parentName, long folderId, long favoritesId) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelType = channelType;
        this.parentName = parentName;
        this.folderId = folderId;
        this.favoritesId = favoritesId;
    }
    /**
     * Same as the six-argument form but also fills capability; channelIndex still stays 0.
     */
    public FavChannel(String channelId, String channelName, String channelType
            , String parentName, long folderId, long favoritesId, long capability) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelType = channelType;
        this.parentName = parentName;
        this.folderId = folderId;
        this.favoritesId = favoritesId;
        this.capability = capability;
    }
}
