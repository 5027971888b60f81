/*
 * Builds request addresses. getServer reads the server base from a system property on every call
 * and falls back to the default, and toUrl joins that base with one of the relative path
 * constants, which HttpManager callers pass.
 */
package app.config;

/**
 * Paths of the SDK's server. HttpManager puts them after the server address, which is a setting:
 * the system property {@value #SERVER_PROPERTY}, by default this machine ({@value #DEFAULT_SERVER}).
 */
public final class ApiPath {
    public static final String SERVER_PROPERTY = "lg.sdk.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:18080";

    // age tips text of the detail page
    public static final String AGE_TIPS_URL = "/game_sdk/age_tips";
    // automatic detection report
    public static final String DETECT = "/game_sdk/detect";
    // feedback
    public static final String QUESTION_TYPES = "/game_sdk/feedback/question_types";
    public static final String SUBMIT_FEEDBACK = "/game_sdk/feedback/submit";
    public static final String UPLOAD_SUBMIT_IMAGES = "/game_sdk/feedback/upload_submit_images";
    public static final String FEEDBACK_STATUS = "/game_sdk/feedback/status";
    public static final String THREAD_LIST = "/game_sdk/feedback/thread_list";
    public static final String THREAD_DETAIL = "/game_sdk/feedback/thread_detail";
    public static final String MARK_HELPFUL = "/game_sdk/feedback/mark_helpful";
    public static final String SUBMIT_REPLY = "/game_sdk/feedback/submit_reply";
    public static final String UPLOAD_REPLY_IMAGES = "/game_sdk/feedback/upload_reply_images";

    private ApiPath() {
    }

    /**
     * Read on every request, so the address can be set (or changed) before any call.
     */
    public static String getServer() {
        String server = System.getProperty(SERVER_PROPERTY);
        // A blank or whitespace-only property counts as unset, so the default is used.
        if (server == null || server.trim().length() == 0) {
            server = DEFAULT_SERVER;
        }
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /**
     * A full address is kept as it is; a path gets the server address in front.
     */
    public static String toUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // A missing leading slash is added, so "game_sdk/detect" and "/game_sdk/detect" give the
        // same address.
        return getServer() + (path.startsWith("/") ? path : "/" + path);
    }
}
