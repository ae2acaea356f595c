/*
 * One node of a tree of map entries. It is linked upward by parent and pid and downward by the
 * childs list, which the constructor starts as an empty ArrayList, while smallCover starts as an
 * empty string. Equality depends only on the id strings.
 */
package com.android.business.entity.emap;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录菜单数据实体<br>
 * 包含文件夹XML、GIS底图和光栅地图文件<br>
 *
 */
public class GratingMap extends EMapPoint {
    /**
     * GIS_MAP and GRATING_MAP share the values 1 and 2 with ADD and MODIFY, so an int alone does
     * not tell which set of constants it came from.
     */
    public static final int GIS_MAP = 1;
    public static final int GRATING_MAP = 2;

    /** 添加 */
    public static final int ADD = 1;
    /** 修改 */
    public static final int MODIFY = 2;
    /** 删除 */
    public static final int DELETE = 3;

    private String id;
    private String pid;
    private String name;
    private String path;

    private boolean isSelect;
    
    private GratingMap parent;
    private List<GratingMap> childs;
    
    private String smallCover = "";

    public GratingMap(){
        childs = new ArrayList<GratingMap>();
    }
    
    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two null ids as equal, so two nodes that both lack an id compare
        // as equal.
        return TextUtils.equals(this.getId(), ((GratingMap)o).getId());
    }
    
    public List<GratingMap> getChilds() {
        return childs;
    }
    
    public String getId() {
        return id;
    }
    
    public String getName() {
        return name;
    }
    
    public GratingMap getParent() {
        return parent;
    }
    
    public String getPath() {
        return path;
    }
    
    public String getPid() {
        return pid;
    }
    
    public String getSmallCover() {
        return smallCover;
    }
    
    public boolean isSelect() {
        return isSelect;
    }
    
    /**
     * This replaces the list reference only. It does not set each child's parent or pid, so
     * callers must keep both directions of the tree in step themselves.
     */
    public void setChilds(List<GratingMap> childs) {
        this.childs = childs;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * This does not add this node to the new parent's childs list or update pid.
     */
    public void setParent(GratingMap parent) {
        this.parent = parent;
    }
    
    public void setPath(String path) {
        this.path = path;
    }
    
    public void setPid(String pid) {
        this.pid = pid;
    }
    
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
    
    public void setSmallCover(String smallCover) {
        this.smallCover = smallCover;
    }
    
}
