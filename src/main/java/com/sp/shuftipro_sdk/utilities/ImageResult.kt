/*
 * Holds one image's decoded bitmap, Base64 text and hex digest.
 */
package com.sp.shuftipro_sdk.utilities

import android.graphics.Bitmap

data class ImageResult(
    val bitmap: Bitmap, val base64: String, val hash: String
)
