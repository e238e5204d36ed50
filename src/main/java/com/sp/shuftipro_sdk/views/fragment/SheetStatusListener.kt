package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils

internal fun sheetStatusListener(_this_: UploadFragment): (Boolean?) -> Unit = {
  if (_this_.isAdded) {
    SPUtils.printLog(TAG, "sheet status$it");
    // A null status does nothing; only an explicit false rebuilds the sheet.
    if (it == false) {
      try {
        _this_.initializeInstructionBottomSheet(true)
      } catch (ex: Exception) {

      }
    }
  }
}
