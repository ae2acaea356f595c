package com.android.business.entity;

/**
 * A device in a custom group (CustomGroup.deviceList).
 */
public class CustomDevice extends DeviceInfo {
}
