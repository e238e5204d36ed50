/*
 * Applies the stored colors, view model and two visibility flags to the upload box's views. Each
 * setter stores its value, ORs its bit into mDirtyFlags and requests a rebind: 0x1 is colors, 0x2
 * the image flag, 0x4 the view model and 0x8 the video flag, while invalidateAll sets 0x20.
 * executeBindings then takes and clears the flags under the lock and works from snapshots of the
 * fields. From them it computes colors, the phrase list and four visibilities, and it touches only
 * the views whose inputs are dirty. setVariable routes variables by the same ids that the setters
 * notify.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

public class UploadDottedContainerBindingImpl extends UploadDottedContainerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the dotted container is located by id, into slot 8; mapBindings fills the other
        // slots from 0 to 7.
        sViewsWithIds.put(R.id.dotted_container, 8);
    }
    /**
     * Taken from slot 4 of the bindings array and kept only here, so the phrase text can be
     * colored and filled in executeBindings.
     */
    public final TextView phraseText;

    public UploadDottedContainerBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private UploadDottedContainerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (RoundedImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (VideoPlayerView) bindings[7]
            );
        this.topIcon.setTag(null);
        this.centerIcon.setTag(null);
        this.thumbnail.setTag(null);
        this.bodyLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.phraseText = (TextView) bindings[4];
        this.phraseText.setTag(null);
        this.bodyTitle.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x20 and schedules the first pass, so every view gets its initial
        // value before any setter runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches none of the four returns false and leaves all values alone, and a
        // matching id with the wrong type fails at the cast.
        if (6 == variableId) {
            setColors((AppColors) variable);
        }
        else if (44 == variableId) {
            setImageVisible((Boolean) variable);
        }
        else if (63 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else if (57 == variableId) {
            setVideoVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setColors(@Nullable AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass is sure to see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setImageVisible(@Nullable Boolean ImageVisible) {
        this.mImageVisible = ImageVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public final void setVideoVisible(@Nullable Boolean VideoVisible) {
        this.mVideoVisible = VideoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors colors = mColors;
        Boolean imageVisible = mImageVisible;
        MainViewModel viewModel = mViewModel;
        Boolean videoVisible = mVideoVisible;
        ArrayList phraseList = null;
        Integer colorsIconColor;
        int colorsBodyTitleTextColor;
        int colorsThemeColor;
        // A dirty pass with null colors falls to the else branch, so the icon tint gets null and
        // both text colors get 0.
        if ((dirtyFlags & 0x21L) != 0 && colors != null) {
            colorsIconColor = colors.getIconColor();
            colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
            colorsThemeColor = colors.getThemeColor();
        } else {
            colorsIconColor = null;
            colorsThemeColor = 0;
            colorsBodyTitleTextColor = 0;
        }
        // phraseList stays null when viewModel is null.
        if ((dirtyFlags & 0x24L) != 0 && viewModel != null) {
            phraseList = viewModel.phraseList;
        }

        // Bits above 0x20 record which branches of the visibility expressions were taken.
        boolean videoHidden;
        int topIconVisibility;
        int bodyLayoutVisibility;
        if ((dirtyFlags & 0x2aL) != 0) {
            // safeUnbox turns a null flag into false, so an unset video flag is treated the same
            // as false.
            boolean videoShown = ViewDataBinding.safeUnbox(videoVisible);
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= videoShown ? 0x2000L : 0x1000L;
            }
            videoHidden = !videoShown;
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= !videoShown ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (!videoShown) {
                    dirtyFlags |= 0x20800L;
                } else {
                    dirtyFlags |= 0x10400L;
                }
            }
            // Example: videoVisible true gives topIcon GONE and bodyLayout VISIBLE, while false or
            // null gives topIcon VISIBLE and bodyLayout GONE. These values are applied only when
            // bit 0x8 or 0x20 is set.
            long videoDirtyFlags = dirtyFlags & 0x28L;
            if (videoDirtyFlags != 0 && videoShown) {
                topIconVisibility = View.GONE;
            } else {
                topIconVisibility = View.VISIBLE;
            }
            if (videoDirtyFlags != 0 && !videoShown) {
                bodyLayoutVisibility = View.GONE;
            } else {
                bodyLayoutVisibility = View.VISIBLE;
            }
        } else {
            topIconVisibility = View.VISIBLE;
            videoHidden = false;
            bodyLayoutVisibility = View.VISIBLE;
        }

        boolean thumbnailShown;
        boolean videoPlayerShown;
        // The 0x20800 bits are set above only when the video flag is false, so the image flag is
        // read only in that case, and the player takes the opposite value.
        if ((dirtyFlags & 0x20800L) != 0) {
            thumbnailShown = ViewDataBinding.safeUnbox(imageVisible);
            if ((dirtyFlags & 0x20000L) != 0) {
                videoPlayerShown = !thumbnailShown;
            } else {
                videoPlayerShown = false;
            }
        } else {
            thumbnailShown = false;
            videoPlayerShown = false;
        }

        long mediaDirtyFlags = dirtyFlags & 0x2aL;
        int thumbnailVisibility;
        int videoPlayerVisibility;
        if (mediaDirtyFlags != 0) {
            // When the video flag is true, both media views are forced off. Example: video false
            // with image true shows the thumbnail and hides the player, and video false with image
            // false or null hides the thumbnail and shows the player. Video true hides both.
            if (!videoHidden) {
                thumbnailShown = false;
            }
            if (!videoHidden) {
                videoPlayerShown = false;
            }
            if (mediaDirtyFlags != 0) {
                dirtyFlags |= thumbnailShown ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                dirtyFlags |= videoPlayerShown ? 0x200L : 0x100L;
            }
            thumbnailVisibility = thumbnailShown ? View.VISIBLE : View.GONE;
            videoPlayerVisibility = videoPlayerShown ? View.VISIBLE : View.GONE;
        } else {
            thumbnailVisibility = View.VISIBLE;
            videoPlayerVisibility = View.VISIBLE;
        }

        // Each group of views is written only when one of its inputs or the invalidate-all bit is
        // dirty, so an unrelated setter leaves these views as they are.
        if ((dirtyFlags & 0x28L) != 0) {
            this.topIcon.setVisibility(topIconVisibility);
            this.bodyLayout.setVisibility(bodyLayoutVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapter.setCustomIconTint(this.centerIcon, colorsIconColor);
            BindingAdapter.setCustomTextColor(this.phraseText, colorsThemeColor);
            BindingAdapter.setCustomTextColor(this.bodyTitle, colorsBodyTitleTextColor);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.thumbnail.setVisibility(thumbnailVisibility);
            this.videoPlayer.setVisibility(videoPlayerVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Runs when viewModel changes or on invalidate-all, and phraseList may be null
            // here.
            BindingAdapter.setPhraseText(this.phraseText, "7385", phraseList);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x20
     * before any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
