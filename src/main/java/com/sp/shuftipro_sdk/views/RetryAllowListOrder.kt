/*
 * A comparator that orders elements by their position in the activity view model's
 * retryServiceAllowList.
 */
package com.sp.shuftipro_sdk.views

public class RetryAllowListOrder<T>(
    private val activity: ShuftiProMainActivity
) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        // indexOf returns -1 for elements absent from the list, so those sort before every listed
        // element.
        return compareValues<Int>(
            activity.viewModel.retryServiceAllowList.indexOf(a as String),
            activity.viewModel.retryServiceAllowList.indexOf(b as String)
        )
    }
}
