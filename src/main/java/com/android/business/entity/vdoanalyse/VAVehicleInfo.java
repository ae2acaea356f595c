/*
 * Public-field record of one captured vehicle, holding channel, capture time, picture links, plate
 * and vehicle attributes for callers to fill and read directly.
 */
package com.android.business.entity.vdoanalyse;

import com.android.business.entity.DataInfo;

/**
 * 车辆信息
 */
public class VAVehicleInfo extends DataInfo {
    public String id;
    /**
     * 通道名称
     */
    public String channelName;
    /**
     * 通道id
     */
    public String channelId;
    /**
     * 抓拍时间
     */
    public long captureTime;
    /**
     * 抓拍图片
     */
    public String pictureUrl;
    /**
     * 车牌号
     */
    public String plate;
    /**
     * 车牌颜色
     */
    public String plateColorName;
    /**
     * 车牌图片
     */
    public String plateImageUrl;
    /**
     * 车辆类型
     */
    public String carTypeName;

    public String vehicleColor;
    public String vehicleBrand;

    /**
     * Integer codes beside the text fields; nothing here keeps them matching carTypeName or
     * vehicleColor.
     */
    public int carType;
    public int carColor;


}
