/*
 * Plain holder of per-carrier one-key login credentials, read and written through public fields.
 * CpsManagerTest expects a channel package to overwrite mobileAppId and mobileAppKey in place on
 * the same object.
 */
package sdk.internal.core.login;

/**
 * The game's keys for carrier one-key login: China Mobile's app id and key, China Unicom's and
 * China Telecom's app key and secret.
 */
public class LgOneKeyLoginConfig {
    public String mobileAppId;
    public String mobileAppKey;
    public String unicomAppKey;
    public String unicomAppSecret;
    public String telecomAppKey;
    public String telecomAppSecret;

    /**
     * Sets China Mobile's app id and key (the pair a channel package may replace).
     */
    public void setAppIdAndKey(String appId, String appKey) {
        this.mobileAppId = appId;
        this.mobileAppKey = appKey;
    }
}
