/*
 * Loads an external kit class by name at runtime, gets its singleton and calls its connect method,
 * all through reflection. A dynamic proxy stands in for the Kotlin callback lambda. Each response
 * the kit sends is read through its getStatus and getMessage getters, mapped to a SocketStatus and
 * passed to the listener as a SocketResponse. If the response cannot be parsed, the listener
 * receives null. Errors in the lookup or in connect are logged and swallowed rather than reported
 * to the listener. kitClass and kitInstance keep the last loaded values.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.gson.Gson
import java.lang.reflect.Proxy

object LocalKitReflectHelper {
    const val TAG = "LocalKitReflectHelper"

    var kitInstance: Any? = null
    var kitClass: Class<*>? = null

    fun connectKit(context: FragmentActivity, scope: LifecycleCoroutineScope, listener: (SocketResponse?) -> Unit) {
        try {
            // Load the kit class dynamically
            kitClass = Class.forName("com.example.shufti_offline_kit.LocalKitSocketConnectionHandler")

            // Get instance
            val getInstanceMethod = kitClass!!.getMethod("getInstance")
            // Passing null as the receiver works only because getInstance is looked up as a static
            // method.
            kitInstance = getInstanceMethod.invoke(null)

            // Prepare lambda for onResponse callback
            val kitCallback = Proxy.newProxyInstance(
                Function1::class.java.classLoader,
                arrayOf(Function1::class.java)
            ) { _, method, args ->
                if (method.name == "invoke") {
                    val response = args?.getOrNull(0)

                    try {
                        // A null response skips both getters, giving status UNKNOWN and an empty
                        // message. A response lacking either getter throws, which leads to
                        // listener(null).
                        val statusMethod = response?.javaClass?.getMethod("getStatus")
                        val messageMethod = response?.javaClass?.getMethod("getMessage")

                        val status = statusMethod?.invoke(response)?.toString()
                        val message = messageMethod?.invoke(response)?.toString() ?: ""

                        // The status is matched by its string form, so any text outside these six
                        // maps to UNKNOWN.
                        val socketStatus = when (status) {
                            "ON_OPEN" -> SocketStatus.ON_OPEN
                            "ON_MESSAGE" -> SocketStatus.ON_MESSAGE
                            "ON_RESULT" -> SocketStatus.ON_RESULT
                            "ON_FAILURE" -> SocketStatus.ON_FAILURE
                            "ON_CLOSING" -> SocketStatus.ON_CLOSING
                            "ON_CLOSED" -> SocketStatus.ON_CLOSED
                            else -> SocketStatus.UNKNOWN
                        }

                        val socketResponse = SocketResponse(socketStatus, message)
                        SPUtils.printLog("LocalKitReflectHelper", "✅ Callback from kit: ${Gson().toJson(socketResponse)}")
                        listener(socketResponse)

                    } catch (e: Exception) {
                        SPUtils.printLog("LocalKitReflectHelper", "⚠️ Failed to parse kit callback: ${e.message}")
                        listener(null)
                    }
                }
                // The kit receives null as the result of every proxied call.
                null
            }

            // Call connect method
            val connectMethod = kitClass!!.getMethod(
                "connect",
                Context::class.java,
                LifecycleCoroutineScope::class.java,
                Function1::class.java
            )
            connectMethod.invoke(kitInstance, context, scope, kitCallback)

            SPUtils.printLog("LocalKitReflectHelper", "connect invoked successfully ✅")
        } catch (e: Exception) {
            SPUtils.printLog("LocalKitReflectHelper", "connect reflection error ❌: ${e.message}")
            e.printStackTrace()
        }
    }
}
