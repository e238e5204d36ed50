/*
 * Gson reply holding an error flag and a message left untyped as Any.
 */
package com.sp.shuftipro_sdk.models

import com.google.gson.annotations.SerializedName

data class ServiceRequestResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: Any? = null
)
