/*
 * Decodes an image Uri into a Bitmap, using ImageDecoder from API 28 and MediaStore.getBitmap
 * below that. The two decode functions differ only in that one passes an ImageHeaderListener to
 * ImageDecoder, and both return null when an IOException occurs.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.IOException

fun configureDecoder(
    decoder: ImageDecoder,
    info: ImageDecoder.ImageInfo,
    source: ImageDecoder.Source
) {
    // A software allocator keeps the pixels in ordinary memory, so the bitmap can be drawn with a
    // software Canvas, which hardware bitmaps do not allow.
    decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    ImageDecoderHelper.enableMutableDecoding(decoder)
}

suspend fun decodeBitmapFromUriWithHeaderListener(context: Context, uri: Uri): Bitmap? {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(context.contentResolver, uri)
            ImageDecoder.decodeBitmap(source, ImageHeaderListener())
        } else {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

suspend fun decodeBitmapFromUri(context: Context, uri: Uri): Bitmap? {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(context.contentResolver, uri)
            ImageDecoder.decodeBitmap(source)
        } else {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
