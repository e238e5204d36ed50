/*
 * Wraps another RequestBody so that writing it reports upload percentages to an
 * UploadProgressListener. When DataClass.configObject.showPercentage is off, the wrapped body is
 * written straight through and nothing is reported. Otherwise the whole body is first copied into
 * memory and then fed to a forwarding sink in chunks. Both the sink's write override and the chunk
 * loop send percentages to the listener.
 */
package com.sp.shuftipro_sdk.api

import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.ByteArrayInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class ProgressRequestBody(
    val requestBody: RequestBody,
    private val progressListener: UploadProgressListener
) : RequestBody() {

    /**
     * An IOException from the wrapped body is reported and turned into -1, which OkHttp treats as
     * an unknown length.
     */
    override fun contentLength(): Long {
        return try {
            requestBody.contentLength()
        } catch (e: IOException) {
            SPUtils.sendExceptionToSentry(e)
            -1L
        }
    }

    override fun contentType(): MediaType? = requestBody.contentType()

    override fun writeTo(sink: BufferedSink) {
        if(!DataClass.configObject.showPercentage){
            requestBody.writeTo(sink)
            return
        }
        val progressSink = object : ForwardingSink(sink) {
            var totalLength = 0L
            var bytesWritten = 0L

            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                try {
                    // The length is read once, on the first write. If it is 0, the Long division
                    // below throws; the catch handles it and reports 100.
                    if (totalLength == 0L) {
                        totalLength = contentLength()
                    }
                    bytesWritten += byteCount
                    // Example: after 51200 of 204800 bytes, 100 * 51200 / 204800 = 25.
                    val progress = (100 * bytesWritten / totalLength).toInt()
                    progressListener.onUploadProgress(progress)
                }catch (exception:Exception){
                    SPUtils.sendExceptionToSentry(exception)
                    progressListener.onUploadProgress(100)
                }
            }
        }
        val bufferedSink = progressSink.buffer()
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        val byteData = buffer.readByteArray(buffer.size)
        val byteArrayInputStream = ByteArrayInputStream(byteData)
        val totalBytes = byteData.size.toLong()
        var uploadedBytes = 0L

        // Writes in chunks of up to 100 KB; any failure is reported and rethrown
        try {
            while (uploadedBytes < totalBytes) {
                // Chunks are at most 102400 bytes. A 250000-byte body goes out as 102400, 102400
                // and 45200 bytes, and this loop reports 40, 81 and 100.
                val bytesToRead = Math.min(totalBytes - uploadedBytes, 102400L)
                val chunk = ByteArray(bytesToRead.toInt())
                val bytesRead = byteArrayInputStream.read(chunk)
                if (bytesRead == -1) break
                bufferedSink.write(chunk, 0, bytesRead)
                uploadedBytes += bytesRead
                progressListener.onUploadProgress(((100 * uploadedBytes) / totalBytes).toInt())
            }
            // The flush pushes the buffered tail through the progress sink to the real sink;
            // without it, the last bytes could stay in the buffer.
            bufferedSink.flush()
        }catch (exception:Exception){
            SPUtils.sendExceptionToSentry(exception)
            throw exception
        }
    }
}
