/*
 * Holds the download outcome as live data: a file path string on success, or an error.
 */
package com.talberel.upgrade.ui

import androidx.lifecycle.MutableLiveData
import framework.app.mvvm.base.BaseViewModel
import com.talberel.mptcore.entity.Result

/**
 * 下载升级包.
 */
class DownloadViewModel : BaseViewModel() {
    val resultLiveData = MutableLiveData<Result<String>>()
}
