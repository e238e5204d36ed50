/*
 * Sends OCR field values to the backend: postOcrFields first emits the JSON text as a socket
 * event, then launches a coroutine in which the repository is handed ocrResult to fill with its
 * response.
 */
package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.launch

class OcrViewModel : ViewModel() {

    private val repository: IShuftiRepositoryImp = DependencyProvider.provideRepository()

    val ocrResult = MutableLiveData<Any>()


    fun postOcrFields(ocrObject: JsonObject, authToken: String, encryptedId: String?) {

        SocketIOManager.emitEvent("SPMOB54", ocrObject.toString())

        // The request runs in viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch {
            repository.postOcrFields(ocrResult, ocrObject, authToken, encryptedId)
        }
    }
}
