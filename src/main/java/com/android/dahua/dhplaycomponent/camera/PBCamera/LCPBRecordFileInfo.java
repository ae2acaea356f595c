package com.android.dahua.dhplaycomponent.camera.PBCamera;

import java.io.Serializable;

/**
 * 描述： 回放参数中的一个录像文件
 */
public class LCPBRecordFileInfo implements Serializable {
}
