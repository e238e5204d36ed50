/*
 * Holds the settings of one verification request in a single mutable data class. Gson maps its
 * properties to and from JSON through the snake_case key in each @SerializedName. Flags come in
 * two shapes: some are Boolean, others are strings whose given defaults are "0" or "1". Callers
 * must test each flag in its own form. Nested settings arrive as an AdditionalInstruction, a list
 * of PhoneCountryModel, and string lists of NFC-supported countries.
 */
package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName
import com.sp.shuftipro_sdk.models.PhoneCountryModel

data class Request(
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("language_code")
    var languageCode: String? = null,
    @SerializedName("redirect_url")
    var redirectUrl: String? = null,
    @SerializedName("verification_mode")
    var verificationMode: String? = "any",
    @SerializedName("reference")
    var reference: String? = null,
    @SerializedName("is_pre_concern_verified")
    var is_pre_concern_verified: Any? = "0",
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("is_realtime_verification_allowed")
    var isRealtimeVerificationAllowed: Boolean? = null,
    @SerializedName("is_offline_verification_allowed")
    var isOfflineVerificationAllowed: Boolean? = null,
    @SerializedName("pre_concerns_allowed")
    var preConcernsAllowed: Boolean? = null,
    @SerializedName("post_concerns_allowed")
    var postConcernsAllowed: Boolean? = null,
    @SerializedName("allow_offline")
    var allowOffline: String? = "1",
    @SerializedName("allow_na_ocr_inputs")
    var allowNaOcrInputs: String? = null,
    @SerializedName("allow_online")
    var allowOnline: String? = "1",
    @SerializedName("client_token")
    var clientToken: String? = null,
    @SerializedName("country")
    var country: String = "",
    @SerializedName("is_trl")
    var isTrail: Boolean = false,
    @SerializedName("enable_realistic_verification_data")
    var enable_realistic_verification_data: String = "0",
    var customCounty: String = "",
    @SerializedName("show_results")
    var showResults: String = "1",
    @SerializedName("quick_demo")
    var quickDemo: String? = null,
    @SerializedName("show_feedback_form")
    var showFeedbackForm: String? = null,
    @SerializedName("request_type")
    var requestType: String? = null,
    @SerializedName("offsite_retry")
    var offsiteRetry: Boolean? = null,
    @SerializedName("allow_retry")
    var allowRetry: String? = null,
    @SerializedName("enable_extra_proofs")
    var enableExtraProofs: String? = null,
    @SerializedName("check_duplicate_request")
    var checkDuplicateRequest: Boolean? = null,
    @SerializedName("additional_instruction")
    var additionalInstruction: AdditionalInstruction? = AdditionalInstruction(),
    @SerializedName("service_country")
    var serviceCountry: String? = null,
    @SerializedName("is_new_client")
    var isNewClient: Boolean? = null,
    @SerializedName("account_type")
    var accountType: String? = null,
    @SerializedName("is_additional_input_allowed")
    var isAdditionalInputAllowed: String? = null,
    @SerializedName("additional_inputs")
    var additionalInputs: String? = null,
    @SerializedName("show_direct_mandate_consent")
    var showDirectMandateConsent: String? = null,
    @SerializedName("is_direct_mandate_consent")
    var isDirectMandateConsent: String? = null,
    @SerializedName("services_order")
    var servicesOrder: ArrayList<String>? = null,
    @SerializedName("emailInternal")
    var emailInternal: Boolean? = null,
    @SerializedName("enhanced_originality_checks")
    var enhancedOriginalityChecks: String? = null,
    @SerializedName("allow_persistentidv")
    var allowPersistentidv: String? = null,
    @SerializedName("decline_reasons")
    var declineReasons: Any? = null,
    @SerializedName("nfc_supported_countries")
    var nfcCountries: ArrayList<String> = arrayListOf(),
    @SerializedName("nfc_id_supported_countries")
    var nfcEiDCountries: ArrayList<String> = arrayListOf(),
    @SerializedName("phone_number")
    var phoneCodeList: List<PhoneCountryModel>? = null,
    @SerializedName("enable_bbv")
    var hasBbv: Boolean? = null,
    @SerializedName("rsa_public_key")
    var rsaPublicKey: String? = null,
    @SerializedName("sdk_backside_config")
    var sdk_backside_config: Any? = null
)
