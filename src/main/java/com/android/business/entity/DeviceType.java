/*
 * Maps each device-type constant to an integer code and back. Constants are built in declaration
 * order. Each constructor writes its value plus one into the shared Counter.nextValue, and a
 * constant declared without an argument takes that number, so codes run on from the last explicit
 * one. parseToEnum scans values() for a matching code and falls back to UNKNOWN, while getIntValue
 * maps a null constant to -1. Because implicit codes depend on position, moving, inserting or
 * deleting an argument-free constant renumbers every implicit constant after it, up to the next
 * explicit one.
 */
package com.android.business.entity;

/**
 * 设备类型枚举
 * 
 */
public enum DeviceType {
    /**
     * 无效的设备类型
     */
    UNKNOWN(-1),
    /**
     * 视频输入应用设备（具体设备见下面的定义）
     */
    DEV_TYPE_ENC_BEGIN(0),
    /** 数字录像机 */
    DEV_TYPE_DVR,
    /** IP摄像机 */
    DEV_TYPE_IPC,
    /** 网络录像机 */
    DEV_TYPE_NVS,
    /** 多媒体服务器 */
    DEV_TYPE_MCD,
    /** 车载数字录像机 */
    DEV_TYPE_MDVR,
    /** 网络硬盘录像机 */
    DEV_TYPE_NVR,
    /** 流媒体服务器 */
    DEV_TYPE_SVR,
    /**
     * Takes 8: the count runs 0 at DEV_TYPE_ENC_BEGIN, 1 at DEV_TYPE_DVR, and on through
     * DEV_TYPE_SVR at 7.
     */
    DEV_TYPE_PCNVR,

    /** 磁盘录像机 */
    DEV_TYPE_PVR,

    /** 教育录像平台 */
    DEV_TYPE_EVS,

    /* 边缘式存储服务器 */
    DEV_TYPE_MPGS,
    /** 智能型IPC */
    DEV_TYPE_SMART_IPC,
    /** 智能型听审设备 */
    DEV_TYPE_SMART_TINGSHEN,
    /** 智能型网络硬盘录像机 */
    DEV_TYPE_SMART_NVR,
    /** 智能视频盒 */
    DEV_TYPE_PRC(15),
    /** JT/T808协议录像机 */
    DEV_TYPE_JT808(18),
    /** 鱼眼IPC设备 */
    DEV_TYPE_FISH_EYE(19),
    /**
     * Explicit 21 leaves 20 unassigned; the three constants after it get 22, 23 and 24, so the
     * explicit 25 on DEV_TYPE_ALARM_STUB_VTA matches what the counter would give.
     */
    DEV_TYPE_VTT(21),
    /** 混合型硬盘录像机 */
    DEV_TYPE_HCVR,
    /** 瘦客户机（IF：InputFacility输入设施） */
    DEV_TYPE_IF,
    /** 门口机(VTO：VideoTalkOutlet) */
    DEV_TYPE_VTO,
    /** 报警前端模块 */
    DEV_TYPE_ALARM_STUB_VTA(25),
    /* 热成像编码单元  */
    DEVICE_TYPE_THERMAL(26),
    /** 看门人 */
    WATCHER(34),
    /** 监控服务器 */
    DEV_TYPE_MCS(35),
    /**
     * Explicit 39, so no constant holds 36 to 38 after DEV_TYPE_MCS at 35.
     */
    DEV_TYPE_WATCH_MEN(39),
    /** 鹰眼快球 */
    DEV_TYPE_SD(42),
    /**
     * 43 is also what the counter would give after DEV_TYPE_SD(42).
     */
    DEV_TYPE_IVSS(43),
    /**  车载视频录像机 */
    DEV_TYPE_MNVR(44),

    /** 移动执法仪/移动抓拍DVR */
    DEV_TYPE_MOBILE_ENFORCEMENT_RECORDER(45),
    /**
     * 46 is held by no constant.
     */
    DEV_TYPE_UAV_N(47),

    /**无人机/无人车 */
    DEV_TYPE_UAV(48),

    /**
     * Takes 49, one past DEV_TYPE_UAV(48).
     */
    DEV_TYPE_ENC_END,

    /**
     * 便携式执法记录仪
     */
    DEV_TYPE_SOLDIER(91),
    /**
     * 便携式执法记录仪(ptz)
     */
    DEV_TYP_PTZ(92),

    DEV_TYPE_TVWALL_BEGIN(100),
    /**
     * 大屏
     */
    DEV_TYPE_BIGSCREEN(101),
    /**
     * Implicit 102, after DEV_TYPE_BIGSCREEN(101).
     */
    DEV_TYPE_TVWALL_END,

    /*
     * 视频输出应用设备（具体设备见下面的定义）
     */

    DEV_TYPE_DEC_BEGIN(200),
    /** 解码设备 */
    DEV_TYPE_NVD,
    /** 轻量解码设备 */
    DEV_TYPE_SNVD,
    /** 汇聚视频服务器 */
    DEV_TYPE_UDS(205),
    /**
     * 206, since DEV_TYPE_UDS resets the counter to 205; 203 and 204 belong to no constant.
     */
    DEV_TYPE_DEC_END,

    /*
     * 矩阵设备（具体设备见下面的定义）
     */
    DEV_TYPE_MATRIX_BEGIN(300),
    DEV_MATRIX_M60(301),
    DEV_MATRIX_NVR6000,
    /**
     * 303: DEV_MATRIX_M60 is 301 and DEV_MATRIX_NVR6000 is 302.
     */
    DEV_TYPE_MATRIX_END,

    /*
     * IVS设备（具体设备见下面的定义）
     */
    DEV_TYPE_IVS_BEGIN(400),
    /** 智能数字矩阵 */
    DEV_TYPE_ISD,
    /** 智能金字塔服务器 */
    DEV_TYPE_IVS_B,
    /** 智能视频解码 */
    DEV_TYPE_IVS_V,
    /** 人脸识别服务器 */
    DEV_TYPE_IVS_FR,
    /** 交通智能分析服务器 */
    DEV_TYPE_IVS_PC,
    /** 轨道智能分析服务器 */
    DEV_TYPE_IVS_M,
    /** 智能视频盒系列产品 */
    DEV_TYPE_IVS_PC_BOX,
    /** 人脸识别盒 */
    DEV_TYPE_IVS_B_BOX,
    /** 轨道智能分析盒 */
    DEV_TYPE_IVS_M_BOX,
    /** 智能视频盒 */
    DEV_TYPE_IVS_PRC,
    /** 智能前端设备 */
    DEV_TYPE_IVS_IF,
    /** 智能IPC（Smart IPC） */
    DEV_TYPE_IVS_IPC,
    DEV_TYPE_IVS_SmartIPC,
    /**
     * 414; the thirteen members from DEV_TYPE_ISD (401) to DEV_TYPE_IVS_SmartIPC (413) fill the
     * range.
     */
    DEV_TYPE_IVS_END,

    /*
     * 卡口设备（具体设备见下面的定义）
     */
    DEV_TYPE_BAYONET_BEGIN(500),
    /**
     * This and the next eleven constants take 501 to 512, so the explicit 513 on
     * DEV_TYPE_ITC_SMART_NVR continues the run without a gap.
     */
    DEV_TYPE_CAPTURE,
    DEV_TYPE_SPEED,
    DEV_TYPE_TRAFFIC_LIGHT,
    DEV_TYPE_INCORPORATE,
    DEV_TYPE_PLATEDISTINGUISH,
    DEV_TYPE_VIOLATESNAPPIC,
    DEV_TYPE_PARKINGSTATUSDEV,
    DEV_TYPE_ENTRANCE,
    DEV_TYPE_VIOLATESNAPBALL,
    DEV_TYPE_THIRDBAYONET,
    DEV_TYPE_ULTRASONIC,
    DEV_TYPE_FACE_CAPTURE,

    /** ITC智能云终端 */
    DEV_TYPE_ITC_SMART_NVR(513),
    /**
     * Explicit 550 rather than the 514 the counter would give, so adding a constant before it
     * cannot shift this code.
     */
    DEV_TYPE_BAYONET_END(550),

    /*
     * 报警 设备（具体设备见下面的定义）
     */
    DEV_TYPE_ALARM_BEGIN(600),
    DEV_TYPE_ALARMHOST,
    /**
     * Fixed at 610 while DEV_TYPE_ALARMHOST is 601, so codes 602 to 609 parse to UNKNOWN.
     */
    DEV_TYPE_ALARM_END(610),

    /*
     * DoorCtrl 设备（具体设备见下面的定义）
     */
    DEV_TYPE_DOORCTRL_BEGIN(700),
    /** 门禁 */
    DEV_TYPE_DOORCTRL_DOOR,
    /** 中心计费门禁 */
    DV_TYPE_CENTER_DOORCTRL,
    /** 人脸通、人证通 */
    DV_TYPE_DOORCTRL_FACEGATE,
    /** 未知设备 */
    DV_TYPE_DOORCTRL_UNKNOWN,

    DV_TYPE_DOORCTRL_SECONDARY,
    DV_TYPE_DOORCTRL_INFRARED,
    DV_TYPE_DOORCTRL_FACIALID,
    DV_TYPE_DOORCTRL_VIDEOTALK_VTO,
    DV_TYPE_DOORCTRL_VIDEOTALK_FENCE_VTO,
    /**
     * The explicit 710 equals the counter's next value after DV_TYPE_DOORCTRL_VIDEOTALK_FENCE_VTO
     * (709), so a member added above it would also get 710, and parseToEnum would return whichever
     * comes first.
     */
    DEV_TYPE_DOORCTRL_END(710),

    /*
     * PE 设备（具体设备见下面的定义）
     */
    DEV_TYPE_PE_BEGIN(800),
    DEV_TYPE_PE_PE,
    DEV_TYPE_PE_AE6016,
    DEV_TYPE_PE_NVS,
    /**
     * 804, after DEV_TYPE_PE_NVS at 803.
     */
    DEV_TYPE_PE_END,

    /*
     * VOICE 设备（具体设备见下面的定义）
     */
    DEV_TYPE_VOICE_BEGIN(900),
    /** 音频麦克 */
    DEV_TYPE_VOICE_MIKE,
    /** 网络音箱 */
    DEV_TYPE_VOICE_NET,
    DEV_TYPE_VOICE_END,

    /*
     * IP网络可控设备（具体设备见下面的定义）
     */
    DEV_TYPE_IP_BEGIN(1000),
    /** 扫描仪 */
    DEV_TYPE_IP_SCNNER,
    /** 扫地机 */
    DEV_TYPE_IP_SWEEP,
    /** IP端口控制器 */
    DEV_TYPE_IP_POWERCONTROL(1003),
    /**
     * 1004, one past the explicit 1003 on DEV_TYPE_IP_POWERCONTROL, which itself matches the
     * counter.
     */
    DEV_TYPE_IP_END,
    /*
     * 多功能报警设备（具体设备见下面的定义）
     */
    DEV_TYPE_MULTIFUNALARM_BEGIN(1100),
    /** 视频报警主机 */
    DEV_TYPE_VEDIO_ALARMHOST,
    DEV_TYPE_MULTIFUNALARM_END,

    /*
     * 海事/通航/水利/电力/交通 设备（具体设备见下面的定义）
     */
    /** 闸口设备 */
    DEV_TYPE_SLUICE_BEGIN(1200),
    DEV_TYPE_SLUICE_DEV,
    /** 停泊区域 */
    DEV_TYPE_SLUICE_PARKING,
    /** 停泊区 */
    DEV_TYPE_SLUICE_STOPBUFFER,
    DEV_TYPE_SLUICE_END,

    /*
     * 电力环保设备（具体设备见下面的定义）
     */
    DEV_TYPE_ELECTRIC_BEGIN(1300),
    DEV_TYPE_ELECTRIC_DEV,
    DEV_TYPE_ELECTRIC_END,

    /*
     * LED 设备（具体设备见下面的定义）
     */
    /**
     * LED显示屏
     */
    DEV_TYPE_LED_BEGIN(1400),
    DEV_TYPE_LED_DEV,
    DEV_TYPE_LED_END,

    /*
     * 震动光纤设备（具体设备见下面的定义）
     */
    DEV_TYPE_VIBRATIONFIBER_BEGIN(1500),
    DEV_TYPE_VIBRATIONFIBER_DEV,
    DEV_TYPE_VIBRATIONFIBER_END,

    /*
     * 巡更设备（具体设备见下面的定义）
     */
    DEV_TYPE_PATROL_BEGIN(1600),
    /** 巡检机 */
    DEV_TYPE_PATROL_DEV,
    /** 巡检点 */
    DEV_TYPE_PATROL_SPOT,
    DEV_TYPE_PATROL_END,

    /*
     * 门岗设备（具体设备见下面的定义）
     */
    DEV_TYPE_SENTRY_BOX_BEGIN(1700),
    /** 门岗机 */
    DEV_TYPE_SENTRY_BOX_DEV,
    DEV_TYPE_SENTRY_BOX_END,

    /*
     * 法院设备（具体设备见下面的定义）
     */
    DEV_TYPE_COURT_BEGIN(1800),
    DEV_TYPE_COURT_DEV,
    DEV_TYPE_COURT_END,

    /*
     * VideoTalk设备（具体设备见下面的定义）
     */
    DEV_TYPE_VIDEO_TALK_BEGIN(1900),
    /** 通信管理机 */
    DEV_TYPE_VIDEO_TALK_VTNC,
    /** 门口机 */
    DEV_TYPE_VIDEO_TALK_VTO,
    /** 室内机 */
    DEV_TYPE_VIDEO_TALK_VTH,
    DEV_TYPE_VIDEO_VTH_ANALOG,
    /** 围墙机 */
    DEV_TYPE_VIDEO_FENCE_VTO,
    DEV_TYPE_VIDEO_VTH_LOCK,
    DEV_TYPE_VIDEO_VTO_CONFIRM,
    /** 安防中心 */
    DEV_TYPE_VIDEO_VTS,
    DEV_TYPE_VIDEO_UNKNOWN_2,
    /** 第三方Sip设备 */
    DEV_TYPE_VIDEO_SIP_PHONE,
    /**
     * 1911: the ten members from DEV_TYPE_VIDEO_TALK_VTNC (1901) to DEV_TYPE_VIDEO_SIP_PHONE
     * (1910) fill the range.
     */
    DEV_TYPE_VIDEO_TALK_END,

    /*
     * Broadcast设备（具体设备见下面的定义）
     */
    DEV_TYPE_BROADCAST_BEGIN(2000),
    /** 广播设备 */
    DEV_TYPE_BROADCAST_ITC_T6700R,

    DEV_TYPE_BROADCAST_END,
    /*
     * 录像设备（具体设备见下面的定义）
     */
    DEV_TYPE_VIDEO_RECORD_SERVER_BEGIN(2100),
    DEV_TYPE_VIDEO_RECORD_SERVER_BNVR,
    /** OE底座服务器 */
    DEV_TYPE_VIDEO_RECORD_SERVER_OE,
    /* 视频录像设备类型结束 */
    DEV_TYPE_VIDEO_RECORD_SERVER_END,

    /* 调度设备类型 */
    DEV_TYPE_DISPATCHER_BEGIN(2200),
    DEV_TYPE_DISPATCHER,
    DEV_TYPE_DISPATCHER_END,

    /*
     * 应急类设备（具体设备见下面的定义）
     */
    DEV_TYPE_EMERGENCY_BEGIN(2300),
    /** 告警立柱 */
    DEV_TYPE_EMERGENCY_ALARM_COLUMN,
    /** 应急告警盒 */
    DEV_TYPE_EMERGENCY_ALARM_BOX,
    /**
     * Fixed at 2310; the two members above take 2301 and 2302.
     */
    DEV_TYPE_EMERGENCY_END(2310),

    /*
     * 雷达类设备（具体设备见下面的定义）
     */
    DEV_TYPE_RADAR_BEGIN(4300),
    /** 雷达 */
    DEV_TYPE_RADAR(4303),
    /**
     * DEV_TYPE_RADAR is fixed at 4303, so 4301, 4302 and 4304 to 4309 parse to UNKNOWN.
     */
    DEV_TYPE_RADAR_END(4310),

    /*
     * 交通部标准设备（具体设备见下面的定义）
     */
    DEVTYPE_TRANSPORT_STANDARD_BEGIN(4800),
    DEVTYPE_TRANSPORT_STANDARD_DEV(4801),
    DEVTYPE_TRANSPORT_STANDARD_END,

    /** 混合硬盘录像机 */
    HDVR(5000),
    /** 盒子产品 */
    BOX,
    /** 交换机 */
    SWITCH,
    /** 插座 */
    JACK,
    /** 红外传感 */
    INFRARED_SENSOR,
    /** 运动传感 */
    MOVE_SENSOR,
    /** 智能摄像机 */
    SMARTIPC,
    /** 枪球联动 */
    PTZCAMERA,
    /** 网关 */
    GATEWAY,
    /** 报警盒 */
    ALARMBOX,
    /**
     * Takes 5010, the last code handed out; Counter.nextValue is left at 5011 and the enum never
     * reads it again.
     */
    DEVICE_TYPE_END;

    /** 未显式给值的常量取上一个常量的值加一 */
    public static class Counter {
        /**
         * Written by every constructor and read by the no-argument one during enum initialization.
         * It sits in a nested class because Java forbids enum constructors from reading the enum's
         * own non-constant static fields. Being public, it can be written later, but that changes
         * no constant.
         */
        public static int nextValue;
    }

    /**
     * The -1 initializer is always overwritten, because every constant passes through the int
     * constructor.
     */
    private int mValue = -1;

    private DeviceType() {
        this(Counter.nextValue);
        return;
    }

    /**
     * Records the code and primes the counter; for example, DEV_TYPE_VTT(21) leaves 22, which
     * DEV_TYPE_HCVR then takes.
     */
    private DeviceType(int newValue) {
        mValue = newValue;
        Counter.nextValue = (newValue + 1);
        return;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Linear scan over a fresh values() array that returns the first constant whose code equals
     * type: 2 gives DEV_TYPE_IPC, while an unassigned code such as 16 or 20 gives UNKNOWN, as -1
     * does.
     */
    public static DeviceType parseToEnum(int type) {
        for (DeviceType v : values()) {
            if (v.getValue() == type) {
                return v;
            }
        }
        return UNKNOWN;
    }

    /**
     * Null maps to -1, the code UNKNOWN carries, so parseToEnum(getIntValue(null)) yields UNKNOWN.
     */
    public static int getIntValue(DeviceType type) {
        return type == null ? -1 : type.getValue();
    }
}
