package com.sp.shuftipro_sdk.models.serviceOCRModel

import com.google.gson.annotations.SerializedName
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.OcrInputs

/**
 * The OCR inputs of each service.
 */
data class Steps(
    @SerializedName("document") var document: OcrInputs? = null,
    @SerializedName("document_two") var documentTwo: OcrInputs? = null,
    @SerializedName("address") var address: OcrInputs? = null,
    @SerializedName("background_checks") var backgroundChecks: OcrInputs? = null,
    @SerializedName("aml_for_businesses") var amlForBusinesses: OcrInputs? = null
)
