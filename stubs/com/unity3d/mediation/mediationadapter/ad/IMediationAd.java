// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter.ad;

/** What an ad adapter creates for the host to load and show. */
public interface IMediationAd {
}
