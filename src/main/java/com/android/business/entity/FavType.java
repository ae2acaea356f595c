package com.android.business.entity;

/**
 * The kind of a favourites entry (FavDataInfo.mType).
 */
public enum FavType {
    /**
     * Java serialization writes an enum by name, so renaming this constant breaks reading entries
     * already serialized.
     */
    FavOrg
}
