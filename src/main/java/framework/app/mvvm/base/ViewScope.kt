package framework.app.mvvm.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine scope of a screen, closed when the screen is destroyed.
 */
class ViewScope(override val coroutineContext: CoroutineContext) : CoroutineScope {

    /**
     * Runs on IO but stays a child of this scope, so close cancels it too.
     */
    fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.IO, block = block)

    /**
     * After close, any new launch in this scope starts already cancelled.
     */
    fun close() = cancel()
}
