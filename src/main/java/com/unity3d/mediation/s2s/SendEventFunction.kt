/*
 * Binds one S2S event to an endpoint as a callback-taking function that performs the send.
 */
package com.unity3d.mediation.s2s

import com.unity3d.mediation.s2s.v1.proto.S2SEvents
import com.unity3d.mediation.tracking.HttpTrackingClient
import com.unity3d.mediation.tracking.TrackingSender

internal class SendEventFunction(
    private val tracker: S2SEventTracker,
    private val event: S2SEvents.S2SEvent,
    private val endpoint: String
) : (TrackingSender.TrackingCallback) -> Unit {
    /**
     * Serializes the event to protobuf bytes on every call; the cast fails unless httpClient is an
     * HttpTrackingClient.
     */
    override fun invoke(callback: TrackingSender.TrackingCallback) {
        (tracker.httpClient as HttpTrackingClient).send(event.toByteArray(), endpoint, callback)
    }
}
