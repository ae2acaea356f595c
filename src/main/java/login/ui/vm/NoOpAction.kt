/*
 * A function object whose invocation deliberately does nothing.
 */
package login.ui.vm

/**
 * 空操作
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
