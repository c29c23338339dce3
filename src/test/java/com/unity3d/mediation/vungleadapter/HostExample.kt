/*
 * Drives the library the way a host would, in one pass. It goes through registration by App
 * Startup, initialization, a load and show for interstitial and rewarded, a banner load, view and
 * destroy, and a bidding token. Each step that waits on the SDK is followed by idle, since those
 * callbacks are posted to the main looper and the printed lists would otherwise be empty.
 */
package com.unity3d.mediation.vungleadapter

import android.util.Size
import androidx.startup.InitializationProvider
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.AdUnitFormat
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAd
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAd
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's example: plays the host that loads this library, under Robolectric, and prints
 * every callback it receives. Run it with: mvn -B -ntp test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {

    @Test
    fun run() {
        // What Android does at app start: App Startup runs the library's initializer.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Works only because the startup step just before registered the provider, which
        // StartupTest asserts.
        val provider = MediationAdaptersManager.getAdaptersProvider(AdNetwork.VUNGLE)
        println("adapter ${provider.adapterVersion}, network SDK ${provider.networkSdkVersion}")

        val initialization = Recorder()
        provider.initializationAdapter.initialize(context, initialization, config("appId" to "example-app"))
        idle()
        println("initialize: ${initialization.events}")

        val interstitial = provider.interstitialAdapter
            .b(context, config("appId" to "example-app", "placementId" to "example-interstitial")) as IMediationInterstitialAd
        val interstitialLoad = Recorder()
        val interstitialShow = ShowRecorder()
        interstitial.a(interstitialLoad)
        idle()
        interstitial.a(context, interstitialShow)
        idle()
        println("interstitial ${interstitial.a()}: ${interstitialLoad.events + interstitialShow.events}")

        val rewarded = provider.rewardedAdapter
            .b(context, config("appId" to "example-app", "placementId" to "example-rewarded")) as IMediationRewardedAd
        val rewardedLoad = Recorder()
        val rewardedShow = ShowRecorder()
        rewarded.a(rewardedLoad)
        idle()
        rewarded.a(context, rewardedShow)
        idle()
        println("rewarded ${rewarded.a()}: ${rewardedLoad.events + rewardedShow.events}")

        val banner = provider.bannerAdapter
            .createBannerAd(context, Size(320, 50), config("appId" to "example-app", "placementId" to "example-banner"))
        val bannerLoad = Recorder()
        banner.load(bannerLoad)
        idle()
        println("banner ${banner.placementId}: ${bannerLoad.events}")
        // Printed before destroy; BannerTest shows this callback runs before getBannerView
        // returns.
        banner.getBannerView { println("banner view: ${it.javaClass.simpleName}") }
        banner.destroy()

        val token = Recorder()
        // Called after initialize has finished, when InitializationTest expects the SDK's token;
        // before that the recorder would get failed NO_TOKEN. No idle follows, because the answer
        // comes at once.
        provider.initializationAdapter.fetchHeaderBiddingToken(context, AdUnitFormat.BANNER, token)
        println("bidding token: ${token.events}")
    }
}
