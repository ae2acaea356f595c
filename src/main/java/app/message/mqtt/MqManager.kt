/*
 * Builds and owns a single MQTT client. Topics are collected first through addTopic. connect()
 * then fetches broker settings from a remote config call, splits the address into host and port,
 * and decrypts the password with the login session's key. It also formats each topic with the user
 * id before starting the client. Incoming payloads arrive through the MqttListener callbacks and
 * are passed to listener without their topic.
 */
package app.message.mqtt

import android.text.TextUtils
import android.util.Log
import app.core.AppGlobals
import net.NetClient
import app.mqtt.MqttClientManager
import app.mqtt.MqttListener
import app.util.KotlinHelpersKt.hexToBytes
import com.talberel.messgae.entity.MqConfigInfo
import com.talberel.messgae.entity.MqConfigParam
import com.talberel.messgae.entity.MqTopic
import com.talberel.messgae.entity.Optional
import com.talberel.mptcore.entity.Result
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object MqManager : MqttListener {

    /**
     * Stays null until a config fetch succeeds; connect() does nothing while it is set.
     */
    var client: MqttClientManager? = null

    private var host: String? = null

    private var port = 1883

    private var configInfo: MqConfigInfo? = null

    /**
     * Topic strings and QoS values are both built from this list in the same order, so entry i of
     * each array belongs together.
     */
    private val topics = mutableListOf<MqTopic>()

    var listener: MessageListener? = null

    override fun onError(t: Throwable?) {}

    /**
     * The topic is only logged; listener receives the payload alone and cannot tell topics apart.
     */
    override fun onMessage(topic: String?, msg: String?) {
        Log.e("MqManager", "${topic ?: ""} ===> $msg")
        listener?.onMessage(msg)
    }

    fun addTopic(topic: MqTopic) {
        // Relies on MqTopic equality, so adding an equal topic again is ignored.
        if (!this.topics.contains(topic)) {
            this.topics.add(topic)
        }
    }

    fun connect() {
        if (client == null) {
            val macAddress = AppGlobals.loginSession.macAddress

            // Any result other than Result.Success leaves configInfo null, skips the block below
            // and keeps client null, so a later connect() tries again.
            val resultData = NetClient.safeApiCall {
                MqServiceHolder.mqService.getMqConfig(
                    MqConfigParam(
                        "MPT-APP",
                        macAddress,
                        "",
                        "MPT",
                        "BRM.Config.GetMqConfig",
                        Optional("/admin/API/BRM/Config/GetMqConfig")
                    )
                )
            }
            configInfo = (resultData as? Result.Success<MqConfigInfo?>)?.data

            configInfo?.let {
                // Address is "host" or "host:port"; the port defaults to 1883
                var host: String? = null
                var port = 1883
                // The mqtt field wins; addr is used only when mqtt is null or empty.
                if (!TextUtils.isEmpty(it.mqtt)) {
                    host = it.mqtt!!
                } else {
                    host = it.addr!!
                }
                // Example: "broker:8883" gives host "broker" and port 8883, while "broker:x" gives
                // host "broker" and keeps port 1883 because the parse failure is ignored.
                if (host!!.contains(":")) {
                    this.host = host.substring(0, host.lastIndexOf(":"))
                    try {
                        val port0 = host.substring(host.indexOf(":") + 1, host.length)
                        port = Integer.parseInt(port0)
                    } catch (ignore: Exception) {
                    }
                } else {
                    this.host = host
                }
                this.port = port
                val appContext = AppGlobals.mAppContext
                val enableTls = TextUtils.equals(it.enableTls, "1")
                val serverURI = this.host!!
                val clientId = this.port
                val userName = it.userName
                var password0 = ""
                val password = configInfo?.password
                if (configInfo != null && password != null) {
                    password0 = password
                    // The password is hex-encoded and AES-encrypted with the session key;
                    // on failure the raw value is used
                    AppGlobals.loginSession.run {
                        val secretKey = secretKey
                        val secretVector = secretVector
                        try {
                            // The key comes from secretKey's UTF-8 bytes and the IV from
                            // secretVector. A key whose length is not a valid AES size throws
                            // here, and the undecrypted password is kept.
                            val rawKeyData = secretKey.toByteArray(StandardCharsets.UTF_8)
                            val skeySpec = SecretKeySpec(rawKeyData, "AES")
                            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                            cipher.init(
                                Cipher.DECRYPT_MODE, skeySpec, IvParameterSpec(
                                    secretVector!!.toByteArray()
                                )
                            )
                            val hex = cipher.doFinal(
                                hexToBytes(password0.uppercase())
                            )
                            password0 = String(hex, StandardCharsets.UTF_8)
                        } catch (ignore: Exception) {}
                    }
                }
                this@MqManager.client = MqttClientManager(
                    appContext,
                    enableTls,
                    serverURI,
                    clientId,
                    userName,
                    password0,
                    this.topics.map {
                        // Each pattern is formatted with the current user id; patterns without %s
                        // pass through unchanged, and a null id is written as "null".
                        val userId = AppGlobals.loginSession.user?.userId
                        String.format(it.topic, userId)
                    }.toTypedArray(),
                    this.topics.map {
                        it.qos
                    }.toIntArray(),
                    this@MqManager
                )
                // The client is only created and connected inside the success branch, so a failed
                // config fetch never leaves a client behind.
                this@MqManager.client?.connect()
            }
        }
    }

}
