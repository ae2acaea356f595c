/*
 * Holds a status string reported for a server code.
 */
package com.talberel.messgae.entity

data class POCStatus(
        var serverCode: String,
        var status: String
)
