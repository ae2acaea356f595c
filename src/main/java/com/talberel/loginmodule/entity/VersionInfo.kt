/*
 * Holds an optional latest version number and an update URL.
 */
package com.talberel.loginmodule.entity

data class VersionInfo(val lastVersion : Int? , val updateUrl: String?)
