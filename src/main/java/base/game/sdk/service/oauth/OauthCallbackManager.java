/*
 * Holds one pending authorization listener per provider in a single shared instance. Every
 * accessor is synchronized, so a listener set on one thread is visible to the thread that later
 * reads it. Setting a listener replaces any earlier one without notifying it.
 */
package base.game.sdk.service.oauth;

/**
 * Holds the listener waiting for the result of a third-party (toutiao / douyin) authorization. The
 * login flow sets it before it opens the other app; the entry activity that receives the answer
 * hands it over and clears both.
 */
public class OauthCallbackManager {
    private static final OauthCallbackManager INSTANCE = new OauthCallbackManager();

    private OauthListener toutiaoListener;
    private OauthListener douyinListener;

    public static OauthCallbackManager getInstance() {
        return INSTANCE;
    }

    public synchronized OauthListener getToutiaoListener() {
        return toutiaoListener;
    }

    public synchronized void setToutiaoListener(OauthListener listener) {
        this.toutiaoListener = listener;
    }

    public synchronized OauthListener getDouyinListener() {
        return douyinListener;
    }

    public synchronized void setDouyinListener(OauthListener listener) {
        this.douyinListener = listener;
    }

    /**
     * Forgets both listeners, so an authorization answers at most once.
     */
    public synchronized void clear() {
        toutiaoListener = null;
        douyinListener = null;
    }

    public interface OauthListener {
        void onSuccess(String authCode);

        void onFail(int code, String msg);
    }
}
