/*
 * One decline reason read by Gson: a key with its title and description.
 */
package com.sp.shuftipro_sdk.models

import com.google.gson.annotations.SerializedName

data class DeclineReasonObject(
    @SerializedName("key") var key: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("description") var description: String = ""
)
