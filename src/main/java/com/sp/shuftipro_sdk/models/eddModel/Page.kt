package com.sp.shuftipro_sdk.models.eddModel

import com.google.gson.annotations.SerializedName

/**
 * A questionnaire page. questionairekey and nextQuestionairekey are set on the client: the hash of
 * the questionnaire the page belongs to, and of the one that follows.
 */
data class Page(
    @SerializedName("page_unique_key") var pageUniqueKey: String? = null,
    @SerializedName("page_title") var pageTitle: String? = null,
    @SerializedName("questions") var questions: List<Question?>? = null,
    @SerializedName("page_rules") var pageRules: List<PageRule>? = null,
    var questionairekey: String? = null,
    var nextQuestionairekey: String? = null
)
