/*
 * Holds the filter and paging values of a visitor query as plain strings, on top of what DataInfo
 * provides. Callers fill it through the setters and read it back through the getters, with no
 * checks or conversion in between. Every field except status and timeType stays null until it is
 * set.
 */
package com.android.business.entity;

/**
 * 查询访客信息对象
 */
public class VisitorQueryInfo extends DataInfo {

    /**
     * 方向
     */
    private String direction;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 关键字
     */
    private String key;

    /**
     * 排序类型
     */
    private String orderType;

    /**
     * 当前页
     */
    private String page;

    /**
     * 分页大小
     */
    private String pageSize;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 访客离开状态
     */
    private String status = "-1";

    /**
     * 时间类型
     */
    private String timeType = "-1";

    /**
     * The accessors below store and return values exactly as given, with no trimming or parsing,
     * so page and pageSize may hold any text, including non-numeric text.
     */
    public String getDirection() {
        return direction;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getKey() {
        return key;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns "-1" rather than null until setStatus is called.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Returns "-1" rather than null until setTimeType is called.
     */
    public String getTimeType() {
        return timeType;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Passing null here replaces the "-1" default with null.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

}
