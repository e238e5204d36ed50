/*
 * Holds the view references of the instruction_content_layout binding and the static ways to
 * obtain one. The constructor takes each view as a parameter and stores it in a final field, so
 * the references are fixed once the binding exists. The inflate overloads inflate the layout
 * resource and the bind overloads attach to an existing view; unless a component is given, they
 * use DataBindingUtil's default component and end in ViewDataBinding's inflateInternal or bind
 * with this layout id. No binding variables or setters are declared here.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so the object returned by inflate or bind is a subclass that the data binding library
 * generates for this layout.
 */
public abstract class InstructionContentLayoutBinding extends ViewDataBinding {
  /**
   * The five section containers and flexContainerLayout are assigned only in the constructor and
   * never change afterward.
   */
  public final ConstraintLayout sectionFifth;

  public final ConstraintLayout sectionFourth;

  public final ConstraintLayout sectionSecond;

  public final ConstraintLayout sectionThird;

  public final ConstraintLayout sectionTop;

  public final ConstraintLayout flexContainerLayout;

  /**
   * Sixteen numbered instruction images plus one icon. The numbers follow the field names, not the
   * constructor order, which lists 1, then 10 to 16, then 2 to 9.
   */
  public final ImageView instructionIcon1;

  public final ImageView instructionImage1;

  public final ImageView instructionImage10;

  public final ImageView instructionImage11;

  public final ImageView instructionImage12;

  public final ImageView instructionImage13;

  public final ImageView instructionImage14;

  public final ImageView instructionImage15;

  public final ImageView instructionImage16;

  public final ImageView instructionImage2;

  public final ImageView instructionImage3;

  public final ImageView instructionImage4;

  public final ImageView instructionImage5;

  public final ImageView instructionImage6;

  public final ImageView instructionImage7;

  public final ImageView instructionImage8;

  public final ImageView instructionImage9;

  public final ConstraintLayout topBackground;

  /**
   * Text views, including the twelve step texts and six subtitle texts, are assigned once like the
   * other fields.
   */
  public final TextView instructionText;

  public final TextView stepTextOne;

  public final TextView stepTextTwo;

  public final TextView noteText;

  public final TextView subtitleText1;

  public final TextView subtitleText2;

  public final TextView subtitleText3;

  public final TextView subtitleText4;

  public final TextView subtitleText5;

  public final TextView subtitleText6;

  public final TextView stepTextThree;

  public final TextView stepTextFour;

  public final TextView stepTextFive;

  public final TextView stepTextSix;

  public final TextView stepTextSeven;

  public final TextView stepTextEight;

  public final TextView stepTextNine;

  public final TextView stepTextTen;

  public final TextView stepTextEleven;

  public final TextView stepTextTwelve;

  public final TextView titleText;

  /**
   * Views of the same type are passed by position, so swapping two arguments compiles and binds
   * the wrong view. The order is instructionImage1, 10 to 16, 2 to 9, then for texts
   * instructionText, stepTextOne, stepTextTwo, noteText, subtitleText1 to 6, stepTextThree to
   * stepTextTwelve, titleText.
   */
  public InstructionContentLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout sectionFifth, ConstraintLayout sectionFourth, ConstraintLayout sectionSecond,
      ConstraintLayout sectionThird, ConstraintLayout sectionTop, ConstraintLayout flexContainerLayout,
      ImageView instructionIcon1, ImageView instructionImage1, ImageView instructionImage10,
      ImageView instructionImage11, ImageView instructionImage12, ImageView instructionImage13,
      ImageView instructionImage14, ImageView instructionImage15, ImageView instructionImage16,
      ImageView instructionImage2, ImageView instructionImage3, ImageView instructionImage4,
      ImageView instructionImage5, ImageView instructionImage6, ImageView instructionImage7,
      ImageView instructionImage8, ImageView instructionImage9, ConstraintLayout topBackground,
      TextView instructionText, TextView stepTextOne, TextView stepTextTwo, TextView noteText,
      TextView subtitleText1, TextView subtitleText2, TextView subtitleText3, TextView subtitleText4,
      TextView subtitleText5, TextView subtitleText6, TextView stepTextThree, TextView stepTextFour,
      TextView stepTextFive, TextView stepTextSix, TextView stepTextSeven, TextView stepTextEight,
      TextView stepTextNine, TextView stepTextTen, TextView stepTextEleven, TextView stepTextTwelve,
      TextView titleText) {
    // The 0 is the count of observable local fields this binding tracks, so no field listeners are
    // set up.
    super(_bindingComponent, _root, 0);
    this.sectionFifth = sectionFifth;
    this.sectionFourth = sectionFourth;
    this.sectionSecond = sectionSecond;
    this.sectionThird = sectionThird;
    this.sectionTop = sectionTop;
    this.flexContainerLayout = flexContainerLayout;
    this.instructionIcon1 = instructionIcon1;
    this.instructionImage1 = instructionImage1;
    this.instructionImage10 = instructionImage10;
    this.instructionImage11 = instructionImage11;
    this.instructionImage12 = instructionImage12;
    this.instructionImage13 = instructionImage13;
    this.instructionImage14 = instructionImage14;
    this.instructionImage15 = instructionImage15;
    this.instructionImage16 = instructionImage16;
    this.instructionImage2 = instructionImage2;
    this.instructionImage3 = instructionImage3;
    this.instructionImage4 = instructionImage4;
    this.instructionImage5 = instructionImage5;
    this.instructionImage6 = instructionImage6;
    this.instructionImage7 = instructionImage7;
    this.instructionImage8 = instructionImage8;
    this.instructionImage9 = instructionImage9;
    this.topBackground = topBackground;
    this.instructionText = instructionText;
    this.stepTextOne = stepTextOne;
    this.stepTextTwo = stepTextTwo;
    this.noteText = noteText;
    this.subtitleText1 = subtitleText1;
    this.subtitleText2 = subtitleText2;
    this.subtitleText3 = subtitleText3;
    this.subtitleText4 = subtitleText4;
    this.subtitleText5 = subtitleText5;
    this.subtitleText6 = subtitleText6;
    this.stepTextThree = stepTextThree;
    this.stepTextFour = stepTextFour;
    this.stepTextFive = stepTextFive;
    this.stepTextSix = stepTextSix;
    this.stepTextSeven = stepTextSeven;
    this.stepTextEight = stepTextEight;
    this.stepTextNine = stepTextNine;
    this.stepTextTen = stepTextTen;
    this.stepTextEleven = stepTextEleven;
    this.stepTextTwelve = stepTextTwelve;
    this.titleText = titleText;
  }

  /**
   * Uses the default component. When attachToRoot is true the inflated view is added to root, and
   * root may be null only when attachToRoot is false.
   */
  @NonNull
  public static InstructionContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching; the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static InstructionContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate call reaches inflateInternal with this layout id, through this overload or the
   * next. A null component is allowed by the annotation.
   */
  @NonNull
  @Deprecated
  public static InstructionContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.sp.shuftipro_sdk.R.layout.instruction_content_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InstructionContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.sp.shuftipro_sdk.R.layout.instruction_content_layout, null, false, component);
  }

  /**
   * The view should be the root of an inflated instruction_content_layout, because the lookup
   * below is keyed to that layout id.
   */
  public static InstructionContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstructionContentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this abstract type; the object itself is the subclass built for the
    // layout.
    return (InstructionContentLayoutBinding)ViewDataBinding.bind(component, view, com.sp.shuftipro_sdk.R.layout.instruction_content_layout);
  }
}
