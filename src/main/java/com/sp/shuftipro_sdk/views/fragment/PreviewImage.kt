/*
 * Stores a picked image or PDF file, with its decoded bitmap, for the side being uploaded.
 * selectedSide picks which loader to turn on, while viewModel.side picks whether the Base64 data
 * and the resized bitmap go to the front or the back fields. The file work runs on the IO
 * dispatcher and switches to Main for toasts and the thumbnail. Files of 20000 KB or more are
 * rejected with a toast before anything is stored.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

internal suspend fun previewImage(_this_: UploadFragment, file: File, bitmap: Bitmap) {

  // selectedSide 1 and 2 pick the front and back loaders; any other value leaves both loaders
  // unchanged.
  when (_this_.selectedSide) {
    1 -> {
      _this_.uploadBinding.frontUploadContainer.showLoader = true
      _this_.uploadBinding.frontUploadContainer.hideLoader = false
    }
    2 -> {
      _this_.uploadBinding.backUploadContainer.showLoader = true
      _this_.uploadBinding.backUploadContainer.hideLoader = false
    }
  }

  var imageView: ImageView? = null

  // A null isPreviewShown counts as not shown, so imageView stays null and the later
  // setImageBitmap call is skipped.
  if (_this_.uploadBinding.isPreviewShown == true) {
    if (_this_.viewModel.side == "FRONT_SIDE") {
      imageView = _this_.uploadBinding.frontUploadContainer.thumbnail
      _this_.uploadBinding.frontUploadContainer.zoomButton.visibility = View.GONE
    } else {
      imageView = _this_.uploadBinding.backUploadContainer.thumbnail
      _this_.uploadBinding.backUploadContainer.zoomButton.visibility = View.GONE
    }
  }

  // The jpg branch and the pdf, png and jpeg branch take the same steps; any other extension only
  // shows phrase 698.
  when (_this_.viewModel.fileExtension) {
    "jpg" -> {
      withContext(Dispatchers.IO) {
        val fileSizeInKB = file.length() / 1024
        // Division truncates: 20,480,000 bytes gives 20000 KB and is rejected, while one byte less
        // gives 19999 and passes.
        if (fileSizeInKB >= 20000) {
          withContext(Dispatchers.Main) {
            Toast.makeText(
              _this_.context,
              SPUtils.fetchPhraseAgainstID(_this_.mainViewModel.phraseList, "1545"),
              Toast.LENGTH_SHORT
            ).show()
          }
          // This leaves only the IO block, so nothing is stored, but the upload button is still
          // shown at the end.
          return@withContext
        }

        SocketIOManager.sendEvent("SPMOB34", "Preview Screen")

        if (_this_.viewModel.side == "FRONT_SIDE") {
          _this_.viewModel.frontData = _this_.convertFileToBase64(file)
        } else {
          _this_.viewModel.backData = _this_.convertFileToBase64(file)
        }

        withContext(Dispatchers.Main) {
          imageView?.setImageBitmap(bitmap)
        }

        // The thumbnail shows the full bitmap, while the fragment keeps what resizeBitmap returns
        // for the 2048 by 2048 limits.
        val resizedBitmap = SPUtils.resizeBitmap(bitmap, 2048, 2048)

        SPUtils.printLog(
          TAG, "resizebitmap-> ${
            resizedBitmap.height
          }. ${
            resizedBitmap.width
          }"
        )

        if (_this_.viewModel.side == "FRONT_SIDE") {
          _this_.frontBitmap = resizedBitmap
        } else {
          _this_.backBitmap = resizedBitmap
        }
        return@withContext
      }
    }

    "pdf",
    "png",
    "jpeg" -> {
      withContext(Dispatchers.IO) {
        val fileSizeInKB = file.length() / 1024
        if (fileSizeInKB >= 20000) {
          withContext(Dispatchers.Main) {
            Toast.makeText(
              _this_.context,
              SPUtils.fetchPhraseAgainstID(_this_.mainViewModel.phraseList, "1545"),
              Toast.LENGTH_SHORT
            ).show()
          }
          return@withContext
        }

        SocketIOManager.sendEvent("SPMOB34", "Preview Screen")

        if (_this_.viewModel.side == "FRONT_SIDE") {
          _this_.viewModel.frontData = _this_.convertFileToBase64(file)
        } else {
          _this_.viewModel.backData = _this_.convertFileToBase64(file)
        }

        withContext(Dispatchers.Main) {
          imageView?.setImageBitmap(bitmap)
        }

        val resizedBitmap = SPUtils.resizeBitmap(bitmap, 2048, 2048)

        SPUtils.printLog(
          TAG, "resizebitmap-> ${
            resizedBitmap.height
          }. ${
            resizedBitmap.width
          }"
        )

        if (_this_.viewModel.side == "FRONT_SIDE") {
          _this_.frontBitmap = resizedBitmap
        } else {
          _this_.backBitmap = resizedBitmap
        }
      }
    }

    else -> {
      Toast.makeText(
        _this_.context,
        SPUtils.fetchPhraseAgainstID(_this_.mainViewModel.phraseList, "698"),
        Toast.LENGTH_SHORT
      ).show()
    }
  }

  // This runs after every branch, including rejected and unsupported files.
  withContext(Dispatchers.Main) {
    _this_.showUploadButton()
  }
}
