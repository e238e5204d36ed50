/*
 * Keeps the sp_header views in step with app colors and a MainViewModel by recording which inputs
 * changed in a bit mask and applying only the matching view updates. The setters and the LiveData
 * callbacks in onFieldChange only set bits and request a rebind. executeBindings later takes and
 * clears the mask under the object's lock, reads the inputs that the set bits call for, and hands
 * them to the project's BindingAdapter methods. Step-count and current-service LiveData from the
 * view model are observed through local slots 0 and 1, so their changes come back through
 * onFieldChange.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

public class SpHeaderBindingImpl extends SpHeaderBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills, for views located by id rather
     * than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Dirty bits: 0x1 step index, 0x2 current service, 0x4 view model, 0x8 app colors, 0x10 full rebind
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.steper_header, 5);
    }

    public SpHeaderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Collects the layout's views into a six-element array and hands it to the private
        // constructor, which unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SpHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (TextView) bindings[4],
                (ConstraintLayout) bindings[0],
                (LinearProgressIndicator) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        // invalidateAll at the end of the constructor replaces this starting value, leaving only
        // the full-rebind bit set.
        this.mDirtyFlags = -1L;
        this.bodyHeading.setTag(null);
        this.clHeader.setTag(null);
        this.progressBar.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass of executeBindings, so the views get their colors and values
        // even before any variable is set.
        invalidateAll();
    }

    public SpHeaderBindingImpl(DataBindingComponent bindingComponent, View root, TextView bodyHeading,
            ConstraintLayout clHeader, LinearProgressIndicator progressBar, TextView subTitle, TextView title) {
        super(bindingComponent, root, bodyHeading, clHeader, progressBar, subTitle, title);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone matches every mask in executeBindings (0x17,
                // 0x15, 0x16, 0x18), so the other bits are not needed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setAppColors(AppColors appColors) {
        this.mAppColors = appColors;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public final void setViewModel(MainViewModel viewModel) {
        // Replacing the view model sets bit 0x4, which falls in masks 0x15 and 0x16. The next pass
        // then re-reads both LiveData objects and moves the registrations in slots 0 and 1 to the
        // new ones.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the step-count LiveData and slot 1 the current-service LiveData, as
        // registered in executeBindings. Any other slot returns false.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData viewModelStepIndexLiveData = (MutableLiveData) object;
                // Only field id 0 marks the binding dirty; any other id is reported as not
                // handled.
                if (fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1 : {
                MutableLiveData viewModelCurrentServiceLiveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a setter running during this pass
        // either lands in this snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCurrentServiceLiveDataGetValue = null;
        int viewModelStepIndexValue = 0;
        MainViewModel viewModel = mViewModel;
        int appColorsThemeColor = 0;
        ArrayList viewModelCompletedServices = null;
        ArrayList viewModelPhraseList = null;
        int appColorsBodyTextColor = 0;
        int appColorsBodyTitleTextColor = 0;
        MutableLiveData viewModelStepIndexLiveData = null;
        Integer viewModelStepIndexLiveDataGetValue = null;
        int appColorsHeaderBackGroundColor = 0;
        MutableLiveData viewModelCurrentServiceLiveData = null;
        AppColors appColors = mAppColors;

        // 0x17 covers step index, current service, view model and full rebind, and any of them
        // reloads the view-model inputs. A change of app colors alone (0x8) skips this block.
        if ((dirtyFlags & 0x17L) != 0) {
            // Example: only the current service changes, giving mask 0x2. 0x2 & 0x15 is 0, so
            // progress and title are left alone and only the subtitle block below runs.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nextStepCountLiveData
                    viewModelStepIndexLiveData = viewModel.nextStepCountLiveData;
                    // read viewModel.getServiceQueue()
                    viewModelCompletedServices = viewModel.getServiceQueue();
                }
                // Points observer slot 0 at the current step-count LiveData, so later changes to
                // it arrive in onFieldChange as local field 0.
                updateLiveDataRegistration(0, viewModelStepIndexLiveData);

                if (viewModelStepIndexLiveData != null) {
                    // read viewModel.nextStepCountLiveData.getValue()
                    viewModelStepIndexLiveDataGetValue = (Integer) viewModelStepIndexLiveData.getValue();
                }

                // a missing step index counts as 0
                if (viewModelStepIndexLiveDataGetValue != null) {
                    viewModelStepIndexValue = viewModelStepIndexLiveDataGetValue;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentServiceLiveData
                    viewModelCurrentServiceLiveData = viewModel.currentServiceLiveData;
                }
                updateLiveDataRegistration(1, viewModelCurrentServiceLiveData);

                if (viewModelCurrentServiceLiveData != null) {
                    // read viewModel.currentServiceLiveData.getValue()
                    viewModelCurrentServiceLiveDataGetValue = (String) viewModelCurrentServiceLiveData.getValue();
                }
            }
            // phraseList is read whenever this block runs, because both the title adapter and the
            // subtitle adapter take it.
            if (viewModel != null) {
                // read viewModel.phraseList
                viewModelPhraseList = viewModel.phraseList;
            }
        }
        // With a null appColors, the four colors stay 0 and are still passed to the adapters
        // below.
        if ((dirtyFlags & 0x18L) != 0) {
                if (appColors != null) {
                    // read appColors.headerBackGroundColor
                    appColorsHeaderBackGroundColor = appColors.getHeaderBackGroundColor();
                    // read appColors.bodyTitleTextColor
                    appColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
                    // read appColors.bodyTextColor
                    appColorsBodyTextColor = appColors.getBodyTextColor();
                    // read appColors.themeColor
                    appColorsThemeColor = appColors.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapter.setCustomTextColor(this.bodyHeading, appColorsThemeColor);
            BindingAdapter.setBackgroundColor(this.clHeader, appColorsHeaderBackGroundColor);
            // Receives the whole AppColors object, which may be null, rather than a single color.
            BindingAdapter.setProgressOnGoingColor(this.progressBar, appColors);
            BindingAdapter.setCustomTextColor(this.subTitle, appColorsBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.title, appColorsBodyTextColor);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapter.setProgressBarValue(this.progressBar, viewModelStepIndexValue, viewModelCompletedServices);
            BindingAdapter.setStepValue(this.title, viewModelStepIndexValue, viewModelCompletedServices, viewModelPhraseList);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The service string is null when the view model or its LiveData is null or holds no
            // value.
            BindingAdapter.setPhraseForHeader(this.subTitle, viewModelCurrentServiceLiveDataGetValue, viewModelPhraseList);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 6: setAppColors((AppColors) variable); return true;
            case 63: setViewModel((MainViewModel) variable); return true;
            default: return false;
        }
    }
}
