/*
 * Pairs a topic name with its qos level.
 */
package com.talberel.messgae.entity

data class MqTopic(
    val topic: String,
    val qos: Int
)
