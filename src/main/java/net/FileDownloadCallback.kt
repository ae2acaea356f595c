/*
 * Streams a successful OkHttp response body into a file under savePath, reporting progress after
 * each chunk and the saved path at the end. Transport failures, non-success HTTP codes and write
 * errors all go to errorHandler. The file name comes from the constructor, or from the
 * Content-Disposition header when that is null.
 */
package net

import okhttp3.Call
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class FileDownloadCallback(
    private val errorHandler: ((Exception) -> Unit)?,
    private val fileName: String?,
    private val savePath: String,
    private val progressListener: ((Long, Long) -> Unit)?,
    private val successListener: ((String) -> Unit)?
) : okhttp3.Callback {

    override fun onFailure(call: Call, e: IOException) {
        errorHandler?.invoke(e)
    }

    override fun onResponse(call: Call, response: Response) {
        var tempFileName: String? = fileName
        var `is`: InputStream? = null
        var fos: OutputStream? = null

        // A null body ends here quietly, so neither errorHandler nor successListener is called.
        val body = response.body ?: return
        if (!response.isSuccessful) {
            body.close()
            errorHandler?.invoke(IOException("HTTP " + response.code))
            return
        }

        // without a given name, take the part after "filename=" in Content-Disposition
        if (tempFileName == null) {
            val cd = response.header("Content-Disposition")
            if (!cd.isNullOrEmpty()) {
                // Takes the text after the first "filename=" and before any later one, then drops
                // everything up to the last slash or backslash; e.g. attachment; filename=a/b.zip
                // gives b.zip.
                tempFileName = cd.split("filename=").getOrNull(1)
                    ?.substringAfterLast('/')?.substringAfterLast('\\')
            }
        }

        // OkHttp gives -1 when the length is unknown, and that value is passed on to
        // progressListener unchanged.
        val contentLength = body.contentLength()
        `is` = body.byteStream()

        try {
            var total = 0L

            val dir = File(savePath)
            if (!dir.exists())
                dir.mkdirs()
            val file = File("$savePath/$tempFileName")

            fos = FileOutputStream(file)

            var buf = ByteArray(10240)
            var len: Int = `is`.read(buf)
            while (len != -1) {
                fos.write(buf, 0, len)
                total += len

                // Called with (contentLength, bytes so far) after each read of at most 10240
                // bytes; e.g. a 25000-byte body read in full buffers reports 10240, 20480 and then
                // 25000.
                progressListener?.invoke(contentLength, total)

                len = `is`.read(buf)
            }
            fos.flush()

            // Runs only after every byte has been written and flushed.
            successListener?.invoke("$savePath/$tempFileName")
        } catch (e: Exception) {
            e.printStackTrace()
            errorHandler?.invoke(e)

        } finally {
            // Runs after both success and failure, so the body stream and file stream are closed
            // either way.
            try {
                `is`?.close()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
