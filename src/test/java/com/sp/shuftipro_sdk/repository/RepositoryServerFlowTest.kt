/*
 * Runs full verification flows against the shared test server. start obtains an encrypted id and
 * its verification data, upload sends an encrypted proof per service, and status polls the
 * outcome. call is the bridge every test uses: it runs a suspend repository method on an IO
 * coroutine, pumps the main looper until the job ends, and returns the last posted ShuftiResult.
 * The tests cover an accepted flow, a declined blank proof with a retry, a socket push after
 * uploads, and a request without credentials.
 */
package com.sp.shuftipro_sdk.repository

import android.os.Looper
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sp.shuftipro_sdk.api.ApiService
import com.sp.shuftipro_sdk.api.ProgressRequestBody
import com.sp.shuftipro_sdk.models.ServiceStatusResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.UploadRequestListener
import com.sp.standin.VerificationServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * The repository's calls of a verification flow, with the SDK's payload encryption and log socket, against the
 * stand-in verification server. The repository gets its own ApiService instances, built as ApiClient builds
 * them: ApiClient resolves its host once per process, and other tests point it at another server.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryServerFlowTest {
    private val server = VerificationServer.shared()
    /**
     * The header is "Basic " plus base64 of "client:secret". NO_WRAP keeps the encoding on one
     * line, as a header value needs.
     */
    private val auth = "Basic " + Base64.encodeToString("client:secret".toByteArray(), Base64.NO_WRAP)
    private lateinit var repository: IShuftiRepositoryImp

    @Before
    fun pointTheRepositoryAtTheServer() {
        // Nulls are serialized so request fields set to null are still sent. The same ApiService
        // is passed for both constructor parameters, so both hosts the repository uses reach this
        // server.
        val api = Retrofit.Builder()
            .baseUrl(server.url())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .build()
            .create(ApiService::class.java)
        repository = IShuftiRepositoryImp(api, api)
    }

    /** Runs one repository call off the main thread, as the view models do, and returns what it posted last. */
    private fun call(block: suspend (MutableLiveData<ShuftiResult<Any?>>) -> Unit): ShuftiResult<Any?> {
        val liveData = MutableLiveData<ShuftiResult<Any?>>()
        // The loop keeps idling the main looper while the job runs, so values the repository posts
        // to the main thread are delivered. The last idle delivers a post made just before
        // completion. The !! fails if the call posted nothing.
        val job = CoroutineScope(Dispatchers.IO).launch { block(liveData) }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return liveData.value!!
    }

    private fun <T> success(result: ShuftiResult<Any?>): T {
        @Suppress("UNCHECKED_CAST")
        return (result as ShuftiResult.Success<*>).data as T
    }

    /** A PNG data URI: a gradient when [readable], else one flat colour. */
    private fun image(readable: Boolean): String {
        val image = BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB)
        // For the readable image each pixel is x * 0x010101 + y, kept to 24 bits. For example x =
        // 1, y = 2 gives 0x010103, a gradient in both directions. Otherwise every pixel is
        // 0x808080.
        for (x in 0 until 320) for (y in 0 until 240) image.setRGB(x, y, if (readable) (x * 0x010101 + y) and 0xffffff else 0x808080)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return "data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP)
    }

    private fun start(reference: String): Pair<String, VerificationData> {
        val request = JsonParser.parseString(
            """{"reference":"$reference","language":"EN","face":{},"document":{"supported_types":["passport","id_card"]}}"""
        ).asJsonObject
        // The server's answer is reduced to the encrypted id, which is then used to fetch the
        // verification data of this request.
        val encryptedId = SPUtils.extractEncryptedID(success<EncryptedID>(call { repository.getEncryptedId(it, request, auth) }))
        return encryptedId to success(call { repository.getVerificationData(encryptedId, it) })
    }

    /** Uploads a proof as MainViewModel.uploadService does: encrypted with the key of the verification data. */
    private fun upload(encryptedId: String, data: VerificationData, service: String, proof: String): ShuftiResult<Any?> {
        val serviceObject = JSONObject()
            .put(service, JSONObject().put("proof", proof).put("selected_type", "passport"))
            .put("request_id", encryptedId)
            .put("source", "user")
        // The server's RSA public key from the verification data encrypts the payload. encryptData
        // returns null without a usable key, so the assertion proves the key arrived.
        val encrypted = SPUtils.encryptData(encryptedId, serviceObject.toString(), data.data?.request?.rsaPublicKey)
        assertNotNull(encrypted)
        // The progress listener reports into a throwaway LiveData, because only the upload result
        // is checked.
        val body = ProgressRequestBody(
            encrypted.toString().toRequestBody("application/json".toMediaTypeOrNull()),
            UploadRequestListener(MutableLiveData())
        )
        return call { repository.postServiceRequest(auth, body, it) }
    }

    private fun status(encryptedId: String): VerificationStatusResponse =
        success(call { repository.getVerificationStatus(encryptedId, auth, it) })

    @Test
    fun encryptedUploadsAreAcceptedAndTheFinalResultCarriesTheEvent() {
        // A nanoTime suffix keeps references unique on the server, which is shared by every test.
        val reference = "upload-" + System.nanoTime()
        val (encryptedId, data) = start(reference)
        // The pending services come out in the order the request lists them: face, then document.
        assertEquals(listOf("face", "document"), SPUtils.getPendingServicesFromPendingSteps(SPUtils.checkIsObject(data.data?.pendingSteps)!!))

        upload(encryptedId, data, "face", image(true))
        // While any service is still pending, the status carries no data.
        assertNull("pending until every service is in", status(encryptedId).data)
        upload(encryptedId, data, "document", image(true))

        val serviceStatus = success<ServiceStatusResponse>(call {
            repository.getServiceStatus(it, JsonObject().apply { addProperty("current_retry_service", "document") }, encryptedId, auth)
        })
        // After the document upload, the service status for "document" lists one proof, named
        // "proof".
        assertEquals(listOf("proof"), serviceStatus.proofs?.map { it.name })
        assertEquals("verification.accepted", status(encryptedId).data?.status)
        val result = success<JsonObject>(call {
            repository.getFinalVerificationStatus(it, JsonObject().apply { addProperty("reference", reference) }, auth)
        })
        // The final status is a JSON object whose "event" field carries the outcome.
        assertEquals("verification.accepted", SPUtils.jsonToHashMap(result.toString())["event"])
    }

    @Test
    fun blankProofIsOfferedForRetryAndOnlyThatServiceIsPendingAfterwards() {
        val (encryptedId, data) = start("retry-" + System.nanoTime())
        upload(encryptedId, data, "face", image(true))
        // A flat grey document image is what the server declines as a blank proof.
        upload(encryptedId, data, "document", image(false))

        val declined = status(encryptedId).data!!
        assertEquals(true, declined.hasRetry)
        assertEquals(listOf("document"), declined.retryServices)
        assertEquals("proof_blank", declined.reason?.document?.single()?.key)

        val retry = JsonObject().apply {
            addProperty("request_id", encryptedId)
            addProperty("service_name", "document")
            addProperty("source", "user")
        }
        // The cast asserts that the retry call succeeded: an Error result would throw
        // ClassCastException.
        call { repository.serviceRetry(it, retry, auth) } as ShuftiResult.Success<*>
        val again = success<VerificationData>(call { repository.getVerificationData(encryptedId, it) })
        // After the retry, only the declined service is pending again.
        assertEquals(listOf("document"), SPUtils.getPendingServicesFromPendingSteps(SPUtils.checkIsObject(again.data?.pendingSteps)!!))
    }

    @Test
    fun logSocketPushTellsAWaitingClientToFetchTheStatus() {
        val (encryptedId, data) = start("push-" + System.nanoTime())
        val responses = ArrayList<Boolean>()
        // SocketIOManager is configured through its static fields before connect. The listener
        // fills a list shared with this thread, so every access to it is synchronized.
        SocketIOManager.socketUrl = server.sockets().url()
        SocketIOManager.encryptedID = encryptedId
        SocketIOManager.lifecycleCoroutineScope = null
        SocketIOManager.verificationResponseListener = object : SocketIOManager.VerificationResponseListener {
            override fun onVerificationResponseReceived(response: Boolean) {
                synchronized(responses) { responses.add(response) }
            }
        }
        SocketIOManager.connect()
        val deadline = System.currentTimeMillis() + 10000
        // A single 10 s deadline bounds both waits. The first wait lasts until the server logs the
        // socket connection, so no push is missed.
        while (server.takeLog().none { it.contains("socket log connected") } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Before any upload there is no result, so the later push can only come from the uploads.
        assertNull(status(encryptedId).data)

        upload(encryptedId, data, "face", image(true))
        upload(encryptedId, data, "document", image(true))
        while (synchronized(responses) { responses.isEmpty() } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The two uploads must produce exactly one push, and that push must carry true.
        assertEquals(listOf(true), synchronized(responses) { ArrayList(responses) })
    }

    @Test
    fun requestWithoutCredentialsEndsUnauthorized() {
        val request = JsonParser.parseString("""{"reference":"no-auth","face":{}}""").asJsonObject
        // With an empty auth string the call posts an Error whose message is the server's JSON
        // answer, with event request.unauthorized.
        val error = call { repository.getEncryptedId(it, request, "") } as ShuftiResult.Error
        assertEquals("request.unauthorized", SPUtils.jsonToHashMap(error.exception.message!!)["event"])
    }
}
