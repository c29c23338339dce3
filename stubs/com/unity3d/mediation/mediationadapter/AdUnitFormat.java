// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter;

public enum AdUnitFormat {
    INTERSTITIAL, REWARDED, BANNER
}
