package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.android.material.slider.Slider;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemRangeBindingImpl extends EddItemRangeBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the error text is found by id without a binding tag; it takes slot 7.
    sViewsWithIds.put(R.id.error_text, 7);
  }

  public EddItemRangeBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Eight slots: 0 root LinearLayout (no field), 1 questionName, 2 description, 3
    // descriptionImage, 4 startRangeText, 5 slider, 6 endRangeText, 7 errorText.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private EddItemRangeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (Slider) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        );
    this.slider.setTag(null);
    this.descriptionImage.setTag(null);
    this.description.setTag(null);
    this.questionName.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.startRangeText.setTag(null);
    this.endRangeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 rebinds everything; 0x1 colors, 0x2 question, 0x8 coroutine scope.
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
  public final void setColors(@Nullable AppColors Colors) {
    this.mColors = Colors;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final void setQuestion(@Nullable Question Question) {
    this.mQuestion = Question;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  public final void setCoroutineScope(@Nullable LifecycleCoroutineScope CoroutineScope) {
    this.mCoroutineScope = CoroutineScope;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and cleared under the lock so a setter called during binding schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorsBodyTitleTextColor = 0;
    java.lang.Boolean questionIsRequired = null;
    java.lang.String qionQuestionDescriptionImageUrl = null;
    com.sp.shuftipro_sdk.models.eddModel.Question qion = mQuestion;
    java.lang.String stringValueOfQionStartRange = null;
    java.lang.String stringValueOfQionEndRange = null;
    int qionQuestionDescriptionImageUrlEmptyDescriptionImageVisibilityGone = 0;
    com.sp.shuftipro_sdk.models.AppColors colors = mColors;
    int javaLangStringQionEndRange = 0;
    java.lang.Integer qionStartRange = null;
    int javaLangStringQionStartRange = 0;
    float stringValueOfQionStartRange0 = 0f;
    java.lang.String qionDescription = null;
    int colorsBodySubTitleTextColor = 0;
    boolean qionQuestionDescriptionImageUrlEmpty = false;
    java.lang.String qionQuestionName = null;
    androidx.lifecycle.LifecycleCoroutineScope coroutineScope = mCoroutineScope;
    java.lang.Integer qionEndRange = null;

    if ((dirtyFlags & 0x11L) != 0) {

        // Null colors leave all text colors at 0.
        if (colors != null) {
            // read colors.bodyTitleTextColor
            colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
            // read colors.bodySubTitleTextColor
            colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {


        if ((dirtyFlags & 0x12L) != 0) {

                if (qion != null) {
                    // read qion.description
                    qionDescription = qion.getDescription();
                    // read qion.questionName
                    qionQuestionName = qion.getQuestionName();
                    // read qion.isRequired
                    questionIsRequired = qion.isRequired();
                    // read qion.startRange
                    qionStartRange = qion.getStartRange();
                    // read qion.endRange
                    qionEndRange = qion.getEndRange();
                }


                // read String.valueOf(qion.startRange)
                stringValueOfQionStartRange = java.lang.String.valueOf(qionStartRange);
                // Unboxing a null Integer would throw, so the primitive is filled only when the
                // range end is set. String.valueOf on a null Integer gives the text "null", which
                // is what the start label then shows.
                if (qionStartRange != null) {
                    javaLangStringQionStartRange = qionStartRange;
                }
                // read qion.startRange != null ? (float)qion.startRange : 0f
                stringValueOfQionStartRange0 = ((qionStartRange) != null) ? (float)(javaLangStringQionStartRange) : (0f);

                // read String.valueOf(qion.endRange)
                stringValueOfQionEndRange = java.lang.String.valueOf(qionEndRange);
                // Same guard for the end; a missing end leaves valueTo at 0.
                if (qionEndRange != null) {
                    javaLangStringQionEndRange = qionEndRange;
                }
        }
            // Read on scope-only changes too, since the image load needs the URL.
            if (qion != null) {
                // read qion.descriptionImageUrl
                qionQuestionDescriptionImageUrl = qion.getDescriptionImageUrl();
            }
        if ((dirtyFlags & 0x12L) != 0) {
            // the description image is hidden when there is no image URL
            qionQuestionDescriptionImageUrlEmpty = (qionQuestionDescriptionImageUrl) == (null) || qionQuestionDescriptionImageUrl.isEmpty();
            if((dirtyFlags & 0x12L) != 0) {
                if(qionQuestionDescriptionImageUrlEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                qionQuestionDescriptionImageUrlEmptyDescriptionImageVisibilityGone = ((qionQuestionDescriptionImageUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {

        // Example: startRange 18 and endRange 65 give value 18f, valueFrom 18f, valueTo 65f and
        // labels "18" and "65", so the slider starts at its lowest value.
        this.slider.setValue(stringValueOfQionStartRange0);
        this.slider.setValueFrom(stringValueOfQionStartRange0);
        this.slider.setValueTo(javaLangStringQionEndRange);
        this.descriptionImage.setVisibility(qionQuestionDescriptionImageUrlEmptyDescriptionImageVisibilityGone);
            BindingAdapter.setHtmlString(this.description, qionDescription);
            BindingAdapter.setHtmlStringIfRequired(this.questionName, qionQuestionName, questionIsRequired, null);
        TextViewBindingAdapter.setText(this.startRangeText, stringValueOfQionStartRange);
        TextViewBindingAdapter.setText(this.endRangeText, stringValueOfQionEndRange);
    }
    // A scope change alone reloads the image without recomputing its visibility.
    if ((dirtyFlags & 0x1aL) != 0) {

        BindingAdapter.loadImageFromUrl(this.descriptionImage, qionQuestionDescriptionImageUrl, coroutineScope);
    }
    if ((dirtyFlags & 0x11L) != 0) {

            BindingAdapter.setCustomTextColor(this.description, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.questionName, colorsBodyTitleTextColor);
            // Both range labels share the subtitle color with the description.
            BindingAdapter.setCustomTextColor(this.startRangeText, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.endRangeText, colorsBodySubTitleTextColor);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
