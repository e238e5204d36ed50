/*
 * Gson model of the pending-step map: ten nullable StepView fields, one per JSON "*_view" key,
 * plus two Booleans that default to false. StepView holds every setting any service may need, so
 * code for a service reads only its fields and sees the rest as null. Several switches, such as
 * show_ocr_form, allow_online, allow_offline and with_face, arrive as strings rather than
 * Booleans, so they are checked by comparing strings; only initialVerification is a Boolean. The
 * entries of documents may themselves be null. hasBG and hasAMl lack @SerializedName, so Gson
 * matches them only by their own field names.
 */
package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName

/**
 * The services still to do, one step view each (null when not pending). hasBG and hasAMl are set
 * on the client for the background-check and AML services, which have no step view.
 */
data class PendingSteps(
    @SerializedName("document_view") var documentView: StepView? = null,
    @SerializedName("document_two_view") var documentTwoView: StepView? = null,
    @SerializedName("address_view") var addressView: StepView? = null,
    @SerializedName("face_view") var faceView: StepView? = null,
    @SerializedName("consent_view") var consentView: StepView? = null,
    @SerializedName("questionnaire_view") var questionnaireView: StepView? = null,
    @SerializedName("ekyc_view") var ekycView: StepView? = null,
    @SerializedName("kyb_view") var kybView: StepView? = null,
    @SerializedName("phone_view") var phoneView: StepView? = null,
    @SerializedName("email_view") var emailView: StepView? = null,
    var hasBG: Boolean = false,
    var hasAMl: Boolean = false
) {
    /** The settings of one pending service; each service uses the fields that concern it. */
    data class StepView(
        @SerializedName("required_proofs") var requiredProofs: List<Any>? = null,
        @SerializedName("supported_types") var supportedTypes: List<String>? = null,
        @SerializedName("documents") var documents: List<Document?>? = null,
        @SerializedName("show_ocr_form") var showOcrForm: String? = null,
        @SerializedName("ocr_inputs") var ocrInputs: OcrInputs? = null,
        @SerializedName("allow_online") var allowOnline: String? = null,
        @SerializedName("allow_offline") var allowOffline: String? = null,
        @SerializedName("verification_mode") var verificationMode: String? = null,
        @SerializedName("data_to_show") var dataToShow: String? = null,
        @SerializedName("with_face") var withFace: String? = null,
        @SerializedName("initial_verification") var initialVerification: Boolean? = null,
        @SerializedName("questionnaire_type") var questionnaireType: String? = null,
        @SerializedName("kyb_country") var kybCountry: String? = null,
        @SerializedName("kyb_country_lable_list") var kybCountryLableList: List<KybCountryLable>? = null,
        @SerializedName("required_inputs") var requiredInputs: RequiredInputs? = null,
        @SerializedName("supported_channels") var supportedChannels: List<String>? = null,
        @SerializedName("length") var length: Int? = null
    )

    /**
     * RequiredInputs holds the company name and registration number for StepView.requiredInputs,
     * and each is null when the JSON omits it.
     */
    data class RequiredInputs(
        @SerializedName("company_name") var companyName: String? = null,
        @SerializedName("company_registration_number") var companyRegistrationNumber: String? = null
    )
}
