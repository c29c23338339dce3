/*
 * Holds the host URL manager, session manager, tracking sender and retry manager behind the
 * S2SEventSink type; SendEventFunction reaches into httpClient to post events.
 */
package com.unity3d.mediation.s2s

import androidx.annotation.VisibleForTesting
import com.unity3d.mediation.ServiceHostUrlManager
import com.unity3d.mediation.instantiationservice.SessionManager
import com.unity3d.mediation.retrymanager.RetryManager
import com.unity3d.mediation.tracking.TrackingSender

/**
 * Left open so subclasses can replace it.
 */
internal open class S2SEventTracker(
    @VisibleForTesting internal val serviceHostUrlManager: ServiceHostUrlManager,
    @VisibleForTesting internal val sessionManager: SessionManager,
    @VisibleForTesting internal val httpClient: TrackingSender,
    @VisibleForTesting internal val retryManager: RetryManager
) : S2SEventSink {
    companion object
}
