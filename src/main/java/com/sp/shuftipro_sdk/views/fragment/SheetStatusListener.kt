/*
 * Builds sheet-status callbacks that log each status. A false status makes an added upload
 * fragment re-create its instruction sheet, and a non-null status switches the recording layout.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

internal fun sheetStatusListener(_this_: UploadFragment): (Boolean?) -> Unit = {
  if (_this_.isAdded) {
    SPUtils.printLog(TAG, "sheet status$it");
    if (it == false) {
      // An exception thrown while re-creating the sheet is caught and dropped, so it does not
      // reach the caller.
      try {
        _this_.initializeInstructionBottomSheet(true)
      } catch (ex: Exception) {

      }
    }
  }
}

class SheetStatusListener(private val fragment:VideoRecordFragment) : (Boolean?) -> Unit {
    override fun invoke(status: Boolean?) {
        SPUtils.printLog(TAG,"sheet status"+status)
        val isCollapse:Boolean
        if (status != null) {
            // true gives isCollapse false and false gives true, while a null status skips the
            // call.
            isCollapse = !status
            fragment.showRecordingLayout(false, isCollapse)
        }

    }
}
