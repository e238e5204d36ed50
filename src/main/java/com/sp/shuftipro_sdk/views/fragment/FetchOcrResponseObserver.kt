/*
 * Reacts to the result of fetching OCR data for the current service. On success it selects the
 * steps block matching the view model's currentServiceLiveData, reports the values it holds as a
 * JSON event under SPMOB51 and then hands the data to the fragment's handleOCRFieldsResponse. On
 * error it reports the mapped exception under the same event, turns the upload progress off and
 * populates the form from an empty ServiceOCRData. Loading results, null and any other values are
 * ignored.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import com.sp.shuftipro_sdk.views.ErrorJsonMapper
import org.json.JSONObject
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class FetchOcrResponseObserver(
    private val fragment: OcrFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        SPUtils.printLog(TAG, it.toString())
        when (it) {
            is ShuftiResult.Loading<*> -> {

            }

            is ShuftiResult.Success<*> -> {
                val rawData = it.data
                // Only the three service names below have steps; any other value, including null,
                // yields null and leads to the empty SPMOB51 send. Each cast requires the success
                // payload to be a ServiceOCRData.
                val ocrInputs = when (
                    fragment.mainViewModel.currentServiceLiveData.value
                ) {
                    "document" -> (rawData as ServiceOCRData).data?.ocrInputs?.steps?.document
                    "address" -> (rawData as ServiceOCRData).data?.ocrInputs?.steps?.address
                    "document_two" -> (rawData as ServiceOCRData).data?.ocrInputs?.steps?.documentTwo
                    else -> null
                }
                if (ocrInputs != null) {
                    // Create JSON object with the OCR input values
                    val jsonObject = JSONObject().apply {
                        // org.json removes a key when put receives null, so any field for which
                        // ignoreEmptyValues returns null is absent from the event.
                        put(
                            "dob",
                            fragment.ignoreEmptyValues(ocrInputs.dob)
                        )
                        put(
                            "expiry_date",
                            fragment.ignoreEmptyValues(ocrInputs.expiryDate)
                        )
                        put(
                            "issue_date",
                            fragment.ignoreEmptyValues(ocrInputs.issueDate)
                        )
                        put(
                            "full_address",
                            fragment.ignoreEmptyValues(ocrInputs.address)
                        )
                        put(
                            "document_number",
                            fragment.ignoreEmptyValues(ocrInputs.documentNumber)
                        )
                        put(
                            "gender",
                            fragment.ignoreEmptyValues(ocrInputs.gender)
                        )
                        put(
                            "nationality",
                            fragment.ignoreEmptyValues(ocrInputs.nationality)
                        )

                        // Name object
                        val name = ocrInputs.name
                        if (name != null) {
                            val nameObject = JSONObject().apply {
                                put(
                                    "full_name",
                                    fragment.ignoreEmptyValues(name.fullName)
                                )
                                put(
                                    "first_name",
                                    fragment.ignoreEmptyValues(name.firstName)
                                )
                                put(
                                    "middle_name",
                                    fragment.ignoreEmptyValues(name.middleName)
                                )
                                put(
                                    "last_name",
                                    fragment.ignoreEmptyValues(name.lastName)
                                )
                            }
                            // The name object is attached only if at least one of its four parts
                            // survived, so a name with every part dropped adds no empty name key.
                            if (nameObject.length() > 0) {
                                put("name", nameObject)
                            }
                        } else {
                            SPUtils.printLog(
                                TAG,
                                "Name value is Null"
                            )
                        }
                    }
                    SocketEventLogger.log(jsonObject, SocketIOManager, "SPMOB51")
                } else {
                    // With no OCR inputs for this service the event is still sent, with an empty
                    // payload.
                    SocketIOManager.send("SPMOB51", "")
                }
                // Runs on both paths after logging, and this cast throws if the payload is not a
                // ServiceOCRData.
                fragment.handleOCRFieldsResponse(it.data as ServiceOCRData)
            }

            is ShuftiResult.Error -> {
                SocketEventLogger.log(
                    JSONObject(ErrorJsonMapper.map(it.exception)),
                    SocketIOManager,
                    "SPMOB51"
                )
                // Turns upload progress off before the form is refilled.
                fragment.mainViewModel.setUploadProgress(false)
                SPUtils.printLog(
                    TAG,
                    it.exception.message.toString()
                )
                // Refills the form from a freshly constructed, empty ServiceOCRData, with false as
                // the second argument.
                fragment.populateFields(ServiceOCRData(), false)
            }
        }
    }
}
