package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName

/**
 * Everything the flow needs about a verification: the request, the pending steps, the settings
 * flags, the phrases, languages, countries and theme.
 */
data class VerificationData(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("data") var data: Data? = null
) {
    data class Data(
        @SerializedName("error") var error: Boolean? = null,
        @SerializedName("message") var message: Any? = null,
        @SerializedName("request") var request: Request? = null,
        /** An object of steps, or an empty array when nothing is pending; see SPUtils.checkIsObject. */
        @SerializedName("pending_steps") var pendingSteps: Any? = null,
        @SerializedName("settings") var settings: ArrayList<String>? = null,
        @SerializedName("translations") var translations: ArrayList<Translations> = ArrayList(),
        @SerializedName("supported_languages") var supportedLanguages: List<SupportedLanguage>? = null,
        @SerializedName("allowed_countries") var allowedCountries: List<AllowedCountry> = listOf(),
        @SerializedName("allowed_theme") var allowedTheme: AllowedTheme? = null,
        @SerializedName("ocr_inputs") var ocrInputs: OcrInputs? = null,
        @SerializedName("aml_ocr_inputs") var amlOcrInputs: OcrInputs? = null
    )
}
