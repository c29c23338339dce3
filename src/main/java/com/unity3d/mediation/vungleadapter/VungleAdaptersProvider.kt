/*
 * Supplies the Vungle adapters and version strings to the mediation layer, tagged with the VUNGLE
 * network.
 */
package com.unity3d.mediation.vungleadapter

import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter
import com.unity3d.mediation.mediationadapter.MediationAdaptersProvider
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerAdapter
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAdapter
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAdapter

class VungleAdaptersProvider : MediationAdaptersProvider() {

    companion object {
        /**
         * Same value the module initializer passes when registering this provider.
         */
        private val adNetwork = AdNetwork.VUNGLE
        fun getAdNetwork() : AdNetwork = adNetwork
    }

    /**
     * Each getter builds a new adapter on every call; the banner adapter's no-argument constructor
     * binds the shared VungleAds instance.
     */
    override fun getInitializationAdapter(): IMediationInitializationAdapter {
        return VungleInitializationAdapter()
    }

    override fun getInterstitialAdapter(): IMediationInterstitialAdapter {
        return InterstitialAdapter()
    }

    override fun getRewardedAdapter(): IMediationRewardedAdapter {
        return RewardedAdapter()
    }

    override fun getBannerAdapter() : IMediationBannerAdapter {
        return BannerAdapter()
    }

    /**
     * Fixed literals reported as the adapter and Vungle SDK versions; they do not query the SDK.
     */
    override fun getAdapterVersion(): String {
        return "1.0.1"
    }

    override fun getNetworkSdkVersion(): String {
        return "6.12.0"
    }

}
