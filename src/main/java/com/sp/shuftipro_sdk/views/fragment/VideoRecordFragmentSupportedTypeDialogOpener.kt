/*
 * Click handler that opens the supported-types dialog and, when the user confirms a type, switches
 * the video layout and reloads the instruction sheet.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class VideoRecordFragmentSupportedTypeDialogOpener(private val fragment: VideoRecordFragment) :
    (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        // The dialog opens only before any capture: not recording, on the front side, front not
        // yet captured, and supported type not set by the request.
        if (!fragment.isRecording && fragment.currentSide == "FRONT_SIDE" && !fragment.isFrontSideCaptured && !fragment.mainViewModel.isSupportedTypeFromRequest) {
            val supportedType = SupportedTypesFragment()
            supportedType.show(
                fragment.requireActivity().supportFragmentManager,
                "SupportedTypeDialogFragment"
            )
            supportedType.onCloseCallback = {
            }

            // A false result changes nothing; true changes the layout, reopens the instructions
            // with true and applies pending bindings at once.
            supportedType.onSelectCallback = { result ->
                if (result) {
                    fragment.changesVideoLayout()
                    fragment.initializeInstructionBottomSheet(true)
                    fragment.binding.executePendingBindings()
                }
            }
        }
    }
}
