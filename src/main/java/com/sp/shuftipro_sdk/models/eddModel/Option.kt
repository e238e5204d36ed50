/*
 * A named option with its hash id, read from JSON by Gson.
 */
package com.sp.shuftipro_sdk.models.eddModel

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("name") var name: String? = null,
    @SerializedName("option_hash_id") var optionHashId: String? = null
)
