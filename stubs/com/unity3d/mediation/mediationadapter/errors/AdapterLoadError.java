// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter.errors;

public enum AdapterLoadError {
    ADAPTER_PARAM_FAILURE, INITIALIZATION_ERROR, NO_FILL, TOO_MANY_REQUESTS, ADAPTER_AD_NETWORK_ERROR
}
