/*
 * Thin logging facade over CommonLogger. logInfo and logError pass straight through, the
 * WithPrefix variants prepend a key, and the remaining methods emit fixed messages for SDK
 * initialization steps and account login steps. The init and login groups use separate tag
 * constants, but both hold the same text, so all of these messages share one log tag.
 */
package com.ss.union.sdk.debug;

import android.text.TextUtils;

import com.ss.union.gamecommon.util.CommonLogger;

public class GameLog {
    public static void logInfo(String tag, String message) {
        CommonLogger.info(tag, message);
    }

    public static void logError(String tag, String message) {
        CommonLogger.error(tag, message);
    }

    /**
     * Returns key|msg: for example, key "a" with msg "b" gives "a|b". A null or empty key returns
     * msg alone with no separator. When a key is present, a null msg becomes the text "null".
     */
    private static String joinLogMessage(String key, String msg) {
        if (!TextUtils.isEmpty(key)) {
            return key + "|" + msg;
        }
        return msg;
    }

    /**
     * Info-level counterpart of logErrorWithPrefix; both build the message through joinLogMessage.
     */
    public static void logInfoWithPrefix(String tag, String key, String msg) {
        String logMsg = joinLogMessage(key, msg);
        logInfo(tag, logMsg);
    }

    public static void logErrorWithPrefix(String tag, String key, String msg) {
        String logMsg = joinLogMessage(key, msg);
        logError(tag, logMsg);
    }

    /**
     * Logs wall-clock milliseconds and the calling thread's name, so the line can be paired with
     * logInitDone, which logs the time only.
     */
    public static void logInit() {
        logInfo(tag_game_init, "init() start, time:" + System.currentTimeMillis()
                + ",thread:" + Thread.currentThread().getName());
    }

    public static void logInitDone() {
        logInfo(tag_game_init, "init() done, time:" + System.currentTimeMillis());
    }

    /**
     * Declared after its first use, which is harmless because a static final String literal is a
     * compile-time constant.
     */
    private static final String tag_game_init = "LightGameLog";

    public static void logInitThirdPart() {
        logInfo(tag_game_init, "initThirdPartSDK()");
    }

    public static void logInitThirdPartSdkDone() {
        logInfo(tag_game_init, "initThirdPartSDK() -- done");
    }

    public static void logInitTtAdSdkDone() {
        logInfo(tag_game_init, "initTTAdSDK() -- done");
    }

    public static void logInitTeaAgentDone() {
        logInfo(tag_game_init, "initTeaAgent() -- done");
    }

    public static void logInitUnionAdSdkDone() {
        logInfo(tag_game_init, "initUnionAdSdkDone() -- done");
    }

    /**
     * Same text as tag_game_init, so login and init messages appear under one tag.
     */
    private static final String tag_login = "LightGameLog";

    /**
     * Every login method passes the same key, so each line reads "fun_account 帐号|" followed by the
     * step text.
     */
    public static void logSilentLocalAutoLogin() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "slient mode Local Auto Login");
    }

    public static void logSilentSdAutoLogin() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "slient mode SD Auto Login");
    }

    public static void logSilentVisitorLogin() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "slient mode Visitor Login");
    }

    public static void logPopAutoLogin() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "pop mode Auto Login");
    }

    public static void logPopOneKeyLogin() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "pop mode OneKey login");
    }

    public static void logVisitorLoginSelect() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "visitor Login, login select");
    }

    public static void logAutoLoginSelect() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "auto Login, login select");
    }

    public static void logAutoLoginSwitchAccount() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "auto Login, from switch account");
    }

    /**
     * The one login step logged at error level; the openId is appended as given, including null.
     */
    public static void logLoginAppIdMismatch(String openId) {
        logErrorWithPrefix(tag_login, "fun_account 帐号", "login fail,appId not match openid :" + openId);
    }

    /**
     * Logged at info level. The failure code and message are joined as code:message, so 401 and
     * "x" give "401:x".
     */
    public static void logVisitorAutoLoginFail(int code, String message) {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "visitor Login, from auto login fail, " + code + ":" + message);
    }

    public static void logSmsSendCode() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "sms login, send sms code");
    }

    public static void logSmsSendCodeSuccess() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "sms login, send sms code suc");
    }

    public static void logSmsPicCaptcha() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "sms login, handel pic captcha");
    }

    public static void logSmsCaptchaVerified() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "sms login, captcha verify suc and send sms code");
    }

    public static void logSmsVerifyPage() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "sms login, verify sms code page");
    }

    public static void logSmsStartVerify() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "sms login, start verify sms code");
    }

    public static void logLoginWithCode() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "login with code");
    }

    public static void logSendWaitDidCallback() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "send wait did callback msg");
    }

    public static void logDidGetSuccess() {
        logInfoWithPrefix(tag_login, "fun_account 帐号", "did get suc, go login");
    }
}
