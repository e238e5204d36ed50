/*
 * Routes clicks from the requirement screen's option views to RequirementViewModel.toggleOption.
 * Each instance holds the binding and a source id that picks one option. onClick reads the view
 * model from the binding at click time, so a model bound or replaced after the listener was built
 * is still the one used. Source ids 1 to 4 map to the first through fourth option getters, and any
 * other id does nothing.
 */
package com.sp.shuftipro_sdk.generated.callback;

import android.view.View;

import com.sp.shuftipro_sdk.databinding.FragmentRequirementBinding;
import com.sp.shuftipro_sdk.databinding.FragmentRequirementBindingImpl;
import com.sp.shuftipro_sdk.viewModels.RequirementViewModel;

public final class OnClickListener implements android.view.View.OnClickListener{
    /**
     * mBinding supplies the view model on each click, and mSourceId selects the option; for
     * example, id 3 toggles getThirdOption().
     */
    public final FragmentRequirementBindingImpl mBinding; public final int mSourceId;
    public OnClickListener(FragmentRequirementBindingImpl binding, int sourceId)  {
        this.mBinding = binding;
        this.mSourceId = sourceId;
    }
    @Override
    public final void onClick(View view) {
        // The view model is read through the binding interface type, from the same object the
        // listener was built with.
        FragmentRequirementBinding binding = mBinding;
        switch(mSourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RequirementViewModel viewModel = binding.viewModel;



                // If no view model has been bound yet, the click is dropped instead of throwing a
                // NullPointerException.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The option is fetched when the click happens, so toggleOption receives
                    // whatever the view model holds as its first option at that moment.
                    viewModel.toggleOption(viewModel.getFirstOption());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RequirementViewModel viewModel = binding.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleOption(viewModel.getSecondOption());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RequirementViewModel viewModel = binding.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleOption(viewModel.getThirdOption());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RequirementViewModel viewModel = binding.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleOption(viewModel.getFourthOption());
                }
                break;
            }
        }
    }
    /**
     * Declares no methods.
     */
    public interface Listener {
    }
}
