/*
 * Sends three kinds of feedback requests: reply image submission, new feedback and question-type
 * lookup. Each call builds one task on top of BaseRequester's ObjectTask or ArrayTask. Each task
 * supplies its own request parameters and copies the parsed response back into the request entity
 * it was given, so callers read results from that entity. Only the application context is kept,
 * and only through a weak reference.
 */
package feedback.request;

import android.content.Context;

import app.account.AccountManager;
import app.config.ApiPath;
import com.ss.union.game.sdk.GameConfigHolder;
import com.ss.union.gamecommon.util.WeakHandler;
import com.ss.union.sdk.common.request.BaseRequester;
import com.ss.union.sdk.common.request.RequestEntity;
import com.ss.union.sdk.feedback.bean.FeedbackItem;
import com.ss.union.sdk.feedback.bean.QuestionTypeBean;
import com.ss.union.sdk.feedback.bean.ReplyParams;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackSubmitter extends BaseRequester {

    /**
     * Holds the application context rather than the caller's context; get() can return null once
     * it has been collected, and that null is then passed to each new task.
     */
    private WeakReference<Context> contextRef;

    public FeedbackSubmitter(Context context) {
        contextRef = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * Each call builds and starts a new task for the UPLOAD_SUBMIT_IMAGES path, so separate calls
     * share no task state.
     */
    public void submitReply(WeakHandler callback, ReplyParams item) {
        new ReplyTask(contextRef.get(), callback, ApiPath.UPLOAD_SUBMIT_IMAGES, item).execute();
    }

    public void submitFeedback(WeakHandler callback, FeedbackItem item) {
        new FeedbackTask(contextRef.get(), callback, ApiPath.SUBMIT_FEEDBACK, item).execute();
    }

    public void requestQuestionTypes(WeakHandler callback, QuestionTypeBean item) {
        new QuestionTypeTask(contextRef.get(), callback, ApiPath.QUESTION_TYPES, item).execute();
    }

    /**
     * Question-type lookup sends only the app id, without account fields, and fills the given
     * QuestionTypeBean from the response object.
     */
    private class QuestionTypeTask extends ObjectTask {

        QuestionTypeTask(Context context, WeakHandler callback, String path, QuestionTypeBean item) {
            super(context, callback, path, item);
        }

        @Override
        protected Map getRequestParams(RequestEntity entity) {
            final Map<String, String> map = new HashMap<String, String>();
            map.put("app_id", GameConfigHolder.getInstance().getAppId());
            return map;
        }

        @Override
        protected void parseResult(JSONObject data, RequestEntity request) throws Exception {
            ((QuestionTypeBean) request).parseJson(data);
        }
    }

    private class FeedbackTask extends ObjectTask {

        protected FeedbackTask(Context context, WeakHandler callback, String path, FeedbackItem item) {
            super(context, callback, path, item);
        }

        @Override
        protected Map getRequestParams(RequestEntity entity) {
            return buildParams((FeedbackItem) entity);
        }

        /**
         * Sends the app id and account credentials with the feedback; a null phone or images value
         * becomes an empty string so both keys are always present, while type name and content are
         * put as given, even if null.
         */
        protected Map<String, String> buildParams(FeedbackItem item) {
            final Map<String, String> map = new HashMap<String, String>();
            map.put("app_id", GameConfigHolder.getInstance().getAppId());
            map.put("open_id", AccountManager.getInstance().getOpenId());
            map.put("login_token", AccountManager.getInstance().getLoginToken());
            map.put("feedback_type_name", item.typeName);
            map.put("content", item.content);
            String mPhone = item.mobilePhone;
            map.put("mobile_phone", mPhone == null ? "" : mPhone);
            String images = item.images;
            map.put("images", images != null ? images : "");
            return map;
        }

        @Override
        protected void parseResult(JSONObject jSONObject, RequestEntity request) throws Exception {
            parseResponse(jSONObject, (FeedbackItem) request);
        }

        protected void parseResponse(JSONObject jsonObject, FeedbackItem request) throws Exception {
        }
    }

    /**
     * Sends only the app id as parameters and stores the response array on the ReplyParams through
     * setImages.
     */
    private class ReplyTask extends ArrayTask<ReplyParams> {

        ReplyTask(Context context, WeakHandler callback, String path, ReplyParams request) {
            super(context, callback, path, request);
        }

        @Override
        protected Map<String, String> getParams(ReplyParams request) {
            final Map<String, String> params = new HashMap<>();
            params.put("app_id", GameConfigHolder.getInstance().getAppId());
            return params;
        }

        @Override
        protected void parseArray(JSONArray jsonArray, ReplyParams request) throws Exception {
            request.setImages(jsonArray);
        }
    }
}
