/*
 * Keeps the preview pager's dot indicator and header in step with the page a LinearSnapHelper
 * settles on. When scrolling goes idle, the snapped item's position selects the matching dot,
 * becomes the fragment's retake index and sets the side. Position 0 is the front side and any
 * other position is the back side. Heading text is looked up by phrase ID in the view model's
 * phrase list, and the document text is refreshed last.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.utilities.SPUtils

class PreviewPagerScrollListener(private val snapHelper: LinearSnapHelper, private val fragment: VideoRecordFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        // Acting only on idle skips the positions passed through during a fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val view = snapHelper.findSnapView(rv.layoutManager) // Get the snapped view
            val position = if (rv.layoutManager != null) rv.layoutManager?.getPosition(view!!) else null
            // Skips positions the layout manager can't resolve, so selectDot and
            // currentRetakeIndex only ever receive a real page index.
            if (position != null && position != RecyclerView.NO_POSITION) {

                fragment.selectDot(position)
                fragment.currentRetakeIndex =position
                // The front page heading reuses the fragment's pendingMessage phrase ID.
                if (position == 0) {
                    fragment.binding.previewHeader.tvPreviewHeading.text =
                        SPUtils.fetchPhraseAgainstID(
                            fragment.mainViewModel.phraseList,
                            fragment.pendingMessage
                        )
                    fragment.currentSide = "FRONT_SIDE"
                } else {
                    fragment.currentSide = "BACK_SIDE"
                    // For back-side headings, credit_or_debit_card uses its own phrase ID, while
                    // passport and every other service look up the same ID.
                    if (fragment.mainViewModel.currentServiceName == "passport") {
                        fragment.binding.previewHeader.tvPreviewHeading.text =
                            SPUtils.fetchPhraseAgainstID(
                                fragment.mainViewModel.phraseList,
                                "7387"
                            )
                    } else if (fragment.mainViewModel.currentServiceName == "credit_or_debit_card") {
                        fragment.binding.previewHeader.tvPreviewHeading.text =
                            SPUtils.fetchPhraseAgainstID(
                                fragment.mainViewModel.phraseList,
                                "8234"
                            )
                    } else {
                        fragment.binding.previewHeader.tvPreviewHeading.text =
                            SPUtils.fetchPhraseAgainstID(
                                fragment.mainViewModel.phraseList,
                                "7387"
                            )
                    }
                }
                // Runs for every settled page, after currentSide has been set for it.
                fragment.updateHeadingText(fragment.binding.previewHeader.tvPreviewDocText)
            }
        }
    }


}
