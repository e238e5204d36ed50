/*
 * Sets the upload binding's hideZoom flag to true for the given fragment.
 */
package com.sp.shuftipro_sdk.views.fragment

internal fun hideZoomView(_this_: UploadFragment){
  _this_.uploadBinding.hideZoom = true
}
