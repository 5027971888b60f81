/*
 * Collects the game's SDK settings in one object filled by chained setters, each returning the
 * same instance so a config can be built in one expression. It holds only values: nothing is
 * checked or copied. Unset fields stay null, false or 0, except ageTipsEnabled, which starts true.
 */
package core.game.base.common;

import sdk.internal.core.login.LgOneKeyLoginConfig;

/**
 * The game's settings handed to the SDK's init: its app id and name, channel, the company's
 * details shown in the privacy texts, the normalized id, the login type and the switches for
 * the sandbox environment, automatic detection and the age-tips badge.
 */
public class SdkConfig {
    /**
     * Null until set; nothing here supplies a default for any string field.
     */
    private String appId;
    private String gameName;
    private String channel;
    private String companyName;
    private String registerAddress;
    /**
     * Kept as a plain string; no date format is checked.
     */
    private String updateTime;
    /**
     * Kept as a plain string; no date format is checked.
     */
    private String effectiveDate;
    private String normalizedId;
    /** 1: silent login, 2: login popup, other: no account. */
    private int loginType;
    private LgOneKeyLoginConfig lgOneKeyLoginConfig;
    /**
     * False unless set.
     */
    private boolean sandboxEnv;
    private boolean detectEnabled;
    /**
     * The only field with a non-default starting value.
     */
    private boolean ageTipsEnabled = true;

    public String getAppId() {
        return appId;
    }

    /**
     * Setters return this so calls chain, as in new SdkConfig().setAppId(id).setChannel(ch).
     */
    public SdkConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getGameName() {
        return gameName;
    }

    public SdkConfig setGameName(String gameName) {
        this.gameName = gameName;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public SdkConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getCompanyName() {
        return companyName;
    }

    public SdkConfig setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public SdkConfig setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
        return this;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public SdkConfig setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public SdkConfig setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    public String getNormalizedId() {
        return normalizedId;
    }

    public SdkConfig setNormalizedId(String normalizedId) {
        this.normalizedId = normalizedId;
        return this;
    }

    public int getLoginType() {
        return loginType;
    }

    /**
     * Any int is stored; values other than 1 and 2 are not rejected.
     */
    public SdkConfig setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }

    public LgOneKeyLoginConfig getLgOneKeyLoginConfig() {
        return lgOneKeyLoginConfig;
    }

    public SdkConfig setLgOneKeyLoginConfig(LgOneKeyLoginConfig lgOneKeyLoginConfig) {
        // Stores the caller's object itself, so later changes to it show through.
        this.lgOneKeyLoginConfig = lgOneKeyLoginConfig;
        return this;
    }

    public boolean isSandboxEnv() {
        return sandboxEnv;
    }

    public SdkConfig setSandboxEnv(boolean sandboxEnv) {
        this.sandboxEnv = sandboxEnv;
        return this;
    }

    public boolean isDetectEnabled() {
        return detectEnabled;
    }

    public SdkConfig setDetectEnabled(boolean detectEnabled) {
        // False unless set.
        this.detectEnabled = detectEnabled;
        return this;
    }

    /** True unless the game turned the age-tips badge off. */
    public boolean isAgeTipsEnabled() {
        return ageTipsEnabled;
    }

    public SdkConfig setAgeTipsEnabled(boolean ageTipsEnabled) {
        this.ageTipsEnabled = ageTipsEnabled;
        return this;
    }

    /** The game's callbacks that init hands on: permission list, real-name result, splash end. */
    private com.ss.union.login.sdk.callback.IPermissionListProvider permissionListProvider;
    private com.ss.union.login.sdk.callback.RealNameCallback realNameCallback;
    private com.ss.union.login.sdk.callback.LGSplashBrandEffectListener splashBrandEffectListener;

    public com.ss.union.login.sdk.callback.IPermissionListProvider getPermissionListProvider() {
        return permissionListProvider;
    }

    public SdkConfig setPermissionListProvider(com.ss.union.login.sdk.callback.IPermissionListProvider provider) {
        // Null is accepted and clears a provider set earlier.
        this.permissionListProvider = provider;
        return this;
    }

    public com.ss.union.login.sdk.callback.RealNameCallback getRealNameCallback() {
        return realNameCallback;
    }

    public SdkConfig setRealNameCallback(com.ss.union.login.sdk.callback.RealNameCallback callback) {
        // Null is accepted and clears a callback set earlier.
        this.realNameCallback = callback;
        return this;
    }

    public com.ss.union.login.sdk.callback.LGSplashBrandEffectListener getSplashBrandEffectListener() {
        return splashBrandEffectListener;
    }

    public SdkConfig setSplashBrandEffectListener(com.ss.union.login.sdk.callback.LGSplashBrandEffectListener listener) {
        // Null is accepted and clears a listener set earlier.
        this.splashBrandEffectListener = listener;
        return this;
    }
}
