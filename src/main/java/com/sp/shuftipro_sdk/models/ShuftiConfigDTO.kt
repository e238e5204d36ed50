/*
 * Holds the SDK's configuration as one mutable data class whose properties map to snake_case or
 * upper-case JSON keys through Gson's SerializedName annotations. Every constructor parameter has
 * a default, so callers can build an instance with no arguments and then change only the
 * properties they need. The same keys are used when Gson reads or writes the object.
 */
package com.sp.shuftipro_sdk.models

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, which
 * Gson can use so that keys missing from the JSON keep the values shown here. The Kotlin property
 * names do not always match their JSON keys: showPercentage is stored under proof_upload_access.
 * The color properties typed Any? accept whatever value Gson produces for that key, so code that
 * reads them should not assume a String. Only baseUrl, loadingText, loaderPrimaryColor and
 * cornerRadius are non-null types without a null default.
 */
data class ShuftiConfigDTO(

    @SerializedName("base_url") var baseUrl : String = "api.shuftipro.com",
    @SerializedName("video_kyc") var videoKyc : Boolean = false,
    @SerializedName("allow_debugging") var allowDebugging : Boolean = false,
    @SerializedName("show_requirement_page") var showRequirementPage : Boolean? = false,
    @SerializedName("hide_nfc") var hideNfc : Boolean? = true,
    @SerializedName("consent_age") var consentAge : String? = null,
    @SerializedName("button_text_color") var buttonTextColor : Any? = "#FFFFFF",
    @SerializedName("button_primary_color") var buttonPrimaryColor : Any? = "#EF5350",
    @SerializedName("button_secondary_color") var buttonSecondaryColor : Any? = "#FF5574",
    @SerializedName("heading_color") var headingColor : Any? = "#272462",
    @SerializedName("sub_heading_color") var subHeadingColor : Any? = "#272462",
    @SerializedName("theme_color") var themeColor : Any? = "#EF5350",
    @SerializedName("theme_background_color") var themeBackgroundColor : Any? = "#EF5350",
    @SerializedName("theme_light_color") var themeLightColor : Any? = "#EF5350",
    @SerializedName("background_color") var backgroundColor : Any? = "#FFFFFF",
    @SerializedName("stroke_color") var strokeColor : Any? = "#D4E2FF",
    @SerializedName("icon_color") var iconColor : Any? = null,
    @SerializedName("loading_text") var loadingText : String = "Loading please wait…",
    @SerializedName("proof_upload_access") var showPercentage : Boolean = true,
    @SerializedName("SDK_DISABLE_CANCEL_VERIFICATION") var SDK_DISABLE_CANCEL_VERIFICATION : Boolean = false,
    @SerializedName("shuftipro_light_icon") var shuftiproLightIcon : Boolean = false,
    @SerializedName("demo_app_request") var demoAppRequest : Boolean = false,
    @SerializedName("disable_storage_permission") var disableStoragePermission : Boolean = false,
    @SerializedName("SDK_CUSTOMISATION_90744") var SDK_CUSTOMISATION_90744 : Boolean = false,
    @SerializedName("loader_color") var loaderPrimaryColor : String = "#FE4B55",
    @SerializedName("corner_radius") var cornerRadius : Float = 20F,
    @SerializedName("SDK_CUSTOMISATION_53672") var SDK_CUSTOMISATION_53672 : Boolean = false,
    @SerializedName("dark_mode_enabled") var dark_mode_enabled: Boolean = false,
    @SerializedName("card_background_color") var cardBackgroundColor: String? = "#FFFFFF",
    @SerializedName("check_fake_frame") var checkFakeFrame: Boolean = true,
    @SerializedName("active_liveness") var active_liveness: Boolean = false,
    @SerializedName("flutter_version") var flutterVersion: String? = null,
    @SerializedName("react_version") var reactVersion: String? = null,
    @SerializedName("android_version") var androidVersion: String? = null,
    @SerializedName("on_device") var on_device: Boolean = false,
    @SerializedName("video_record_size") var video_record_size: Any? = null

)
