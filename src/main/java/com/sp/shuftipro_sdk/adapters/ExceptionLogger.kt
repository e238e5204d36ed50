package com.sp.shuftipro_sdk.adapters

import com.sp.shuftipro_sdk.utilities.SPUtils

/** Log tag of the adapters. */
const val TAG = "ShuftiAdapters"

/** Logs a caught exception under the caller's tag and reports it to Sentry. */
object ExceptionLogger {
    fun log(e: Throwable, utils: SPUtils, tag: String) {
        utils.printLog(tag, e.stackTraceToString())
        utils.sendExceptionToSentry(e)
    }

    fun logException(e: Throwable, utils: SPUtils, tag: String) = log(e, utils, tag)
}
