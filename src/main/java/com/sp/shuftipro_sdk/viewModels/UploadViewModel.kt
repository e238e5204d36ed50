package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.ViewModel

/**
 * The upload screen's proof: the base64 of the front and back sides, the encoded proof, the
 * capture mode the service allows, and the side being picked ("FRONT_SIDE" or "BACK_SIDE").
 */
class UploadViewModel : ViewModel() {
    var frontData: String? = null
    var backData: String? = null
    var encodedProof: String? = null
    var mode: String = ""
    var side: String = "FRONT_SIDE"
}
