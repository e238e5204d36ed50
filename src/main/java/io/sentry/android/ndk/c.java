/*
 * Runnable that passes one string to an NdkScopeObserver's field b, calling b.b for mode 0 and b.a
 * for any other mode.
 */
package io.sentry.android.ndk;

public final class c implements Runnable {
  public final int X;
  public final NdkScopeObserver Y;
  public final String Z;

  public c(final NdkScopeObserver scopeObserver, final String value, final int mode) {
    this.X = mode;
    this.Y = scopeObserver;
    this.Z = value;
  }

  @Override
  public final void run() {
    switch (this.X) {
      case 0:
        this.Y.b.b(this.Z);
        return;
      default:
        this.Y.b.a(this.Z);
        return;
    }
  }
}
