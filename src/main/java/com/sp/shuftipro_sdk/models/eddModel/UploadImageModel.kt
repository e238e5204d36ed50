package com.sp.shuftipro_sdk.models.eddModel

import android.graphics.Bitmap
import java.io.InputStream

/**
 * A file picked for an upload question: a bitmap for images, the stream for other files, and the
 * file's size in bytes (0 when unknown).
 */
data class UploadImageModel(
    var isImageMimetype: Boolean,
    var mimeType: String?,
    var bitmap: Bitmap?,
    var inputStream: InputStream?,
    var fileSize: Long = 0L
)
