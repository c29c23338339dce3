// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

public interface IMediationRewardedShowListener {
    /** Closed. */
    void a();

    /** Clicked. */
    void b();

    /** Shown. */
    void c();

    /** Impression. */
    void d();

    /** Failed to show. */
    void a(AdapterShowError error, String message);

    /** Reward earned. */
    void a(IMediationReward reward);
}
