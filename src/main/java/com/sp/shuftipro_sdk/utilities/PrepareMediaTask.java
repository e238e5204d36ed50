/*
 * Runnable that runs one of two static calls chosen by kind, using a stored view and a stored
 * argument.
 */
package com.sp.shuftipro_sdk.utilities;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public final class PrepareMediaTask implements Runnable {
   public final int kind;

   public final View view;

   public final Object argument;

   public PrepareMediaTask(View view, Object argument, int kind) {
     this.kind = kind;
     this.view = view;
     this.argument = argument;
   }

   @Override
   public final void run() {
     switch (kind) {
       // Kind 0 needs a VideoPlayerView and a MediaPlayer; any other kind needs a Context as the
       // argument, or the cast throws ClassCastException.
       case 0: VideoPlayerView$prepareMediaPlayer$1$1$1.applyVideoScale((VideoPlayerView) view, (MediaPlayer) argument); break;
       default: SPUtils.requestFocusAndShowKeyboard((Context) argument, view); break;
     }
   }
}
