/*
 * Function object whose invoke either returns what a static CredentialProviderPlayServicesImpl
 * helper returns (kind 0) or posts a CredentialCallbackTask to the executor and returns Unit. The
 * callback then runs on whatever thread that executor uses.
 */
package credentials

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/** Posts the delivery of [result] to [callback] on [checkedResultExecutor]; [kind] selects the path. */
class CredentialResultSupplier(
  @JvmField val checkedResultExecutor: Executor,
  @JvmField val callback: CredentialManagerCallback<Any?, Any>,
  @JvmField val result: Ref.ObjectRef<Any>,
  @JvmField val kind: Int
) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> CredentialProviderPlayServicesImpl.`$r8$lambda$_y5WH3MEXM44F4UiflADvlnUoCA`(
        checkedResultExecutor,
        callback,
        result
      )
      1 -> {
        checkedResultExecutor.execute(CredentialCallbackTask(callback, result, 1))
        Unit
      }
      else -> {
        // Kinds 1 and 2 both reach the non-zero branch of CredentialCallbackTask, so both end in
        // callback.a with the element read at run time.
        checkedResultExecutor.execute(CredentialCallbackTask(callback, result, 2))
        Unit
      }
    }
  }
}
