package com.sp.shuftipro_sdk.models.serviceOCRModel

import com.google.gson.annotations.SerializedName
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.OcrInputs

/**
 * The OCR status of a service. timeout is set on the client when polling gave up with no data.
 */
data class ServiceOCRData(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("data") var data: OcrData? = null,
    var timeout: Boolean = false
) {
    data class OcrData(
        @SerializedName("ocr_inputs") var ocrInputs: OcrInputs? = null,
        @SerializedName("ml_selected_type") var mlSelectedType: String? = null
    )
}
