// Stand-in for the ad network's SDK (com.vungle.warren), which no registry we reach serves.
package com.vungle.warren.error;

/**
 * An SDK error with its int code. The stand-in's codes: 2 invalid app id, 9 SDK not initialized,
 * 11 ad not loaded.
 */
public class VungleException extends Exception {
    public static final int INVALID_APP_ID = 2;
    public static final int NOT_INITIALIZED = 9;
    public static final int AD_NOT_LOADED = 11;

    private final int code;

    public VungleException(int code) {
        super(describe(code));
        this.code = code;
    }

    /** The error code. */
    public int a() {
        return code;
    }

    private static String describe(int code) {
        switch (code) {
            case INVALID_APP_ID:
                return "Invalid app id";
            case NOT_INITIALIZED:
                return "SDK not initialized";
            case AD_NOT_LOADED:
                return "Ad not loaded";
            default:
                return "Error " + code;
        }
    }
}
