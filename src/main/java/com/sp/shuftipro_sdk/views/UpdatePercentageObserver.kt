/*
 * Writes the progress as text, so 45 becomes "45 %"; null and values above 100 leave the text
 * unchanged.
 */
package com.sp.shuftipro_sdk.views

internal class UpdatePercentageObserver(private val activity: ShuftiProMainActivity) :
    Function1<Any?, Unit> {

    override fun invoke(progress: Any?) {
        val progress = progress as Int?
        progress?.let { value ->
            if (value <= 100) {
                activity.binding.tvProgress.text = "$value %"
            }
        }
    }
}
