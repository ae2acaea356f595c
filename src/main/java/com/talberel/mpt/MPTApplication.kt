/*
 * Application class that, on creation, registers the lifecycle callbacks and prepares the log
 * folder under the LogFileManager tag. It then records the names of the existing log files in
 * sorted order before calling deleteOldLogs. restartApp relaunches MainActivity and reports true.
 */
package com.talberel.mpt

import android.content.Intent
import app.log.LogFileManager
import framework.app.global.AppLifecycleCallbacks
import com.talberel.mptcommonui.base.BaseApplication
import java.io.File
import java.util.ArrayList

class MPTApplication: BaseApplication() {
    override fun restartApp(): Boolean {

        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK lets an Application context start an activity. CLEAR_TASK drops every activity
        // already in that task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        this.startActivity(intent)
        return true
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks)

        LogFileManager.logTag = "MPT"
        //日志保存路径
        LogFileManager.logDirPath = "/sdcard/${LogFileManager.logTag}/log/"
        val fileDir: File = File(LogFileManager.logDirPath)
        if (!fileDir.exists()) {
            LogFileManager.createDirectories(null, LogFileManager.logDirPath)
        }
        //保存已有日志文件的名称
        if (LogFileManager.fileNames == null) {
            LogFileManager.fileNames = ArrayList()
        }
        // listFiles returns null when the folder is missing or unreadable, so the loop is skipped
        // then.
        val files: Array<File>? = fileDir.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (i in files.indices) {
                LogFileManager.fileNames!!.add(files[i].name)
            }
        }
        LogFileManager.fileNames!!.sort()
        LogFileManager.deleteOldLogs()
    }
}
