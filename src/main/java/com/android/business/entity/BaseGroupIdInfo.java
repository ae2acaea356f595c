/*
 * Records a group's id, its parent group's id and its platform number, so each group points to its
 * parent by id.
 */
package com.android.business.entity;

public class BaseGroupIdInfo extends DataInfo {
    /**
     * The CLM_ strings equal the names of the fields platformId, groupId and parentGroupId.
     */
    public static final String CLM_PLATFORM_ID = "platformId";
    public static final String CLM_GROUPID = "groupId";
    public static final String CLM_PARENT_GROUPID = "parentGroupId";
    /**
     * This is a boxed Integer, so it stays null until assigned, unlike platformId, which defaults
     * to 0.
     */
    public Integer id;
    public String groupId;
    public String parentGroupId;
    public int platformId;
    
    public String getGroupId() {
        return groupId;
    }

    public String getParentGroupId() {
        return parentGroupId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setParentGroupId(String parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public BaseGroupIdInfo() {
    }

    public BaseGroupIdInfo(String grpId, String pgrpId) {
        groupId = grpId;
        parentGroupId = pgrpId;
    }

}
