/*
 * Seam between the adapters and the Vungle SDK: the adapters default to VungleAds.INSTANCE and
 * accept another implementation through their package-private constructors, and initialize reports
 * its outcome through its listener.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

public interface IVungleAds {
    void initialize(Context context, InitializationRequestData initializationRequestData, IMediationInitializationListener initializationListener);

    boolean isInitialized();

    IVungleInterstitialAd createInterstitialAd(String placementId);

    IVungleRewardedAd createRewardedAd(String placementId);

    IVungleBannerAd createBannerAd();
}
