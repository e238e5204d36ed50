/*
 * Each test sets LocalApi.respond to a status and body pair and runs one repository call through
 * LocalApi.call. It then checks two things: the single request LocalApi recorded, as "METHOD path
 * | auth header | body", and the ShuftiResult the repository posted to live. The tests cover a
 * parsed success on each host, a refused call, an empty 204 answer and a body that is not JSON.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.LocalApi
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IShuftiRepositoryImpTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts with an empty
     * LiveData.
     */
    private val live = MutableLiveData<Any>()

    @Before
    fun setUp() {
        LocalApi.pointSdkHere()
        // Clearing the log makes single() see only the request of the current test.
        LocalApi.requests.clear()
    }

    @Test
    fun verificationDataIsFetchedFromTheAppHostAndParsed() {
        LocalApi.respond = { 200 to """{"error":false,"data":{"request":{"reference":"ref-1","show_results":"0"},
            "pending_steps":{"face_view":{"allow_online":"1"}},"settings":["ENABLE_SDK_LOGS"],
            "translations":[{"phrase_id":"12","text":"Hello"}]}}""" }
        LocalApi.call { DependencyProvider.provideRepository().getVerificationData("enc-1", live) }

        // getVerificationData sends no auth header, recorded as null, and a GET has no body, so
        // the last part is empty.
        assertEquals("GET /api/v2/verify/data/enc-1?version=sdk | null | ", LocalApi.requests.single())
        val data = ((live.value as ShuftiResult.Success<*>).data as VerificationData).data!!
        assertEquals("ref-1", data.request?.reference)
        // The JSON key "show_results" is read into showResults.
        assertEquals("0", data.request?.showResults)
        assertEquals(listOf("ENABLE_SDK_LOGS"), data.settings)
        assertEquals("Hello", data.translations[0].text)
    }

    @Test
    fun theVerificationRequestGoesToTheApiHostWithTheAuthHeader() {
        LocalApi.respond = { 200 to """{"event":"request.pending","verification_url":"http://x/process/abc"}""" }
        val request = JsonObject().apply { addProperty("reference", "r1") }
        LocalApi.call { DependencyProvider.provideRepository().getEncryptedId(live, request, "Basic dTpw") }

        // The request object is sent as the JSON body of a POST to the root path, with the auth
        // string passed through as the header.
        assertEquals("POST / | Basic dTpw | {\"reference\":\"r1\"}", LocalApi.requests.single())
        val id = (live.value as ShuftiResult.Success<*>).data as EncryptedID
        assertEquals("http://x/process/abc", id.verificationUrl)
    }

    @Test
    fun aRefusedCallPostsTheErrorBodyAsTheMessage() {
        LocalApi.respond = { 422 to """{"error":true,"message":"Invalid request id"}""" }
        LocalApi.call { DependencyProvider.provideRepository().getVerificationData("bad", live) }

        val error = live.value as ShuftiResult.Error
        // For a non-2xx answer the message is the raw error body text, not just its "message"
        // field.
        assertEquals("""{"error":true,"message":"Invalid request id"}""", error.exception.message)
    }

    @Test
    fun aStatusAnswerWithoutBodyIsAnError() {
        LocalApi.respond = { 204 to "" }
        LocalApi.call { DependencyProvider.provideRepository().getVerificationStatus("enc-1", "Bearer t", live) }

        assertEquals("GET /api/v2/verification/status/enc-1?version=sdk | Bearer t | ", LocalApi.requests.single())
        // A 204 has no body to parse, and the repository posts this fixed text, including the
        // double space.
        assertEquals("Api  body null", (live.value as ShuftiResult.Error).exception.message)
    }

    @Test
    fun anUnreadableAnswerBecomesAnExceptionError() {
        LocalApi.respond = { 200 to "not json" }
        LocalApi.call { DependencyProvider.provideRepository().getVerificationData("enc-1", live) }

        val message = (live.value as ShuftiResult.Error).exception.message!!
        // A body that fails to parse produces a message that is itself a JSON object with an
        // "exception" key.
        assertTrue(message, JSONObject(message).has("exception"))
    }
}
