/*
 * A camera channel shown as a point on the map. It inherits its GPS coordinates from EMapPoint and
 * adds its id, owning device and organisation codes, icon, name, camera type, asset details and
 * status flags. Most fields are public, so they can be read and written directly as well as
 * through the accessors, which pass values through unchanged. The boolean flags start false,
 * doorState starts at 0, and every object field starts null until set.
 */
package com.android.business.entity.emap;

import com.android.business.entity.ChannelInfo;

/**
 * 地图通道实体对象<br>
 * 点的就是摄像头<br>
 *
 */
public class EMapChannelPoint extends EMapPoint {
	

	/** 点ID */
	public String channelId;
	
	/** 设备编码 */
	public String deviceCode;
	
	/** 组织编码 */
	public String orgCode;
	/** 图标 */
	public String icon;
	/** 点名 */
	public String name;
	
	
	/**
	 * unitType and subType are kept as raw strings, and nothing in this class interprets them.
	 */
	public String unitType;
	public String subType;
	
	/**
     * 资产编码
     */
    private String assetCode;
    
    /**
	 * 资产厂商
	 */
	private String assetCompany;
	
	/**
     * 摄像头类型(枪机，球机)
     */
    public ChannelInfo.CameraType cameraType;
    
    public String deviceType;
    
    public String cameraFunctions;
		
	/**
	 * The isOnline field is read by isOnline() and written by setOnline(boolean), following the
	 * bean naming for a boolean property.
	 */
	public boolean isOnline;
	
	/**
	 * This is zero until setDoorState is called. The class attaches no meaning to particular
	 * values.
	 */
	private int doorState;
	
	/**
	 * Unlike most fields here, mapId is private, so only getMapId and setMapId reach it.
	 */
	private String mapId;
	
	/**
	 * A per-instance selection flag that is false on creation and changes only through setSelect.
	 */
	private boolean isSelect;
	
	public String getAssetCode() {
        return assetCode;
    }

    public String getAssetCompany() {
        return assetCompany;
    }

    public String getCameraFunctions() {
        return cameraFunctions;
    }

    /**
     * Returns null until a camera type is assigned, so a switch over the result needs a null check
     * first.
     */
    public ChannelInfo.CameraType getCameraType() {
        return cameraType;
    }

    public String getChannelId() {
		return channelId;
	}
	
	public String getDeviceCode() {
		return deviceCode;
	}
	
	public String getDeviceType() {
        return deviceType;
    }

    public int getDoorState() {
        return doorState;
    }

    public String getIcon() {
		return icon;
	}
	
	public String getMapId() {
        return mapId;
    }

	public String getName() {
		return name;
	}

	public String getOrgCode() {
		return orgCode;
	}
	
	public String getSubType() {
		return subType;
	}
	
	
	public String getUnitType() {
        return unitType;
    }

	public boolean isOnline() {
		return isOnline;
	}
	
	public boolean isSelect() {
        return isSelect;
    }

	public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

    public void setAssetCompany(String assetCompany) {
        this.assetCompany = assetCompany;
    }

    public void setCameraFunctions(String cameraFunctions) {
        this.cameraFunctions = cameraFunctions;
    }

    public void setCameraType(ChannelInfo.CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}
	
	public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
	
    public void setDoorState(int doorState) {
        this.doorState = doorState;
    }

    public void setIcon(String icon) {
		this.icon = icon;
	}

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }
    
	public void setName(String name) {
		this.name = name;
	}

	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	
	public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSubType(String subType) {
		this.subType = subType;
	}
	
	public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
