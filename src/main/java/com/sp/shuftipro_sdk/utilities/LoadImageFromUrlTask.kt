/*
 * Downloads an image, decodes it and shows it in both image views on the main thread. It returns
 * true only when a bitmap was decoded and set. Any exception is reported to Sentry and turns into
 * false.
 */
package com.sp.shuftipro_sdk.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadImageFromUrlTask(
    url: String,
    imageView: ImageView?,
    spCircleImageView: ImageView
): Boolean {
    return try {
        // Non-HTTP connections, such as a file URL, become null through as? and return false.
        val urlConnection = URL(url).openConnection() as? HttpURLConnection
        if (urlConnection != null) {
            urlConnection.doInput = true
            // Connecting and reading each wait at most 5000 ms before throwing into the outer
            // catch.
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 5000
            // The finally block disconnects even when decoding throws; the exception still reaches
            // the outer catch.
            val decoded = try {
                urlConnection.connect()
                urlConnection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                urlConnection.disconnect()
            }

            // decodeStream yields null for data it cannot decode, which returns false.
            decoded?.let { bitmap ->
                withContext(Dispatchers.Main) {
                    imageView?.setImageBitmap(bitmap)
                    spCircleImageView.setImageBitmap(bitmap)
                }
                true
            } ?: false
        } else false
    } catch (e: Exception) {
        SPUtils.sendExceptionToSentry(e)
        false
    }
}
