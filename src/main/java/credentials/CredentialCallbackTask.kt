/*
 * Runnable that reads result.element only when it runs and passes it to callback. Kind 0 goes
 * through a static helper of CredentialProviderPlayServicesImpl, and every other kind goes through
 * callback.a.
 */
package credentials

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import kotlin.jvm.internal.Ref

/** Task that hands the value held in [result] to [callback]; [kind] selects the path. */
class CredentialCallbackTask(
  @JvmField val callback: CredentialManagerCallback<Any?, Any>,
  @JvmField val result: Ref.ObjectRef<Any>,
  @JvmField val kind: Int
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> CredentialProviderPlayServicesImpl.`$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o`(callback, result)
      else -> callback.a(result.element)
    }
  }
}
