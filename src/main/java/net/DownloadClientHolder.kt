/*
 * Keeps one OkHttp client, built on first use, for downloads.
 */
package net

object DownloadClientHolder {
    val client by lazy {
        NetClient.createOkHttpClient()
    }
}
