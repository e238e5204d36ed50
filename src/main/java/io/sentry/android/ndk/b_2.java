/*
 * Runnable that forwards a key and value to an NdkScopeObserver's field b. Mode 0 calls b.d, and
 * any other mode calls b.c.
 */
package io.sentry.android.ndk;

public final class b_2 implements Runnable {
  public final int X;
  public final NdkScopeObserver Y;
  public final String Z;
  public final String N1;

  public b_2(final NdkScopeObserver scopeObserver, final String key, final String value, final int mode) {
    this.X = mode;
    this.Y = scopeObserver;
    this.Z = key;
    this.N1 = value;
  }

  @Override
  public final void run() {
    switch (this.X) {
      case 0:
        this.Y.b.d(this.Z, this.N1);
        return;
      default:
        this.Y.b.c(this.Z, this.N1);
        return;
    }
  }
}
