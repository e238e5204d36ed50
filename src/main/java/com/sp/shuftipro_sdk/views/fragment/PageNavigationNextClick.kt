/*
 * Handles the Next/Submit button: hides the keyboard, then submits, validates and advances, or
 * relabels the button on the last page.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

// Page navigation - Next click
internal class PageNavigationNextClick(private val fragment: EddFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        hideKeyboard(fragment.requireActivity())
        when {
            // Case 1: Button says "Submit" (last page)
            fragment.binding.primaryButton.tag.toString() == "Submit" -> {
                // Progress is saved only when the page validates; otherwise the user stays on it.
                if (fragment.validatePageAndMoveNext()) fragment.saveProgressEddData()
            }
            // Case 2: Not last page, navigate to next page
            fragment.currentIndex < fragment.pageList.size - 1 -> {
                // Takes the page at currentIndex, before the index grows, and stores it through
                // updatePageInDataList.
                val nextPage = fragment.pageList[fragment.currentIndex]
                fragment.updatePageInDataList(nextPage)

                fragment.lifecycleScope.launch {

                    // Validation runs 200 ms later in the lifecycle scope, so the log below prints
                    // first.
                    delay(200)

                    if (fragment.validatePageAndMoveNext()) {

                        if(fragment.isSuccessJump){

                            fragment.saveProgressEddData()

                        }else{

                            fragment.currentIndex++
                            fragment.handleCurrentPageState(true)
                            fragment.slideInView(fragment.binding.questionsScroll)

                        }

                    }

                }

            }

            // Case 3: On the last page, change button to "Submit"
            fragment.currentIndex == fragment.pageList.size - 1 -> {
                // On the last page the click only relabels the button with phrase 93 and tags it
                // Submit, so the next click takes the first case.
                fragment.binding.primaryButton.text = SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.phraseList, "93")
                fragment.binding.primaryButton.tag = "Submit"
            }

        }

        SPUtils.printLog(TAG, "PageNavigation")

    }

}
