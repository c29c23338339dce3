// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;

public interface IMediationInitializationListener {
    void onInitialized();

    void onInitializationFailed(AdapterInitializationError error, String message);
}
