/*
 * Makes the requests for persistent-profile handling and passes each one's LiveData target to the
 * repository, which fills it when the call completes. Each method builds its JSON body where it
 * needs one, converts it with SPUtils.jsonToGson and launches the repository call in
 * viewModelScope. Every body built here carries source "user". The two setters share resultData,
 * getData writes to statusData, and the service-status call writes to serviceStatusData.
 */
package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.launch
import org.json.JSONObject

class PersistentIDsViewModel : ViewModel() {


    private val repository: IShuftiRepositoryImp = DependencyProvider.provideRepository()

    /**
     * Both setPersistentProfile and setPersistentWaitTime post here, so an observer cannot tell
     * from the value alone which call produced it.
     */
    val resultData = MutableLiveData<Any>()
    val statusData = MutableLiveData<Any>()
    val serviceStatusData = MutableLiveData<Any>()

    fun setPersistentProfile(encryptedId: String, profileId: String, authToken: String) {
        val jsonObject = JSONObject()
        jsonObject.put("encrypted_id", encryptedId)
        jsonObject.put("profile_id", profileId)
        jsonObject.put("source", "user")

        viewModelScope.launch {
            repository.setPersistentProfile(
                resultData,
                SPUtils.jsonToGson(jsonObject),
                authToken
            )
        }
    }

    /**
     * Same body as setPersistentProfile, without profile_id.
     */
    fun setPersistentWaitTime(encryptedId: String, authToken: String) {
        val jsonObject = JSONObject()
        jsonObject.put("encrypted_id", encryptedId)
        jsonObject.put("source", "user")

        viewModelScope.launch {
            repository.setPersistentWaiTime(
                resultData,
                SPUtils.jsonToGson(jsonObject),
                authToken
            )
        }
    }

    /**
     * Unlike the other calls, this one takes no auth token and sends no body.
     */
    fun getData(encryptedId: String) {
        viewModelScope.launch {
            repository.getVerificationData(encryptedId, statusData)
        }
    }

    fun getPersistanceServiceStatusApi(encryptedId: String, authToken: String) {
        val keyedRequestbody = JSONObject()
        // The retry service is fixed to face, which matches the socket message emitted below.
        keyedRequestbody.put("current_retry_service", "face")
        keyedRequestbody.put("source", "user")

        SocketIOManager.emitEvent("SPMOB48", "Current Service: face")

        viewModelScope.launch {
            // Unlike in the setters, encryptedId goes to the repository as its own argument rather
            // than inside the body.
            repository.getPersistantServiceStatus(
                serviceStatusData,
                SPUtils.jsonToGson(keyedRequestbody),
                encryptedId,
                authToken
            )
        }
    }
}
