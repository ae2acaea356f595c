package com.android.business.entity;

/**
 * A favourites entry; each kind sets its FavType in its constructor.
 */
public class FavDataInfo extends DataInfo {
    /**
     * Null until a subclass constructor sets it.
     */
    protected FavType mType;
}
