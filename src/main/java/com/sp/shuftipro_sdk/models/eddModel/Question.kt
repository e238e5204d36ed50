package com.sp.shuftipro_sdk.models.eddModel

import com.google.gson.annotations.SerializedName

/**
 * A question of a page. answer, selectedOptions, iso and isvalid hold the user's input.
 */
data class Question(
    @SerializedName("unique_key") var uniqueKey: String? = null,
    @SerializedName("question_name") var questionName: String? = null,
    @SerializedName("question_type") var questionType: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("description_image_url") var descriptionImageUrl: String? = null,
    @SerializedName("is_required") var isRequired: Boolean? = null,
    @SerializedName("is_heading") var isHeading: Boolean? = null,
    @SerializedName("options") var options: List<Option>? = null,
    @SerializedName("upload_max_file") var uploadMaxFile: Int? = null,
    @SerializedName("start_range") var startRange: Int? = null,
    @SerializedName("end_range") var endRange: Int? = null,
    @SerializedName("answer") var answer: Any? = null,
    @SerializedName("selected_options") var selectedOptions: List<Option>? = null,
    @SerializedName("iso") var iso: String? = null,
    var isvalid: Boolean? = null
)
