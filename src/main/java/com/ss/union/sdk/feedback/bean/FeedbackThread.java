/*
 * Parses the detail response string into the thread's own text, time, rating and images. It then
 * adds one FeedbackMessage per reply, in the server's order.
 */
package com.ss.union.sdk.feedback.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One feedback with its replies, as the detail page shows it. thumbStatus is 0 when not rated,
 * 1 for thumbs up and 2 for thumbs down.
 */
public class FeedbackThread {
    public String content;
    public List<FeedbackOption> images;
    public List<FeedbackMessage> replies;
    public int thumbStatus;
    private long createTime;

    /**
     * Milliseconds; the server sends seconds.
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * Invalid JSON leaves the thread empty.
     */
    public void parseJson(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            content = obj.optString("content");
            createTime = obj.optLong("create_time") * 1000L;
            thumbStatus = obj.optInt("thumb_status");
            images = FeedbackOption.parseList(obj.optJSONArray("images"));
            // replies is created before the array is read, so a missing replies key gives an empty
            // list. If parsing fails before this point, images and replies stay null.
            replies = new ArrayList<>();
            JSONArray array = obj.optJSONArray("replies");
            for (int i = 0; array != null && i < array.length(); i++) {
                FeedbackMessage message = new FeedbackMessage();
                // getJSONObject throws on an entry that is not an object. The catch then stops the
                // loop, keeping the replies parsed so far and the fields already set.
                message.parseJson(array.getJSONObject(i));
                replies.add(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
