/*
 * Routes raw JSON message strings from the MQTT layer to registered subscribers. MqManager hands
 * payloads to onMessage, which only enqueues them; MessageLoop drains msgQueue and calls
 * dispatchMessage for each one. Dispatch reads the method name and the optional info object. For
 * every subscriber whose methods include that name, it converts info to the subscriber's type
 * argument with Gson and calls the subscriber, either in a coroutine or directly. The subscriber
 * set is shared across threads, so dispatch iterates over a copy of it.
 */
package app.message

import app.message.mqtt.MessageListener
import app.message.mqtt.MqManager
import com.talberel.messgae.Subscriber
import com.talberel.messgae.entity.MqTopic
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

object MessageManager : CoroutineScope, MessageListener {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    override val coroutineContext: CoroutineContext
        get() = dispatcher

    /**
     * Unbounded queue between the MQTT callback and MessageLoop: put() here never waits for space,
     * while take() there blocks until a message arrives.
     */
    @JvmField
    val msgQueue = LinkedBlockingQueue<String>()

    /**
     * Synchronized set, so registering the same subscriber twice keeps one entry; iterating still
     * needs its lock, which dispatchMessage holds while copying it.
     */
    @JvmField
    val msgListeners: MutableSet<Subscriber<*>> = Collections.synchronizedSet(HashSet())

    @JvmField
    var job: Job? = null

    /**
     * MessageLoop checks this before each take(), so after clearing it the loop still waits for,
     * and dispatches, one more message before it stops.
     */
    @JvmField
    var running = false

    val gson by lazy { Gson() }

    override fun onMessage(msg: String?) {
        enqueue(msg)
    }

    /**
     * Runs on first access to this object; connect() copies the topic list into the client once,
     * so these topics reach the client only if MessageManager is touched before connect() builds
     * it.
     */
    init {
        MqManager.listener = this
        MqManager.addTopic(MqTopic("mq/common/msg/topic", 0))
        MqManager.addTopic(MqTopic("mq/common/msg/topic/%s", 0))
        MqManager.addTopic(MqTopic("mq/event/msg/topic/%s", 0))
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchMessage(msg: String) {
        // Malformed JSON is logged and the message is dropped, so no subscriber sees it.
        val msgObject = try {
            JSONObject(msg)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
        if (msgObject != null) {
            // optString returns an empty string when method is absent, so only a subscriber
            // listing the empty method would match.
            val method = msgObject.optString("method")
            var infoStr: String? = null
            try {
                // info must be a JSON object; a missing key or a value of any other type leaves
                // infoStr null, and subscribers then receive null info.
                val info = try {
                    if (msgObject.has("info")) {
                        msgObject.getJSONObject("info")
                    } else {
                        null
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
                if (info != null) {
                    infoStr = info.toString()
                }
            } catch (ignore: Exception) {
            }
            // Copying under the set's lock lets subscribers add or remove themselves inside
            // onMessage without a ConcurrentModificationException.
            for (subscriber in synchronized(msgListeners) { msgListeners.toList() } as List<Subscriber<Any?>>) {
                if (subscriber.methods.contains(method)) {
                    val scope = subscriber.mCoroutineContext
                    // With a context the call runs asynchronously and may finish after later
                    // messages; without one it runs on the dispatching thread before the next
                    // subscriber is tried.
                    if (scope != null) {
                        scope.launch {
                            subscriber.onMessage(
                                method,
                                when {
                                    !infoStr.isNullOrEmpty() -> {
                                        try {
                                            // The target type is the first type argument of the
                                            // subscriber's direct superclass, so a class extending
                                            // Subscriber<Order> gets info parsed as Order; a
                                            // non-parameterized superclass or JSON that does not
                                            // fit yields null.
                                            val genericSuperclass =
                                                subscriber.javaClass.genericSuperclass as ParameterizedType
                                            val infoType =
                                                genericSuperclass.actualTypeArguments[0]
                                            gson.fromJson<Any>(infoStr, infoType)
                                        } catch (ignore: Exception) {
                                            null
                                        }
                                    }
                                    else -> {
                                        null
                                    }
                                }
                            )
                        }
                    } else {
                        // Same conversion as the coroutine branch, done synchronously on this
                        // thread.
                        subscriber.onMessage(
                            method,
                            when {
                                !infoStr.isNullOrEmpty() -> {
                                    try {
                                        val genericSuperclass =
                                            subscriber.javaClass.genericSuperclass as ParameterizedType
                                        val infoType = genericSuperclass.actualTypeArguments[0]
                                        gson.fromJson<Any>(infoStr, infoType)
                                    } catch (ignore: Exception) {
                                        null
                                    }
                                }
                                else -> {
                                    null
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Called from the MQTT callback; if the thread is interrupted while putting, the message is
     * dropped.
     */
    fun enqueue(msg: String?) {
        try {
            msgQueue.put(msg)
        } catch (e: InterruptedException) {
            // ignore
        }
    }

    fun <T> unSubscriber(subscriber: Subscriber<T>) {
        msgListeners.remove(subscriber)
    }

    /**
     * Returns its argument so a subscriber can be registered and assigned in one expression.
     */
    fun <T> addSubscriber(subscriber: Subscriber<T>): Subscriber<T> {
        msgListeners.add(subscriber)
        return subscriber
    }
}
