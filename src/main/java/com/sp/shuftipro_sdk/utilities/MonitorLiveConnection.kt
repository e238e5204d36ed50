/*
 * Posts true while at least one network has passed an internet probe, and false once none remain.
 * Networks reported to a callback registered in onActive are probed on an IO coroutine, recorded
 * in a shared set on the main thread and removed when lost; onInactive undoes the registration and
 * empties the set.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MonitorLiveConnection(context: Context) : LiveData<Boolean>() {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private lateinit var networkCallback: NetworkCallbackHandler
    /**
     * Written from the network callback thread and from the main thread, so every access locks on
     * the set itself.
     */
    private val validNetworks: HashSet<Network> = HashSet()
    private var probeScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    override fun onActive() {
        networkCallback = NetworkCallbackHandler(this)
        // A fresh scope is made on each activation because onInactive cancels the previous one,
        // and a cancelled scope starts no new coroutines.
        probeScope = CoroutineScope(Dispatchers.IO)
        val networkRequest: NetworkRequest =
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        probeScope.cancel()
        // Networks lost while inactive get no onLost; registering again reports the live ones
        synchronized(validNetworks) { validNetworks.clear() }
    }

    private fun checkValidNetworks() {
        // postValue works from any thread; several posts made before the main thread runs deliver
        // only the last value.
        postValue(synchronized(validNetworks) { validNetworks.isNotEmpty() })
    }

    inner class NetworkCallbackHandler(private val mConnection: MonitorLiveConnection) :
        ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            // Null when there is no active network or its capabilities are unknown; the check is
            // on the active network, not on the one passed in.
            val hasNet =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

            if (hasNet != null && hasNet) {
                probeScope.launch {
                    // A failed probe leaves both the set and the posted value unchanged.
                    if (SPUtils.doesNetworkHasInternet()) {
                        withContext(Dispatchers.Main) {
                            synchronized(validNetworks) { validNetworks.add(network) }
                            checkValidNetworks()
                        }
                    }
                }
            }
        }

        override fun onLost(network: Network) {
            synchronized(validNetworks) {
                if (validNetworks.contains(network)) {
                    validNetworks.remove(network)
                    // With two probed networks and one lost, one remains, so true is posted again.
                    mConnection.postValue(validNetworks.isNotEmpty())
                }
            }
        }

        override fun onUnavailable() {
            synchronized(validNetworks) { validNetworks.remove(connectivityManager.activeNetwork) }
            mConnection.postValue(false)
        }
    }
}
