/*
 * A subclass supplies the request params and parses the reply into the same entity it was created
 * with, so the entity is both the input and the result. execute first runs the inherited checks,
 * then builds the param list, sends the request, parses the reply and posts exactly one message
 * per run. Every failure path sets errorCode through fail, so the handler reads the outcome from
 * msg.what and the details from msg.obj.
 */
package com.ss.union.sdk.common.request;

import android.content.Context;
import android.os.Message;

import com.ss.union.gamecommon.util.WeakHandler;
import com.ss.union.login.sdk.callback.ResultCallback;

import app.callback.ResponseHandler;
import app.net.ApiError;
import app.net.HttpManager;
import app.net.RequestParam;
import app.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the requesters whose results go to a WeakHandler: a task posts its entity's params to
 * its path through HttpManager and, on the handler's thread, delivers message {@link #MSG_SUCCESS}
 * or {@link #MSG_ERROR} with the entity as obj (filled in from the reply, or with errorCode
 * set). A reply counts as success when its "message" is "success"; its "data" is parsed.
 */
public class BaseRequester {
    /**
     * The handler switches on these values of msg.what; msg.obj is always the request entity.
     */
    public static final int MSG_SUCCESS = 10;
    public static final int MSG_ERROR = 11;

    abstract static class Task<T extends RequestEntity> extends ResponseHandler {
        final WeakHandler callback;
        final String path;
        final T request;
        /**
         * Turns the checks' errors into the task's failure message.
         */
        private final ResultCallback<Object> failure = new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(int code, String message) {
                // Routed through fail, so the entity receives the check's code before MSG_ERROR is
                // posted.
                fail(code);
            }
        };

        /**
         * The context is not stored.
         */
        Task(Context context, WeakHandler callback, String path, T request) {
            this.callback = callback;
            this.path = path;
            this.request = request;
        }

        abstract Map<String, String> requestParams();

        abstract void parseReply(JSONObject reply) throws Exception;

        /**
         * ResponseHandler's checks: no network (-205) is reported before an SDK that is not
         * initialised (-204), and a reply whose "message" is not "success" fails with -202.
         */
        public void execute() {
            // A true result ends the task before any request is sent.
            if (checkPreconditions(failure)) {
                return;
            }
            List<RequestParam> params = new ArrayList<>();
            try {
                // A null map sends the request with no params. An exception while building them
                // fails with -202, the same code as an unparsable reply.
                Map<String, String> map = requestParams();
                if (map != null) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        params.add(new RequestParam(entry.getKey(), entry.getValue()));
                    }
                }
            } catch (Exception e) {
                fail(-202);
                return;
            }
            HttpManager.getInstance().request(path, params, new ResponseCallback() {
                @Override
                public void onError(ApiError error) {
                    // The error's own code is passed on unchanged.
                    fail(error.getCode());
                }

                @Override
                public void onSuccess(String response) {
                    // A false result ends here; the error has already gone out through failure.
                    if (!checkSuccess(response, failure)) {
                        return;
                    }
                    try {
                        parseReply(new JSONObject(response));
                    } catch (Exception e) {
                        // The entity may be partly filled when parsing throws; the handler still
                        // gets MSG_ERROR with errorCode -202.
                        fail(-202);
                        return;
                    }
                    // Posted only after parsing has finished, so the entity is complete when the
                    // handler reads it.
                    send(MSG_SUCCESS);
                }
            });
        }

        void fail(int code) {
            // errorCode is set before the message is posted, so the handler finds it on msg.obj.
            request.errorCode = code;
            send(MSG_ERROR);
        }

        private void send(int what) {
            // With no handler the request still runs, but its result is dropped.
            if (callback != null) {
                callback.sendMessage(Message.obtain(callback, what, request));
            }
        }
    }

    /**
     * A task whose reply data is an object.
     */
    protected abstract static class ObjectTask extends Task<RequestEntity> {

        protected ObjectTask(Context context, WeakHandler callback, String path, RequestEntity request) {
            super(context, callback, path, request);
        }

        /**
         * A raw Map. A non-String key or value fails the cast in execute's loop with
         * ClassCastException, which is caught and reported as -202.
         */
        protected abstract Map getRequestParams(RequestEntity entity);

        /**
         * Gets the reply's data object (an empty one when the reply has none).
         */
        protected abstract void parseResult(JSONObject data, RequestEntity request) throws Exception;

        @SuppressWarnings("unchecked")
        @Override
        final Map<String, String> requestParams() {
            return getRequestParams(request);
        }

        @Override
        final void parseReply(JSONObject reply) throws Exception {
            JSONObject data = reply.optJSONObject("data");
            // A reply whose "data" is missing or not an object is passed on as an empty object, so
            // parseResult never receives null.
            parseResult(data != null ? data : new JSONObject(), request);
        }
    }

    /**
     * A task whose reply data is an array.
     */
    protected abstract static class ArrayTask<T extends RequestEntity> extends Task<T> {

        protected ArrayTask(Context context, WeakHandler callback, String path, T request) {
            super(context, callback, path, request);
        }

        protected abstract Map<String, String> getParams(T request);

        /**
         * Gets the reply's data array (an empty one when the reply has none).
         */
        protected abstract void parseArray(JSONArray data, T request) throws Exception;

        @Override
        final Map<String, String> requestParams() {
            return getParams(request);
        }

        @Override
        final void parseReply(JSONObject reply) throws Exception {
            JSONArray data = reply.optJSONArray("data");
            // A reply whose "data" is missing or not an array is passed on as an empty array, so
            // parseArray never receives null.
            parseArray(data != null ? data : new JSONArray(), request);
        }
    }
}
