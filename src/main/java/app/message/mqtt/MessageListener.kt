/*
 * Callback through which MqManager hands each raw MQTT payload onward.
 */
package app.message.mqtt

interface MessageListener {
    fun onMessage(s: String?)
}
