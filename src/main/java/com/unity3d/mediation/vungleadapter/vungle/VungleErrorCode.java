/*
 * Translates a VungleException into the mediation load or show error by switching on the
 * exception's numeric code, with unlisted codes falling to the network-error value, and formats a
 * message holding that code and the localized text.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.vungle.warren.error.VungleException;

public class VungleErrorCode {

    private VungleErrorCode() {}

    public static AdapterLoadError toLoadError(VungleException ex) {
        switch (ex.a()) {
            case 1:
                return AdapterLoadError.NO_FILL;

            case 8:
                return AdapterLoadError.TOO_MANY_REQUESTS;

            default:
                return AdapterLoadError.ADAPTER_AD_NETWORK_ERROR;
        }
    }

    /**
     * The same code can map differently by path: code 1 is NO_FILL on load but AD_NOT_LOADED here,
     * and code 8 is TOO_MANY_REQUESTS on load but AD_NETWORK_ERROR here.
     */
    public static AdapterShowError toShowError(VungleException ex) {
        switch (ex.a()) {
            case 1:
            case 11:
            case 19:
            case 23:
            case 24:
                return AdapterShowError.AD_NOT_LOADED;

            default:
                return AdapterShowError.AD_NETWORK_ERROR;
        }
    }

    public static String describe(VungleException ex) {
        return "Vungle error with code (" + ex.a() + ") and message (" + ex.getLocalizedMessage() + ")";
    }
}
