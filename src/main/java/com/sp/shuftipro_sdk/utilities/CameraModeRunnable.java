/*
 * Runnable whose kind selects a static call. Kinds 0, 1 and 2 each call
 * CameraModeSelector.clearAutoScrolling, and any other kind, including negatives, calls
 * NfcConnectionHandler.handleTimeout.
 */
package com.sp.shuftipro_sdk.utilities;

public final class CameraModeRunnable implements Runnable {
   public final int kind;

   public CameraModeRunnable(int kind) {
     this.kind = kind;
   }

   @Override
   public final void run() {
     switch (kind) {
       case 0: CameraModeSelector.clearAutoScrolling(); break;
       case 1: CameraModeSelector.clearAutoScrolling(); break;
       case 2: CameraModeSelector.clearAutoScrolling(); break;
       default: NfcConnectionHandler.handleTimeout(); break;
     }
   }
}
