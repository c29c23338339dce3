// Stand-in for the host mediation SDK's adapter API (not served by any registry we reach).
package com.unity3d.mediation.mediationadapter;

import android.content.Context;

public interface IMediationInitializationAdapter {
    void initialize(Context context, IMediationInitializationListener initializationListener,
                    MediationAdapterConfiguration adapterConfiguration);

    void fetchHeaderBiddingToken(Context context, AdUnitFormat adUnitFormat,
                                 IHeaderBiddingTokenFetchListener headerBiddingTokenFetchListener);
}
