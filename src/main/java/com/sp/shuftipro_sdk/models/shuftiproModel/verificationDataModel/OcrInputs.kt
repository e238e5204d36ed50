/*
 * Nullable Gson model of OCR values, used either flat (name, dates, document number, gender,
 * address, nationality, business fields) or through steps, whose Steps holds one OcrInputs per
 * service for five services. Because Steps points back to OcrInputs, values can nest. Fields
 * missing from the JSON stay null.
 */
package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName
import com.sp.shuftipro_sdk.models.serviceOCRModel.Steps

/**
 * The values read from a proof (or the steps that hold them per service), shown for review.
 */
data class OcrInputs(
    @SerializedName("steps") var steps: Steps? = null,
    @SerializedName("name") var name: Name? = null,
    @SerializedName("dob") var dob: String? = null,
    @SerializedName("document_number") var documentNumber: String? = null,
    @SerializedName("issue_date") var issueDate: String? = null,
    @SerializedName("expiry_date") var expiryDate: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("nationality") var nationality: String? = null,
    @SerializedName("business_name") var businessName: String? = null,
    @SerializedName("business_incorporation_date") var businessIncorporationDate: String? = null
) {
    /**
     * The name comes as a full form and as first, middle and last parts, and each part may be null
     * on its own.
     */
    data class Name(
        @SerializedName("full_name") var fullName: String? = null,
        @SerializedName("first_name") var firstName: String? = null,
        @SerializedName("middle_name") var middleName: String? = null,
        @SerializedName("last_name") var lastName: String? = null
    )
}
