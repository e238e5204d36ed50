/*
 * For each picked URI, reads its size, turns a JPEG/PNG image or a PDF into a bitmap, recompresses
 * that bitmap as a low-quality JPEG and adds the result to both the selection adapter and the
 * question's answer list. Files of unknown size or of at least 5,000,000 bytes are rejected with a
 * toast instead.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import com.sp.shuftipro_sdk.adapters.SelectedImageRecyclerviewAdapter
import com.sp.shuftipro_sdk.models.eddModel.Question
import com.sp.shuftipro_sdk.models.eddModel.UploadImageModel
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

suspend fun EddFragment.loadImagesToView (
    uriList: List<Uri>,
    adapter: SelectedImageRecyclerviewAdapter,
    question: Question
){
    var isImage = false
    for (uri in uriList) {
        // Size comes from the first cursor row's OpenableColumns.SIZE; a null cursor, an empty
        // cursor or a missing column all give -1.
        val fileSize = requireActivity().contentResolver.query(uri, null, null, null, null)
            ?.use { cursor ->
                val sizeIndex = if (cursor.moveToFirst()) {
                    cursor.getColumnIndex(OpenableColumns.SIZE)
                } else -1

                if (sizeIndex != -1) {
                    cursor.getLong(sizeIndex)
                } else -1L
            } ?: -1L

        SPUtils.printLog(TAG, fileSize.toString())

        // Example: 4,800,000 bytes passes, while 5,000,000 bytes or an unknown size of -1 shows
        // the toast instead.
        if (fileSize != -1L && fileSize < 5000000) { // 5 MB
            val inputStream = requireActivity().contentResolver.openInputStream(uri)

            var bitmap: Bitmap? = null
            val mimetype = requireActivity().contentResolver.getType(uri)
            mimetype?.let {
                // Only these MIME types produce a bitmap; any other type, or a null type, leaves
                // bitmap null and the file is not added.
                bitmap = when (it) {
                    "image/jpeg", "image/jpg", "image/png" -> {
                        isImage = true
                        BitmapFactory.decodeStream(inputStream)
                    }

                    "application/pdf" -> {
                        isImage = false
                        pdfToBitmap(uri)
                    }

                    else -> {
                        null
                    }
                }
                SPUtils.printLog(TAG, "MimeType $it")
            } ?: SPUtils.printLog(TAG, "Could not determine the mime type")

            bitmap?.let {
                val outputStream = ByteArrayOutputStream()
                // Quality 10 shrinks the stored image; the decoded copy, not the original bitmap,
                // goes into the model.
                it.compress(Bitmap.CompressFormat.JPEG, 10, outputStream)
                val byteArray = outputStream.toByteArray()
                val compressedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

                outputStream.close()
                val uploadImageModel = UploadImageModel(isImage, mimetype, compressedBitmap!!, inputStream,fileSize)

                adapter.addBitmap(uploadImageModel)
                // The current answer is converted with toUploadList, the new model is appended and
                // the list is written back to the question.
                withContext(Dispatchers.IO) {
                    val uploadList = EddFragment.toUploadList(question.answer)
                    uploadList.add(uploadImageModel)
                    question.answer = uploadList
                }
            }
            // The stream stays open when a bitmap was made, because the upload model holds it.
            if (bitmap == null) inputStream?.close()

        } else {
            Toast.makeText(
                requireActivity(), "File Size greater than 5MB", Toast.LENGTH_SHORT
            ).show()
        }
    }

}
