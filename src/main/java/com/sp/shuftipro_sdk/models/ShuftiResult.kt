/*
 * Models an outcome as success with data, failure with an exception, or loading.
 */
package com.sp.shuftipro_sdk.models

sealed interface ShuftiResult<out T> {
    data class Success<T>(
        val data: T,
    ) : ShuftiResult<T>

    /**
     * Typed Nothing so that, with covariant T, one Error fits any ShuftiResult.
     */
    data class Error(
        val exception: Exception,
    ) : ShuftiResult<Nothing>

    data class Loading<T>(
        val data: T? = null,
    ): ShuftiResult<T>
}
