// Stand-in for the ad-mediation SDK's AdError (com.bytedance.msdk.api.AdError): the code and
// message of a failed load. Written for this project.
package com.bytedance.msdk.api;

public class AdError {

    /**
     * The activity the ad was created with is gone or finishing, so nothing can be loaded for it.
     */
    public static final int ERROR_CODE_ACTIVITY_UNAVAILABLE = 40001;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
