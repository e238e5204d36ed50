/*
 * Click handler that closes the upload screen's zoom view.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class ZoomBackListener(private val fragment: UploadFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.hideZoomView()
    }
}
