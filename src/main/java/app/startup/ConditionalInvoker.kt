package app.startup

class ConditionalInvoker(
    val callback: () -> Unit
) : ((Boolean) -> Unit) {
    /**
     * Runs [callback] only when called with false.
     */
    override fun invoke(needsUpgrade: Boolean) {
        // True means an upgrade is needed, so the callback is skipped.
        if (!needsUpgrade) {
            callback()
        }
    }
}
