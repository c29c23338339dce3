/*
 * Checks SendEventFunction against a real local HTTP server. The server stores each request body
 * and answers 500 or 204. The tests read the callback results right after invoke, so they expect
 * invoke to finish the request and report before returning.
 */
package com.unity3d.mediation.s2s

import com.sun.net.httpserver.HttpServer
import com.unity3d.mediation.ServiceHostUrlManager
import com.unity3d.mediation.instantiationservice.SessionManager
import com.unity3d.mediation.retrymanager.RetryManager
import com.unity3d.mediation.s2s.v1.proto.S2SEvents
import com.unity3d.mediation.tracking.HttpTrackingClient
import com.unity3d.mediation.tracking.TrackingSender
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetSocketAddress

class SendEventFunctionTest {
    private val received = mutableListOf<ByteArray>()
    /**
     * Port 0 lets the system pick a free port, which endpoint reads back. JUnit builds a fresh
     * instance, and so a fresh server, for each test.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/events") { exchange ->
            received += exchange.requestBody.readBytes()
            // endpoint("?fail") gives the query "fail", hence 500; any other request gets 204 with
            // no body (-1).
            exchange.sendResponseHeaders(if (exchange.requestURI.query == "fail") 500 else 204, -1)
            exchange.close()
        }
        start()
    }
    private val tracker = S2SEventTracker(ServiceHostUrlManager(), SessionManager(), HttpTrackingClient(), RetryManager())
    private val event = S2SEvents.S2SEvent.newBuilder().setName("ad_loaded").build()
    private val results = mutableListOf<String>()
    private val callback = object : TrackingSender.TrackingCallback {
        override fun onSuccess() { results += "success" }
        override fun onFailure(exception: Exception) { results += "failure" }
    }

    @After
    fun stopServer() = server.stop(0)

    private fun endpoint(query: String = "") = "http://127.0.0.1:${server.address.port}/events$query"

    @Test
    fun postsTheEventBytesAndReportsSuccess() {
        SendEventFunction(tracker, event, endpoint()).invoke(callback)

        assertEquals(listOf("success"), results)
        // single() also fails unless exactly one request reached the server.
        assertArrayEquals(event.toByteArray(), received.single())
    }

    @Test
    fun anErrorAnswerReportsFailure() {
        SendEventFunction(tracker, event, endpoint("?fail")).invoke(callback)

        assertEquals(listOf("failure"), results)
    }
}
