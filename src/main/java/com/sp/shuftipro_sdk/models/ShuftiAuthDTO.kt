package com.sp.shuftipro_sdk.models

/**
 * The merchant's credentials: an access token, or a client id with its secret key.
 */
data class ShuftiAuthDTO(
    var accessToken: String? = null,
    var clientId: String = "",
    var secret: String = ""
)
