// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.ad.IMediationAd;

public interface IMediationInterstitialAd extends IMediationAd {
    /** Loads the ad. */
    void a(IMediationInterstitialLoadListener loadListener);

    /** Shows the loaded ad. */
    void a(Context context, IMediationInterstitialShowListener showListener);

    /** The ad unit. */
    String a();
}
