/*
 * Organization entry for the favorites model. It adds an org code, a child flag and a sort value
 * to FavDataInfo, and sets its type tag to FavType.FavOrg when constructed.
 */
package com.android.business.entity;

public class FavOrgInfo  extends FavDataInfo {
    private String orgCode;

    public boolean hasChild = false;

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    /**
     * Defaults to -1 until setSort runs.
     */
    private int sort = -1;

    public String getOrgCode() {
        return orgCode;
    }

    public int getSort() {
        return sort;

    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public FavOrgInfo(){
        // Sets the inherited type tag, so each instance reports FavOrg.
        mType = FavType.FavOrg;
    }
}
