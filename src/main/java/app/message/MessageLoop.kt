package app.message

// Takes queued messages and dispatches them until MessageManager.running is cleared.
fun MessageLoop() {
    // The running flag is checked only between messages, so clearing it takes effect after the
    // next take() returns.
    while (MessageManager.running) {
        MessageManager.msgQueue.take()?.let(MessageManager::dispatchMessage)
    }
}
