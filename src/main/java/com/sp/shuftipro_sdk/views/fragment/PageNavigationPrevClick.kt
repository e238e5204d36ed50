package com.sp.shuftipro_sdk.views.fragment

import android.view.View

// Page navigation - Prev click

internal class PageNavigationPrevClick(private val fragment: EddFragment) : (View) -> Unit {

    /**
     * On page 0 or with an empty list, clicks do nothing; currentIndex is lowered before
     * handleCurrentPageState runs.
     */
    override fun invoke(view: View) {

        // Only navigate if we're not on first page
        if (fragment.currentIndex > 0 && fragment.pageList.isNotEmpty()) {

            fragment.currentIndex--
            fragment.handleCurrentPageState(false)

            // Slide out the questions scroll view
            fragment.slideOutView(fragment.binding.questionsScroll)

        }

    }

}
