// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

public interface IMediationRewardedLoadListener {
    /** Loaded. */
    void a();

    /** Failed to load. */
    void a(AdapterLoadError error, String message);
}
