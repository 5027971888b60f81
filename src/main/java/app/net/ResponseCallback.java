/*
 * Exactly one of the two methods is called for each request.
 */
package app.net;

/**
 * Result of one HttpManager request, delivered on a background thread: the reply body, or the
 * error that stopped it.
 */
public interface ResponseCallback {
    void onError(ApiError error);

    void onSuccess(String response);
}
