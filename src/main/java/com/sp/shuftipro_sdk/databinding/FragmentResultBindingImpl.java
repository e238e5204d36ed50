/*
 * Implements the result screen binding by recording what changed in one bit mask and reapplying
 * only the views that depend on it. Setters and LiveData change callbacks each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears that mask, reads the
 * needed values from MainViewModel, ResultViewModel and AppColors, and registers each LiveData it
 * read so later changes come back through onFieldChange. It then passes the values to
 * BindingAdapter methods. The included binding ts304 is invalidated, checked, given the lifecycle
 * owner and executed together with this one, and a lifecycle owner must be set for the LiveData
 * registrations to deliver updates.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;
import com.sp.shuftipro_sdk.viewModels.ResultViewModel;

import java.util.ArrayList;

public class FragmentResultBindingImpl extends FragmentResultBinding {

    /**
     * Slot table for mapBindings with 33 slots; the layout in slot 2 contains an include of
     * decline_reasons_layout, and its binding lands in slot 26.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(33);
        sIncludes.setIncludes(
                2,
                new String[]{"decline_reasons_layout"},
                new int[]{26},
                new int[]{R.layout.decline_reasons_layout});
        // Views that have ids but no expressions are found by id and stored in slots 27 to 32. The
        // constructor hands none of those slots to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_wv_loader, 27);
        sViewsWithIds.put(R.id.fl_wv_loader_verified, 28);
        sViewsWithIds.put(R.id.sub_container_error, 29);
        sViewsWithIds.put(R.id.fl_wv_loader_error, 30);
        sViewsWithIds.put(R.id.sub_container_pending, 31);
        sViewsWithIds.put(R.id.fl_wv_loader_pending, 32);
    }

    /**
     * Bits 0x1 to 0x40 match local field ids 0 to 6 (the LiveData sources and ts304). 0x80 marks a
     * new main view model, 0x200 new colors, 0x400 a new result view model, and 0x800 means rebind
     * everything. The mask starts at -1, and the constructor's invalidateAll narrows it to 0x800.
     */
    public long mDirtyFlags = -1L;

    public FragmentResultBindingImpl(View _root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root's view tree and fills a 33-slot array by tag, id and include.
        // The private constructor then casts those slots into the typed fields.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 33, sIncludes, sViewsWithIds));
    }

    private FragmentResultBindingImpl(DataBindingComponent bindingComponent, View root0
            , Object[] bindings) {
        // Each slot index is fixed by how mapBindings numbers this layout. Slot 0 is the root view
        // and becomes tsDeclinedConstraints, and slot 26 holds the included binding.
        super(bindingComponent, root0
                , (ConstraintLayout) bindings[20]
                , (Button) bindings[25]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[12]
                , (DeclineReasonsLayoutBinding) bindings[26]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[24]
                , (TextView) bindings[19]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[4]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[18]
                , (TextView) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (WebView) bindings[3]
                , (WebView) bindings[21]
                , (WebView) bindings[17]
                , (WebView) bindings[9]
                , (WebView) bindings[13]
                , (WebView) bindings[6]
        );
        // Once mapping is done, the lookup tags are replaced: most views get null, and the layouts
        // given an empty string keep a non-null tag.
        this.primaryButton.setTag(null);
        this.resultRootLayout.setTag("");
        this.verifiedLayout.setTag("");
        this.tsDeclinedConstraints.setTag(null);
        this.backgroundLayout.setTag(null);
        this.errorLayout.setTag("");
        this.pendingLayout.setTag("");
        // link the included layout's binding to this one
        ViewDataBinding containedBinding = this.ts304;
        // After this call, rebind scheduling and the lifecycle of this binding also reach ts304.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.contentLayout.setTag("");
        this.tsAddReviewText.setTag(null);
        this.tsBodySubtitle.setTag(null);
        this.tsBodyText.setTag(null);
        this.tsBodyTextSecond.setTag(null);
        this.tsBodyTitle.setTag(null);
        this.tsBodyTitleError.setTag(null);
        this.tsBodyTitlePending.setTag(null);
        this.tsBodyTitleSuccess.setTag(null);
        this.tsBtnText.setTag(null);
        this.tsBtnTextSubmitted.setTag(null);
        this.tsBtnTextVerified.setTag(null);
        this.tsReviewBottomConstraint.setTag("");
        this.webViewResult.setTag(null);
        this.webViewVecified.setTag(null);
        this.webView5.setTag(null);
        this.webView6.setTag(null);
        this.webView8.setTag(null);
        this.webView10.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root0);
        // Sets the 0x800 bit so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x800 is part of every mask tested in executeBindings,
            // so every read and every view update runs on the next pass.
            mDirtyFlags = 2048L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        ts304.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when this mask is clear but the included layout still has
        // changes.
        if (ts304.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int bindingLocalizedLifecyclesIndex) {
        // Dispatches on the local field id given to updateLiveDataRegistration: ids 0 to 4 and 6
        // are LiveData, and id 5 receives the included binding. Any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0: {
                return onChangeMainViewModelResultStatusLiveData((MutableLiveData<String>) object, bindingLocalizedLifecyclesIndex);
            }
            case 1: {
                return onChangeResultViewModelFailedIcon((MutableLiveData<String>) object, bindingLocalizedLifecyclesIndex);
            }
            case 2: {
                return onChangeResultViewModelPendingIcon((MutableLiveData<String>) object, bindingLocalizedLifecyclesIndex);
            }
            case 3: {
                return onChangeResultViewModelSuccessIcon((MutableLiveData<String>) object, bindingLocalizedLifecyclesIndex);
            }
            case 4: {
                return onChangeMainViewModelMessageLiveData((MutableLiveData<String>) object, bindingLocalizedLifecyclesIndex);
            }
            case 5: {
                return onChangeTs304((DeclineReasonsLayoutBinding) object, bindingLocalizedLifecyclesIndex);
            }
            case 6: {
                return onChangeMainViewModelDocumentLiveData((MutableLiveData<Boolean>) object, bindingLocalizedLifecyclesIndex);
            }
        }
        return false;
    }

    private boolean onChangeMainViewModelResultStatusLiveData(MutableLiveData<String> MainViewModelResultStatusLiveData, int fieldId) {
        // Only a change reported with id 0 sets bit 0x1. Returning true makes the base class
        // request a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern with bit 0x2. In executeBindings, the mask 0xc02 then reloads the four web
     * views that show the failed icon.
     */
    private boolean onChangeResultViewModelFailedIcon(MutableLiveData<String> ResultViewModelFailedIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reloads only webView8.
     */
    private boolean onChangeResultViewModelPendingIcon(MutableLiveData<String> ResultViewModelPendingIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 reloads only webView10.
     */
    private boolean onChangeResultViewModelSuccessIcon(MutableLiveData<String> ResultViewModelSuccessIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 makes the next pass reread the message and reset the text of tsBodyTitlePending.
     */
    private boolean onChangeMainViewModelMessageLiveData(MutableLiveData<String> MainViewModelMessageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks only this binding dirty. The included layout's own views are refreshed by
     * executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeTs304(DeclineReasonsLayoutBinding Ts304, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 makes the next pass recompute the visibility of tsAddReviewText.
     */
    private boolean onChangeMainViewModelDocumentLiveData(MutableLiveData<Boolean> MainViewModelDocumentLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setAppColors(@Nullable AppColors AppColors) {
        // Bit 0x200 falls only in mask 0xa00, so replacing the colors reruns just the color
        // adapters. Id 6 is also the id that setVariable maps to this setter.
        this.mAppColors = AppColors;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setMainViewModel(@Nullable MainViewModel MainViewModel) {
        // Example: a new main view model sets 0x80, which lies in masks 0x881, 0x890, 0x880 and
        // 0x8c0. The next pass therefore rereads and re-registers all four of its sources and
        // reapplies result status, phrase texts, the pending title and review text visibility.
        // Because 0x80 & 0xa00 is 0, the colors are left alone.
        this.mMainViewModel = MainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public final void setResultViewModel(@Nullable ResultViewModel ResultViewModel) {
        // Bit 0x400 lies in 0xc02, 0xc04 and 0xc08, so a new result view model re-registers and
        // reloads all three icon sources.
        this.mResultViewModel = ResultViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // ts304 needs the same owner, otherwise the LiveData in the included layout would not be
        // observed.
        super.setLifecycleOwner(lifecycleOwner);
        ts304.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. A change that arrives during this pass sets a
        // fresh bit that this pass does not clear.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are copied into locals once, so one pass uses the same objects even
        // if a setter runs meanwhile.
        MainViewModel mainViewModel = mMainViewModel;
        String mainViewModelResultStatus = null;
        MutableLiveData<String> mainViewModelResultStatusLiveData = null;
        AppColors appColors = mAppColors;
        String mainViewModelMessage = null;
        ArrayList mainViewModelPhraseList = null;
        int viewModelsContentLayoutVISIBLEViewVISIBLEViewGONE = 0;
        MutableLiveData<String> resultViewModelFailedIcon = null;
        String resultViewModelFailedIcon1 = null;
        MutableLiveData<String> resultViewModelSuccessIcon = null;
        ResultViewModel resultViewModel = mResultViewModel;
        MutableLiveData<String> mainViewModelMessageLiveData = null;
        MutableLiveData<Boolean> mainViewModelDocumentLiveData = null;
        MutableLiveData<String> resultViewModelPendingIcon = null;
        String resultViewModelPendingIcon1 = null;
        Boolean viewModelsContentLayoutVISIBLEViewVISIBLEViewGONEViewDocumentFalseViewModelsContentLayoutVISIBLEViewVISIBLEViewGONE = false;
        int colorsBackGroundColor = 0;
        int colorsColorWhite = 0;
        int colorsBodyTextColor = 0;
        int colorsResultStatusTextColor = 0;
        int colorsPrimaryBtnBackGroundColor = 0;
        int colorsPrimaryBtnTextColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsThemeColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsPrimaryBtnBorderColor = 0;
        String resultViewModelSuccessIcon1 = null;

        // 0x8d1 is the union of every mask that depends on the main view model, so this block is
        // skipped when only colors or icons changed.
        if ((dirtyFlags & 0x8d1L) != 0) {

            if ((dirtyFlags & 0x881L) != 0) {
                if (mainViewModel != null) {
                    // r[(viewModel.resultStatusLiveData)]{androidx.lifecycle.MutableLiveData<java.lang.String>}
                    mainViewModelResultStatusLiveData = mainViewModel.resultStatusLiveData;
                }
                // This is called even when the LiveData is null, so replacing the view model with
                // null also drops the old registration. After it, a setValue reaches onFieldChange
                // case 0.
                updateLiveDataRegistration(0, mainViewModelResultStatusLiveData);

                // getValue returns null until the LiveData holds a value, and setResult then
                // receives null.
                if (mainViewModelResultStatusLiveData != null) {
                    // r[(viewModel.resultStatusLiveData.getValue())]{java.lang.String}
                    mainViewModelResultStatus = mainViewModelResultStatusLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x890L) != 0) {
                if (mainViewModel != null) {
                    // r[(viewModel.messageLiveData)]{androidx.lifecycle.MutableLiveData<java.lang.String>}
                    mainViewModelMessageLiveData = mainViewModel.messageLiveData;
                }
                // Field id 4 routes later message changes to onChangeMainViewModelMessageLiveData
                // and bit 0x10.
                updateLiveDataRegistration(4, mainViewModelMessageLiveData);

                if (mainViewModelMessageLiveData != null) {
                    // r[(viewModel.messageLiveData.getValue())]{java.lang.String}
                    mainViewModelMessage = mainViewModelMessageLiveData.getValue();
                }
            }
            // phraseList is a plain field, not LiveData. It is reread only when the main
            // view model is replaced or everything is invalidated (0x880).
            if ((dirtyFlags & 0x880L) != 0) {
                if (mainViewModel != null) {
                    // r[(viewModel.phraseList)]{java.util.ArrayList}
                    mainViewModelPhraseList = mainViewModel.phraseList;
                }
            }
            if ((dirtyFlags & 0x8c0L) != 0) {
                if (mainViewModel != null) {
                    // r[(viewModel.documentLiveData)]{androidx.lifecycle.MutableLiveData<java.lang.Boolean>}
                    mainViewModelDocumentLiveData = mainViewModel.documentLiveData;
                }
                // Field id 6 routes later changes of the document flag to bit 0x40.
                updateLiveDataRegistration(6, mainViewModelDocumentLiveData);

                if (mainViewModelDocumentLiveData != null) {
                    // r[(viewModel.documentLiveData.getValue())]{java.lang.Boolean}
                    viewModelsContentLayoutVISIBLEViewVISIBLEViewGONEViewDocumentFalseViewModelsContentLayoutVISIBLEViewVISIBLEViewGONE = mainViewModelDocumentLiveData.getValue();
                }

                // safeUnbox turns null (no view model, no LiveData, or no value yet) into false,
                // so in those cases the review text is VISIBLE.
                viewModelsContentLayoutVISIBLEViewVISIBLEViewGONEViewDocumentFalseViewModelsContentLayoutVISIBLEViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelsContentLayoutVISIBLEViewVISIBLEViewGONEViewDocumentFalseViewModelsContentLayoutVISIBLEViewVISIBLEViewGONE);
                if ((dirtyFlags & 0x8c0L) != 0) {
                    if (viewModelsContentLayoutVISIBLEViewVISIBLEViewGONEViewDocumentFalseViewModelsContentLayoutVISIBLEViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // hidden while the document flag is set
                viewModelsContentLayoutVISIBLEViewVISIBLEViewGONE = viewModelsContentLayoutVISIBLEViewVISIBLEViewGONEViewDocumentFalseViewModelsContentLayoutVISIBLEViewVISIBLEViewGONE ? View.GONE : View.VISIBLE;
            }
        }
        // Colors are read only when the colors object changed or everything is invalidated. With a
        // null AppColors every color stays 0 and is still passed to the adapters below.
        if ((dirtyFlags & 0xa00L) != 0) {

            if (appColors != null) {
                // r[(colors.backGroundColor)]{int}
                colorsBackGroundColor = appColors.getBackGroundColor();
                // r[(colors.colorWhite)]{int}
                colorsColorWhite = appColors.getColorWhite();
                // r[(colors.bodyTextColor)]{int}
                colorsBodyTextColor = appColors.getBodyTextColor();
                // r[(colors.resultStatusTextColor)]{int}
                colorsResultStatusTextColor = appColors.getResultStatusTextColor();
                // r[(colors.primaryBtnBackGroundColor)]{int}
                colorsPrimaryBtnBackGroundColor = appColors.getPrimaryBtnBackGroundColor();
                // r[(colors.primaryBtnTextColor)]{int}
                colorsPrimaryBtnTextColor = appColors.getPrimaryBtnTextColor();
                // r[(colors.bodyTitleTextColor)]{int}
                colorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
                // r[(colors.themeColor)]{int}
                colorsThemeColor = appColors.getThemeColor();
                // r[(colors.bodySubTitleTextColor)]{int}
                colorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                // r[(colors.primaryBtnBorderColor)]{int}
                colorsPrimaryBtnBorderColor = appColors.getPrimaryBtnBorderColor();
            }

        }
        // 0xc0e covers the three icon bits, a new result view model and full invalidation.
        if ((dirtyFlags & 0xc0eL) != 0) {

            if ((dirtyFlags & 0xc02L) != 0) {
                if (resultViewModel != null) {
                    // r[(viewModel.getFailedIcon())]{androidx.lifecycle.MutableLiveData<java.lang.String>}
                    resultViewModelFailedIcon = resultViewModel.getFailedIcon();
                }
                // Field id 1 routes later failed-icon changes to
                // onChangeResultViewModelFailedIcon.
                updateLiveDataRegistration(1, resultViewModelFailedIcon);

                if (resultViewModelFailedIcon != null) {
                    // r[(viewModel.getFailedIcon().getValue())]{java.lang.String}
                    resultViewModelFailedIcon1 = resultViewModelFailedIcon.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (resultViewModel != null) {
                    // r[(viewModel.getPendingIcon())]{androidx.lifecycle.MutableLiveData<java.lang.String>}
                    resultViewModelPendingIcon = resultViewModel.getPendingIcon();
                }
                // Field id 2 routes later pending-icon changes to bit 0x4.
                updateLiveDataRegistration(2, resultViewModelPendingIcon);

                if (resultViewModelPendingIcon != null) {
                    // r[(viewModel.getPendingIcon().getValue())]{java.lang.String}
                    resultViewModelPendingIcon1 = resultViewModelPendingIcon.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (resultViewModel != null) {
                    // r[(viewModel.getSuccessIcon())]{androidx.lifecycle.MutableLiveData<java.lang.String>}
                    resultViewModelSuccessIcon = resultViewModel.getSuccessIcon();
                }
                // Field id 3 routes later success-icon changes to bit 0x8.
                updateLiveDataRegistration(3, resultViewModelSuccessIcon);

                if (resultViewModelSuccessIcon != null) {
                    // r[(viewModel.getSuccessIcon().getValue())]{java.lang.String}
                    resultViewModelSuccessIcon1 = resultViewModelSuccessIcon.getValue();
                }
            }
        }
        // All six layouts receive the same status string, or null when no status is available.
        if ((dirtyFlags & 0x881L) != 0) {
            BindingAdapter.setResult(this.resultRootLayout, mainViewModelResultStatus);
            BindingAdapter.setResult(this.verifiedLayout, mainViewModelResultStatus);
            BindingAdapter.setResult(this.errorLayout, mainViewModelResultStatus);
            BindingAdapter.setResult(this.pendingLayout, mainViewModelResultStatus);
            BindingAdapter.setResult(this.contentLayout, mainViewModelResultStatus);
            BindingAdapter.setResult(this.tsReviewBottomConstraint, mainViewModelResultStatus);
        }
        // Runs on 0x200 or 0x800. tsBodyTitlePending and tsBodyTitleSuccess use the subtitle
        // color, while tsBodyTitle and tsBodyTitleError use the title color.
        if ((dirtyFlags & 0xa00L) != 0) {
            BindingAdapter.setCustomTextColor(this.primaryButton, colorsPrimaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.primaryButton, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
            BindingAdapter.setBackgroundColor(this.backgroundLayout, colorsBackGroundColor);
            // tsAddReviewText is the only view that receives two colors, the theme color and the
            // body text color.
            BindingAdapter.setCustomTextColorLink(this.tsAddReviewText, colorsThemeColor, colorsBodyTextColor);
            BindingAdapter.setCustomTextColor(this.tsBodySubtitle, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.tsBodyText, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.tsBodyTextSecond, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.tsBodyTitle, colorsBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.tsBodyTitleError, colorsBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.tsBodyTitlePending, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.tsBodyTitleSuccess, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.tsBtnText, colorsResultStatusTextColor);
            BindingAdapter.setCustomBackGround(this.tsBtnText, colorsColorWhite, colorsColorWhite, null);
            BindingAdapter.setCustomTextColor(this.tsBtnTextSubmitted, colorsResultStatusTextColor);
            BindingAdapter.setCustomBackGround(this.tsBtnTextSubmitted, colorsColorWhite, colorsColorWhite, null);
            BindingAdapter.setCustomTextColor(this.tsBtnTextVerified, colorsResultStatusTextColor);
            BindingAdapter.setCustomBackGround(this.tsBtnTextVerified, colorsColorWhite, colorsColorWhite, null);
        }
        // Each view gets its text by passing a string key and the phrase list to setPhraseText.
        // tsBodyTitle and tsBodyTitleError share one key, and a null list (no main view model) is
        // still passed.
        if ((dirtyFlags & 0x880L) != 0) {
            BindingAdapter.setPhraseText(this.primaryButton, "420", mainViewModelPhraseList);
            BindingAdapter.setPhraseText(this.tsBodyText, "58", mainViewModelPhraseList);
            BindingAdapter.setPhraseText(this.tsBodyTextSecond, "211", mainViewModelPhraseList);
            BindingAdapter.setPhraseText(this.tsBodyTitle, "75", mainViewModelPhraseList);
            BindingAdapter.setPhraseText(this.tsBodyTitleError, "75", mainViewModelPhraseList);
            BindingAdapter.setPhraseText(this.tsBodyTitleSuccess, "465", mainViewModelPhraseList);
            BindingAdapter.setPhraseText(this.tsBtnText, "3725", mainViewModelPhraseList);
            BindingAdapter.setPhraseText(this.tsBtnTextSubmitted, "7621", mainViewModelPhraseList);
            BindingAdapter.setPhraseText(this.tsBtnTextVerified, "352", mainViewModelPhraseList);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {
            // Runs when the document flag or the main view model changed; the value computed above
            // is VISIBLE unless the flag is true.
            this.tsAddReviewText.setVisibility(viewModelsContentLayoutVISIBLEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x890L) != 0) {
            // tsBodyTitlePending is the only view whose text comes from the message LiveData; the
            // other texts come from phrase keys.
            BindingAdapter.setCustomText(this.tsBodyTitlePending, mainViewModelMessage);
        }
        // Four web views share the failed icon value; a missing view model or an unset value
        // passes null to loadUrlString.
        if ((dirtyFlags & 0xc02L) != 0) {
            BindingAdapter.loadUrlString(this.webViewResult, resultViewModelFailedIcon1);
            BindingAdapter.loadUrlString(this.webViewVecified, resultViewModelFailedIcon1);
            BindingAdapter.loadUrlString(this.webView5, resultViewModelFailedIcon1);
            BindingAdapter.loadUrlString(this.webView6, resultViewModelFailedIcon1);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            BindingAdapter.loadUrlString(this.webView8, resultViewModelPendingIcon1);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            BindingAdapter.loadUrlString(this.webView10, resultViewModelSuccessIcon1);
        }

        // Runs last, so the included layout's pending changes apply in the same pass, whatever
        // bits this binding had.
        executeBindingsOn(ts304);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match those sent by the three setters' notifyPropertyChanged calls. Any other id
        // returns false, telling the caller that this layout has no such variable.
        switch (variableId) {
            case 6: setAppColors((AppColors) variable); return true;
            case 63: setMainViewModel((MainViewModel) variable); return true;
            case 77: setResultViewModel((ResultViewModel) variable); return true;
            default: return false;
        }
    }
}
