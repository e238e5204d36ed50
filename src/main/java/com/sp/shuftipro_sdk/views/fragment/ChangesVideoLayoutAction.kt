/*
 * Reconfigures VideoRecordFragment's recording screen for the current service. It flags document
 * mode on the binding, hands off to the fragment's per-service setup, then restyles the model,
 * flag and supported-type labels. After that it sets the frame's dimension ratio and places the
 * camera container and model label. All state is read from and written back to the fragment's
 * binding and view model, so run needs the binding to exist and the fragment to be attached to an
 * activity.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.setCustomBackGround
import com.sp.shuftipro_sdk.adapters.setCustomDrawableTint
import com.sp.shuftipro_sdk.adapters.setCustomTextColor
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils

class ChangesVideoLayoutAction(private val fragment: VideoRecordFragment) {
    fun run(){
        // Document mode needs both conditions: the service name is in documentTypes and the live
        // service value is not "face". A name in documentTypes with live value "face" therefore
        // gives false.
        if (fragment.documentTypes.contains(fragment.mainViewModel.currentServiceName) && fragment.mainViewModel.currentServiceLiveData.value != "face") {
            fragment.binding.documentMode = true
        } else {
            fragment.binding.documentMode = false
        }
        // The three document and address values share one handler. Any value other than the five
        // listed matches no branch, so no per-service setup runs for it.
        when (fragment.mainViewModel.currentServiceLiveData.value) {
            "document_two" -> fragment.docAndAddressService()
            "address" -> fragment.docAndAddressService()
            "face" -> fragment.faceService()
            "document" -> fragment.docAndAddressService()
            "consent" -> fragment.consentService()
        }

        // The light styling (white background, black text) applies only when the name is outside
        // documentTypes and the service is not face. Document names and face both take the else
        // branch, which gives white text on the supported-type colors.
        if (!fragment.documentTypes.contains(fragment.mainViewModel.currentServiceName) && fragment.mainViewModel.currentServiceLiveData.value != "face") {
            fragment.binding.tvModel.setCustomBackGround(
                AppColors.colorWhite,
                AppColors.colorWhite,
                20F
            )
            fragment.binding.tvCountryFlag.setCustomTextColor(AppColors.colorBlack)
            fragment.binding.tvCountryFlag.setCustomDrawableTint(AppColors.colorBlack)
            fragment.binding.tvSupportedType.setCustomTextColor(AppColors.colorBlack)
            fragment.binding.tvSupportedType.setCustomDrawableTint(AppColors.colorBlack)
            fragment.binding.tvCountryFlag.background =
                AppColors.createRoundedRectangleDrawable(
                    AppColors.colorWhite,
                    AppColors.colorWhite, null
                )
            fragment.binding.tvSupportedType.background =
                AppColors.createRoundedRectangleDrawable(
                    AppColors.colorWhite,
                    AppColors.colorWhite, null
                )

            fragment.binding.tvModel.setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.black_color)
            )
        } else {
            fragment.binding.tvModel.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.white_color
                )
            )
            // Clearing the background removes the white rounded shape that an earlier run through
            // the light branch may have left on the same view.
            fragment.binding.tvModel.background = null
            fragment.binding.tvCountryFlag.background =
                AppColors.createRoundedRectangleDrawable(
                    AppColors.supportedTypeBorderColor,
                    AppColors.supportedTypeBackGround, null
                )


            fragment.binding.tvSupportedType.background =
                AppColors.createRoundedRectangleDrawable(
                    AppColors.supportedTypeBorderColor,
                    AppColors.supportedTypeBackGround, null
                )
            fragment.binding.tvCountryFlag.setCustomTextColor(AppColors.colorWhite)
            fragment.binding.tvCountryFlag.setCustomDrawableTint(AppColors.colorWhite)
            fragment.binding.tvSupportedType.setCustomTextColor(
                AppColors.colorWhite
            )
            fragment.binding.tvSupportedType.setCustomDrawableTint(
                AppColors.colorWhite
            )
        }

        // Passport gets a square ratio of "1" and every other service gets "1.2". For face, the
        // call at the end of run replaces this with "0.7", so that call must stay after this one.
        if (fragment.mainViewModel.currentServiceName == "passport") {
            fragment.setViewDimensionRatio(fragment.binding.flMain, "1")
        } else {
            fragment.setViewDimensionRatio(fragment.binding.flMain, "1.2")
        }

        if (fragment.mainViewModel.currentServiceLiveData.value != "face") {
            // isSheetExpanded is a nullable Boolean, so null takes the else branch just like
            // false.
            if (fragment.binding.isSheetExpanded == true) {
                val layoutParams1 =
                    fragment.binding.cameraContainer.layoutParams as ConstraintLayout.LayoutParams
                // Bias 1 pushes the camera container to the bottom of its constraints. The model
                // label is then anchored above anchorView instead of below the camera.
                layoutParams1.verticalBias = 1f
                fragment.binding.cameraContainer.layoutParams = layoutParams1

                val layoutParams =
                    fragment.binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomToTop = fragment.binding.anchorView.id
                // The top constraint is unset so the label is held by its bottom edge alone; with
                // both set, ConstraintLayout would center it between the two anchors.
                layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParams.topMargin = 0  // Optional: Adjust margin

                // Assigning layoutParams back is what requests a new layout; changing the fields
                // of the object alone does not.
                fragment.binding.tvModel.layoutParams = layoutParams
            } else {
                val layoutParams1 =
                    fragment.binding.cameraContainer.layoutParams as ConstraintLayout.LayoutParams
                // With the sheet collapsed the layout is reversed: the camera sits at the top
                // (bias 0) and the label hangs 10 dp below it.
                layoutParams1.verticalBias = 0f
                fragment.binding.cameraContainer.layoutParams = layoutParams1

                val layoutParams =
                    fragment.binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                layoutParams.topToBottom = fragment.binding.cameraContainer.id
                layoutParams.topMargin = SPUtils.getDp(10)
                fragment.binding.tvModel.layoutParams = layoutParams
            }
        } else {
            fragment.setViewDimensionRatio(fragment.binding.flMain, "0.7")
        }
    }
}
