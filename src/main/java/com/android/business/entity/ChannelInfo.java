/*
 * Holds the description of one channel as a plain data entity: its identity strings, its kind
 * (type and category), its live state, its stream choice, its GPS position, its rights and
 * capability bit masks, and optional detail objects for each input kind. The nested types supply
 * the vocabulary for these fields. Rights and CameraFunction give bit values to combine into, or
 * test against, long masks, and the other enums name codes. The constructor tags the inherited
 * node type with 3. The int-taking setters for state and stream type turn numeric codes into enum
 * values, so an unknown code maps to a fallback rather than to null.
 */
package com.android.business.entity;

public class ChannelInfo extends DataInfo {
    
    private String backgroudImgURL;
    
    
    /**
     * Each flag is a distinct power of two, so flags combine with OR and are tested with AND
     * against the rights mask; for example, rights 0x09 grants REAL_MONITOR (1) and PTZ (8).
     */
    public class Rights{
        public static final int REAL_MONITOR = 1;
        public static final int RECORD_PLAY = 2;
        public static final int RECORD_DOWNLOAD = 4;
        public static final int PTZ = 0x08;
        public static final int ALARM_INPUT = 0x40;
        public static final int ALARM_OUTPUT = 0x80;
        public static final int MAMUAL_CONTROL = 0x100;
         public static final int THIRD_DOOROUT = 0x200;
        public static final int DOOR_MANAGE = 0x400;
         public static final int QUERY_INOUT_REGISTER = 0x800;
         public static final int PIC_MONITOR = 0x2000;
         public static final int VOICE_TALK = 0x4000;
         public static final int VOICE_ALARMHOST = 0x8000;
        public static final int RIGHT_PTZ_POINT = 0x10000;

         public static final int CONFIGURE = 0x20000;

         public static final int ALARMMSG = 0x40000;
    }
    
    
    public enum ChannelType{
    	
    	Camera,
    	
    	PtzCamera,
    	
    	AlarmIn,
    	
    	AlarmOut,
    	
    	Door,

		Sound,

		Light,

		Pic,
		
		MixVideoPic,
		
		Mac;
    }
    
    /**
     * Maps each category to a fixed integer code; codes are sparse, for example 7 for doors and
     * 110 for picture input.
     */
    public enum ChannelCategory {
		videoInputChannel(1),
		videoOutputChannel(2),
		alarmInputChannel(3),
		alarmOutputChannel(4),
		doorChannel(7),
		soundLight(18),
		mac(36),
		picInputChannel(110),
		mixInputChannel(111);
		
		/**
		 * This overloads the enum's built-in valueOf(String) and scans every constant in
		 * declaration order; an unmatched code such as 5 returns null, so callers must check for
		 * null.
		 */
		public static final ChannelCategory valueOf(int aValue) {
			for (ChannelCategory type : ChannelCategory.values()) {
				if (aValue == type.getValue()) {
					return type;
				}
			}
			return null;
		}
		
		/**
		 * Enum constructors may not read the enum's own static fields, so the running next code
		 * lives in this nested class; every constructor call stores the code it used plus one.
		 */
		public static class Counter {
			private static int nextValue = 0;

			private Counter() {
			}
		}

		/**
		 * Null gives an empty string; otherwise the decimal code, for example doorChannel gives
		 * "7".
		 */
		public static final String parse2Value(ChannelCategory aChannelCategory) {
			if (aChannelCategory == null) {
				return "";
			}
			return String.valueOf(aChannelCategory.getValue());
		}

		private int value;

		/**
		 * A constant declared without a code would take the previous code plus one, for example
		 * 112 after mixInputChannel(111).
		 */
		private ChannelCategory() {
			this(Counter.nextValue);
		}

		private ChannelCategory(int v) {
			value = v;
			Counter.nextValue = v + 1;
		}

		public int getValue() {
			return value;
		}

		/**
		 * This mutates the shared enum constant, so the new code is seen by every holder of that
		 * constant and changes what valueOf(int) matches.
		 */
		public void setValue(int v) {
			this.value = v;
		}
	}
    
    public enum ChannelPartState {
    	ON,
    	OFF
	}
    
    public enum ChannelStreamType{
    	Main,
    	Assistant,
    	Third;
    	/**
    	 * Null and any unlisted case both give 1, the same as Main.
    	 */
    	public static int getValue(ChannelStreamType type){
    		if (type==null) return 1;
    		switch (type) {
			case Main:
				return 1;
			case Assistant:
				return 2;
			case Third:
				return 3;

			default:
				return 1;
			}
    	}
    }	
    
    public enum ChannelDoorStatus{
    	Open,
    	Close
    }
    
    public enum CameraType{
    	UNKNOW,
    	Normal,
    	CameraPtz,
    	HalfSD,
    	Evidence,
		Access
    }
    
    public enum SdcardStatus{
    	Exception,
    	Nor,
    	Nocard,
    	Initing,
    }
    
    public enum FormatSdcardResult {
    	StartRecover,
    	NoSdcard,
    	InRecover,
    	AlreadyRecover,
    	SdcardError,
    }
    
    
    
    /**
     * Apart from Normal (0), each value is a single bit, so several functions can share one long.
     * valueOf(long) matches only exact values, so a combined 0x3 returns null rather than
     * SmartAlarm or FishEyeFunction.
     */
    public enum CameraFunction{
    	Normal(0),
    	SmartAlarm(0x1L),
    	FishEyeFunction(0x2L),
    	EFocus(0x4L),
    	ThermalImage(0x8L),
    	ThermalStatistic(0x10L),
    	CrossStatistic(0x20L),
    	AreaStatistic(0x40L),
    	FaceDetection(0x80L),
    	FaceRecognition(0x100L),
    	TargetCapture(0x200L),
    	EntranceExitVehicleRecognition(0x800L),
    	PassengerFlow(0x10000L),
    	RoadVehicleRecognition(0x80000L),
    	PortraitDetection(0x100000L);
    	
    	private long value;
    	
    	private CameraFunction(long a) {
  			this.value = a;
  		}

  		public long getValue() {
  			return value;
  		}

  		/**
  		 * Like ChannelCategory.setValue, this changes the constant for every user and alters
  		 * valueOf(long) lookups.
  		 */
  		public void setValue(long value) {
  			this.value = value;
  		}
    	
    	public static final CameraFunction valueOf(long aValue) {
  			for (CameraFunction type : CameraFunction.values()) {
  				if (aValue == type.getValue()) {
  					return type;
  				}
  			}
  			return null;
  		}
    	
    }
    
    public enum ChannelState{
    	Online,
    	Offline,
    	Upgrade

    }
    
    public enum PtzOperation{
    	up,
    	down,
    	left,
    	right,
    	leftUp,
    	rightUp,
    	leftDown,
    	rightDown,
    	zoomin,
    	zoomout,
    	stop,
    	Cruise,
    	zoomAdd,focusAdd,apertureAdd,
    	zoomReduce,focusReduce,apertureReduce,
    	
    }
    
    private String deviceUuid;
    private String domainId;
    private String groupUId;
    private ChannelType type;
    private ChannelCategory category;
    private String name;
    private String sn;
    private String ip;
    private ChannelState state;
    private String channelSubtype;
    private int sort;
    private int index;
    private int relation;
    private ChannelStreamType streamType;
    private double gpsX;
    private double gpsY;
    /**
     * Bit mask tested with the Rights flags, for example (rights & Rights.PTZ) != 0.
     */
    private long rights;
    private long capability; 
    private String unitType;
    private ChannelDoorStatus mChannelDoorStatus;
    
    
    private boolean hasAddFav=false;
    private String chnSncode;

    /**
     * The four detail objects are optional and start null; which one is filled is left to the code
     * that builds the channel.
     */
    private ChannelVideoInputInfo mVideoInputInfo;
    private ChannelCameraInputInfo mCameraInputInfo;
    
    private ChannelPicInputInfo mPicInputInfo;
    private ChannelMixInputInfo mMixInputInfo;
    
    /**
     * Node type 3 marks a channel; DeviceInfo sets 2 in the same inherited field.
     */
    public ChannelInfo() {
    	mNodeType = 3;
    }
    
    public String getBackgroudImgURL() {
        return backgroudImgURL;
    }

    public ChannelCameraInputInfo getCameraInputInfo() {
        return mCameraInputInfo;
    }

    public long getCapability() {
    	return capability;
    }
    
    public ChannelCategory getCategory() {
        return category;
    }
    
    public ChannelDoorStatus getChannelDoorStatus() {
        return mChannelDoorStatus;
    }
    
    public String getChannelSubtype() {
        return channelSubtype;
    }
    

    public String getChnSncode() {
        return chnSncode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
    	return super.clone();
    }
    
    public String getDeviceUuid() {
        return deviceUuid;
    }
    
    public String getDomainId() {
        return domainId;
    }
    
    public double getGpsX() {
        return gpsX;
    }
    
    public double getGpsY() {
        return gpsY;
    }

    /**
     * Backed by the field groupUId, despite the accessor's spelling.
     */
    public String getGroupUuId() {
        return groupUId;
    }
    
    public int getIndex() {
        return index;
    }
    

    public String getIp() {
          return ip;
    }
    
    public String getName() {
        return name;
    }

    public int getRelation() {
        return relation;
    }
    
    public long getRights() {
        return rights;
    }

    public String getSn() {
        return sn;
    }
    
    public int getSort() {
        return sort;
    }
    
    public ChannelState getState() {
        return state;
    }

    public ChannelStreamType getStreamType() {
        return streamType;
    }
    
    public ChannelType getType() {
        return type;
    }
    
    public String getUnitType() {
        return unitType;
    }
    
    public ChannelVideoInputInfo getVideoInputInfo() {
        return mVideoInputInfo;
    }

    public boolean isHasAddFav() {
        return hasAddFav;
    }
    
    
    public void setBackgroudImgURL(String backgroudImgURL) {
        this.backgroudImgURL = backgroudImgURL;
    }
    
    public void setCameraInputInfo(ChannelCameraInputInfo cameraInputInfo) {
        this.mCameraInputInfo = cameraInputInfo;
    }
    
    public void setCapability(long capability) {
        this.capability = capability;
    }
    
    
    public void setCategory(ChannelCategory category) {
        this.category = category;
    }
    
    
    public void setChannelDoorStatus(ChannelDoorStatus channelDoorStatus) {
        this.mChannelDoorStatus = channelDoorStatus;
    }
    
    public void setChannelSubtype(String channelSubtype) {
        this.channelSubtype = channelSubtype;
    }
    
    public void setChnSncode(String sncode) {
        this.chnSncode = sncode;
    }
    
    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }
    
    
    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }
    
    public void setGpsX(double gpsX) {
        this.gpsX = gpsX;
    }
    
    public void setGpsY(double gpsY) {
        this.gpsY = gpsY;
    }
    
    public void setGroupUuId(String groupUuId) {
        this.groupUId = groupUuId;
    }

    public void setHasAddFav(boolean hasAddFav) {
        this.hasAddFav = hasAddFav;
    }
    
    public void setIndex(int index) {
        this.index = index;
    }
    
    public void setIp(String ip) {
         this.ip = ip;
    }

    public void setMixInputInfo(ChannelMixInputInfo mixInputInfo) {
        this.mMixInputInfo = mixInputInfo;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setPicInputInfo(ChannelPicInputInfo picInputInfo) {
        this.mPicInputInfo = picInputInfo;
    }
    
    public void setRelation(int relation) {
        this.relation = relation;
    }
    
    public void setRights(long rights) {
        this.rights = rights;
    }
    
   
    
    public void setSn(String sn) {
        this.sn = sn;
    }
    
    public void setSort(int sort) {
       this.sort = sort;
    }
    
    public void setState(ChannelState state) {
        this.state = state;
    }
    
    /**
     * Only code 1 gives Online; 0 and every other code, for example 2, give Offline. Upgrade
     * cannot be reached through this overload.
     */
    public void setState(int state){
        switch (state) {
        case 1:
            this.state = ChannelState.Online;
            break;
        case 0:
        default:
            this.state = ChannelState.Offline;
            break;
        }
    }
    
    public void setStreamType(ChannelStreamType streamType) {
        this.streamType = streamType;
    }

    /**
     * This is the inverse of ChannelStreamType.getValue for codes 1 to 3; any other code, such as
     * 0 or 4, falls back to Main, so the round trip preserves only 1, 2 and 3.
     */
    public void setStreamType(int streamType) {
        switch (streamType) {
        case 1:
            this.streamType = ChannelStreamType.Main;
            break;
        case 2:
            this.streamType = ChannelStreamType.Assistant;
            break;
        case 3:
            this.streamType = ChannelStreamType.Third;
            break;
        default:
            this.streamType = ChannelStreamType.Main;
            break;
        }
    }
    
    public void setType(ChannelType type) {
         this.type = type;
    }
    
    public void setUnitType(String unitType) {
         this.unitType = unitType;
    }
    
    public void setVideoInputInfo(ChannelVideoInputInfo videoInputInfo) {
        this.mVideoInputInfo = videoInputInfo;
    }
}
