package com.sp.shuftipro_sdk

import android.os.Looper
import com.sp.shuftipro_sdk.models.DataClass
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * A verification API on 127.0.0.1 for the tests: it records each request as
 * "METHOD path?query | Authorization | body" and answers with [respond]. The SDK's API hosts
 * (DataClass settings) point at it.
 */
object LocalApi {
    @Volatile var respond: () -> Pair<Int, String> = { 404 to "" }
    val requests = CopyOnWriteArrayList<String>()

    val url: String by lazy {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            requests.add("${exchange.requestMethod} ${exchange.requestURI} | " +
                    "${exchange.requestHeaders.getFirst("Authorization")} | $body")
            val (code, answer) = respond()
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        server.start()
        "http://127.0.0.1:${server.address.port}/"
    }

    fun pointSdkHere() {
        DataClass.base_url = url
        DataClass.app_url = url
    }

    /** Runs a suspending call off the main thread while the main looper delivers what it posts. */
    fun call(block: suspend () -> Unit) {
        val done = CountDownLatch(1)
        thread { runBlocking { block() }; done.countDown() }
        while (!done.await(10, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
