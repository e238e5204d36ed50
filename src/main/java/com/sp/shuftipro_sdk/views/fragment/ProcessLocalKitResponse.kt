/*
 * Turns a local-kit result into the verification payload kept on the view model. It copies each
 * event_logs entry into serviceList and swaps event_logs for a face proof taken from the
 * fragment's messageText. It then adds the local user reference and a face verdict from
 * isAcceptedOrDeclined, and stores the result as requestJson. In demo-app mode the payload goes to
 * onVerificationFinished; otherwise the event field sets the posted status and the screen.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.DeclineReasonObject
import com.sp.shuftipro_sdk.models.verificationStatusModel.Reason
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketResponse
import org.json.JSONObject

suspend fun processLocalKitResponse(response: SocketResponse, fragment: AutoCaptureFragment){
    // The message must be JSON with an event_logs array; otherwise this throws out of the function
    // and nothing is stored.
    val jsonResponse = JSONObject(response.message)
    val eventLogsArray = jsonResponse.getJSONArray("event_logs")

    for (i in 0 until eventLogsArray.length()) {
        val eventLogObject = eventLogsArray.getJSONObject(i)
        fragment.viewModel.serviceList.add(eventLogObject)
    }
    val mlKit = fragment.messageText
    val proofObject = JSONObject()
    val faceObject = JSONObject()
    try {
        faceObject.put("proof", mlKit)
        proofObject.put("face", faceObject)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val model = fragment.viewModel
    jsonResponse.remove("event_logs")
    jsonResponse.put("proofs", proofObject)
    jsonResponse.put("reference", DataClass.localModelUserReference)
    val verificationResultObject = JSONObject()
    // isAcceptedOrDeclined sees the payload with proofs and reference already in place and
    // event_logs removed.
    verificationResultObject.put(
        "face",
        fragment.isAcceptedOrDeclined(jsonResponse)
    )
    jsonResponse.put("verification_result", verificationResultObject)
    model.requestJson = jsonResponse

    if (DataClass.configObject.demoAppRequest && DataClass.demoApp){
        val jsonData = SPUtils.jsonToHashMap(fragment.viewModel.requestJson.toString())
        fragment.viewModel.onVerificationFinished(jsonData)
    } else {
        // With no event field, no status is posted and the screen stays put; an unrecognised event
        // posts no status but still opens the result screen.
        if (jsonResponse.has("event")) {
            when (jsonResponse.getString("event")) {
                "verification.accepted" -> {
                    fragment.viewModel.resultStatusLiveData.postValue("verification.accepted")
                }

                "verification.declined" -> {
                    val reason = Reason()
                    val declineReasonObjects = ArrayList<DeclineReasonObject>()
                    declineReasonObjects.add(
                        DeclineReasonObject(
                            "multiclass_fail",
                            "liveness could not be verified.",
                            "liveness could not be verified."
                        )
                    )
                    reason.face = declineReasonObjects
                    fragment.viewModel.reasonLiveData.value = reason
                    fragment.viewModel.resultStatusLiveData.postValue("verification.declined")
                }

                "verification.error" -> {
                    fragment.viewModel.resultStatusLiveData.postValue("verification.error")
                }
            }
            fragment.viewModel.fragmentLiveData.value = "FRAG_RESULT"
        }
    }


}
