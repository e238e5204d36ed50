/*
 * Declares the binding for the instruction_bottom_sheet layout, exposing that layout's views as
 * final fields. It also holds eight variables: an AppColors, a MainViewModel and six nullable
 * Boolean switches. Each variable has an abstract setter, left to the concrete binding, and a
 * plain getter here. Every static inflate and bind overload reaches ViewDataBinding for
 * R.layout.instruction_bottom_sheet and casts the result back to this type.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class InstructionBottomSheetBinding extends ViewDataBinding {
  /**
   * The constructor parameters are positional and many share a type, so a caller that swaps two
   * ConstraintLayouts, ImageViews or TextViews still compiles but wires the wrong view into each
   * field.
   */
  @NonNull
  public final ConstraintLayout stepOneLayout;

  @NonNull
  public final ConstraintLayout stepTwoLayout;

  @NonNull
  public final ConstraintLayout stepThreeLayout;

  @NonNull
  public final ConstraintLayout stepFourLayout;

  @NonNull
  public final ConstraintLayout stepFiveLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView stepOneIcon;

  @NonNull
  public final ImageView stepTwoIcon;

  @NonNull
  public final ImageView stepThreeIcon;

  @NonNull
  public final ImageView stepFourIcon;

  @NonNull
  public final ImageView stepFiveIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView documentIcon;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ImageView faceIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final ImageView handIcon;

  @NonNull
  public final ImageView lightIcon;

  @NonNull
  public final ImageView glareIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView stepOneText;

  @NonNull
  public final TextView stepTwoText;

  @NonNull
  public final TextView stepThreeText;

  @NonNull
  public final TextView stepFourText;

  @NonNull
  public final TextView stepFiveText;

  @NonNull
  public final TextView documentText;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final TextView faceText;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView arrowText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView handText;

  @NonNull
  public final TextView lightText;

  @NonNull
  public final TextView glareText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final TextView skipText;

  /**
   * Variables are public and non-final; writing one directly skips its setter, so whatever the
   * setter triggers does not happen.
   */
  public AppColors colors;

  public MainViewModel viewModel;

  /**
   * Boxed Boolean rather than boolean, so each switch has a third state, null, which holds until a
   * setter runs; callers unboxing a getter result must check for null first.
   */
  public Boolean showHeader;

  public Boolean showFooter;

  public Boolean showSteps;

  public Boolean showDocuments;

  public Boolean showCamera;

  public Boolean showTips;

  public InstructionBottomSheetBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout stepOneLayout, ConstraintLayout stepTwoLayout,
      ConstraintLayout stepThreeLayout, ConstraintLayout stepFourLayout,
      ConstraintLayout stepFiveLayout, CoordinatorLayout coordinatorLayout, ImageView stepOneIcon,
      ImageView stepTwoIcon, ImageView stepThreeIcon, ImageView stepFourIcon,
      ImageView stepFiveIcon, ImageView closeIcon, ImageView backIcon, ImageView documentIcon,
      ImageView cameraIcon, ImageView faceIcon, ImageView checkIcon, ImageView warningIcon,
      ImageView infoIcon, ImageView arrowIcon, ImageView tipIcon, ImageView handIcon,
      ImageView lightIcon, ImageView glareIcon, ConstraintLayout contentLayout, TextView titleText,
      TextView subtitleText, TextView stepOneText, TextView stepTwoText, TextView stepThreeText,
      TextView stepFourText, TextView stepFiveText, TextView documentText, TextView cameraText,
      TextView faceText, TextView checkText, TextView warningText, TextView infoText,
      TextView arrowText, TextView tipText, TextView handText, TextView lightText,
      TextView glareText, TextView footerText, TextView buttonText, ConstraintLayout footerLayout,
      TextView continueText, TextView skipText) {
    // Zero local observable fields are registered here; whether colors or viewModel are observed
    // depends on how the implementing binding's setters handle them.
    super(_bindingComponent, _root, 0);
    this.stepOneLayout = stepOneLayout;
    this.stepTwoLayout = stepTwoLayout;
    this.stepThreeLayout = stepThreeLayout;
    this.stepFourLayout = stepFourLayout;
    this.stepFiveLayout = stepFiveLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.stepOneIcon = stepOneIcon;
    this.stepTwoIcon = stepTwoIcon;
    this.stepThreeIcon = stepThreeIcon;
    this.stepFourIcon = stepFourIcon;
    this.stepFiveIcon = stepFiveIcon;
    this.closeIcon = closeIcon;
    this.backIcon = backIcon;
    this.documentIcon = documentIcon;
    this.cameraIcon = cameraIcon;
    this.faceIcon = faceIcon;
    this.checkIcon = checkIcon;
    this.warningIcon = warningIcon;
    this.infoIcon = infoIcon;
    this.arrowIcon = arrowIcon;
    this.tipIcon = tipIcon;
    this.handIcon = handIcon;
    this.lightIcon = lightIcon;
    this.glareIcon = glareIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.stepThreeText = stepThreeText;
    this.stepFourText = stepFourText;
    this.stepFiveText = stepFiveText;
    this.documentText = documentText;
    this.cameraText = cameraText;
    this.faceText = faceText;
    this.checkText = checkText;
    this.warningText = warningText;
    this.infoText = infoText;
    this.arrowText = arrowText;
    this.tipText = tipText;
    this.handText = handText;
    this.lightText = lightText;
    this.glareText = glareText;
    this.footerText = footerText;
    this.buttonText = buttonText;
    this.footerLayout = footerLayout;
    this.continueText = continueText;
    this.skipText = skipText;
  }

  /**
   * The setters are abstract, so the concrete binding decides how each value reaches the views;
   * every one is declared to accept null.
   */
  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * The six Boolean switches each have their own setter and can be set in any order; none is
   * derived from another in this class.
   */
  public abstract void setShowHeader(@Nullable Boolean showHeader);

  public abstract void setShowFooter(@Nullable Boolean showFooter);

  public abstract void setShowSteps(@Nullable Boolean showSteps);

  public abstract void setShowDocuments(@Nullable Boolean showDocuments);

  public abstract void setShowCamera(@Nullable Boolean showCamera);

  public abstract void setShowTips(@Nullable Boolean showTips);

  @NonNull
  public static InstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is added to root, and
    // root's layout parameters apply to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload takes the component as Object and passes it straight to
    // inflateInternal, with the layout id fixed to instruction_bottom_sheet.
    return (InstructionBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.instruction_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static InstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent is supplied, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout_ attributes are ignored until
    // the view is added to a container.
    return (InstructionBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.instruction_bottom_sheet, null, false, component);
  }

  public static InstructionBottomSheetBinding bind(@NonNull View view) {
    // Binds to an already inflated view instead of inflating a new one, again through the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstructionBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from the instruction_bottom_sheet layout; the cast assumes the returned
    // binding is of this type.
    return (InstructionBottomSheetBinding) ViewDataBinding.bind(component, view, R.layout.instruction_bottom_sheet);
  }

    @Nullable
    public AppColors getColors() {
        // Getters return the raw field, so they also reflect direct field writes that bypassed the
        // setters; this one is null until colors is set.
        return colors;
    }

    @Nullable
    public MainViewModel getViewModel() {
        // Returns null until a view model is set.
        return viewModel;
    }

    @Nullable
    public Boolean getShowHeader() {
        // Each Boolean getter returns null if its setter was never called or was called with null;
        // using that result directly in an if condition throws NullPointerException on unboxing.
        return showHeader;
    }

    @Nullable
    public Boolean getShowFooter() {
        return showFooter;
    }

    @Nullable
    public Boolean getShowSteps() {
        return showSteps;
    }

    @Nullable
    public Boolean getShowDocuments() {
        return showDocuments;
    }

    @Nullable
    public Boolean getShowCamera() {
        return showCamera;
    }

    @Nullable
    public Boolean getShowTips() {
        // Same null rule as the other switches: no default of false is applied here.
        return showTips;
    }
}
