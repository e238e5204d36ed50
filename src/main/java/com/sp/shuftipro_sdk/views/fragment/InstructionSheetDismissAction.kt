package com.sp.shuftipro_sdk.views.fragment

/**
 * A no-argument lambda that returns immediately and so does nothing when invoked.
 */
internal val instructionSheetDismissAction = instructionSheetDismissAction@{
  return@instructionSheetDismissAction
}
