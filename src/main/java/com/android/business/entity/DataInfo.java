package com.android.business.entity;

import java.io.Serializable;

/**
 * Base of the business data models: a node of the organisation tree (a device sets mNodeType 2, a
 * channel 3). Serializable, since the models travel serialized, and Cloneable for ChannelInfo's
 * shallow clone.
 */
public class DataInfo implements Serializable, Cloneable {
    /**
     * 2 for a device, 3 for a channel; it stays 0 unless a subclass sets it.
     */
    protected int mNodeType;
}
