package com.sp.shuftipro_sdk.models.eddModel

import com.google.gson.annotations.SerializedName

/**
 * A condition of a rule: the question it reads, the operator ("==" or "!="), the expected answer
 * (a text or a list of options) and the joiner ("&&" or "||") to the next condition.
 */
data class QuestionX(
    @SerializedName("unique_key") var uniqueKey: String? = null,
    @SerializedName("operator") var operator: String? = null,
    @SerializedName("expected_answer") var expectedAnswer: Any? = null,
    @SerializedName("condition") var condition: String? = null
)
