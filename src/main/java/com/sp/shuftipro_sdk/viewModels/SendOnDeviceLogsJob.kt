/*
 * Builds one Gson payload from the JSONObject entries in serviceList, tags it with the local model
 * user reference and passes it to sendLocalModelLogs. filterIsInstance drops entries of any other
 * type. Each entry is copied key by key into a new JsonObject, and these objects are collected in
 * order under "face_local_model_logs".
 */
package com.sp.shuftipro_sdk.viewModels

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import org.json.JSONObject

class SendOnDeviceLogsJob(private val viewModel: MainViewModel) {
    fun run() {
        val servicesLogs: List<JSONObject?> = viewModel.serviceList.filterIsInstance<JSONObject>()
        val mainObject = JsonObject()
        mainObject.addProperty("reference", DataClass.localModelUserReference)
        val serviceArray = JsonArray()
        for (eachService in servicesLogs) {
            val serviceObject = JsonObject()

            // filterIsInstance excludes nulls, so this non-null assertion holds for every element.
            val keyIterator = eachService!!.keys()
            while (keyIterator.hasNext()) {
                val key = keyIterator.next()
                // Every value is read with getString and stored as a string property, so each
                // service object comes out flat.
                val value = eachService.getString(key)
                serviceObject.addProperty(key, value)
            }
            serviceArray.add(serviceObject)
        }
        mainObject.add("face_local_model_logs", serviceArray)

        SPUtils.printLog(MainViewModel.TAG, mainObject.toString())
        viewModel.sendLocalModelLogs(mainObject)
    }
}
