/*
 * Shows a screen that lets the user retry a verification service and then rebuilds the flow from
 * fresh verification data. Try Again goes through RetryViewModel. A successful retry either
 * fetches verification data or moves straight to the next screen. The fetched data's pending steps
 * become a new, ordered service queue in the activity-scoped MainViewModel. When the retry flag is
 * true, the proof images from the stored service status are loaded from their URLs, and tapping
 * one opens a zoomable preview. Back press or Cancel either closes that preview or posts to
 * questionnaireLiveData. The retryRequested field picks which request Try Again sends.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.google.gson.Gson
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentLoaderBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.loadImageFromUrlTask
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.RetryViewModel
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import com.sp.shuftipro_sdk.views.ErrorJsonMapper
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Every view comes from one lazily inflated binding held by the fragment, so a second onCreateView
 * call returns the same root view rather than a new one.
 */
class RetryFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the queue, flags, token and phrases read here are shared with the
     * other screens of that activity; the RetryViewModel below is scoped to this fragment only.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    private val retryViewModel: RetryViewModel by lazy {
        ViewModelProvider(this)[RetryViewModel::class.java]
    }
    /**
     * Starts false and is set true only when fetching verification data fails; nothing in this
     * class sets it back, so from then on Try Again repeats getData instead of calling the retry
     * API.
     */
    var retryRequested = false
    /**
     * Inflated with no parent and attachToRoot false; the root is attached by returning it from
     * onCreateView.
     */
    val binding: FragmentLoaderBinding by lazy {
        DataBindingUtil.inflate<FragmentLoaderBinding>(
            layoutInflater, R.layout.fragment_loader, null, false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Set before any socket event below is sent from this screen.
        SocketIOManager.currentScreen = "RetryScreen"
        (binding).setMainViewModel(mainViewModel)
        (binding).declineReasonsLayout.setViewModel(mainViewModel)
        (binding).declineReasonsLayout.setDataClass(DataClass)
        (binding).setAppColors(AppColors)
        (binding).setIsImagePreviewVisible(false)
        (binding).layoutFrontImage.setColors(AppColors)
        (binding).layoutBackImage.setColors(AppColors)
        (binding).declineReasonsLayout.setColors(AppColors)
        (binding).setIsLoading(false)
        // The button flag starts false, is set true while a retry call is loading, and is set
        // false again after its result.
        mainViewModel.buttonEnabledLiveData.value = false
        // The callback is tied to this view's lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )
        // A nullable Boolean: when it is set, its value is posted to loaderLiveData and the
        // progress view is shown; both updates are delivered later on the main thread.
        val retryFlag = mainViewModel.retryFlagLiveData.value
        if(retryFlag!=null) {
            mainViewModel.loaderLiveData.postValue(retryFlag)
            mainViewModel.progressVisibleLiveData.postValue(true)
        }
        // Handles the result of the retry API call started by Try Again.
        retryViewModel.serviceLiveData.observe(viewLifecycleOwner) {
            SPUtils.printLog("RetryFragment", it.toString())
            when (it) {
                is ShuftiResult.Loading<*> -> {
                    (binding).setIsLoading(true)
                    mainViewModel.buttonEnabledLiveData.value = true
                }

                is ShuftiResult.Success<*> -> {
                    // The result is turned into JSON with Gson and parsed again into a JSONObject,
                    // and its string is sent as event SPMOB57.
                    val responseJson = Gson().toJson(it.data)
                    SocketIOManager.sendEvent(
                        "SPMOB57",
                        JSONObject(responseJson).toString()
                    )
                    // The cast throws ClassCastException if the success data is any other type.
                    val sharedResponse = it.data as ServiceRetryResponse
                    // A null error goes to the else branch, so only an explicit false counts as
                    // success; anything else shows the server message as a toast.
                    if (sharedResponse.error == false) {
                        // With the retry flag false, verification data is fetched and the
                        // dataLiveData observer below carries on; with it true, the stored status
                        // is cleared and the next screen is opened after 200 ms. The !! throws if
                        // the flag is null.
                        if (!mainViewModel.retryFlagLiveData.value!!)
                            retryViewModel.getData(mainViewModel.encryptedId)
                        else {
                            mainViewModel.serviceStatusResponse = null
                            lifecycleScope.launch {
                                delay(200)
                                mainViewModel.boolLoading = false
                                // When the user sent no country of their own, the request's
                                // country is blanked before moving on; the flag is set from
                                // fetched data in the dataLiveData observer.
                                if (!DataClass.isUserSentCountryInRequestObject)
                                    mainViewModel.verificationRequest.country = ""
                                mainViewModel.nextScreenService(
                                    mainViewModel.retryFlagLiveData.value!!,
                                    true
                                )
                            }
                        }
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            sharedResponse.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // On success and on a server error alike, loading is hidden and the button
                    // flag reset one second later; this runs in the fragment's scope, not the
                    // view's.
                    lifecycleScope.launch {
                        delay(1000)
                        (binding).setIsLoading(false)
                        mainViewModel.buttonEnabledLiveData.value = false
                    }
                }

                is ShuftiResult.Error -> {
                    (binding).setIsLoading(false)
                    mainViewModel.buttonEnabledLiveData.value = false
                    // The exception is mapped to a JSON map and logged under the same event code
                    // SPMOB57 used for success, and its message is shown as a toast.
                    val throwable = it.exception
                    val objectError =
                        ErrorJsonMapper.map(throwable)
                    SocketEventLogger.log(
                        JSONObject(objectError),
                        SocketIOManager, "SPMOB57"
                    )
                    Toast.makeText(
                        requireActivity(),
                        throwable.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // distinctUntilChanged holds back a value equal to the one last delivered, so the same
        // result is not handled twice in a row.
        retryViewModel.dataLiveData.distinctUntilChanged()
            .observe(viewLifecycleOwner) { verificationResponse ->
                SPUtils.printLog(
                    "RetryFragment",
                    "verificationResponse:" + verificationResponse
                )
                when (verificationResponse) {
                    is ShuftiResult.Loading<*> -> {
                        // Posts a message key, not display text, for the loader to show while the
                        // data loads.
                        mainViewModel.loadingMessageLiveData.postValue("SHOW_PLEASE_WAIT_LOADING")
                        mainViewModel.setUploadProgress(true)
                    }

                    is ShuftiResult.Success<*> -> {
                        // The data is in: the loader overlay of the Loading state goes, as on an error.
                        mainViewModel.setUploadProgress(false)
                        val data = verificationResponse.data as VerificationData
                        val isValid =
                            data.data?.pendingSteps.toString()
                        SocketIOManager.sendEvent(
                            "SPMOB44",
                            isValid
                        )
                        // When error is true or null, nothing more happens here; the loader has
                        // already been removed.
                        if (data.error == false) {
                            // The country is copied only when present, and the flag records
                            // whether it was non-empty, e.g. "" gives false.
                            data.data?.request?.country?.let {
                                mainViewModel.verificationRequest.country = it
                                DataClass.isUserSentCountryInRequestObject = it.isNotEmpty()
                            }
                            data.data?.pendingSteps?.let {
                                val newPendingStep =
                                    SPUtils.checkIsObject(it)
                                if (newPendingStep != null) {
                                    // Questionnaire and eKYC views marked as initial verification
                                    // are cleared before pending services are derived, so they are
                                    // not turned into queue entries.
                                    if (newPendingStep.questionnaireView?.initialVerification == true) {
                                        newPendingStep.questionnaireView = null
                                    }
                                    if (newPendingStep.ekycView?.initialVerification == true) {
                                        newPendingStep.ekycView = null
                                    }
                                    mainViewModel.pendingSteps =
                                        newPendingStep

                                    data.data?.request?.allowPersistentidv?.let {
                                        // Only the exact string "1" enables faceRetry; a null
                                        // value leaves the previous setting unchanged.
                                        mainViewModel.faceRetry = it == "1"
                                    }
                                    (mainViewModel.pendingSteps).hasBG =
                                        data.data?.ocrInputs?.steps?.backgroundChecks != null
                                    (mainViewModel.pendingSteps).hasAMl =
                                        data.data?.amlOcrInputs?.steps?.amlForBusinesses != null
                                    val pendingServices =
                                        SPUtils.getPendingServicesFromPendingSteps(
                                            newPendingStep
                                        )
                                    // Keeps only services on the allow list, in allow-list order.
                                    // For example, pending [A, B] with allow list [B, C, A] gives
                                    // [B, A]; a pending C would survive only if it were pending,
                                    // and a service missing from the list is dropped.
                                    val filteredServices =
                                        pendingServices.filter { service ->
                                            service in mainViewModel.retryServiceAllowList
                                        }.sortedBy { service ->
                                            mainViewModel.retryServiceAllowList.indexOf(
                                                service
                                            )
                                        }
                                    // Both lists are cleared and refilled from the same filtered
                                    // list, so queue and active services start identical and in
                                    // the same order.
                                    mainViewModel.serviceQueue.clear()
                                    mainViewModel.activeServices.clear()
                                    filteredServices.let { it1 ->
                                        mainViewModel.serviceQueue.apply {
                                            addAll(it1)
                                        }
                                        mainViewModel.activeServices
                                            .addAll(it1)

                                    }
                                    // This reads customCounty from the view model's stored
                                    // verification data, not from the data just fetched.
                                    val countryFromRequest =
                                        mainViewModel.verificationData.data?.request?.customCounty
                                    if (countryFromRequest != null)
                                        DataClass.country = countryFromRequest
                                    // With no services left, the current service is left
                                    // unchanged and the flow goes on to whenAllServicesDone.
                                    if (mainViewModel.serviceQueue.isNotEmpty())
                                        mainViewModel.currentServiceLiveData.value =
                                            mainViewModel.serviceQueue[0]
                                    // The step counter and retryPending are reset before the
                                    // delayed navigation reads them.
                                    mainViewModel.nextStepCountLiveData.value = 0
                                    mainViewModel.retryPending = false
                                    // After 500 ms the loader is shown and the next screen is
                                    // chosen from the new queue; the !! throws if the retry flag
                                    // is null.
                                    lifecycleScope.launch {
                                        delay(500)
                                        mainViewModel.showLoader()
                                        mainViewModel.nextScreenService(
                                            mainViewModel.retryFlagLiveData.value!!
                                        )
                                    }
                                }
                            }
                        }
                    }

                    is ShuftiResult.Error -> {
                        mainViewModel.setUploadProgress(false)
                        // The next Try Again will repeat getData instead of the retry API.
                        retryRequested = true
                    }
                }
            }


        (binding).imageView.setSafeOnClickListener(1000) {
            // Closing the preview brings back the loader that opening it hid.
            mainViewModel.showLoader()
            (binding).setIsImagePreviewVisible(false)
        }
        (binding).btnTryAgain.setSafeOnClickListener(1000) {
            // The retry call gets the token, the id, the whole queue, the current service and the
            // retry flag; the !! operators throw if the current service or the flag is null.
            if (!retryRequested) {
                retryViewModel.serviceRetryApi(
                    mainViewModel.authToken,
                    mainViewModel.encryptedId,
                    mainViewModel.serviceQueue,
                    mainViewModel.currentServiceLiveData.value!!,
                    mainViewModel.retryFlagLiveData.value!!
                )
            } else {
                retryViewModel.getData(mainViewModel.encryptedId)
            }
        }
        (binding).btnCancel.setSafeOnClickListener(1000) {
            // Same action as a back press while no preview is open.
            mainViewModel.questionnaireLiveData.postValue(true)
        }
        (binding).lifecycleOwner = viewLifecycleOwner
        // A config switch removes the Cancel button from the layout; back press still posts the
        // same event.
        if (DataClass.configObject.SDK_DISABLE_CANCEL_VERIFICATION) {
            (binding).btnCancel.visibility = View.GONE
        }
        // Proof images are shown only in retry mode, and only while a status response is stored;
        // it is set to null at the start of the delayed navigation after a retry succeeds.
        if (mainViewModel.retryFlagLiveData.value == true) {
            lifecycleScope.launch(Dispatchers.Main) {
                if (mainViewModel.serviceStatusResponse == null) return@launch
                mainViewModel.serviceStatusResponse?.proofs?.forEach { proof ->
                    if (proof.name == "proof") {
                        // boolLoading is shared by both proofs: a HEAD request runs only while it
                        // is null, and any stored value is reused. For example, if "proof"
                        // resolves to true, "additional_proof" shows its container with no
                        // request; the false set after a successful retry hides both.
                        if (mainViewModel.boolLoading == null) {
                            // The HEAD request runs on the IO dispatcher because Android forbids
                            // network calls on the main thread.
                            withContext(Dispatchers.IO) {
                                mainViewModel.boolLoading =
                                    isImageUrl(proof.url)
                            }
                        }

                        if (mainViewModel.boolLoading == true) {
                            (binding).layoutImages.visibility =
                                View.VISIBLE
                            (binding).layoutFrontImage.container.visibility =
                                View.VISIBLE
                        }

                        val imageUrl: String = proof.url
                        // Each image loads in its own coroutine, so the loop and the titles below
                        // go on without waiting for the download.
                        lifecycleScope.launch(Dispatchers.IO) {
                            reloadImageFront(imageUrl)
                        }

                        (binding).layoutFrontImage.titleText.text =
                            SPUtils.fetchPhraseAgainstID(
                                mainViewModel.phraseList,
                                "1110"
                            )

                        (binding).layoutFrontImage.roundedImage.setOnClickListener {
                            // The companion helper gets this fragment so it can reach the binding
                            // and the view model.
                            onFrontImageClick(this@RetryFragment, it)
                        }

                    } else if (proof.name == "additional_proof") {
                        if (mainViewModel.boolLoading == null) {
                            withContext(Dispatchers.IO) {

                                mainViewModel.boolLoading =
                                    isImageUrl(proof.url)
                            }
                        }

                        if (mainViewModel.boolLoading == true) {
                            (binding).layoutBackImage.container.visibility =
                                View.VISIBLE
                            (binding).layoutImages.visibility =
                                View.VISIBLE
                        }
                        val imageUrl: String = proof.url
                        lifecycleScope.launch(Dispatchers.IO) {
                            reloadImageBack(imageUrl)
                        }

                        (binding).layoutBackImage.titleText.text =
                            SPUtils.fetchPhraseAgainstID(
                                mainViewModel.phraseList,
                                "1111"
                            )

                        (binding).layoutBackImage.roundedImage.setOnClickListener {
                            onBackImageClick(this@RetryFragment, it)
                        }
                    }
                }
                // For the face service the front slot gets a different title and the back title is
                // hidden, overriding the titles set in the loop.
                if (mainViewModel.currentServiceLiveData.value == "face") {
                    (binding).layoutFrontImage.titleText.text =
                        SPUtils.fetchPhraseAgainstID(
                            mainViewModel.phraseList,
                            "7629"
                        )
                    (binding).layoutBackImage.titleText.visibility =
                        View.GONE
                }
            }
        }
        return (binding).root
    }

    /**
     * Loads the image into both views and shows the tinted overlay when loading fails; tapping the
     * overlay runs this function again for the same URL, and each run registers that click
     * listener anew.
     */
    private suspend fun reloadImageFront(imageUrl: String) {
        val status =
            loadImageFromUrlTask(
                imageUrl,
                (binding).layoutFrontImage.roundedImage,
                (binding).layoutFrontImage.imageView
            )
        // Visibility changes are made on the main thread, since this function is started on the IO
        // dispatcher.
        withContext(Dispatchers.Main) {
            if (!status) {
                (binding).layoutFrontImage.tintedImage.visibility =
                    View.VISIBLE
            } else {
                (binding).layoutFrontImage.tintedImage.visibility =
                    View.GONE
            }
        }
        (binding).layoutFrontImage.tintedImage.setSafeOnClickListener(1000) {
            lifecycleScope.launch(Dispatchers.IO) {
                reloadImageFront(imageUrl)
            }
        }
    }

    /**
     * Same steps as reloadImageFront, for the back image views and overlay.
     */
    private suspend fun reloadImageBack(imageUrl: String) {
        val status =
            loadImageFromUrlTask(
                imageUrl,
                (binding).layoutBackImage.roundedImage,
                (binding).layoutBackImage.imageView
            )
        // Visibility changes are made on the main thread, since this function is started on the IO
        // dispatcher.
        withContext(Dispatchers.Main) {
            if (!status) {
                (binding).layoutBackImage.tintedImage.visibility =
                    View.VISIBLE
            } else {
                (binding).layoutBackImage.tintedImage.visibility =
                    View.GONE
            }
        }
        (binding).layoutBackImage.tintedImage.setSafeOnClickListener(1000) {
            lifecycleScope.launch(Dispatchers.IO) {
                reloadImageBack(imageUrl)
            }
        }
    }

    /**
     * Enabled from construction and registered with the view's lifecycle in onCreateView. When the
     * preview is open it closes it and shows the loader; otherwise it acts like Cancel.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if ((binding).isImagePreviewVisible == true) {
                mainViewModel.showLoader()
                (binding).setIsImagePreviewVisible(false)
            } else {
                mainViewModel.questionnaireLiveData.postValue(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findNavController throws IllegalStateException when no NavController is set on the view
        // or any parent.
        view.findNavController()
    }

    override fun getScreenName(): String {
        return "RetryFragment"
    }

    companion object {
        /**
         * Takes the bitmap from the front image view; when that gives null, nothing changes.
         * Otherwise the preview is shown, the loader hidden, the bitmap set, and the zoom reset.
         */
        fun onFrontImageClick(
            fragment: RetryFragment,
            view: View
        ) {
            val imageView = fragment.binding.layoutFrontImage.imageView
            val drawable = SPUtils.getBitmapFromImageView(imageView)
            drawable?.let {
                fragment.binding.setIsImagePreviewVisible(
                    true
                )
                fragment.mainViewModel.hideLoader()
                fragment.binding.ivImagePreview.setImageBitmap(drawable)
                fragment.binding.ivImagePreview.resetZoom()
            }
        }

        /**
         * Same as onFrontImageClick but for the back image; both share one preview view, so
         * resetZoom clears any zoom left from the front image.
         */
        fun onBackImageClick(
            fragment: RetryFragment,
            v: View
        ) {
            val imageView = fragment.binding.layoutBackImage.imageView
            val drawable = SPUtils.getBitmapFromImageView(imageView)
            drawable?.let {
                fragment.binding.setIsImagePreviewVisible(
                    true
                )
                fragment.mainViewModel.hideLoader()
                fragment.binding.ivImagePreview.setImageBitmap(drawable)
                fragment.binding.ivImagePreview.resetZoom()
            }
        }

        // Sends a HEAD request and checks whether the reported content type is an image.
        fun isImageUrl(url: String): Boolean {
            // Any exception, such as a malformed URL, a non-HTTP connection failing the cast, or a
            // five-second connect or read timeout, gives false.
            return try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "HEAD"
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.connect()
                // A missing content type becomes "", which gives false; for example "image/png"
                // gives true and "text/html" gives false.
                val contentType = connection.contentType ?: ""
                connection.disconnect()
                contentType.contains("image/")
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

}
