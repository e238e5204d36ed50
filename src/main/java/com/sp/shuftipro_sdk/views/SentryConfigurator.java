/*
 * One object serves as both a Sentry options configuration and a scope callback, built around a
 * single stored target. configure needs that target to be a ShuftiProMainActivity and receives the
 * options as SentryAndroidOptions. run needs a ShuftiResult, so an instance works for only one of
 * the two roles.
 */
package com.sp.shuftipro_sdk.views;

import com.sp.shuftipro_sdk.models.ShuftiResult;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

public final class SentryConfigurator implements Sentry.OptionsConfiguration, ScopeCallback {
   public final Object target;

   public SentryConfigurator(Object target) {
     this.target = target;
   }

   @Override
   public void configure(SentryOptions options) {
     ShuftiProMainActivity.configureSentry((ShuftiProMainActivity) target, (SentryAndroidOptions) options);
   }

   @Override
   public void run(IScope scope) {
     ShuftiProMainActivity$encryptedIdObserver$1.tagAppUrl((ShuftiResult) target, scope);
   }
}
