// Stand-in for the ad network's SDK (com.vungle.warren), which no registry we reach serves.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface InitCallback {
    void onSuccess();

    void onAutoCacheAdAvailable(String placementId);

    void onError(VungleException exception);
}
