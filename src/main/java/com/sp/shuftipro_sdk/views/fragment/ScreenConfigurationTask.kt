/*
 * After waiting one second, passes 0.3 to setViewHeightByPercentage for the dotted containers of
 * both the front and back upload containers.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

internal class ScreenConfigurationTask(
    private val fragment: UploadFragment
) {



    suspend operator fun invoke() {
        delay(1000)
        val dottedBoxA = fragment.uploadBinding.frontUploadContainer.dottedContainer
        fragment.setViewHeightByPercentage(dottedBoxA, 0.3)

        val dottedBoxB = fragment.uploadBinding.backUploadContainer.dottedContainer
        fragment.setViewHeightByPercentage(dottedBoxB, 0.3)
    }
}
