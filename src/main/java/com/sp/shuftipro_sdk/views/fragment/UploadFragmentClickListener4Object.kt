package com.sp.shuftipro_sdk.views.fragment

/**
 * Empty no-argument callback: invoking it does nothing and returns Unit.
 */
object UploadFragmentClickListener4Object : () -> Unit {
    override fun invoke() {

    }
}
