/*
 * Runnable that calls the view model's getVerificationStatusApi.
 */
package com.sp.shuftipro_sdk.viewModels;

public final class MainViewModelTask implements Runnable {
   public final int kind;

   public final MainViewModel viewModel;

   public MainViewModelTask(MainViewModel viewModel, int kind) {
     this.kind = kind;
     this.viewModel = viewModel;
   }

   @Override
   public final void run() {
     switch (kind) {
       case 0: viewModel.getVerificationStatusApi(); break;
       // Kind 1 skips the call once getVerificationFetched returns true, while kind 0 and all
       // other kinds always make it.
       case 1: if (!viewModel.getVerificationFetched()) viewModel.getVerificationStatusApi(); break;
       default: viewModel.getVerificationStatusApi(); break;
     }
   }
}
