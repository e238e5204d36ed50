/*
 * Loads verification data by encrypted id and sends service retry requests, handing each
 * repository call the LiveData it should fill. Both calls run in viewModelScope, so they are
 * cancelled when the ViewModel is cleared.
 */
package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class RetryViewModel : ViewModel() {
    private val repository: IShuftiRepositoryImp

    val dataLiveData: MutableLiveData<Any>

    init {
        repository = DependencyProvider.provideRepository()
        dataLiveData = MutableLiveData()
    }


    val serviceLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * The repository receives dataLiveData and delivers the fetched data through it, so observers
     * must subscribe to dataLiveData rather than expect a return value.
     */
    fun getData(encryptedId: String) {
        viewModelScope.launch {
            repository.getVerificationData(encryptedId, dataLiveData)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun serviceRetryApi(
        authObj: String,
        requestId: String,
        services: ArrayList<*>,
        currentService: String,
        isSingleBasedEntries: Boolean
    ) {
        val requestObject = JSONObject()
        val selectedServices = services as ArrayList<String>
        val jsonArray = JSONArray(selectedServices)
        requestObject.put("request_id", requestId)
        // Retry only the current service, or all selected services
        if (isSingleBasedEntries) {
            // A single entry is sent as a plain string, e.g. "service_name":"document", while the
            // else branch sends an array such as ["face","document"].
            requestObject.put("service_name", currentService)
        } else {
            requestObject.put("service_name", jsonArray)
        }
        requestObject.put("source", "user")
        val temp = requestObject.toString()
        SocketIOManager.log("SPMOB75", temp)


        // The Gson conversion and the network call run on the IO dispatcher, and the outcome is
        // delivered through serviceLiveData, which is passed to the repository.
        viewModelScope.launch(Dispatchers.IO) {
            val objectGson: JsonObject = SPUtils.jsonToGson(requestObject)
            repository.serviceRetry(
                serviceLiveData, objectGson,
                authObj
            )
        }
    }
}
