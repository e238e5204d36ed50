/*
 * One persistent profile as Gson reads it: id, full name, birth date and document number, each
 * null if absent.
 */
package com.sp.shuftipro_sdk.models.persistantModel

import com.google.gson.annotations.SerializedName

data class PersistentProfile(
    @SerializedName("id") var id: String? = null,
    @SerializedName("full_name") var fullName: String? = null,
    @SerializedName("dob") var dob: String? = null,
    @SerializedName("document_number") var documentNumber: String? = null
)
