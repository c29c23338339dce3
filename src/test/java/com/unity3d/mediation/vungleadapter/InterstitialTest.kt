/*
 * Tests the Vungle interstitial adapter: a plain load and show, a markup load and show, the load
 * and show failures, and how VungleErrorCode maps SDK exceptions. create always supplies appId
 * "app", so only the placement and markup vary.
 */
package com.unity3d.mediation.vungleadapter

import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAd
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError
import com.unity3d.mediation.vungleadapter.vungle.VungleErrorCode
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterstitialTest {
    private val adapter = VungleAdaptersProvider().interstitialAdapter

    private fun create(vararg parameters: Pair<String, String>) =
        adapter.b(context, config("appId" to "app", *parameters)) as IMediationInterstitialAd

    @Before
    fun resetSdk() = Vungle.reset()

    @Test
    fun loadInitializesThenShowForwardsThePlayEvents() {
        val ad = create("placementId" to "inter")
        val load = Recorder()
        ad.a(load)
        idle()
        assertEquals(listOf("loaded"), load.events)

        val show = ShowRecorder()
        ad.a(context, show)
        idle()
        // Play events arrive in this order: shown, then impression, then closed, with no click in
        // this run.
        assertEquals(listOf("shown", "impression", "closed"), show.events)
        assertEquals("inter", ad.a())
    }

    @Test
    fun markupLoadsAndShowsWithThatMarkup() {
        val ad = create("placementId" to "bid", "adm" to "markup")
        val load = Recorder()
        ad.a(load)
        idle()
        assertEquals(listOf("loaded"), load.events)
        assertTrue(Vungle.canPlayAd("bid", "markup"))
        // After a markup load the ad is playable only when canPlayAd gets the same markup.
        assertFalse(Vungle.canPlayAd("bid"))

        val show = ShowRecorder()
        ad.a(context, show)
        idle()
        assertEquals(listOf("shown", "impression", "closed"), show.events)
    }

    @Test
    fun loadAndShowErrors() {
        val noPlacement = Recorder()
        create().a(noPlacement)
        idle()
        assertEquals(listOf("failed ADAPTER_PARAM_FAILURE: Vungle experienced a load error: PlacementId is empty"),
            noPlacement.events)

        val notLoaded = ShowRecorder()
        create("placementId" to "never").a(context, notLoaded)
        // No idle: a show with nothing loaded fails at once.
        assertEquals(listOf("failed AD_NOT_LOADED"), notLoaded.events)

        val older = Recorder()
        val newer = Recorder()
        // Two separate instances share a placement id. The older load is cancelled with
        // TOO_MANY_REQUESTS and only the newer one hears loaded, so waiting loads are tracked per
        // placement, not per instance.
        create("placementId" to "twice").a(older)
        create("placementId" to "twice").a(newer)
        idle()
        assertEquals(1, older.events.size)
        assertTrue(older.events[0].startsWith("failed TOO_MANY_REQUESTS"))
        assertEquals(listOf("loaded"), newer.events)
    }

    @Test
    fun sdkErrorsMapToLoadAndShowErrors() {
        // Load and show map the same exception differently. Code 1 is NO_FILL on load but
        // AD_NOT_LOADED on show, and 8 is TOO_MANY_REQUESTS on load against AD_NETWORK_ERROR on
        // show.
        assertEquals(AdapterLoadError.NO_FILL, VungleErrorCode.toLoadError(VungleException(1)))
        assertEquals(AdapterLoadError.TOO_MANY_REQUESTS, VungleErrorCode.toLoadError(VungleException(8)))
        assertEquals(AdapterLoadError.ADAPTER_AD_NETWORK_ERROR, VungleErrorCode.toLoadError(VungleException(11)))
        for (code in listOf(1, 11, 19, 23, 24)) {
            assertEquals(AdapterShowError.AD_NOT_LOADED, VungleErrorCode.toShowError(VungleException(code)))
        }
        assertEquals(AdapterShowError.AD_NETWORK_ERROR, VungleErrorCode.toShowError(VungleException(8)))
        // describe puts the numeric code and the SDK's own message into one fixed sentence.
        assertEquals("Vungle error with code (9) and message (SDK not initialized)",
            VungleErrorCode.describe(VungleException(9)))
    }
}
