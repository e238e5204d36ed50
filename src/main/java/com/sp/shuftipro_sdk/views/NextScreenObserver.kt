/*
 * Turns a screen name into navigation and state changes on the SDK's main activity, then reports
 * the screen through events. The `when` block runs first, on the calling thread: it navigates,
 * sets view-model flags or picks a follow-up screen. Some cases also start IO coroutines that load
 * the selected document's saved image into `documentList`. Because `lifecycleScope` suspends at
 * `withContext`, navigation is called while that loading may still be running. A final IO
 * coroutine, launched after the `when`, sends fragment-loaded and next-screen events or posts
 * status. Shared state lives in `DataClass` (`selectedDocument`, `ocrData`,
 * `verificationResultData`) and the activity's view model.
 */
package com.sp.shuftipro_sdk.views

import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.UtilFlowKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Observer that handles navigation to different SDK screens.
 * Reacts to "next-screen" event updates and navigates to the appropriate fragment.
 */
internal class NextScreenObserver(
    private val activity: ShuftiProMainActivity
) : (String?) -> Unit {

    override fun invoke(screenName: String?) {
        SPUtils.printLog(TAG, "NextScreen Api " + screenName)

        // A null name throws at `!!`. An empty name does nothing at all: no navigation and no
        // events.
        if (screenName!!.isNotEmpty()) {
            // Read before the loading coroutines below can clear it.
            val requestedDocument = DataClass.selectedDocument
            // A name with no case here reaches `else`, which only turns upload progress off. Such
            // names, including "FRAG_ADDRESS_TYPE" and "FRAG_SCORE", still reach the reporting
            // coroutine below.
            when (screenName) {
                "FRAG_REQUIREMENT" -> activity.navController.navigate(
                    R.id.requirementFragment, null, activity.navOptions
                )

                "FRAG_COUNTRY" -> {
                    // Loading is switched on before navigating. For this screen the reporting
                    // coroutine posts an Error instead of sending a fragment-loaded event.
                    activity.viewModel.setLoading(true)
                    activity.navController.navigate(
                        R.id.countryFragment, null, activity.navOptions
                    )
                }

                "FRAG_KYB" -> activity.navController.navigate(
                    R.id.kybFragment, null, activity.navOptions
                )

                "FRAG_PHONE" -> {
                    activity.viewModel.setLoading(true)
                    activity.navController.navigate(
                        R.id.phoneFragment, null, activity.navOptions
                    )
                }

                "FRAG_PROOF_SELECTION" -> {
                    // The same call with `serviceLevel` true and then false gives the two flags
                    // compared below as "0" or "1". A null current service is passed as the text
                    // "null", because `toString()` on a null value returns that text.
                    var hasImage = SPUtils.getServiceLevelStatus(
                        serviceLevel = true,
                        pendingSteps = activity.viewModel.pendingSteps,
                        currentService = activity.viewModel.currentServiceLiveData.value.toString(),
                        verificationRequest = activity.viewModel.verificationRequest
                    )

                    var hasVideo = SPUtils.getServiceLevelStatus(
                        serviceLevel = false,
                        pendingSteps = activity.viewModel.pendingSteps,
                        currentService = activity.viewModel.currentServiceLiveData.value.toString(),
                        verificationRequest = activity.viewModel.verificationRequest
                    )

                    // When both flags are "0", it falls back to the image-only pair, so the mode
                    // check below still picks a screen.
                    if (hasImage == "0" && hasVideo == "0") {
                        hasImage = "1"
                        hasVideo = "0"
                    }

                    // The mode text is matched with `contains`, tested in the order "image_only",
                    // "video_only", "any".
                    val value = SPUtils.getServiceLevelModeStatus(
                        activity.viewModel.pendingSteps,
                        activity.viewModel.currentServiceLiveData.value.toString(),
                        verificationRequest = activity.viewModel.verificationRequest
                    )

                    // The chosen screen is set on `fragmentLiveData` rather than navigated to
                    // here. For example, hasImage "1", hasVideo "0" and a mode containing
                    // "video_only" gives "FRAG_VIDEO". hasImage "0", hasVideo "1" gives
                    // "FRAG_UPLOAD" whenever the mode contains any of the three words. A mode
                    // containing none of them gives "FRAG_CAMERA".
                    activity.viewModel.pendingFlag = true
                    activity.viewModel.fragmentLiveData.value =
                        if (hasImage == "1" && hasVideo == "0" && value.contains("image_only"))
                            "FRAG_CAMERA"
                        else if (hasImage == "1" && hasVideo == "0" && value.contains("video_only"))
                            "FRAG_VIDEO"
                        else if (hasImage == "1" && hasVideo == "0" && value.contains("any"))
                            "FRAG_CAMERA"
                        else if ((hasImage == "0" && hasVideo == "1" && value.contains("image_only"))
                            || (hasImage == "0" && hasVideo == "1" && value.contains("video_only"))
                            || (hasImage == "0" && hasVideo == "1" && value.contains("any"))
                        )
                            "FRAG_UPLOAD"
                        else if (hasImage == "1" && hasVideo == "1" && value.contains("image_only"))
                            "FRAG_CAMERA"
                        else if (hasImage == "1" && hasVideo == "1" && value.contains("video_only"))
                            "FRAG_VIDEO"
                        else if (hasImage == "1" && hasVideo == "1" && value.contains("any"))
                            "FRAG_CAMERA"
                        else
                            "FRAG_CAMERA"
                }

                "FRAG_UPLOAD" -> {
                    activity.viewModel.setLoading(true)
                    // The image path is the `filesDir` text followed directly by `imageFileName`,
                    // with no separator added. A null document makes the path end in "null".
                    // Unlike the camera and retry cases, this case leaves `selectedDocument` set.
                    activity.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            DataClass.selectedDocument.let {
                                if (SPUtils.isFileAvailable(
                                        File(
                                            activity.filesDir.toString()
                                                    + it?.imageFileName
                                        )
                                    )
                                ) {
                                    // `BitmapFactory.decodeFile` returns null when the file cannot
                                    // be decoded. The document is still added, with a null bitmap.
                                    it?.bitmap = BitmapFactory.decodeFile(
                                        File(
                                            activity.filesDir.toString()
                                                    + it?.imageFileName
                                        ).absolutePath
                                    )
                                    activity.viewModel.documentList.add(it!!)
                                }
                            }
                        }
                    }
                    // Navigation does not wait for the image load started above.
                    activity.navController.navigate(
                        R.id.uploadFragment, null, activity.navOptions
                    )
                    // The upload screen offers the test IDs again (after a retry, say).
                    activity.lifecycleScope.launch { enableTestIdsAfterDelay(activity) }
                }

                "FRAG_VIDEO" -> activity.navController.navigate(
                    R.id.videoRecordFragment, null, activity.navOptions
                )

                "FRAG_CAMERA" -> {
                    // The camera event check further down uses the document read before this
                    // coroutine starts, so the clearing in this one does not affect it.
                    activity.lifecycleScope.launch {
                        // Same image load as the upload case. `selectedDocument` is then cleared
                        // whether or not the file existed.
                        withContext(Dispatchers.IO) {
                            DataClass.selectedDocument.let {
                                if (SPUtils.isFileAvailable(
                                        File(
                                            activity.filesDir.toString()
                                                    + it?.imageFileName
                                        )
                                    )
                                ) {
                                    it?.bitmap = BitmapFactory.decodeFile(
                                        File(
                                            activity.filesDir.toString()
                                                    + it?.imageFileName
                                        ).absolutePath
                                    )
                                    activity.viewModel.documentList.add(it!!)
                                }
                                DataClass.selectedDocument = null
                            }
                        }
                    }
                    // Navigation is called right away, before the IO block has finished.
                    activity.navController.navigate(
                        R.id.autoCaptureFragment, null, activity.navOptions
                    )
                }

                "FRAG_RISK_ASSESSMENT" -> activity.navController.navigate(
                    R.id.riskAssessmentFragment, null, activity.navOptions
                )

                "FRAG_QUESTIONNAIRE" -> activity.navController.navigate(
                    R.id.eDDFragment, null, activity.navOptions
                )

                "FRAG_EIDV" -> activity.navController.navigate(
                    R.id.eidvFragment, null, activity.navOptions
                )

                "FRAG_PERSISTENT" -> activity.navController.navigate(
                    R.id.persistentIDsFragment, null, activity.navOptions
                )

                "FRAG_SUPPORTED_TYPES" -> {
                    activity.viewModel.setLoading(true)
                    activity.navController.navigate(
                        R.id.supportedTypeFragment, null, activity.navOptions
                    )
                }

                "FRAG_OCR" -> {
                    var check = false
                    // For "address", "document" and "document_two", the OCR screen is shown only
                    // when that view's `showOcrForm` is "1". A missing object or view gives null,
                    // which is not "1". "background_checks" and "aml_for_businesses" always show
                    // it. Any other service, or none, leaves `check` false.
                    when (activity.viewModel.currentServiceLiveData.value) {
                        "address" -> check =
                            SPUtils.checkIsObject(activity.viewModel.pendingSteps)?.addressView?.showOcrForm == "1"

                        "document" -> check =
                            SPUtils.checkIsObject(activity.viewModel.pendingSteps)?.documentView?.showOcrForm == "1"

                        "document_two" -> check =
                            SPUtils.checkIsObject(activity.viewModel.pendingSteps)?.documentTwoView?.showOcrForm == "1"

                        "background_checks" -> check =
                            true

                        "aml_for_businesses" -> check =
                            true
                    }

                    if (check) {
                        activity.navController.navigate(
                            R.id.OcrFragment, null, activity.navOptions
                        )
                        // After navigating, the image is loaded. `DataClass.objData` is then
                        // stored in `ocrData` under the current service's name. That name is read
                        // again here, and `!!` throws if it has become null. This case does not
                        // clear `selectedDocument`.
                        activity.lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                DataClass.selectedDocument.let {
                                    if (SPUtils.isFileAvailable(
                                            File(
                                                activity.filesDir.toString()
                                                        + it?.imageFileName
                                            )
                                        )
                                    ) {
                                        it?.bitmap = BitmapFactory.decodeFile(
                                            File(
                                                activity.filesDir.toString()
                                                        + it?.imageFileName
                                            ).absolutePath
                                        )
                                        activity.viewModel.documentList.add(it!!)
                                    }
                                    DataClass.ocrData[activity.viewModel.currentServiceLiveData.value!!] = DataClass.objData
                                }
                            }
                        }
                    } else {
                        // Without OCR, this screen is skipped by moving to the next service
                        // screen.
                        activity.viewModel.nextScreenService(false)
                    }
                }

                "FRAG_LOADER" -> {
                    // There is no navigation for this name. It only posts the verification loading
                    // message and turns upload progress on. It then gets a next-screen event like
                    // other unlisted names.
                    activity.viewModel.loadingMessageLiveData.postValue(
                        "SHOW_VERIFICATION_LOADING"
                    )
                    activity.viewModel.setUploadProgress(true)
                }

                "FRAG_RESULT" -> {
                    // The face flag is reset before showing the result. The result map is
                    // serialized to JSON in a main-thread coroutine, after navigation has been
                    // called.
                    activity.viewModel.faceLiveData.value = false
                    activity.navController.navigate(
                        R.id.resultFragment, null, activity.navOptions
                    )
                    activity.lifecycleScope.launch {
                        DataClass.verificationResultData =
                            Gson().toJson(activity.viewModel.shuftiResultHashMap)
                    }
                }

                "FRAG_RETRY" -> {
                    // The face flag is reset, upload progress turned off and loading turned on
                    // before the loader screen is shown.
                    activity.viewModel.faceLiveData.value = false
                    activity.viewModel.setUploadProgress(false)
                    activity.viewModel.setLoading(true)
                    activity.navController.navigate(
                        R.id.loaderFragment, null, activity.navOptions
                    )
                    // On IO, in order: load the image, clear `selectedDocument`, then serialize
                    // the result map into `verificationResultData`.
                    activity.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            DataClass.selectedDocument.let {
                                if (SPUtils.isFileAvailable(
                                        File(
                                            activity.filesDir.toString()
                                                    + it?.imageFileName
                                        )
                                    )
                                ) {
                                    it?.bitmap = BitmapFactory.decodeFile(
                                        File(
                                            activity.filesDir.toString()
                                                    + it?.imageFileName
                                        ).absolutePath
                                    )
                                    activity.viewModel.documentList.add(it!!)
                                }
                                DataClass.selectedDocument = null
                            }
                            DataClass.verificationResultData =
                                Gson().toJson(activity.viewModel.shuftiResultHashMap)
                        }
                    }
                }

                else -> activity.viewModel.setUploadProgress(false)
            }
            // Runs on IO after the `when` has navigated. Names in `fragmentList` always get a
            // fragment-loaded event. Upload and camera get one only outside demo mode, and camera
            // only when its document check passes. Every non-empty name then gets a next-screen
            // event, except "FRAG_SUPPORTED_TYPES", which gets it only under the condition below.
            activity.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    val fragmentList =
                        mutableListOf(
                            "FRAG_PROOF_SELECTION",
                            "FRAG_VIDEO",
                            "FRAG_ADDRESS_TYPE",
                            "FRAG_RISK_ASSESSMENT",
                            "FRAG_SCORE",
                            "FRAG_QUESTIONNAIRE",
                            "FRAG_EIDV",
                            "FRAG_PERSISTENT",
                            "FRAG_SUPPORTED_TYPES"
                        )
                    if (screenName in fragmentList) {
                        SPUtils.eventSender(
                            UtilFlowKey.EVENT_FRAGMENT_LOADED,
                            screenName,
                            activity.viewModel.jsId
                        )
                    } else if (screenName == "FRAG_UPLOAD") {
                        // Both demo flags must be false for the upload event to be sent.
                        if (!DataClass.configObject.demoAppRequest && !DataClass.demoApp)
                            SPUtils.eventSender(
                                UtilFlowKey.EVENT_FRAGMENT_LOADED,
                                screenName,
                                activity.viewModel.jsId
                            )
                    } else if (screenName == "FRAG_CAMERA") {
                        // check is true when the selected document's type matches none of the
                        // service's document types. The comparison uses
                        // removeUnderscoresAndCapitalize and ignores case. A null requested document
                        // therefore gives true, and no event is sent. A missing view or document
                        // list throws at `!!`.
                        var check: Boolean
                        // The service picks the view: "address" uses `addressView`, "document_two"
                        // uses `documentTwoView`, and anything else, including null, uses
                        // `documentView`.
                        if (activity.viewModel.currentServiceLiveData.value == "address") {
                            check = !SPUtils.checkIsObject(activity.viewModel.pendingSteps)?.addressView?.documents?.any {
                                requestedDocument?.let { it1 ->
                                    SPUtils.removeUnderscoresAndCapitalize(
                                        it?.type.toString()
                                    ).equals(it1.type, ignoreCase = true)
                                } ?: false
                            }!!
                        } else if (activity.viewModel.currentServiceLiveData.value == "document_two") {
                            check = !SPUtils.checkIsObject(activity.viewModel.pendingSteps)?.documentTwoView?.documents?.any {
                                requestedDocument?.let { it1 ->
                                    SPUtils.removeUnderscoresAndCapitalize(
                                        it?.type.toString()
                                    ).equals(it1.type, ignoreCase = true)
                                } ?: false
                            }!!
                        } else {
                            check = !SPUtils.checkIsObject(activity.viewModel.pendingSteps)?.documentView?.documents?.any {
                                requestedDocument?.let { it1 ->
                                    SPUtils.removeUnderscoresAndCapitalize(
                                        it?.type.toString()
                                    ).equals(it1.type, ignoreCase = true)
                                } ?: false
                            }!!
                        }
                        // The event is sent only outside demo mode and when `check` is false, that
                        // is, when the requested document matched one of the service's types.
                        if (!DataClass.configObject.demoAppRequest && !DataClass.demoApp)
                            if (!check)
                                SPUtils.eventSender(
                                    UtilFlowKey.EVENT_FRAGMENT_LOADED,
                                    screenName,
                                    activity.viewModel.jsId
                                )
                    } else if (screenName == "FRAG_COUNTRY" || screenName == "FRAG_PHONE") {
                        // Country and phone send no fragment-loaded event. They post an Error with
                        // an empty Throwable to serviceStatusLiveData (posted: this runs on IO).
                        activity.viewModel.serviceStatusLiveData.postValue(
                            ShuftiResult.Error(
                                Exception()
                            ))
                    } else if (screenName == "FRAG_KYB" || screenName == "FRAG_REQUIREMENT") {
                        // Uses `postValue` because this runs on an IO thread.
                        activity.viewModel.loadingMessageLiveData.postValue(
                            "SHOW_VERIFICATION_LOADING")
                        activity.viewModel.setUploadProgress(false)
                    }
                    if (screenName == "FRAG_SUPPORTED_TYPES") {
                        // "document" maps to DOCUMENT and "document_two" to DOCUMENT_TWO. Every
                        // other service, including "address" and null, maps to ADDRESS_DOCUMENT.
                        val rType = if (activity.viewModel.currentServiceLiveData.value == "document") {
                            "DOCUMENT"
                        } else if (activity.viewModel.currentServiceLiveData.value == "document_two") {
                            "DOCUMENT_TWO"
                        } else {
                            "ADDRESS_DOCUMENT"
                        }

                        // A missing steps object or view gives an empty list.
                        val supportedTypes =
                            SPUtils.checkIsObject(activity.viewModel.pendingSteps)?.let {
                                when (rType) {
                                    "ADDRESS_DOCUMENT" -> it.addressView?.documents
                                    "DOCUMENT" -> it.documentView?.documents
                                    "DOCUMENT_TWO" -> it.documentTwoView?.documents
                                    else -> null
                                }
                            } ?: emptyList()

                        // Passes only when no entry lacks `supportedCountry`, and a null entry
                        // counts as lacking one. For example, [type with country, null] fails, so
                        // no next-screen event is sent. An empty list passes.
                        if (supportedTypes.none { it?.supportedCountry == null }) {
                            // A new coroutine on `lifecycleScope` waits 1000 ms and then sends the
                            // event. It is cancelled if the activity's lifecycle ends first.
                            activity.lifecycleScope.launch {
                                delay(1000)
                                SPUtils.eventSender(
                                    UtilFlowKey.EVENT_NEXT_SCREEN,
                                    screenName,
                                    activity.viewModel.jsId
                                )
                            }
                        }
                    } else
                        SPUtils.eventSender(
                            UtilFlowKey.EVENT_NEXT_SCREEN,
                            screenName,
                            activity.viewModel.jsId
                        )
                }
            }

        }
    }
}
