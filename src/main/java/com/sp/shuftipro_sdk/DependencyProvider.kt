/*
 * Builds a new repository on each call from ApiClient's apiInstance and appInstance.
 */
package com.sp.shuftipro_sdk

import com.sp.shuftipro_sdk.api.ApiClient
import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp

object DependencyProvider {
    fun provideRepository(): IShuftiRepositoryImp = IShuftiRepositoryImp(ApiClient.apiInstance, ApiClient.appInstance)
}
