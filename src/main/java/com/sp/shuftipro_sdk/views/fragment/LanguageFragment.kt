/*
 * Shows a full-height bottom sheet that lists the supported languages from the activity-scoped
 * MainViewModel, sorted by name and given translated names from the view model's phrase list. A
 * search field filters the list with each edit. Picking a language passes it to
 * onLanguageSelected, dismisses the sheet and sets the consent and KYB live data to false.
 * Cancelling passes an empty string instead.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.LanguagesAdapter
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.SpLanguageBottomSheetBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.MainViewModel

private val TAG: String = LanguageFragment::class.java.simpleName

class LanguageFragment : BaseBottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so this sheet shares one view model instance with the host screens.
     * It is lazy because requireActivity only works once the fragment is attached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    var onDismissCallback: (() -> Unit)? = null
    /**
     * Inflated without a parent and created once per fragment instance on first use.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<SpLanguageBottomSheetBinding>(
            layoutInflater,
            R.layout.sp_language_bottom_sheet,
            null,
            false
        )
    }
    /**
     * Receives the adapter's selected language string, or an empty string when the sheet is
     * cancelled.
     */
    var onLanguageSelected: ((String) -> Unit)? = null
    /**
     * Enabled from creation. It only receives back presses while the fragment lifecycle it is
     * registered with in onCreateView is started.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismiss()
        }
    }
    /**
     * Assigned in onCreateView; the search text watcher relies on that having happened first.
     */
    private lateinit var languagesAdapter: LanguagesAdapter
    /**
     * The dialog's bottom sheet view exists only once the dialog is built, so height and state are
     * set here rather than in onCreateView. With skipCollapsed, dragging down hides the sheet
     * instead of stopping at a collapsed height.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = this.dialog
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        onDismissCallback?.let { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why this happens in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    /**
     * Reports an empty string so the caller can tell that no language was chosen.
     */
    override fun onCancel(dialog: DialogInterface) {
        onLanguageSelected?.invoke("")

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        SocketIOManager.currentScreen = "LanguageFragment"
        binding.setAppColors(AppColors)
        // The header title and the search hint are both looked up by ID in the view model's phrase
        // list.
        binding.headerTitle.text =
            SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2320")
        binding.inputForSearch.hint =
            SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "2162")
        binding.searchIcon.setOnClickListener { dismiss() }
        binding.searchResultsList.apply {

            // The sort is by languageName, so for example "Urdu", "Arabic", "English" become
            // Arabic, English, Urdu. The loop then writes translatedName onto each item from its
            // phraseId.
            val supportedLanguages =
                mainViewModel.verificationData.data?.supportedLanguages!!.sortedBy {
                    it.languageName
                }
            supportedLanguages.forEach {
                it.translatedName =
                    SPUtils.fetchPhraseAgainstIDNonSpace(mainViewModel.phraseList, it.phraseId)
            }
            languagesAdapter =
                LanguagesAdapter(requireContext(), supportedLanguages) { selectedLanguage ->
                    SPUtils.printLog(TAG, selectedLanguage)
                    onLanguageSelected?.invoke(selectedLanguage)
                    dismiss()
                    // The consent value is set at once, while the KYB value is posted to the main
                    // thread and applied later.
                    mainViewModel.consentLiveData.value = false
                    mainViewModel.kybLiveData.postValue(false)
                }
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            adapter = languagesAdapter

        }
        SPUtils.hideKeyboardOnActionEnterEvent(requireActivity(), binding.inputForSearch)
        binding.inputForSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Each edit filters on the whole current text, so clearing the field filters with
                // an empty string.
                languagesAdapter.filter!!.filter(s.toString())
            }
        })
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressCallBack
        )
        // The observer follows the view lifecycle and logs result changes only while the sheet is
        // visible.
        mainViewModel.resultLiveData.observe(viewLifecycleOwner) {

            if (isVisible) {
                SPUtils.printLog(TAG, "sheet status" + it)
            }
        }
        return binding.root
    }
}
