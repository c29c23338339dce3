/*
 * Interstitial load and show for one placement; the markup variants also take the ad markup
 * string, in a different position: first for loadWithMarkup, last for showWithMarkup.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialShowListener;

public interface IVungleInterstitialAd {
    void load(IMediationInterstitialLoadListener loadCallback);

    void loadWithMarkup(String adm, IMediationInterstitialLoadListener loadCallback);

    void show(IMediationInterstitialShowListener showCallback);

    void showWithMarkup(IMediationInterstitialShowListener showCallback, String adm);
}
