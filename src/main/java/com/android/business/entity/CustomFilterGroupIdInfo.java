/*
 * Group identifier record that adds a content string to the id and name handled by
 * BaseGroupIdInfo.
 */
package com.android.business.entity;

public class CustomFilterGroupIdInfo extends BaseGroupIdInfo {
    
     public static final String CLM_CONTENT = "content";
    
    public String contentJson;

    /**
     * Leaves contentJson null.
     */
    public CustomFilterGroupIdInfo() {
    }
    
    public String getContentJson() {
        return contentJson;
    }

    public CustomFilterGroupIdInfo(String groupId,String groupName, String contentJson) {
        super(groupId,groupName);
        this.contentJson = contentJson;
    }

}
