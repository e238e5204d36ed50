/*
 * Holds one document entry: country and type, side values with Bitmap and Base64 slots that can be
 * set later, acceptance with a decline reason, documentation-item texts and display phrases.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap

/**
 * Every property has a default, so callers pass only what they need; isAccepted defaults to true,
 * so an entry counts as accepted unless told otherwise.
 */
data class TestIdModel(

    val country: String? = null,
    val supportedType: String? = null,
    val frontSide: Int? = null,
    val backSide: Int? = null,

    var frontSideBitmap: Bitmap? = null,
    var backSideBitmap: Bitmap? = null,
    var frontSideBase64: String? = null,
    var backSideBase64: String? = null,

    val isAccepted : Boolean? = true,
    val declineReason : String? = "",

    val isSeeDocumentationItem : Boolean? = false,
    val needMoreOptionText : String? = "",
    val exploreDocumentation: String? = "",

    // Phrases shown with the sample: its own note, the missing-side hint and the screen header.
    val testPhrase: String? = null,
    val missingSideFrontPhrase: String? = null,
    val headerPhrase: String? = null,
)
