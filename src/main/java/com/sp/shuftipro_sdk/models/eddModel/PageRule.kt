package com.sp.shuftipro_sdk.models.eddModel

import com.google.gson.annotations.SerializedName

/**
 * A rule of a page: when its conditions (questions) hold, it shows or hides questions, jumps to a
 * page or skips pages, as ruleType says.
 */
data class PageRule(
    @SerializedName("rule_type") var ruleType: String? = null,
    @SerializedName("questions") var questions: List<QuestionX> = listOf(),
    @SerializedName("show_hide_questions") var showHideQuestions: List<QuestionX>? = null,
    @SerializedName("jump_to_unique_key") var jumpToUniqueKey: String? = null,
    @SerializedName("skip_pages") var skipPages: List<Page> = listOf()
)
