/*
 * Base class for message subscribers that name one or more methods and handle messages through
 * onMessage. subscribeOn stores an optional coroutine scope and returns the same instance, so it
 * can be chained after construction.
 */
package com.talberel.messgae

import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope

/**
 * 消息订阅者
 */
@Keep
abstract class Subscriber<T> {

    var mCoroutineContext: CoroutineScope? = null

    val methods: List<String>

    constructor(methods: List<String>) {
        this.methods = methods
    }

    constructor(method: String) {
        methods = listOf(method)
    }

    /**
     * @param coroutineScope 提供一个协程使用者回调
     * @return Subscriber
     */
    fun subscribeOn(coroutineScope: CoroutineScope?): Subscriber<T> {
        // Passing null clears any scope stored before.
        mCoroutineContext = coroutineScope
        return this
    }

    /**
     * @param method 当前信息的指令
     * @param info 当前的实体
     */
    abstract fun onMessage(method: String, info: T?)

}
