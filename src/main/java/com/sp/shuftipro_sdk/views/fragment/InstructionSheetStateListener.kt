package com.sp.shuftipro_sdk.views.fragment

/**
 * A listener taking a Boolean status whose body is empty, so it ignores every status.
 */
internal val instructionSheetStateListener: (status: Boolean) -> Unit = {
}
