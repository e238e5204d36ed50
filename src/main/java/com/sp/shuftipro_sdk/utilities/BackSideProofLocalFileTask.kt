/*
 * Fills mainModel.serviceParams with a true/false value for each document type in optionList. The
 * first matching branch of the when sets the rule. Every branch ends by invoking the callback with
 * true, so callers never receive false.
 */
package com.sp.shuftipro_sdk.utilities

import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.viewModels.MainViewModel

import java.util.Locale

private val TAG = "BackSideProofLocalFileTask"

internal fun backSideProofLocalFileTask(
    optionList: ArrayList<String>,
    mainModel: MainViewModel,
    callback: (Boolean) -> Unit,
    hasNoBackProofConfigEnabled: Boolean
) {
    SPUtils.printLog(
        TAG, "$optionList ${mainModel.verificationId.lowercase(Locale.getDefault())}"
    )
    // Branch order matters: when the customisation flag and the backside-disabled flag are both
    // set, only the customisation rule applies.
    when {
        // An empty list leaves serviceParams untouched and only marks the backside status as idle.
        optionList.isEmpty() -> {
            SocketIOManager.backsideStatus = "idle"
            callback.invoke(true)
        }

        DataClass.isSdkCustomisation181Enable -> {
            // The map is replaced, not merged: every listed type gets the same flag value.
            mainModel.serviceParams = optionList.associateWithTo(HashMap()) { hasNoBackProofConfigEnabled }
            callback.invoke(true)
        }

        DataClass.isBacksideProofDisabled -> {
            // Only "passport" is checked through isTypeAllowed against the lowercased verification
            // id; any other type takes hasNoBackProofConfigEnabled.
            mainModel.serviceParams = optionList.associateWithTo(HashMap()) { type ->
                    if (type == "passport") SPUtils.isTypeAllowed(
                        mainModel,
                        mainModel.verificationId.lowercase(Locale.getDefault()),
                        type
                    ) else hasNoBackProofConfigEnabled
            }
            callback.invoke(true)

        }

        // Unlike the other branches, this one writes into the existing map, so keys from earlier
        // calls that are not in optionList remain.
        !hasNoBackProofConfigEnabled -> {
            optionList.forEach { type ->
                val value = SPUtils.isTypeAllowed(
                    mainModel,
                    mainModel.verificationId.lowercase(Locale.getDefault()),
                    type
                )
                mainModel.serviceParams[type] = value
                SPUtils.printLog(TAG, "${mainModel.serviceParams[type]}  $value")
            }
            callback.invoke(true)
        }

        else -> {
            // Here the flag is true. For example, ["passport", "id_card"] gives passport the
            // isTypeAllowed result and id_card true.
            mainModel.serviceParams = optionList.associateWithTo(HashMap()) { type ->
                    if (type == "passport") SPUtils.isTypeAllowed(
                        mainModel,
                        mainModel.verificationId.lowercase(Locale.getDefault()),
                        type
                    ) else true
            }
            callback.invoke(true)

        }
    }
}
