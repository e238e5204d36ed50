/*
 * Shows the persistent ID profiles held by the activity-wide MainViewModel and runs a
 * status-polling loop against the service through PersistentIDsViewModel. onCreateView builds the
 * screen: a subtitle that mixes looked-up phrases with bold clickable spans, an underlined action
 * text, the profile list, and observers on three of the fragment view model's LiveData streams.
 * handlePersistentServiceStatus takes a successful status response and, after a one-second delay,
 * either requests the status again or fetches the verification data, so the loop goes on until the
 * server's flags end it. Back presses are intercepted and reported to MainViewModel instead of
 * leaving the screen.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.PersistentIDsAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentPersistentIDsBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.persistantModel.PersistantServiceStatusResponse
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.PersistentIDsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PersistentIDsFragment : BaseFragment() {

    var isPolling: Boolean = false

    /**
     * Scoped to the activity, so other fragments of that activity get the same instance; it
     * supplies encryptedId, authToken, the phrase list and the profiles.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }
    /**
     * Inflated on first access, without a parent, and then reused as the view that onCreateView
     * returns.
     */
    val binding: FragmentPersistentIDsBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_persistent_i_ds, null, false)
    }
    /**
     * Scoped to this fragment, unlike mainViewModel, so its LiveData and requests belong to this
     * screen only.
     */
    internal val viewModel: PersistentIDsViewModel by lazy {
        ViewModelProvider(this).get(PersistentIDsViewModel::class.java)
    }

    /**
     * Created enabled, so while it is registered it consumes every back press and posts true to
     * questionnaireLiveData instead of navigating back.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.questionnaireLiveData.postValue(true)
        }
    }

    // Waits a second, then either polls the service status again or fetches the verification data.
    internal fun handlePersistentServiceStatus(result: ShuftiResult.Success<PersistantServiceStatusResponse>) {
        val data = result.data
        // A null error flag ends here with nothing scheduled, so polling stops. With error false,
        // endPersistentWaitTime false polls again and true fetches data. If endPersistentWaitTime
        // is null, continuePolling true polls again and anything else fetches data. With error
        // true, the status is always requested again.
        data.error?.let { error ->
            if (!error) {
                val endPersistentWaitTime = data.endPersistentWaitTime
                val continuePolling = data.continuePolling
                if (endPersistentWaitTime != null) {
                    if (!endPersistentWaitTime) {
                        // lifecycleScope follows the fragment, so a pending delayed request is
                        // cancelled if the fragment is destroyed before the second passes.
                        lifecycleScope.launch {
                            delay(1000L)
                            viewModel.getPersistanceServiceStatusApi(mainViewModel.encryptedId, mainViewModel.authToken)
                        }
                    } else {
                        lifecycleScope.launch {
                            delay(1000L)
                            viewModel.getData(mainViewModel.encryptedId)
                        }
                    }
                } else if (continuePolling != null && continuePolling == true) {
                    lifecycleScope.launch {
                        delay(1000L)
                        viewModel.getPersistanceServiceStatusApi(mainViewModel.encryptedId, mainViewModel.authToken)
                    }
                } else {
                    lifecycleScope.launch {
                        delay(1000L)
                        viewModel.getData(mainViewModel.encryptedId)
                    }
                }
            } else {
                lifecycleScope.launch {
                    delay(1000L)
                    viewModel.getPersistanceServiceStatusApi(mainViewModel.encryptedId, mainViewModel.authToken)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = view.findNavController()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The progress indicator is shown before any response arrives.
        mainViewModel.progressVisibleLiveData.postValue(true)

        binding.viewModel = mainViewModel
        binding.colors = AppColors

        val beforeEmailText = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "7400")
        // This part is made bold and clickable over its whole length, and supportEmailClickSpan
        // supplies what a tap does.
        val emailText = SpannableString("support@idcheck.example.")
        emailText.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            0,
            emailText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        emailText.setSpan(supportEmailClickSpan(this@PersistentIDsFragment), 0, emailText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val afterEmailText = SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "510")
        val boldAfterEmailText = SpannableString(afterEmailText)
        boldAfterEmailText.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            0,
            boldAfterEmailText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The trailing phrase gets the same treatment, with phraseClickSpan handling its taps.
        boldAfterEmailText.setSpan(
            phraseClickSpan(this@PersistentIDsFragment),
            0,
            boldAfterEmailText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // TextUtils.concat keeps the spans, which plain string joining would drop. For example, a
        // first phrase "Contact" gives "Contact <email> <phrase>", where only the last two parts
        // are bold and clickable.
        val combinedText = TextUtils.concat(beforeEmailText + " ", emailText, " ", boldAfterEmailText, "")
        with(binding.subtitleText) {
            // LinkMovementMethod routes touches to the click spans. Without it, taps on them do
            // nothing.
            movementMethod = LinkMovementMethod.getInstance()
            text = combinedText
        }

        // The phrase is wrapped in u tags so the text shows underlined.
        binding.accentText.text =
            Html.fromHtml("<u>" + SPUtils.fetchPhraseAgainstID(mainViewModel.phraseList, "3597") + "</u>")

        // If persistentProfiles is null, no adapter is attached and the list stays empty.
        mainViewModel.persistentProfiles?.let {
            val adapter = PersistentIDsAdapter(
                it,
                mainViewModel,
                this@PersistentIDsFragment.persistentIdsAdapterListener()
            )
            with(binding.recyclerView) {
                layoutManager =
                    LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                this.adapter = adapter
            }
        }
        // distinctUntilChanged drops an emission equal to the previous one, so each observer runs
        // only when its value changes. Observing with viewLifecycleOwner detaches the observers
        // when the view is destroyed.
        viewModel.serviceStatusData.distinctUntilChanged().observe(viewLifecycleOwner, Observer(this@PersistentIDsFragment.persistentServiceStatusApiResponseObserver()))
        viewModel.statusData.distinctUntilChanged().observe(viewLifecycleOwner, Observer(this@PersistentIDsFragment.verificationDataApiResponseObserver()))
        viewModel.resultData.distinctUntilChanged().observe(viewLifecycleOwner, Observer(this@PersistentIDsFragment.setPersistentProfileResponseObserver()))

        // Tapping the underlined text asks the service to set the persistent wait time for this
        // session's id and token.
        binding.accentText.setSafeOnClickListener(2000) {
            viewModel.setPersistentWaitTime(mainViewModel.encryptedId, mainViewModel.authToken)
        }


        // The view lifecycle owner is passed, so the callback stays registered only while this
        // view exists.
        requireActivity().onBackPressedDispatcher.addCallback(

            viewLifecycleOwner,
            backPressCallBack
        )

        return binding.root

    }



    /**
     * Uses the runtime class, so a subclass would report its own simple name.
     */
    override fun getScreenName(): String {
        return this::class.java.simpleName
    }


}
