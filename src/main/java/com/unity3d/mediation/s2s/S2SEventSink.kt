package com.unity3d.mediation.s2s

/**
 * Where server-to-server events are handed; S2SEventTracker is the one implementation.
 */
internal interface S2SEventSink
