/*
 * Binds one upload-file question row: a Question supplies the name, description and optional
 * description image. AppColors supplies the text, stroke, background and icon colors, and a
 * LifecycleCoroutineScope goes to the image loader. Setters store their value, OR a bit into
 * mDirtyFlags and request a rebind; executeBindings takes and clears the bits and refreshes only
 * the views tied to the changed inputs. Unlike the text-field row there is no two-way binding, and
 * the error text and selected-image list are located but never written here.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public class EddItemUploadFileBindingImpl extends EddItemUploadFileBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 12 are found by id. Of these, only errorText and selectedImageRecyclerView
        // become fields, and executeBindings writes none of them.
        sViewsWithIds.put(R.id.imageLayout, 9);
        sViewsWithIds.put(R.id.uploadtext_container, 10);
        sViewsWithIds.put(R.id.selectedImageRecyclerview, 11);
        sViewsWithIds.put(R.id.error_text, 12);
    }

    public EddItemUploadFileBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Thirteen slots: 0 is the root LinearLayout, 1 to 8 hold the bound views, and 9 to 12
        // come from sViewsWithIds. The buttons sit at 8 (camera), 6 (gallery) and 7 (file).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private EddItemUploadFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            );
        // Clears the tags of every view not reached through sViewsWithIds, the root included, even
        // though it is not kept as a field.
        this.dottedRectangleLayout.setTag(null);
        this.descriptionImage.setTag(null);
        this.descriptionText.setTag(null);
        this.questionNameText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.cameraButton.setTag(null);
        this.galleryButton.setTag(null);
        this.fileButton.setTag(null);
        this.uploadIcon.setTag(null);
        setRootTag(root);
        // Leaves only the 0x10 bit set, which is part of every mask in executeBindings, so the
        // first pass refreshes all bound views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final void setLifecycleScope(LifecycleCoroutineScope lifecycleScope) {
        this.mLifecycleScope = lifecycleScope;
        synchronized(this) {
            // Bit 0x8 matches only the 0x1a mask: a new scope re-runs the image load and nothing
            // else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public final void setColors(AppColors colors) {
        this.mColors = colors;
        synchronized(this) {
            // Bit 0x1 matches only 0x11, so new colors repaint the texts, buttons, icon and dotted
            // frame without touching the question views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setQuestion(Question question) {
        this.mQuestion = question;
        synchronized(this) {
            // Bit 0x2 matches 0x12 and 0x1a: the name, description, image visibility and image
            // load all refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so updates reach this row only through its setters.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter racing with this pass leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors colors = mColors;
        Question question = mQuestion;
        LifecycleCoroutineScope lifecycleScope = mLifecycleScope;
        int colorsBodyBackGroundColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsBodyTitleTextColor = 0;
        Integer colorsWrapIconColor = null;
        int colorsStrokeColor = 0;

        if ((dirtyFlags & 0x11L) != 0) {

                // With colors null the int colors stay 0 and the icon color stays null. The 0x11
                // block still runs and passes these defaults on, together with the null colors
                // object.
                if (colors != null) {
                    // read colors.bodyBackGroundColor
                    colorsBodyBackGroundColor = colors.getBodyBackGroundColor();
                    // read colors.iconColor
                    colorsWrapIconColor = colors.getIconColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.strokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        String questionDescriptionImageUrl = null;
        String questionDescription = null;
        String questionQuestionName = null;
        int questionDescriptionImageUrlVisibility = 0;
        Boolean questionIsRequired = null;

        if ((dirtyFlags & 0x1aL) != 0) {

                // Text values need the question bit or a full pass. The image url is read for any
                // 0x1a bit so that a scope-only change can still reload the image.
                if ((dirtyFlags & 0x12L) != 0 && question != null) {
                    // read question.description
                    questionDescription = question.getDescription();
                    // read question.questionName
                    questionQuestionName = question.getQuestionName();
                    // read question.isRequired
                    questionIsRequired = question.isRequired();
                }
                if (question != null) {
                    // read question.descriptionImageUrl
                    questionDescriptionImageUrl = question.getDescriptionImageUrl();
                }

            if((dirtyFlags & 0x12L) != 0) {
                // the description image is only shown when the question has an image url
                if (questionDescriptionImageUrl != null && !questionDescriptionImageUrl.isEmpty()) {
                        dirtyFlags |= 0x40L;
                        questionDescriptionImageUrlVisibility = View.VISIBLE;
                }
                else {
                        dirtyFlags |= 0x20L;
                        questionDescriptionImageUrlVisibility = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The dotted frame receives the whole colors object, possibly null, rather than single
            // color values.
            BindingAdapter.customDottedRectangleBackground(this.dottedRectangleLayout, colors);
            BindingAdapter.setCustomTextColor(this.descriptionText, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.questionNameText, colorsBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.cameraButton, colorsBodySubTitleTextColor);
            // The icon color is an Integer, so a null colors object sends null tints to the camera
            // and file buttons and the upload icon.
            BindingAdapter.setCustomDrawableTint(this.cameraButton, colorsWrapIconColor);
            BindingAdapter.setCustomBackGround(this.cameraButton, colorsStrokeColor, colorsBodyBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.galleryButton, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.fileButton, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomDrawableTint(this.fileButton, colorsWrapIconColor);
            BindingAdapter.setCustomBackGround(this.fileButton, colorsStrokeColor, colorsBodyBackGroundColor, null);
            BindingAdapter.setCustomIconTint(this.uploadIcon, colorsWrapIconColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.descriptionImage.setVisibility(questionDescriptionImageUrlVisibility);
            BindingAdapter.setHtmlString(this.descriptionText, questionDescription);
            // The heading argument is always null for this row; only the required flag comes from
            // the question.
            BindingAdapter.setHtmlStringIfRequired(this.questionNameText, questionQuestionName, questionIsRequired, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs on question, scope or full passes, so the image load is retried whichever of
            // the url and the scope arrives last.
            BindingAdapter.loadImageFromUrl(this.descriptionImage, questionDescriptionImageUrl, lifecycleScope);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colors
        flag 1 (0x2L): question
        flag 3 (0x8L): lifecycleScope
        flag 4 (0x10L): all bindings (invalidateAll)
        flag 5 (0x20L): descriptionImageUrl == null
        flag 6 (0x40L): descriptionImageUrl != null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Uses the same ids as the text-field row. A wrong value type for a known id fails the
        // cast, and an unknown id returns false.
        switch (variableId) {
            case 69: setLifecycleScope((LifecycleCoroutineScope) variable); return true;
            case 6: setColors((AppColors) variable); return true;
            case 67: setQuestion((Question) variable); return true;
            default: return false;
        }
    }
}
