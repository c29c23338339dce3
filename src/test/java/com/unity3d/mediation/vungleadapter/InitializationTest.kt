/*
 * Tests the Vungle initialization adapter against the SDK under Robolectric: success, overlapping
 * callers, failures, consent mapping and the bidding token. Vungle.reset runs before each test so
 * that one test's initialized SDK does not carry into the next.
 */
package com.unity3d.mediation.vungleadapter

import android.os.Looper
import com.unity3d.mediation.mediationadapter.AdUnitFormat
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAd
import com.unity3d.mediation.mediationadapter.privacy.AdapterConsentStatus.DENIED
import com.unity3d.mediation.mediationadapter.privacy.AdapterConsentStatus.GIVEN
import com.unity3d.mediation.mediationadapter.privacy.AdapterConsentStatus.NOT_DETERMINED
import com.unity3d.mediation.mediationadapter.privacy.AdapterDataPrivacyLaw.CCPA
import com.unity3d.mediation.mediationadapter.privacy.AdapterDataPrivacyLaw.GDPR
import com.unity3d.mediation.vungleadapter.vungle.InitializationRequestData
import com.unity3d.mediation.vungleadapter.vungle.VungleAds
import com.vungle.warren.Vungle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InitializationTest {
    private val provider = VungleAdaptersProvider()
    private val adapter = provider.initializationAdapter

    @Before
    fun resetSdk() = Vungle.reset()

    @Test
    fun initializeReachesOnInitialized() {
        val listener = Recorder()
        adapter.initialize(context, listener, config("appId" to "app"))
        idle()

        assertEquals(listOf("initialized"), listener.events)
        assertTrue(Vungle.isInitialized())
    }

    @Test
    fun concurrentCallsHearTheOneResultAndLaterCallsAnswerAtOnce() {
        val first = Recorder()
        val second = Recorder()
        adapter.initialize(context, first, config("appId" to "app"))
        adapter.initialize(context, second, config("appId" to "app"))
        // Neither listener has heard anything before idle: both wait on the one start-up, whose
        // result is posted to the main looper.
        assertEquals(emptyList<String>(), first.events + second.events)
        idle()
        assertEquals(listOf("initialized"), first.events)
        assertEquals(listOf("initialized"), second.events)

        val later = Recorder()
        adapter.initialize(context, later, config("appId" to "app"))
        // Answered without idle: once the SDK is running, a new call is told at once.
        assertEquals(listOf("initialized"), later.events)
    }

    @Test
    fun initializationFailures() {
        val emptyAppId = Recorder()
        adapter.initialize(context, emptyAppId, config("appId" to ""))
        // The looper is idle, so an empty app id is rejected directly, with nothing posted to the
        // looper.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
        assertEquals(listOf("failed ADAPTER_PARAM_FAILURE: VungleInitializationAdapterInitialization Failed, appKey is empty."),
            emptyAppId.events)

        // With no app id the SDK's own init fails, and the load hears it.
        val ad = provider.interstitialAdapter.b(context, config("placementId" to "no-app")) as IMediationInterstitialAd
        val load = Recorder()
        ad.a(load)
        idle()
        // The load starts initialization itself. A failed start comes back as
        // INITIALIZATION_ERROR, with the SDK's text inside the load error message.
        assertEquals(listOf("failed INITIALIZATION_ERROR: Vungle experienced a load error: ADAPTER_AD_NETWORK_ERROR : Invalid app id"),
            load.events)
    }

    @Test
    fun consentsAreMappedAndApplied() {
        // GDPR GIVEN maps to OPTED_IN and CCPA DENIED to OPTED_OUT. These asserts run before idle,
        // so consents are set when initialize is called, not when the SDK answers.
        adapter.initialize(context, Recorder(), config("appId" to "app", consents = mapOf(GDPR to GIVEN, CCPA to DENIED)))
        assertEquals(Vungle.Consent.OPTED_IN, Vungle.getConsentStatus())
        assertEquals(Vungle.Consent.OPTED_OUT, Vungle.getCCPAStatus())
        idle()

        // VungleAds applies them again on a running SDK.
        VungleAds.INSTANCE.initialize(context, InitializationRequestData.fromConfiguration(
            config(consents = mapOf(GDPR to DENIED, CCPA to GIVEN))), Recorder())
        // Consents alone, with no app id, replace the earlier values on the running SDK, now the
        // other way round.
        assertEquals(Vungle.Consent.OPTED_OUT, Vungle.getConsentStatus())
        assertEquals(Vungle.Consent.OPTED_IN, Vungle.getCCPAStatus())

        Vungle.reset()
        adapter.initialize(context, Recorder(), config("appId" to "app", consents = mapOf(GDPR to NOT_DETERMINED)))
        idle()
        // NOT_DETERMINED for GDPR, and no CCPA entry at all, leave both statuses unset.
        assertNull(Vungle.getConsentStatus())
        assertNull(Vungle.getCCPAStatus())
    }

    @Test
    fun biddingTokenComesFromTheSdkOnceInitialized() {
        val before = Recorder()
        adapter.fetchHeaderBiddingToken(context, AdUnitFormat.INTERSTITIAL, before)
        // Before the SDK is initialized the fetch fails at once with NO_TOKEN; the Recorder drops
        // the message.
        assertEquals(listOf("failed NO_TOKEN"), before.events)

        adapter.initialize(context, Recorder(), config("appId" to "app"))
        idle()
        val after = Recorder()
        adapter.fetchHeaderBiddingToken(context, AdUnitFormat.BANNER, after)
        // Once initialized, the token handed over is the SDK's getAvailableBidTokens for the same
        // context.
        assertEquals(listOf("token " + Vungle.getAvailableBidTokens(context)), after.events)
    }
}
