/*
 * Click handler that hides the zoom view through the fragment on every tap.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class ZoomViewHideListener(private val fragment: AutoCaptureFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.hideZoomView()
    }
}
