/*
 * Binds the proof-selection fragment layout. Four variables feed a 64-bit dirty mask, and
 * executeBindings turns that mask into colors and visibilities on the layout's views. Each setter
 * stores its value, sets one dirty bit, notifies its property id and requests a rebind.
 * executeBindings then takes and clears the mask under the object lock and recomputes only the
 * groups whose bits are set. Bit 0x4 comes from setSecondaryText (stored in mPrimaryText), 0x8
 * from setColors, 0x10 from setHint, 0x20 from setPrimaryText (stored in mSecondaryText), and 0x40
 * from invalidateAll, which marks everything.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.SingleStepRecyclerView;

public class FragmentProofSelectionBindingImpl extends FragmentProofSelectionBinding {
    /**
     * Mask of pending work that the setters and executeBindings update inside synchronized(this).
     * Bits above 0x40 are added only to executeBindings' local copy, where they route the later
     * branches.
     */
    public long dirtyFlags;
    /**
     * These three icon views are held on this class rather than the base binding, and each gets
     * setCustomIconTint with the colors' icon color.
     */
    public final ImageView firstIconImage;
    public final ImageView secondIconImage;
    public final ImageView thirdIconImage;
    /**
     * Maps the layout ids of views that carry no binding tag to their slots in the 19-entry array
     * built by mapBindings. The two slots are 17 and 18, and slot 18 is cast to
     * SingleStepRecyclerView for the base constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_sub_container, 17);
        sViewsWithIds.put(R.id.cameraModeRecyclerView, 18);
    }

    public FragmentProofSelectionBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root view and fills a 19-slot array (indices 0 to 18) from the
        // views' binding tags plus sViewsWithIds. The private constructor then picks views out of
        // that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentProofSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order here must match the slots the layout produced, or these casts fail with
        // ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[6], (FrameLayout) bindings[3], (SingleStepRecyclerView) bindings[18], (ConstraintLayout) bindings[2], (TextView) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[11], (FrameLayout) bindings[8], (ConstraintLayout) bindings[7], (TextView) bindings[10], (ImageView) bindings[16], (FrameLayout) bindings[13], (ConstraintLayout) bindings[12], (TextView) bindings[15]);
        // invalidateAll at the end of this constructor overwrites this with 0x40, so the first
        // executeBindings runs every group.
        this.dirtyFlags = -1L;
        // Clearing each mapped view's tag removes the binding markers that mapBindings used to
        // find it.
        this.backIcon.setTag(null);
        this.contentFrame.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.footerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.firstIconImage = (ImageView) bindings[14];
        this.firstIconImage.setTag(null);
        this.secondIconImage = (ImageView) bindings[4];
        this.secondIconImage.setTag(null);
        this.thirdIconImage = (ImageView) bindings[9];
        this.thirdIconImage.setTag(null);
        this.infoIcon.setTag(null);
        this.progressFrame.setTag(null);
        this.actionLayout.setTag(null);
        this.actionText.setTag(null);
        this.logoIcon.setTag(null);
        this.bottomFrame.setTag(null);
        this.bottomLayout.setTag(null);
        this.bottomText.setTag(null);
        // setRootTag links the root view back to this binding, so a later lookup of the binding
        // from that view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        // The mask is snapshotted and cleared under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of having them erased afterwards.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String primaryText = this.mPrimaryText;
        AppColors colors = this.mColors;
        String hint = this.mHint;
        String secondaryText = this.mSecondaryText;
        // 0x54 is 0x40 | 0x10 | 0x4, so the option visibilities are recomputed on invalidation, on
        // a hint change, or when mPrimaryText (set by setSecondaryText) changes.
        long primaryTextFlags = flags & 0x54L;
        boolean primaryTextIsOne;
        if (primaryTextFlags != 0L) {
            if (primaryText != null) {
                // Only the exact string "1" counts: null, "0" or any other value gives false.
                primaryTextIsOne = primaryText.equals("1");
            } else {
                primaryTextIsOne = false;
            }
            if (primaryTextFlags != 0L) {
                if (primaryTextIsOne) {
                    // 0x104000 is 0x100000 | 0x4000 and makes both option checks live for the hint
                    // tests below. The else branch sets 0x82000, whose bits none of those tests
                    // read, so a false primaryTextIsOne leaves both options off.
                    flags |= 0x104000L;
                } else {
                    flags |= 0x82000L;
                }
            }
        } else {
            primaryTextIsOne = false;
        }
        int backGroundColor;
        int themeColor;
        int bodyTitleTextColor;
        int themeBackGroundColor;
        int themeLightColor;
        int bodyTextColor;
        Integer iconColor;
        // 0x48 is 0x40 | 0x8. With a null colors object every color falls to 0 and the icon color
        // to null, and those values are still applied in the tint block below whenever the bit is
        // set.
        if ((flags & 0x48L) != 0L && colors != null) {
            backGroundColor = colors.getBackGroundColor();
            bodyTextColor = colors.getBodyTextColor();
            themeBackGroundColor = colors.getThemeBackGroundColor();
            iconColor = colors.getIconColor();
            bodyTitleTextColor = colors.getBodyTitleTextColor();
            themeLightColor = colors.getThemeLightColor();
            themeColor = colors.getThemeColor();
        } else {
            themeColor = 0;
            backGroundColor = 0;
            bodyTextColor = 0;
            themeBackGroundColor = 0;
            iconColor = null;
            bodyTitleTextColor = 0;
            themeLightColor = 0;
        }
        // 0x60 is 0x40 | 0x20, so the action layout is recomputed only on invalidation or a change
        // to mSecondaryText, which setPrimaryText sets.
        long secondaryTextFlags = flags & 0x60L;
        int actionLayoutVisibility;
        if (secondaryTextFlags != 0L) {
            boolean secondaryTextIsOne;
            if (secondaryText != null) {
                secondaryTextIsOne = secondaryText.equals("1");
            } else {
                secondaryTextIsOne = false;
            }
            if (secondaryTextFlags != 0L) {
                flags |= secondaryTextIsOne ? 65536L : 32768L;
            }
            // 8 and 0 are View.GONE and View.VISIBLE, so the action layout shows only when
            // mSecondaryText is exactly "1".
            if (!secondaryTextIsOne) {
                actionLayoutVisibility = 8;
            } else {
                actionLayoutVisibility = 0;
            }
        } else {
            actionLayoutVisibility = 0;
        }
        // "any" shows both the image and the video option
        boolean hintIsAny;
        // Hint checks run only when primaryTextIsOne has set 0x104000 above. Otherwise hintIsAny
        // stays false and no option bits are added.
        if ((0x104000L & flags) != 0L) {
            if (hint != null) {
                hintIsAny = hint.equals("any");
            } else {
                hintIsAny = false;
            }
            // 0x400 (any) versus 0x200 (not any) routes the video decision, and 0x40000 versus
            // 0x20000 does the same for the image decision below.
            if ((flags & 0x4000L) != 0L) {
                if (hintIsAny) {
                    flags |= 0x400L;
                } else {
                    flags |= 0x200L;
                }
            }
            if ((flags & 0x100000L) != 0L) {
                if (hintIsAny) {
                    flags |= 0x40000L;
                } else {
                    flags |= 0x20000L;
                }
            }
        } else {
            hintIsAny = false;
        }
        boolean showImageOption;
        // This is reached only when the hint is not "any". The image option then shows for exactly
        // "image_only" and the video option for exactly "video_only", so a null or unknown hint
        // shows neither.
        if ((0x20000L & flags) != 0L && hint != null) {
            showImageOption = hint.equals("image_only");
        } else {
            showImageOption = false;
        }
        boolean showVideoOption;
        if ((flags & 0x200L) != 0L && hint != null) {
            showVideoOption = hint.equals("video_only");
        } else {
            showVideoOption = false;
        }
        // Final merge: when the check is live, "any" forces the option on and otherwise the
        // exact-match result stands; when it is not live, the option is forced off. Example: with
        // mPrimaryText "1", hint "video_only" gives video true and image false, while hint "any"
        // gives both true.
        if ((flags & 0x4000L) != 0L) {
            if (hintIsAny) {
                showVideoOption = true;
            }
        } else {
            showVideoOption = false;
        }
        if ((flags & 0x100000L) != 0L) {
            if (hintIsAny) {
                showImageOption = true;
            }
        } else {
            showImageOption = false;
        }
        long optionFlags = flags & 0x54L;
        int bottomLayoutVisibility;
        int headerLayoutVisibility;
        if (optionFlags != 0L) {
            // A primary value other than "1" keeps both options hidden whatever the hint is.
            if (!primaryTextIsOne) {
                showVideoOption = false;
            }
            if (!primaryTextIsOne) {
                showImageOption = false;
            }
            if (optionFlags != 0L) {
                flags |= showVideoOption ? 4096L : 2048L;
            }
            if ((flags & 0x54L) != 0L) {
                flags |= showImageOption ? 256L : 128L;
            }
            // The video option drives bottomLayout and the image option drives headerLayout: 0
            // when shown, 8 otherwise. The zero defaults in the else branch are never applied,
            // because the setVisibility calls below share the same 0x54 guard.
            bottomLayoutVisibility = showVideoOption ? 0 : 8;
            if (!showImageOption) {
                headerLayoutVisibility = 8;
            } else {
                headerLayoutVisibility = 0;
            }
        } else {
            bottomLayoutVisibility = 0;
            headerLayoutVisibility = 0;
        }
        // This block runs only when colors or invalidation is dirty. The same themeColor,
        // themeLightColor and bodyTextColor are reused across the three parallel view groups, so
        // those groups stay in step.
        if ((flags & 0x48L) != 0L) {
            BindingAdapter.setCustomTint(this.backIcon, themeColor);
            BindingAdapter.setCustomBackGround(this.contentFrame, themeBackGroundColor, themeBackGroundColor, null);
            BindingAdapter.setCustomBackGround(this.headerLayout, themeLightColor, themeLightColor, null);
            BindingAdapter.setCustomTextColor(this.titleText, bodyTextColor);
            BindingAdapter.setBackgroundColor(this.footerLayout, backGroundColor);
            BindingAdapter.setCustomTextColor(this.subtitleText, bodyTitleTextColor);
            BindingAdapter.setCustomIconTint(this.firstIconImage, iconColor);
            BindingAdapter.setCustomIconTint(this.secondIconImage, iconColor);
            BindingAdapter.setCustomIconTint(this.thirdIconImage, iconColor);
            BindingAdapter.setCustomTint(this.infoIcon, themeColor);
            BindingAdapter.setCustomBackGround(this.progressFrame, themeBackGroundColor, themeBackGroundColor, null);
            BindingAdapter.setCustomBackGround(this.actionLayout, themeLightColor, themeLightColor, null);
            BindingAdapter.setCustomTextColor(this.actionText, bodyTextColor);
            BindingAdapter.setCustomTint(this.logoIcon, themeColor);
            BindingAdapter.setCustomBackGround(this.bottomFrame, themeBackGroundColor, themeBackGroundColor, null);
            BindingAdapter.setCustomBackGround(this.bottomLayout, themeLightColor, themeLightColor, null);
            BindingAdapter.setCustomTextColor(this.bottomText, bodyTextColor);
        }
        if ((flags & 0x54L) != 0L) {
            this.headerLayout.setVisibility(headerLayoutVisibility);
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }
        if ((flags & 0x60L) != 0L) {
            this.actionLayout.setVisibility(actionLayoutVisibility);
        }
    }

    @Override // com.sp.shuftipro_sdk.databinding.FragmentProofSelectionBinding
    public final void setSecondaryText(String secondaryText) {
        // Stores into mPrimaryText and marks bit 0x4, so this is the value executeBindings
        // compares with "1" to gate the two option layouts.
        this.mPrimaryText = secondaryText;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Property id 5 matches case 5 in setVariable. requestRebind schedules executeBindings
        // rather than running it here.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override // com.sp.shuftipro_sdk.databinding.FragmentProofSelectionBinding
    public final void setColors(AppColors colors) {
        // Bit 0x8 re-runs only the color block, so visibilities stay as they are unless other bits
        // are set.
        this.mColors = colors;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override // com.sp.shuftipro_sdk.databinding.FragmentProofSelectionBinding
    public final void setHint(String hint) {
        // Bit 0x10 is in the 0x54 group, so a new hint re-runs the option visibilities, but the
        // hint is only read while mPrimaryText is "1".
        this.mHint = hint;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override // com.sp.shuftipro_sdk.databinding.FragmentProofSelectionBinding
    public final void setPrimaryText(String primaryText) {
        // Stores into mSecondaryText and marks bit 0x20, which drives only the action layout's
        // visibility.
        this.mSecondaryText = primaryText;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 5: setSecondaryText((String) variable); return true;
            case 6: setColors((AppColors) variable); return true;
            case 64: setHint((String) variable); return true;
            case 4: setPrimaryText((String) variable); return true;
            default: return false;
        }
    }
}
