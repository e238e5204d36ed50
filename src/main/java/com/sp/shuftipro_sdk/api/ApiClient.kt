/*
 * Builds the two Retrofit service instances the SDK calls. Both share one OkHttp client whose
 * call, connect, read and write timeouts are each 300 seconds. Each instance is created lazily on
 * first access, so the DataClass URL fields it reads must be set by then; later changes to those
 * fields do not affect an instance already built. apiInstance serializes nulls and targets either
 * the risk-assessment host or the main API host, while appInstance chooses an app host by region.
 */
package com.sp.shuftipro_sdk.api

import com.google.gson.GsonBuilder
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    // The client to use for all network requests
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(300, TimeUnit.SECONDS)  // Total timeout for the entire call
        .readTimeout(300, TimeUnit.SECONDS)  // Timeout for reads
        .connectTimeout(300, TimeUnit.SECONDS) // Timeout for connection setup
        .writeTimeout(300, TimeUnit.SECONDS) // Timeout for writes
        .build()

    private val loggingInterceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor()
            .apply { level = HttpLoggingInterceptor.Level.BODY }

    // Service API for verification and other APIs
    val apiInstance: ApiService by lazy {

        // Risk-assessment mode takes priority over base_url. A blank base_url, or any exception
        // while reading these fields, falls back to the default host, and the chosen URL is
        // logged. Retrofit rejects a base URL without a trailing slash.
        val base_url = try {
            when {
                DataClass.isRiskAssessmentService -> DataClass.ra_url + "risk-api/"
                else -> {
                    val baseUrl = DataClass.base_url
                    if (baseUrl.isBlank()) "https://api.shuftipro.com/" else baseUrl
                }
            }
        }catch (e: Exception){
            SocketIOManager.sendLog("SPMOB76", e.message.toString())
            "https://api.shuftipro.com/"
        }
        SocketIOManager.sendLog("SPMOB76", "base_url:$base_url")
        Retrofit.Builder()
            .baseUrl(base_url)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .client(httpClient)
            .build()
            .create(ApiService::class.java)
    }

    // Service API instance on the region's app host
    val appInstance: ApiService by lazy {
        // The checks run in order as plain substring tests on base_url, so a URL containing "us"
        // anywhere gets the us app URL before "uae" is tested.
        val baseUrl = when{
            DataClass.base_url.contains("us") -> DataClass.us_app_url
            DataClass.base_url.contains("uae") -> DataClass.uae_app_url
            else->  DataClass.app_url
        }
        Retrofit.Builder()

            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())

            .build()
            .create(ApiService::class.java)
    }

}
