/*
 * A process-wide coroutine scope on the Default dispatcher that keeps a session alive.
 * startKeepAlive stores the interval, a derived threshold and half the session timeout, then
 * starts one loop job. stopKeepAlive clears the running flag and cancels that job. Both are
 * synchronized so start and stop cannot interleave on the job field.
 */
package login.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 保活请求的协程作用域
 */
object KeepAliveScope : CoroutineScope {
    var interval: Int = 0
    var threshold: Int = 0
    var retryCount: Int = 0
    @Volatile
    var running = false
    var listener: KeepAliveListener? = null
    var job: Job? = null
    var timeout: Int = 900
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    @Synchronized
    fun startKeepAlive(keepAliveInterval: Int, sessionTimeout: Int) {
        interval = keepAliveInterval
        // Long intervals use three quarters and short ones use half, for example 60 gives 45 and
        // 20 gives 10.
        threshold = if (keepAliveInterval > 30) {
            (keepAliveInterval * 3) / 4
        } else {
            keepAliveInterval / 2
        }
        // Integer halving, so a session timeout of 1800 gives 900 and 1 gives 0.
        timeout = sessionTimeout / 2
        // Repeated calls while a loop is active only refresh the settings and never launch a
        // second job.
        if (job == null || !job!!.isActive) {
            running = true
            retryCount = 0
            job = keepAliveLoop()
        }
    }

    @Synchronized
    fun stopKeepAlive() {
        // Cleared before cancelling so a loop checking the volatile flag stops even between
        // suspension points.
        running = false
        job?.cancel()
        job = null
    }

    /**
     * The context holds only the dispatcher, with no parent Job, so each launched job must be
     * cancelled on its own.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher

    /** KeepAlive 状态监听器 */
    interface KeepAliveListener {
        fun onMessage(curTime: String?)
        fun onExpired()
    }
}
