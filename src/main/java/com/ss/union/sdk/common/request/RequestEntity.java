package com.ss.union.sdk.common.request;

/**
 * What a BaseRequester task sends and gets back: the task fills in the parsed result (in the
 * subclass's own fields) or errorCode, then hands the entity to the caller's handler.
 */
public class RequestEntity {
    /**
     * 0 until a request fails; then the failure's code (-205 no network, -204 SDK not initialised,
     * -202 bad reply, or the server's/HTTP's own code).
     */
    public int errorCode;
}
