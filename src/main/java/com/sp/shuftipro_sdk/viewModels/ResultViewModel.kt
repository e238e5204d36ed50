package com.sp.shuftipro_sdk.viewModels

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class ResultViewModel : ViewModel() {
    private val repository: IShuftiRepositoryImp = DependencyProvider.provideRepository()
    /**
     * Bundled SVG asset paths, exposed as LiveData so views can bind to them.
     */
    val failedIcon = MutableLiveData<String>("file:///android_asset/failed.svg")
    val successIcon = MutableLiveData<String>("file:///android_asset/successful.svg")
    val pendingIcon = MutableLiveData<String>("file:///android_asset/thumb_pending.svg")
    val finalResult = MutableLiveData<Any>()

    // Method to post the final result
    fun getFinalResult(authToken: String, ref: String) {
        // Only the reference is sent, and the same object is both emitted and posted, so both
        // carry identical fields.
        val fields: JsonObject = JsonObject()
        fields.addProperty("reference", ref)
        val postFields = fields.toString()
        SocketIOManager.emit("SPMOB71", postFields)
        // The outcome arrives through finalResult, which the repository fills.
        viewModelScope.launch (Dispatchers.IO){
            repository.getFinalVerificationStatus(
                finalResult,
                fields,
                authToken
            )
        }
    }

}
