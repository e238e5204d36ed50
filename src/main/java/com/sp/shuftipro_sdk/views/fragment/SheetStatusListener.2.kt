package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils

class SheetStatusListener(private val fragment:VideoRecordFragment) : (Boolean?) -> Unit {
    override fun invoke(status: Boolean?) {
        SPUtils.printLog(TAG,"sheet status"+status)
        val isCollapse:Boolean
        // A null status is only logged; the sheet counts as collapsed when status is false.
        if (status != null) {
            isCollapse = !status
            fragment.showRecordingLayout(false, isCollapse)
        }

    }
}
