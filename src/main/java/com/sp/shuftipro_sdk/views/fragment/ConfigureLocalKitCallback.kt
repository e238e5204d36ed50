/*
 * Handles local-kit socket events for an AutoCaptureFragment. When the socket opens, it
 * reflectively calls configModelKeyApiGenerator on the kit instance held by LocalKitReflectHelper,
 * passing the host activity, the fragment's lifecycle scope and DataClass.base_url. Message events
 * go straight to the fragment. Result events go to processLocalKitResponse in a main-thread
 * coroutine. Error events post a declined face result and switch the view model to the result
 * screen. A null response is ignored.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.DeclineReasonObject
import com.sp.shuftipro_sdk.models.verificationStatusModel.Reason
import com.sp.shuftipro_sdk.utilities.LocalKitReflectHelper
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketResponse
import com.sp.shuftipro_sdk.utilities.SocketStatus
import com.sp.shuftipro_sdk.utilities.LocalKitReflectHelper.TAG as LOCAL_KIT_TAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class ConfigureLocalKitCallback(private val fragment: AutoCaptureFragment): (SocketResponse?) -> Unit {
    override fun invoke(response: SocketResponse?) {
        response?.let {
            SPUtils.printLog(TAG, "configureLocalKit  $response")
            // Dispatch on the position of the status in SocketStatus
            when(it.status.ordinal){
                SocketStatus.ON_OPEN.ordinal -> {

                    val parentActivity = fragment.requireActivity()
                    // The fragment's lifecycle scope, not an id, is what the kit receives as its
                    // second argument.
                    val fragId =  fragment.lifecycleScope
                    try {
                        // kitClass is asserted non-null, so if the helper has no kit class this
                        // throws into the catch below, which only logs.
                        val targetClass = LocalKitReflectHelper.kitClass!!
                        val target = LocalKitReflectHelper.kitInstance

                        // Find the method by name
                        val method = targetClass.declaredMethods.find { it.name == "configModelKeyApiGenerator" }?.apply {
                            // declaredMethods includes non-public members, so access is forced on
                            // first; if no method has this name, method is null and the invoke
                            // below is skipped without any log of the miss.
                            isAccessible = true
                        }

                        // Invoke the method reflectively
                        method?.invoke(target, parentActivity, fragId, DataClass.base_url, null)

                        SPUtils.printLog(LOCAL_KIT_TAG, "getServerEncryptedKey invoked successfully")
                    } catch (e: Exception) {
                        SPUtils.printLog(LOCAL_KIT_TAG, "getServerEncryptedKey error: ${e.message}")
                        e.printStackTrace()
                    }
                }
                // message
                4 -> {
                    fragment.handleSocketMessage(it.message)
                }
                // result
                5 -> {
                    SPUtils.printLog("ON_RESULT", it.toString())
                    // The coroutine runs on the main dispatcher because processLocalKitResponse
                    // sets LiveData through value, which must happen on the main thread.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        processLocalKitResponse(it, fragment)
                    }
                }
                // error
                6 -> {
                    // Every error is reported as a failed liveness check on the face. The reason
                    // and the screen are set at once, while the status arrives later through
                    // postValue.
                    val reason = Reason()
                    val declineReasonObjects = ArrayList<DeclineReasonObject>()
                    declineReasonObjects.add(DeclineReasonObject("multiclass_fail", "Liveness verification failed", "Liveness verification failed"))
                    reason.face = declineReasonObjects
                    fragment.viewModel.reasonLiveData.value = reason
                    fragment.viewModel.resultStatusLiveData.postValue("verification.declined")
                    fragment.viewModel.fragmentLiveData.value = "FRAG_RESULT"
                }

            }
        }


    }
}
