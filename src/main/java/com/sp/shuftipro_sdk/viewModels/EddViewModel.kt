/*
 * Builds JSON request bodies keyed by an encrypted id and passes them to the repository, which
 * posts its results to one of two LiveData fields: fetched EDD data or saved-progress responses.
 * Both calls run in viewModelScope, so they are cancelled when the ViewModel is cleared. Saving
 * runs on the IO dispatcher, while fetching uses the scope's default main dispatcher.
 */
package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.repository.base.IShuftiRepository
import com.sp.shuftipro_sdk.utilities.SPUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class EddViewModel: ViewModel() {
    private val repository: IShuftiRepository = DependencyProvider.provideRepository()
    val eddDataLiveData = MutableLiveData<Any?>()
    val progressLiveData = MutableLiveData<Any?>()

    fun saveProgressEddData(encryptedId: String?, questionnaire: List<Any>?) {
        // Null fields inside questionnaire items are written as JSON null instead of being
        // dropped.
        val gson: Gson = GsonBuilder().serializeNulls().setLenient().create()
        viewModelScope.launch(Dispatchers.IO) {
            val paramMap = JSONObject()
            paramMap.put("encrypted_id", encryptedId)
            // The Gson output is parsed back so the questionnaire nests as an array, not a quoted
            // string; a null questionnaire leaves the key out entirely.
            paramMap.put("questionnaire", questionnaire?.let { JSONArray(gson.toJson(it)) })

            val body = SPUtils.jsonToGson(paramMap)
            repository.saveProgressEddData(progressLiveData, body, encryptedId)
        }
    }

    fun fetchEddData(encryptedValue: String) {
        viewModelScope.launch {
            val paramMap = JSONObject()
            paramMap.put("encrypted_id", encryptedValue)
            val body = SPUtils.jsonToGson(paramMap)
            repository.getEddData(
                eddDataLiveData, body, encryptedValue
            )
        }
    }
}
