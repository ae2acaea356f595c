/*
 * The base type for anything drawn on the map. It holds a GPS X and Y as doubles that default to
 * 0.0.
 */
package com.android.business.entity.emap;

import com.android.business.entity.DataInfo;

/**
 * 可在地图显示的点<br>
 * 例如:通道、聚合点、热点等<br>
 *
 */
public class EMapPoint extends DataInfo {

	public double GPSX;
	public double GPSY;
	
	public double getGPSX() {
		return GPSX;
	}
	
	public double getGPSY() {
		return GPSY;
	}

	public void setGPSX(double gPSX) {
		GPSX = gPSX;
	}

	public void setGPSY(double gPSY) {
		GPSY = gPSY;
	}
}
