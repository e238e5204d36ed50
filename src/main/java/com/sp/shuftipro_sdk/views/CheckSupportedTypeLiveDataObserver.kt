package com.sp.shuftipro_sdk.views

/**
 * Observer of cancelLiveData, set to true when a document service starts: the issuing country is
 * resolved (asking the user when needed) and the back side proofs of its types are worked out.
 */
internal class CheckSupportedTypeLiveDataObserver(private val activity: ShuftiProMainActivity) : (Boolean?) -> Unit {
    override fun invoke(started: Boolean?) {
        if (started == true) activity.setBackSideProofs()
    }
}
