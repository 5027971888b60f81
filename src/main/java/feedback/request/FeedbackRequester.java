/*
 * Issues the account-scoped feedback HTTP calls through HttpManager: thread detail, thread list,
 * helpful mark, reply, image upload and unread status. Each public method follows the same order.
 * It runs a precondition check that can end the call early, then builds the shared app and login
 * parameters plus its own. It then sends the request and parses the success body on TaskExecutor
 * before handing a result or error to the callback through the inherited dispatch helpers.
 * Exceptions thrown while issuing a request reach the callback directly with code -202, while JSON
 * failures during parsing are dispatched with code -1.
 */
package feedback.request;

import android.text.TextUtils;

import app.account.AccountManager;
import app.callback.ResponseHandler;
import app.config.ApiPath;
import app.net.ApiError;
import app.net.HttpManager;
import app.net.RequestParam;
import app.net.ResponseCallback;
import core.infra.base.general.foundation.concurrent.TaskExecutor;
import com.ss.union.game.sdk.GameConfigHolder;
import com.ss.union.login.sdk.callback.ResultCallback;
import com.ss.union.sdk.feedback.bean.FeedbackOption;
import com.ss.union.sdk.feedback.bean.FeedbackThread;
import com.ss.union.sdk.feedback.bean.FeedbackRecord;
import com.ss.union.sdk.feedback.bean.LGFeedbackStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反馈请求
 */
public class FeedbackRequester extends ResponseHandler implements FeedbackRequestApi {

    /**
     * Fetches one thread by id and builds a FeedbackThread from the response's data string; the id
     * is sent as its decimal text, so 42 becomes "42".
     */
    public void getThreadDetail(final long id, final ResultCallback<FeedbackThread> callback) {
        // A true result from the inherited check ends the call here without any request being
        // made; the same guard opens every request method in this class.
        if (checkPreconditions(callback)) {
            return;
        }
        final List<RequestParam> params = buildCommonParams();
        params.add(new RequestParam("thread_id", id + ""));
        try {
            HttpManager.getInstance().request(ApiPath.THREAD_DETAIL, params, new ResponseCallback() {
                @Override
                public void onError(ApiError error) {
                    // Network-level failures are passed to dispatchError unchanged rather than
                    // being wrapped in a new ApiError.
                    dispatchError(error, callback);
                }

                @Override
                public void onSuccess(final String response) {
                    // Response parsing is handed to TaskExecutor; the result is posted back to the
                    // main thread.
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            // parseData extracts the payload from the raw body; an empty or null
                            // result stops the task here, so dispatchSuccess is never called for
                            // it.
                            final String data = parseData(response, callback);
                            if (TextUtils.isEmpty(data)) {
                                return;
                            }
                            // The thread parses the raw data string itself, whereas the list and
                            // status calls first build a JSONObject here.
                            final FeedbackThread thread = new FeedbackThread();
                            thread.parseJson(data);
                            dispatchSuccess(thread, callback);
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown synchronously while issuing the request land here; they call
            // the callback directly with code -202, bypassing dispatchError, on the thread that
            // called this method.
            callback.onError(-202, e.getMessage());
        }
    }

    /**
     * Lists the user's feedback threads; no parameters beyond the common ones are sent.
     */
    @Override
    public void getThreadList(final ResultCallback<List<FeedbackRecord>> callback) {
        if (checkPreconditions(callback)) {
            return;
        }
        List<RequestParam> params = buildCommonParams();
        try {
            HttpManager.getInstance().request(ApiPath.THREAD_LIST, params, new ResponseCallback() {
                @Override
                public void onError(ApiError error) {
                    dispatchError(error, callback);
                }

                @Override
                public void onSuccess(final String response) {
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            final String data = parseData(response, callback);
                            if (TextUtils.isEmpty(data)) {
                                return;
                            }
                            try {
                                final JSONObject obj = new JSONObject(data);
                                // optJSONArray yields null when "threads" is missing or not an
                                // array, and that null is passed to FeedbackRecord.parseList as
                                // is.
                                JSONArray threadArray = obj.optJSONArray("threads");
                                final List<FeedbackRecord> summaries = FeedbackRecord.parseList(threadArray);
                                dispatchSuccess(summaries, callback);
                            } catch (Exception e) {
                                e.printStackTrace();
                                dispatchError(new ApiError(-1, e.getMessage()), callback);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            callback.onError(-202, e.getMessage());
        }
    }

    /**
     * Records whether a thread helped; the boolean is sent as the text "true" or "false". On
     * success the callback gets true and nothing from the body.
     */
    public void markHelpful(long id, boolean helpful, final ResultCallback<Boolean> callback) {
        if (checkPreconditions(callback)) {
            return;
        }
        List<RequestParam> params = buildCommonParams();
        params.add(new RequestParam("thread_id", id + ""));
        params.add(new RequestParam("is_helpful", helpful + ""));
        try {
            HttpManager.getInstance().request(ApiPath.MARK_HELPFUL, params, new ResponseCallback() {
                @Override
                public void onError(ApiError error) {
                    dispatchError(error, callback);
                }

                @Override
                public void onSuccess(final String response) {
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            // checkSuccess judges the raw response; dispatchSuccess runs only when
                            // it returns true.
                            if (checkSuccess(response, callback)) {
                                dispatchSuccess(true, callback);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            callback.onError(-202, e.getMessage());
        }
    }

    /**
     * Posts a text reply to a thread, with image strings joined into one comma-separated
     * parameter; a null array omits the images parameter, while an empty array sends it as an
     * empty string.
     */
    public void replyToThread(long id, String description, String[] images, final ResultCallback<Boolean> callback) {
        if (checkPreconditions(callback)) {
            return;
        }
        List<RequestParam> params = buildCommonParams();
        params.add(new RequestParam("thread_id", id + ""));
        params.add(new RequestParam("content", description));
        if (images != null) {
            params.add(new RequestParam("images", joinImages(images)));
        }
        try {
            HttpManager.getInstance().request(ApiPath.SUBMIT_REPLY, params, new ResponseCallback() {
                @Override
                public void onError(ApiError error) {
                    dispatchError(error, callback);
                }

                @Override
                public void onSuccess(final String response) {
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (checkSuccess(response, callback)) {
                                dispatchSuccess(true, callback);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            callback.onError(-202, e.getMessage());
        }
    }

    /**
     * Uploads the files as the multipart field "images" and turns the returned JSON array of
     * objects into FeedbackOption entries in the same order.
     */
    public void uploadImages(File[] files, final ResultCallback<List<FeedbackOption>> callback) {
        if (checkPreconditions(callback)) {
            return;
        }
        List<RequestParam> params = buildCommonParams();
        try {
            HttpManager.getInstance().requestWithFiles(ApiPath.UPLOAD_REPLY_IMAGES, params, "images", files, new ResponseCallback() {
                @Override
                public void onError(ApiError error) {
                    dispatchError(error, callback);
                }

                @Override
                public void onSuccess(final String response) {
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            final String data = parseData(response, callback);
                            if (TextUtils.isEmpty(data)) {
                                return;
                            }
                            final List<FeedbackOption> options = new ArrayList<>();
                            try {
                                // The payload must be a JSON array here, not an object; anything
                                // else throws JSONException.
                                JSONArray arr = new JSONArray(data);
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject obj = arr.optJSONObject(i);
                                    FeedbackOption option = new FeedbackOption();
                                    option.parseJson(obj);
                                    options.add(option);
                                }
                            } catch (JSONException e) {
                                // On a parse failure the partly built list is discarded and only
                                // the error is dispatched; the return keeps dispatchSuccess from
                                // firing as well.
                                e.printStackTrace();
                                dispatchError(new ApiError(-1, e.getMessage()), callback);
                                return;
                            }
                            dispatchSuccess(options, callback);
                        }
                    });
                }
            });
        } catch (Exception e) {
            callback.onError(-202, e.getMessage());
        }
    }

    /**
     * Reads the unread thread and reply counts and wraps them in an LGFeedbackStatus, thread count
     * first.
     */
    public void getStatus(final ResultCallback<LGFeedbackStatus> callback) {
        if (checkPreconditions(callback)) {
            return;
        }
        List<RequestParam> params = buildCommonParams();
        try {
            HttpManager.getInstance().request(ApiPath.FEEDBACK_STATUS, params, new ResponseCallback() {
                @Override
                public void onError(ApiError error) {
                    dispatchError(error, callback);
                }

                @Override
                public void onSuccess(final String response) {
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            final String data = parseData(response, callback);
                            if (TextUtils.isEmpty(data)) {
                                return;
                            }
                            try {
                                JSONObject obj = new JSONObject(data);
                                // optInt returns 0 for a missing or non-numeric key, so an absent
                                // count reads as zero unread rather than raising an error.
                                int newThreadStatus = obj.optInt("unread_thread_count");
                                int newReplyStatus = obj.optInt("unread_reply_count");
                                LGFeedbackStatus status = new LGFeedbackStatus(newThreadStatus, newReplyStatus);
                                dispatchSuccess(status, callback);
                            } catch (Exception e) {
                                e.printStackTrace();
                                dispatchError(new ApiError(-1, e.getMessage()), callback);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            callback.onError(-202, e.getMessage());
        }
    }

    /**
     * Builds a fresh mutable list on every call, so each request can append its own parameters
     * without touching another's; the app id, open id and login token are read at call time.
     */
    private List<RequestParam> buildCommonParams() {
        final List<RequestParam> params = new ArrayList<>();
        params.add(new RequestParam("app_id", GameConfigHolder.getInstance().getAppId()));
        params.add(new RequestParam("open_id", AccountManager.getInstance().getOpenId()));
        params.add(new RequestParam("login_token", AccountManager.getInstance().getLoginToken()));
        return params;
    }

    /**
     * Joins with commas and no trailing separator: {"a","b","c"} gives "a,b,c", a single element
     * gives just that element and an empty array gives an empty string.
     */
    private String joinImages(String[] images) {
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < images.length; i++) {
            builder.append(images[i]);
            if (i < images.length - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }
}
