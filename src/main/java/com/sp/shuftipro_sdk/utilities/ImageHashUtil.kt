/*
 * Reads a raw resource's bytes once and derives three views of those same bytes: a decoded bitmap,
 * Base64 text without line breaks and a SHA-256 hex digest.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import kotlin.io.readBytes
import java.security.MessageDigest

fun drawableToBitmapBase64Hash(context: Context, resId: Int, width: Int = 1080, height: Int = 1920): ImageResult {
    val inputStream = context.resources.openRawResource(resId)
    val imageBytes = inputStream.readBytes()
    inputStream.close()

    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    val base64 = Base64.encodeToString(imageBytes, Base64.NO_WRAP)
    val md = MessageDigest.getInstance("SHA-256")
    val digest = md.digest(imageBytes)
    // Each byte becomes two lowercase hex digits, so the 32-byte digest gives a 64-character
    // string.
    val hash = digest.joinToString("") { "%02x".format(it) }

    return ImageResult(bitmap, base64, hash)
}
