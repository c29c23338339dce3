// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.ad.IMediationAd;

public interface IMediationRewardedAd extends IMediationAd {
    /** Loads the ad. */
    void a(IMediationRewardedLoadListener loadListener);

    /** Shows the loaded ad. */
    void a(Context context, IMediationRewardedShowListener showListener);

    /** The ad unit. */
    String a();
}
