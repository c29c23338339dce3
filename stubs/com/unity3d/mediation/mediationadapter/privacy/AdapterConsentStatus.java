// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter.privacy;

public enum AdapterConsentStatus {
    GIVEN, DENIED, NOT_DETERMINED
}
