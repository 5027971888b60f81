package com.ss.union.sdk.ad_mediation.dto;

/**
 * Full-screen video request; it has only the shared settings.
 */
public class LGMediationAdFullScreenVideoAdDTO extends LGMediationAdBaseConfigAdDTO {
}
