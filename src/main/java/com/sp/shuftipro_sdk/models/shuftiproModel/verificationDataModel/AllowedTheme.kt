package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName

/**
 * The merchant's theme: logo, loader colour, and colours with the keys of the config's colours.
 */
data class AllowedTheme(
    @SerializedName("logo") var logo: Logo? = null,
    @SerializedName("loader_styles") var loaderStyles: LoaderStyles? = null,
    @SerializedName("theme_color") var themeColor: String? = null,
    @SerializedName("background_color") var backgroundColor: String? = null,
    @SerializedName("heading_color") var headingColor: String? = null,
    @SerializedName("sub_heading_color") var subHeadingColor: String? = null,
    @SerializedName("stroke_color") var strokeColor: String? = null,
    @SerializedName("button_text_color") var buttonTextColor: String? = null,
    @SerializedName("button_primary_color") var buttonPrimaryColor: String? = null,
    @SerializedName("button_secondary_color") var buttonSecondaryColor: String? = null,
    @SerializedName("icon_color") var iconColor: String? = null
) {
    /** logoImg is a data URL: base64 of an image, or of an SVG. */
    data class Logo(@SerializedName("logo_img") var logoImg: String? = null)
    data class LoaderStyles(@SerializedName("color") var color: String? = null)
}
