/*
 * On every click, posts true to initViewClicked, ignoring which view it was.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class ViewClickCallback(private val fragment: AutoCaptureFragment) :(View) -> Unit{
    override fun invoke(view: View) {
        fragment.viewModel.initViewClicked.postValue(true)
    }
}
