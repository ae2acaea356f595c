/*
 * A map point that stands for a cluster of channels. Besides the inherited GPS position, it
 * carries the cluster's bounding box both as a string and as four corner coordinates, plus the
 * channel count and an all-offline flag. The string and the numeric corners are set independently,
 * so nothing keeps them consistent.
 */
package com.android.business.entity.emap;

public class EMapClusterPoint extends EMapPoint {
	public String geomBBOX;//范围
	
	public double minGPSX;//左下角GPSXY
	public double minGPSY;
	public double maxGPSX;//右上角GPSXY
	public double maxGPSY;
	
	public int count;//通道数量
	
	public boolean isAllChannelsOffline;//是否所有通道都离线
	
	public int getCount() {
		return count;
	}
	
	public String getGeomBBOX() {
		return geomBBOX;
	}
	
	public double getMaxGPSX() {
		return maxGPSX;
	}
	
	public double getMaxGPSY() {
		return maxGPSY;
	}
	
	public double getMinGPSX() {
		return minGPSX;
	}
	
	public double getMinGPSY() {
		return minGPSY;
	}
	/**
	 * Returns false until setAllChannelsOffline(true) is called.
	 */
	public boolean isAllChannelsOffline() {
        return isAllChannelsOffline;
    }

    public void setAllChannelsOffline(boolean isAllChannelsOffline) {
        this.isAllChannelsOffline = isAllChannelsOffline;
    }
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public void setGeomBBOX(String geomBBOX) {
		this.geomBBOX = geomBBOX;
	}
	
	public void setMaxGPSX(double maxGPSX) {
		this.maxGPSX = maxGPSX;
	}
	
	public void setMaxGPSY(double maxGPSY) {
		this.maxGPSY = maxGPSY;
	}
	
	public void setMinGPSX(double minGPSX) {
		this.minGPSX = minGPSX;
	}
	
	public void setMinGPSY(double minGPSY) {
		this.minGPSY = minGPSY;
	}
}
