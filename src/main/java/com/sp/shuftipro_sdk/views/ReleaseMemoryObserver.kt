package com.sp.shuftipro_sdk.views

/**
 * Observer of verificationDoneLiveData: once the result has been handed to the host app the
 * SDK's resources are released and the activity closes.
 */
internal class ReleaseMemoryObserver(private val activity: ShuftiProMainActivity) : (Boolean?) -> Unit {
    override fun invoke(done: Boolean?) {
        if (done == true) {
            activity.releaseMemory()
            activity.finish()
        }
    }
}
