/*
 * Click listener that forwards to one of two static handlers chosen by kind, passing along the
 * stored target and the clicked view.
 */
package com.sp.shuftipro_sdk.utilities;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
   public final int kind;

   public final KeyEvent.Callback target;

   public ClickDispatcher(KeyEvent.Callback target, int kind) {
     this.kind = kind;
     this.target = target;
   }

   @Override
   public final void onClick(View view) {
     switch (kind) {
       // The target must be a Dialog for kind 0 and a VideoPlayerView otherwise.
       case 0: SPUtils.cancelDialogOnClick((Dialog) target, view); break;
       default: VideoPlayerView.onPlayPauseClicked((VideoPlayerView) target, view); break;
     }
   }
}
