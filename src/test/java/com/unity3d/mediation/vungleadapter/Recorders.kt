/*
 * Test helpers shared by every test in the package. context, config and idle supply the host's
 * inputs and drain its main looper. Recorder and ShowRecorder turn listener calls into strings in
 * arrival order, so tests compare whole lists with assertEquals.
 */
package com.unity3d.mediation.vungleadapter

import android.content.Context
import android.os.Looper
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerListener
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialLoadListener
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialShowListener
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationReward
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedLoadListener
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedShowListener
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError
import com.unity3d.mediation.mediationadapter.errors.HeaderBiddingTokenError
import com.unity3d.mediation.mediationadapter.privacy.AdapterConsentStatus
import com.unity3d.mediation.mediationadapter.privacy.AdapterDataPrivacyLaw
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the host hands the adapters, and a way to receive the SDK's posted callbacks. */
val context: Context get() = RuntimeEnvironment.getApplication()

/**
 * Wraps the pairs and consents in a MediationAdapterConfiguration. With mapOf a later pair with
 * the same key wins. Leaving a key out is how tests make it missing rather than empty.
 */
fun config(vararg parameters: Pair<String, String>,
           consents: Map<AdapterDataPrivacyLaw, AdapterConsentStatus> = emptyMap()) =
    MediationAdapterConfiguration(mapOf(*parameters), consents)

/**
 * Runs the tasks queued on the main looper, which is where the SDK's callbacks are posted; without
 * it those callbacks are not delivered before the asserts.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Records initialization, token and load results, each as one line. */
class Recorder : IMediationInitializationListener, IHeaderBiddingTokenFetchListener,
    IMediationInterstitialLoadListener, IMediationRewardedLoadListener, IMediationBannerListener {
    // One Recorder can serve initialize, a token fetch and a load of any format, since it
    // implements all those listeners.
    val events = mutableListOf<String>()

    override fun onInitialized() { events += "initialized" }
    override fun onInitializationFailed(error: AdapterInitializationError, message: String) { events += "failed $error: $message" }
    override fun onTokenFetched(token: String) { events += "token $token" }
    // Only the error is kept, so tests read "failed NO_TOKEN".
    override fun onTokenFetchFailed(error: HeaderBiddingTokenError, message: String) { events += "failed $error" }
    // a() and onLoaded both log "loaded", so interstitial, rewarded and banner loads compare
    // alike.
    override fun a() { events += "loaded" }
    override fun a(error: AdapterLoadError, message: String) { events += "failed $error: $message" }
    override fun onLoaded() { events += "loaded" }
    override fun onFailedToLoad(error: AdapterLoadError, message: String) { events += "failed $error: $message" }
}

/** Records show events in the order they arrive. */
class ShowRecorder : IMediationInterstitialShowListener, IMediationRewardedShowListener {
    val events = mutableListOf<String>()

    override fun a() { events += "closed" }
    override fun b() { events += "clicked" }
    override fun c() { events += "shown" }
    override fun d() { events += "impression" }
    /**
     * The message is dropped here too, giving "failed AD_NOT_LOADED".
     */
    override fun a(error: AdapterShowError, message: String) { events += "failed $error" }
    override fun a(reward: IMediationReward) { events += "reward ${reward.b()}" }
}
