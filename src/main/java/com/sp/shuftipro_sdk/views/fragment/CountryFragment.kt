/*
 * Shows a full-height bottom sheet that lists the allowed countries from the shared MainViewModel,
 * lets the user filter them by typing, and stores the chosen country. onCreateView builds the list
 * once from verificationData and phraseList. The adapter reports a tap through onCountrySelected,
 * which writes the ISO code and nationality phrase into the view model, DataClass and the request,
 * starts the back-side proof check, reports true to onResultCallback and dismisses the sheet.
 * kybLiveData is true from onStart until onDismiss, so observers can tell while the sheet is
 * showing; cancelling reports false instead.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.CountriesAdapter
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.FragmentCountryBinding
import com.sp.shuftipro_sdk.listener.CountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.MainViewModel

private val TAG = "CountryFragment"

class CountryFragment : BaseBottomSheetDialogFragment(), CountryNameListener {

    /**
     * Scoped to the activity, so this sheet reads and writes the same instance as the other
     * screens of that activity.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    private lateinit var countriesAdapter: CountriesAdapter

    /**
     * Set by the caller: onStartCallback runs on every onStart, and onResultCallback gets true
     * after a selection or false on cancel.
     */
    var onStartCallback: (() -> Unit)? = null
    var onResultCallback: ((Boolean) -> Unit)? = null
    private var dismissedFlag = false


    /**
     * Inflated lazily with no parent, so the first access in onCreateView creates the root view
     * and later accesses reuse it.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<FragmentCountryBinding>(
            layoutInflater, R.layout.fragment_country, null, false
        )
    }

    /**
     * Registered with this fragment as lifecycle owner, so it only receives back presses while the
     * fragment is at least started.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The press is ignored once the view has been destroyed.
            if (view != null) {
                // On these flow screens the view model handles the back press; elsewhere navigate up
                when (findNavController().currentBackStackEntry?.destination?.label) {
                    "fragment_ocr", "fragment_phone", "fragment_edd", "fragment_persistent",
                    "fragment_auto_capture", "fragment_proof_upload", "fragment_video_record",
                    "fragment_consent", "fragment_requirement", "fragment_retry" ->
                        mainViewModel.backPressLiveData.value = true
                    else -> findNavController().navigateUp()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // MATCH_PARENT together with STATE_EXPANDED and skipCollapsed opens the sheet at full
        // height, and it closes straight to hidden with no half-open step.
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        val behaviour = BottomSheetBehavior.from(bottomSheet!!)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        behaviour.skipCollapsed = true
        // Reset to false in onDismiss.
        mainViewModel.kybLiveData.value = true
        onStartCallback?.invoke()
        // When the camera is required, back-press cancelling and outside taps are turned off, so
        // the sheet only closes through a selection.
        if (mainViewModel.cameraRequired) {
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    /**
     * Reports false without calling super; the dialog still dismisses afterwards, so onDismiss
     * clears kybLiveData.
     */
    override fun onCancel(dialog: DialogInterface) {
        onResultCallback?.invoke(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
       super.onDismiss(dialog)
       mainViewModel.kybLiveData.value = false
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Tags later socket events with this screen.
        SocketIOManager.currentScreen = "CountryScreen"
        binding.appColors = AppColors
        try {
            val countries = mainViewModel.verificationData.data?.allowedCountries

            // With no allowed countries, the list, the filter and the localized texts stay unset,
            // but the back callback and observer below are still registered.
            if (countries != null) {

                // Each entry is "<iso>&&<translated name>", ordered by the country's nice name
                val countryList =
                    countries.map { it.nicename to (it.iso!! + "&&" + (SPUtils.fetchPhraseAgainstID(
                        mainViewModel.phraseList, it.phraseId.toString()
                    ))) }.sortedBy { it.first }.map { it.second }


                countriesAdapter = CountriesAdapter(
                    requireContext(), countryList, this
                )
                binding.countryList.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    setHasFixedSize(true)
                    itemAnimator = DefaultItemAnimator()
                    adapter = countriesAdapter
                }
                binding.countryText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    // Each edit reruns the adapter's filter with the whole current text, including
                    // the empty string set in onCountrySelected.
                    override fun afterTextChanged(s: Editable) {
                        countriesAdapter.filter!!.filter(s.toString())
                    }
                })
                updateLocalizedTexts()
            }
        } catch (e: Exception) {
            // A failure while building the list is only printed, and the sheet still opens.
            e.printStackTrace()


        }
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallBack)
        mainViewModel.resultLiveData.observe(viewLifecycleOwner) {
            // Only logs the result, and only while the fragment is still added.
            if (isAdded) {
                SPUtils.printLog(TAG, "sheet status" + it)
            }
        }
        return binding.root
    }

    /**
     * Resolves the current service from pendingSteps and stores its translation in tempValue, then
     * sets the title and search hint from fixed phrase IDs.
     */
    private fun updateLocalizedTexts() {
        val currentStep = SPUtils.getSelectedType(
            mainViewModel.pendingSteps, mainViewModel.currentServiceLiveData.value.toString()
        )
        mainViewModel.tempValue = SPUtils.getTranslationFromText(
            currentStep, mainViewModel.phraseList
        )
        binding.titleText.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3266")
        binding.countryText.hint = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "1326")
    }


    /**
     * Called by CountriesAdapter on a tap. The nationality phrase comes from the allowed country
     * whose iso matches; with no match, phraseId is null and the string "null" is passed as the
     * ID.
     */
    override fun onCountrySelected(countryName: String?, countryIso: String?) {
        val countries = mainViewModel.verificationData.data?.allowedCountries
        val phraseId: String? = countries?.firstOrNull { country -> country.iso == countryIso }?.nationalityPhraseId
        mainViewModel.lastValue= SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, phraseId.toString())
        mainViewModel.verificationId = countryIso!!
        mainViewModel.cancelLiveData.value = false
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
        // Clearing the search field runs the filter with an empty query, which resets the list.
        binding.countryText.setText("")
        // The callback runs once the back-side proof check finishes; postValue lets it publish
        // serviceParams from off the main thread.
        SPUtils.checkBackSideProofs(requireActivity(), mainViewModel.pendingSteps, mainViewModel, lifecycleScope) {
            SPUtils.printLog(TAG, "backside-map-updated ${mainViewModel.serviceParams}")
            mainViewModel.logLiveData.postValue(mainViewModel.serviceParams)
        }
        DataClass.country = countryIso
        mainViewModel.verificationData.data?.request?.country = countryIso
        // True is reported before dismiss, so the caller hears of the selection before onDismiss
        // resets kybLiveData.
        onResultCallback?.invoke(true)
        dismiss()
        dismissedFlag = true
    }


}
