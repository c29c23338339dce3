// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;

public interface IMediationInterstitialAdapter {
    /** Creates an ad. */
    IMediationAd b(Context context, MediationAdapterConfiguration adapterConfiguration);
}
