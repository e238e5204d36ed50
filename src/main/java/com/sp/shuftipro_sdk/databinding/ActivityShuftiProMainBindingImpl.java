/*
 * Implements the main activity binding by keeping a bit set of pending changes and replaying only
 * the affected view updates in executeBindings. Setters and LiveData change callbacks each OR a
 * bit into mDirtyFlags under the object lock and request a rebind. executeBindings then takes and
 * clears the bits, reads the view model's LiveData values and the AppColors, and pushes
 * visibility, tint, colour and text updates through the BindingAdapter helpers. Each LiveData it
 * reads is registered under a fixed local field id, so a later value change returns through
 * onFieldChange as the matching bit. The header and footer are nested bindings; invalidation,
 * lifecycle owner and pending-binding checks are forwarded to them.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

public class ActivityShuftiProMainBindingImpl extends ActivityShuftiProMainBinding {

    /**
     * Tells mapBindings that the root view (slot 0) includes sp_header and sp_footer, whose
     * bindings go into slots 18 and 19 of the 22-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"sp_header", "sp_footer"},
            new int[] {18, 19},
            new int[] {R.layout.sp_header,
                R.layout.sp_footer});
        // Views located by their resource id, placed into slots 20 and 21 of the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.temp_iv, 20);
        sViewsWithIds.put(R.id.cl_sdk_update, 21);
    }

    // pending change bits; -1 marks everything as changed
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects every bound view and included binding into a 22-element array, then hands it to the
     * private constructor, which picks each view out by slot index.
     */
    public ActivityShuftiProMainBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityShuftiProMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[21]
            , (SpFooterBinding) bindings[19]
            , (SpHeaderBinding) bindings[18]
            , (ImageView) bindings[17]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[3]
            , (FragmentContainerView) bindings[2]
            , (MaterialCardView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (WebView) bindings[4]
            );
        // mapBindings has already collected each view by this point, so the tag it used on each
        // one is cleared.
        this.clMain.setTag(null);
        // Registers the included footer and header as child bindings so their rebind requests are
        // handled through this binding.
        ViewDataBinding footer = this.clFooter;
        if (footer != null) {
            setContainedBinding(footer);
        }
        ViewDataBinding header = this.clHeader;
        if (header != null) {
            setContainedBinding(header);
        }
        this.ivBack.setTag(null);
        this.ivLogo.setTag(null);
        this.ivPdf.setTag(null);
        this.ivProfile.setTag(null);
        this.llBtns.setTag(null);
        this.loaderLayout.setTag(null);
        this.mainContainer.setTag(null);
        this.mcvPhrases.setTag(null);
        this.mcvSdkUpdate.setTag(null);
        this.tempIv.setTag(null);
        this.tvProcessing.setTag(null);
        this.tvProcessing2.setTag(null);
        this.tvProcessing3.setTag(null);
        this.tvProgress.setTag(null);
        this.tvReview.setTag(null);
        this.tvSdkUpdatePhrase.setTag(null);
        this.webView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view, then
        // invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2000 instead of ORing them. That is enough because every mask
     * executeBindings tests before writing a view includes 0x2000. The included header and footer
     * are invalidated too, so the whole screen is rebound.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        clHeader.invalidateAll();
        clFooter.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding still has
     * unapplied changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clHeader.hasPendingBindings()) {
            return true;
        }
        if (clFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the colours and sets bit 0x1000, which reruns the tint and colour block and the
     * loader background. It also notifies property id 6, the same id setVariable maps to this
     * setter.
     */
    @Override
    public final void setAppColor(AppColors AppColor) {
        this.mAppColor = AppColor;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    /**
     * Bit 0x400 is in every LiveData mask in executeBindings, so a new view model causes each
     * LiveData to be read again and registered against the new instance.
     */
    @Override
    public final void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    /**
     * Forwards the owner to the header and footer so their LiveData observation follows the same
     * lifecycle as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clHeader.setLifecycleOwner(lifecycleOwner);
        clFooter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0 to 6 and 9 are the ones passed to updateLiveDataRegistration in executeBindings;
     * 7 and 8 are the header and footer. An unknown id returns false and triggers no rebind.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUploadProgressLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingMessageLiveData((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoaderVisibleLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressVisibleLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFaceLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelConsentLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeContent((SpHeaderBinding) object, fieldId);
            case 8 :
                return onChangeContent((SpFooterBinding) object, fieldId);
            case 9 :
                return onChangeViewModelButtonEnabledLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed object
    private boolean onChangeViewModelUploadProgressLiveData(MutableLiveData<Boolean> ViewModelUploadProgressLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the loader background together with the view model, colour and full-refresh
     * bits.
     */
    private boolean onChangeViewModelPhoneLiveData(MutableLiveData<Boolean> ViewModelPhoneLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reapplies the loading message to the three processing labels and the web view.
     */
    private boolean onChangeViewModelLoadingMessageLiveData(MutableLiveData<String> ViewModelLoadingMessageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes the header visibility.
     */
    private boolean onChangeViewModelLoaderVisibleLiveData(MutableLiveData<Boolean> ViewModelLoaderVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 recomputes the footer visibility.
     */
    private boolean onChangeViewModelProgressVisibleLiveData(MutableLiveData<Boolean> ViewModelProgressVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 recomputes the visibility of clMain.
     */
    private boolean onChangeViewModelFaceLiveData(MutableLiveData<Boolean> ViewModelFaceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recomputes the phrases card visibility.
     */
    private boolean onChangeViewModelConsentLiveData(MutableLiveData<Boolean> ViewModelConsentLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Header and footer content changes set bits 0x80 and 0x100, which none of the masks in
     * executeBindings test; the nested bindings apply their own updates when executeBindingsOn
     * runs.
     */
    private boolean onChangeContent(SpHeaderBinding Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(SpFooterBinding Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is inside the upload mask 0x2601, so a button state change re-evaluates the
     * loading state applied to tempIv.
     */
    private boolean onChangeViewModelButtonEnabledLiveData(MutableLiveData<Boolean> ViewModelButtonEnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainViewModel viewModel = mViewModel;
        AppColors appColor = mAppColor;
        boolean uploadProgress;
        int loaderVisibility;
        int headerVisibility;
        int footerVisibility;
        int mainVisibility;
        ArrayList phraseList;
        int phrasesVisibility;
        boolean phoneValue;
        String loadingMessage;
        // 0x367f covers every input bit except the header and footer content bits. When none is
        // set, the else branch supplies defaults and every guarded write below is skipped.
        if ((dirtyFlags & 0x367fL) != 0L) {
            // Upload mask: full refresh, new view model, button state or upload progress.
            long uploadFlags = dirtyFlags & 0x2601L;
            // Starts as GONE; only a true consent value further down makes the phrases card
            // visible.
            phrasesVisibility = View.GONE;
            if (uploadFlags != 0L) {
                // safeUnbox turns a null view model, null LiveData or null value into false.
                MutableLiveData uploadProgressLiveData = viewModel != null ? viewModel.uploadProgressLiveData : null;
                updateLiveDataRegistration(0, uploadProgressLiveData);
                uploadProgress = safeUnbox(uploadProgressLiveData != null ? (Boolean) uploadProgressLiveData.getValue() : null);
                // the button state is only read while no upload is in progress
                dirtyFlags |= uploadProgress ? 0x800000L : 0x400000L;
                // Recomputed only when upload progress, the view model or a full refresh changed.
                // For example, uploadProgress true gives VISIBLE and false gives GONE. A change of
                // only the button state keeps the default, which is not written because
                // loaderLayout's update uses the same 0x2401 mask.
                if ((dirtyFlags & 0x2401L) != 0L) {
                    dirtyFlags |= uploadProgress ? 0x8000L : 0x4000L;
                    loaderVisibility = uploadProgress ? View.VISIBLE : View.GONE;
                } else {
                    loaderVisibility = View.VISIBLE;
                }
            } else {
                loaderVisibility = View.VISIBLE;
                uploadProgress = false;
            }
            // The phone mask also includes 0x1000 because the loader background depends on both
            // the phone value and the colours.
            if ((dirtyFlags & 0x3402L) != 0L) {
                MutableLiveData phoneLiveData = viewModel != null ? viewModel.phoneLiveData : null;
                updateLiveDataRegistration(1, phoneLiveData);
                phoneValue = safeUnbox(phoneLiveData != null ? (Boolean) phoneLiveData.getValue() : null);
            } else {
                phoneValue = false;
            }
            if ((dirtyFlags & 0x2404L) != 0L) {
                MutableLiveData loadingMessageLiveData = viewModel != null ? viewModel.loadingMessageLiveData : null;
                updateLiveDataRegistration(2, loadingMessageLiveData);
                loadingMessage = loadingMessageLiveData != null ? (String) loadingMessageLiveData.getValue() : null;
            } else {
                loadingMessage = null;
            }
            // Header, footer and main visibility follow one pattern: true maps to VISIBLE, false
            // or null to GONE, and each LiveData is registered under its own field id.
            if ((dirtyFlags & 0x2408L) != 0L) {
                MutableLiveData loaderVisibleLiveData = viewModel != null ? viewModel.loaderLiveData : null;
                updateLiveDataRegistration(3, loaderVisibleLiveData);
                boolean loaderVisible = safeUnbox(loaderVisibleLiveData != null ? (Boolean) loaderVisibleLiveData.getValue() : null);
                dirtyFlags |= loaderVisible ? 0x20000L : 0x10000L;
                headerVisibility = loaderVisible ? View.VISIBLE : View.GONE;
            } else {
                headerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x2410L) != 0L) {
                MutableLiveData progressVisibleLiveData = viewModel != null ? viewModel.progressVisibleLiveData : null;
                updateLiveDataRegistration(4, progressVisibleLiveData);
                boolean progressVisible = safeUnbox(progressVisibleLiveData != null ? (Boolean) progressVisibleLiveData.getValue() : null);
                dirtyFlags |= progressVisible ? 0x80000L : 0x40000L;
                footerVisibility = progressVisible ? View.VISIBLE : View.GONE;
            } else {
                footerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x2420L) != 0L) {
                MutableLiveData faceLiveData = viewModel != null ? viewModel.faceLiveData : null;
                updateLiveDataRegistration(5, faceLiveData);
                boolean face = safeUnbox(faceLiveData != null ? (Boolean) faceLiveData.getValue() : null);
                dirtyFlags |= face ? 0x200000L : 0x100000L;
                mainVisibility = face ? View.VISIBLE : View.GONE;
            } else {
                mainVisibility = View.VISIBLE;
            }
            // For consent, false or null leaves the GONE set at the top of the block.
            if ((dirtyFlags & 0x2440L) != 0L) {
                MutableLiveData consentLiveData = viewModel != null ? viewModel.consentLiveData : null;
                updateLiveDataRegistration(6, consentLiveData);
                boolean consent = safeUnbox(consentLiveData != null ? (Boolean) consentLiveData.getValue() : null);
                dirtyFlags |= consent ? 0x2000000L : 0x1000000L;
                if (consent) {
                    phrasesVisibility = View.VISIBLE;
                }
            } else {
                phrasesVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x2400L) != 0L && viewModel != null) {
                // phraseList is a plain field, not LiveData. Changes to it reach
                // tvSdkUpdatePhrase only when the view model is replaced or everything is
                // invalidated.
                phraseList = viewModel.phraseList;
            } else {
                phraseList = null;
            }
        } else {
            loaderVisibility = View.VISIBLE;
            loadingMessage = null;
            headerVisibility = View.VISIBLE;
            uploadProgress = false;
            phoneValue = false;
            footerVisibility = View.VISIBLE;
            mainVisibility = View.VISIBLE;
            phraseList = null;
            phrasesVisibility = View.VISIBLE;
        }
        long phoneFlags = dirtyFlags & 0x3402L;
        int loaderTextColor;
        int backGroundColor;
        int themeColor;
        int bodyTitleTextColor;
        Integer iconColor;
        int bodySubTitleTextColor;
        // Because 0x3000 lies inside the phone mask, this test reduces to a full refresh or new
        // AppColors with a non-null colour object. With a null AppColors on such a pass, the tint
        // block still runs and receives 0 for each colour and null for the icon colour.
        if (phoneFlags != 0L && (dirtyFlags & 0x3000L) != 0L && appColor != null) {
            loaderTextColor = appColor.getLoaderTextColor();
            backGroundColor = appColor.getBackGroundColor();
            iconColor = appColor.getIconColor();
            bodyTitleTextColor = appColor.getBodyTitleTextColor();
            themeColor = appColor.getThemeColor();
            bodySubTitleTextColor = appColor.getBodySubTitleTextColor();
        } else {
            loaderTextColor = 0;
            backGroundColor = 0;
            bodyTitleTextColor = 0;
            iconColor = null;
            bodySubTitleTextColor = 0;
            themeColor = 0;
        }
        boolean loadingState;
        // When upload progress was not re-read in this pass, neither branch bit is set. The button
        // LiveData is then not re-registered, and loadingState starts as false.
        if ((dirtyFlags & 0x400000L) != 0L) {
            MutableLiveData buttonEnabledLiveData = viewModel != null ? viewModel.buttonEnabledLiveData : null;
            updateLiveDataRegistration(9, buttonEnabledLiveData);
            loadingState = safeUnbox(buttonEnabledLiveData != null ? (Boolean) buttonEnabledLiveData.getValue() : null);
        } else {
            loadingState = false;
        }
        // The loading state for tempIv is true during an upload and otherwise the button value.
        // For example, upload false with button true gives true, and upload false with button null
        // gives false.
        long loadingFlags = dirtyFlags & 0x2601L;
        if (loadingFlags != 0L) {
            if (uploadProgress) {
                loadingState = true;
            }
        } else {
            loadingState = false;
        }
        // Each write below is guarded by the mask of the inputs it depends on, so views whose
        // inputs did not change are not reset to the defaults chosen above.
        if ((dirtyFlags & 0x2420L) != 0L) {
            this.clMain.setVisibility(mainVisibility);
        }
        if ((dirtyFlags & 0x2410L) != 0L) {
            this.clFooter.getRoot().setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x2408L) != 0L) {
            this.clHeader.getRoot().setVisibility(headerVisibility);
        }
        // Runs on a full refresh or new AppColors. iconColor is boxed, so ivBack can receive null
        // while the other tints receive 0 when colours were not read.
        if ((dirtyFlags & 0x3000L) != 0L) {
            BindingAdapter.setCustomIconTint(this.ivBack, iconColor);
            BindingAdapter.setCustomIconTint(this.ivLogo, themeColor);
            BindingAdapter.setCustomIconTint(this.ivPdf, themeColor);
            BindingAdapter.setCustomIconTint(this.ivProfile, themeColor);
            BindingAdapter.topRightRoundedBackground(this.llBtns, appColor);
            BindingAdapter.setBackgroundColor(this.mainContainer, backGroundColor);
            BindingAdapter.setCustomTextColor(this.tvProcessing, loaderTextColor);
            BindingAdapter.setCustomTextColor(this.tvProcessing2, loaderTextColor);
            BindingAdapter.setCustomTextColor(this.tvProcessing3, loaderTextColor);
            BindingAdapter.setCustomTextColor(this.tvProgress, bodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.tvReview, bodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.tvSdkUpdatePhrase, themeColor);
        }
        if ((dirtyFlags & 0x2401L) != 0L) {
            this.loaderLayout.setVisibility(loaderVisibility);
        }
        // Reapplied when the phone value, colours, view model or a full refresh changed.
        if (phoneFlags != 0L) {
            BindingAdapter.setLoaderBackGround(this.loaderLayout, appColor, phoneValue);
        }
        if ((dirtyFlags & 0x2440L) != 0L) {
            this.mcvPhrases.setVisibility(phrasesVisibility);
        }
        if (loadingFlags != 0L) {
            BindingAdapter.isLoadingState(this.tempIv, loadingState);
        }
        // The same message and view model go to the three processing labels and the web view.
        if ((dirtyFlags & 0x2404L) != 0L) {
            BindingAdapter.loadingTextAndIcon(this.tvProcessing, loadingMessage, viewModel);
            BindingAdapter.loadingTextAndIcon(this.tvProcessing2, loadingMessage, viewModel);
            BindingAdapter.loadingTextAndIcon(this.tvProcessing3, loadingMessage, viewModel);
            BindingAdapter.loadingTextAndIcon(this.webView, loadingMessage, viewModel);
        }
        // Runs only on a full refresh or new view model, passing phraseList and a fixed string to
        // the adapter.
        if ((dirtyFlags & 0x2400L) != 0L) {
            BindingAdapter.setPhraseText(this.tvSdkUpdatePhrase, "7405", phraseList);
        }
        // Flushes the header and footer bindings last, within the same pass, so nested views
        // update together with this layout.
        executeBindingsOn(this.clHeader);
        executeBindingsOn(this.clFooter);
    }

    /**
     * Ids 6 and 63 match the ids used in the setters' notifyPropertyChanged calls; any other id
     * returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 6: setAppColor((AppColors) variable); return true;
            case 63: setViewModel((MainViewModel) variable); return true;
            default: return false;
        }
    }
}
