package framework.app.mvvm.base

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model of every screen; its coroutines run on the main thread and end with it.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {
    /**
     * Null until a screen sets it.
     */
    var context: Context? = null

    /**
     * Borrows viewModelScope's context, so launches here end when the view model is cleared.
     */
    override val coroutineContext get() = viewModelScope.coroutineContext

    /** Runs [block] off the main thread. */
    fun launchJob(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.Default, block = block)
}
