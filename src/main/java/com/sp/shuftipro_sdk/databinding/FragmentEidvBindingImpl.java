package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

public class FragmentEidvBindingImpl extends FragmentEidvBinding  {

    public long dirtyFlags;

    public FragmentEidvBindingImpl(DataBindingComponent bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, webView);
    }

    @Override
    public final boolean J(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    @Override
    public final void A() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses. k() clears it without touching any view.
            dirtyFlags = 0x1L;
        }
        L();
    }

    @Override
    public final boolean x() {
        // Stays true after A() until k() has run once.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        // nothing is bound; only the pending flags are cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
