package com.sp.shuftipro_sdk.models.verificationStatusModel

import com.google.gson.annotations.SerializedName
import com.sp.shuftipro_sdk.models.DeclineReasonObject

/**
 * The decline reasons of each service.
 */
data class Reason(
    @SerializedName("face") var face: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("document") var document: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("document_two") var documentTwo: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("address") var address: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("consent") var consent: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("phone") var phone: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("email_verify") var emailVerify: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("eidv") var eidv: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("background_checks") var backgroundChecks: ArrayList<DeclineReasonObject>? = null,
    @SerializedName("aml_for_businesses") var amlForBusinesses: ArrayList<DeclineReasonObject>? = null
)
