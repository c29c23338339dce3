// Stand-in for the host mediation SDK's tracking sender interface.
package com.unity3d.mediation.tracking;

public interface TrackingSender {
    interface TrackingCallback {
        void onSuccess();

        void onFailure(Exception exception);
    }
}
