/*
 * One asynchronous request: the list of feedback records comes back through the ResultCallback,
 * not as a return value.
 */
package feedback.request;

import com.ss.union.login.sdk.callback.ResultCallback;
import com.ss.union.sdk.feedback.bean.FeedbackRecord;

import java.util.List;

/**
 * What the record page asks of the feedback server: the player's feedback threads.
 */
public interface FeedbackRequestApi {
    void getThreadList(ResultCallback<List<FeedbackRecord>> callback);
}
