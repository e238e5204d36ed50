/*
 * A country read by Gson for phone entry: its ISO code, names, dialling code and an example
 * number, with only iso non-null.
 */
package com.sp.shuftipro_sdk.models

import com.google.gson.annotations.SerializedName

data class PhoneCountryModel(
    @SerializedName("iso") var iso: String = "",
    @SerializedName("name") var name: String? = null,
    @SerializedName("nicename") var nicename: String? = null,
    @SerializedName("phonecode") var phonecode: String? = null,
    @SerializedName("example_number") var example_number: String? = null
)
