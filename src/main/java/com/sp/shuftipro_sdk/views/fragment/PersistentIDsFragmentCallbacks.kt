package com.sp.shuftipro_sdk.views.fragment

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.persistantModel.PersistantServiceStatusResponse
import com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

// Callbacks of the persistent-ID screen: picking a saved profile, the answers of the calls it
// starts, and the two links in its subtitle.

/** A picked profile is sent to the server; its answer arrives in resultData. */
internal fun PersistentIDsFragment.persistentIdsAdapterListener(): (PersistentProfile) -> Unit = { profile ->
    SocketIOManager.emitEvent("SPMOB86", "Persistent profile selected")
    mainViewModel.showLoader()
    viewModel.setPersistentProfile(mainViewModel.encryptedId, profile.id.toString(), mainViewModel.authToken)
}

/**
 * Answer of setPersistentProfile / setPersistentWaitTime: once the server has it, the persistent
 * service status is polled until the wait ends. An error hides the loader so the user can retry.
 */
internal fun PersistentIDsFragment.setPersistentProfileResponseObserver(): (Any?) -> Unit = { result ->
    SPUtils.printLog(TAG, "setPersistentProfile $result")
    when (result) {
        is ShuftiResult.Loading<*> -> mainViewModel.showLoader()
        is ShuftiResult.Success<*> -> {
            SocketIOManager.emitEvent("SPMOB87", Gson().toJson(result.data))
            isPolling = true
            viewModel.getPersistanceServiceStatusApi(mainViewModel.encryptedId, mainViewModel.authToken)
        }
        is ShuftiResult.Error -> mainViewModel.hideLoader()
    }
}

/** Each status answer decides the next step (handlePersistentServiceStatus). */
internal fun PersistentIDsFragment.persistentServiceStatusApiResponseObserver(): (Any?) -> Unit = { result ->
    SPUtils.printLog(TAG, "persistentServiceStatus $result")
    when (result) {
        is ShuftiResult.Success<*> -> {
            @Suppress("UNCHECKED_CAST")
            val success = result as ShuftiResult.Success<PersistantServiceStatusResponse>
            if (success.data is PersistantServiceStatusResponse) handlePersistentServiceStatus(success)
        }
        is ShuftiResult.Error -> {
            isPolling = false
            mainViewModel.hideLoader()
        }
        else -> {}
    }
}

/**
 * The verification data fetched once the persistent wait has ended: handed to the activity's
 * observer of data fetched during the flow (encryptedLiveData, VerificationDataApiObserver), which
 * queues the services still pending and moves the flow on.
 */
internal fun PersistentIDsFragment.verificationDataApiResponseObserver(): (Any?) -> Unit = { result ->
    SPUtils.printLog(TAG, "persistent verificationData $result")
    if (result is ShuftiResult.Success<*> || result is ShuftiResult.Error) {
        isPolling = false
        mainViewModel.encryptedLiveData.value = result
    }
}

/** The support address in the subtitle opens the mail app. */
internal fun supportEmailClickSpan(fragment: PersistentIDsFragment): ClickableSpan = object : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            fragment.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@idcheck.example")))
        } catch (e: Exception) {
            SPUtils.printLog(TAG, "no mail app: ${e.message}")
        }
    }
}

/** The privacy-policy phrase (510) in the subtitle opens the policy page, as on the consent sheet. */
internal fun phraseClickSpan(fragment: PersistentIDsFragment): ClickableSpan = object : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://verifier.example/privacy-policy")))
        } catch (e: Exception) {
            SPUtils.printLog(TAG, "no browser: ${e.message}")
        }
    }
}
