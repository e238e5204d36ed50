package com.sp.shuftipro_sdk.models.eddModel

import android.graphics.Bitmap
import java.io.InputStream

/**
 * A file picked for an upload question: a bitmap for images, the stream for other files.
 */
data class UploadImageModel(
    var bitmap: Bitmap?,
    var mimeType: String?,
    var isImageMimetype: Boolean,
    var inputStream: InputStream?
)
