/*
 * Creates the config service through NetClient on first use only.
 */
package app.message.mqtt

import net.NetClient
import com.talberel.messgae.service.MqService

object MqServiceHolder {
    val mqService: MqService by lazy { NetClient.createService(MqService::class.java) }
}
