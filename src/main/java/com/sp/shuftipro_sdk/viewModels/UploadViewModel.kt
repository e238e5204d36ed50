package com.sp.shuftipro_sdk.viewModels

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModel
import java.io.InputStream

/**
 * The upload screen's proof: the base64 of the front and back sides, the encoded proof, the
 * capture mode the service allows, the side being picked ("FRONT_SIDE" or "BACK_SIDE"), and the
 * picked file's extension and image.
 */
class UploadViewModel : ViewModel() {
    var frontData: String? = null
    var backData: String? = null
    var encodedProof: String? = null
    var mode: String = ""
    var side: String = "FRONT_SIDE"
    var fileExtension: String? = null
    var selectedBitmap: Bitmap? = null

    /** A picked file is usable when it can be read and is not empty. */
    fun checkFileValid(context: Context, uri: Uri): Boolean = try {
        context.contentResolver.openInputStream(uri)?.use { it.read() != -1 } ?: false
    } catch (e: Exception) {
        false
    }

    /** The picked file as base64 (no line breaks), or null when it can't be read. */
    fun uriToBase64(context: Context, uri: Uri): String? = try {
        context.contentResolver.openInputStream(uri)?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
    } catch (e: Exception) {
        null
    }

    /** The bitmap turned upright as the image's EXIF orientation (read from [inputStream]) says. */
    fun fixOrientation(bitmap: Bitmap?, inputStream: InputStream?): Bitmap? {
        if (bitmap == null || inputStream == null) return bitmap
        val degrees = try {
            inputStream.use { ExifInterface(it).rotationDegrees }
        } catch (e: Exception) {
            0
        }
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
