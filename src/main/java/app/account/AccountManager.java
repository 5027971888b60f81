/*
 * Keeps the signed-in account's open id and login token in a private SharedPreferences file and
 * reads them back on every call, with no copy held in memory, so each getter sees the latest save.
 * AppContext must already hold a context, because every call opens the file through it.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;

import core.game.base.util.app.AppContext;

/**
 * The signed-in account whose open id and login token go with the server requests. Kept in the
 * app's preferences so it outlives the process; no account gives null for both.
 */
public class AccountManager {
    private static final String PREFS = "lg_account";
    private static final String KEY_OPEN_ID = "open_id";
    private static final String KEY_LOGIN_TOKEN = "login_token";

    private static class InstanceHolder {
        static final AccountManager instance = new AccountManager();
    }

    public static AccountManager getInstance() {
        return InstanceHolder.instance;
    }

    private AccountManager() {
    }

    /**
     * Called by the sign-in when an account logs in; null values sign it out.
     */
    public void saveAccount(String openId, String loginToken) {
        // Both keys are written through one editor, so they change together; apply updates the
        // in-memory values at once and writes to disk in the background.
        prefs().edit().putString(KEY_OPEN_ID, openId).putString(KEY_LOGIN_TOKEN, loginToken).apply();
    }

    public String getOpenId() {
        return prefs().getString(KEY_OPEN_ID, null);
    }

    public String getLoginToken() {
        return prefs().getString(KEY_LOGIN_TOKEN, null);
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
