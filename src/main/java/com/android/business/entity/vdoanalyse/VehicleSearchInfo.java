package com.android.business.entity.vdoanalyse;

import com.android.business.entity.DataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆搜索信息
 */
public class VehicleSearchInfo extends DataInfo {
    /**
     * 搜索起始时间
     */
    public long startTime;
    /**
     * 搜索结束时间
     */
    public long endTime;
    /**
     * 车牌颜色
     */
    public List<String> plateColor = new ArrayList<>();
    /**
     * 汽车品牌
     */
    public List<String> carBrand = new ArrayList<>();
    /**
     * 汽车类型
     */
    public List<String> carType = new ArrayList<>();
    /**
     * 车牌号码
     */
    public List<String> plate = new ArrayList<>();
    /**
     * 要搜索的通道id
     */
    public List<String> channelIds = new ArrayList<>();
    /**
     * 车辆颜色
     */
    public List<String> carColor = new ArrayList<String>();
    /**
     * 分页用的id
     */
    public String splitId = "";
    /**
     * 分页用的时间
     */
    public String splitTime = "";

}
