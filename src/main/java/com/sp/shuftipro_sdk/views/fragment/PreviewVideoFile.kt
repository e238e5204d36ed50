/*
 * Converts the given Uri to Base64 through the view model and stores it in frontData for
 * FRONT_SIDE, or in backData for any other side.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.net.Uri

internal suspend fun previewVideoFile(_this_: UploadFragment, data: Uri) {
  val isFrontSide = _this_.viewModel.side == "FRONT_SIDE"
  if (!isFrontSide) {
    _this_.viewModel.backData = _this_.viewModel.uriToBase64(_this_.requireContext(), data)
  } else {
    _this_.viewModel.frontData = _this_.viewModel.uriToBase64(_this_.requireContext(), data)
  }
}
