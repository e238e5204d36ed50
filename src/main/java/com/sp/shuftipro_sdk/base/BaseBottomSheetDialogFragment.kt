/*
 * Base for bottom-sheet dialog fragments that logs each view creation through SPUtils, then lets
 * the Material superclass build the view unchanged.
 */
package com.sp.shuftipro_sdk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sp.shuftipro_sdk.utilities.SPUtils

/**
 * The tag is this base class's name, so log lines from every subclass share it.
 */
private val TAG = BaseBottomSheetDialogFragment::class.java.simpleName

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        SPUtils.printLog(TAG, "onCreateView")

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
