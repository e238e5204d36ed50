package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

/**
 * A document of a step. imageFileName and bitmap hold the client's capture of it.
 */
data class Document(
    @SerializedName("type") var type: String? = null,
    @SerializedName("supported_country") var supportedCountry: String? = null,
    var imageFileName: String? = null,
    @Transient var bitmap: Bitmap? = null
)
