/*
 * Parses one reply object from JSON into fields, converting the time to milliseconds and copying
 * the new flag into highlighted.
 */
package com.ss.union.sdk.feedback.bean;

import org.json.JSONObject;

import java.util.List;

/**
 * One reply in a feedback thread. Type 2 is written by the player, any other type by customer
 * service. A reply the player has not seen yet is new and starts highlighted.
 */
public class FeedbackMessage {
    public String name;
    public String content;
    public List<FeedbackOption> images;
    public boolean isNew;
    public boolean highlighted;
    private int type;
    private long time;

    public int getType() {
        return type;
    }

    /**
     * Milliseconds; the server sends seconds.
     */
    public long getTime() {
        return time;
    }

    void parseJson(JSONObject obj) {
        type = obj.optInt("type");
        name = obj.optString("name");
        content = obj.optString("content");
        // Seconds times 1000; for example, 1700 becomes 1700000, and a missing create_time gives
        // 0.
        time = obj.optLong("create_time") * 1000L;
        images = FeedbackOption.parseList(obj.optJSONArray("images"));
        isNew = obj.optBoolean("is_new");
        // highlighted starts equal to isNew but is a separate field, so it can be cleared while
        // isNew stays set.
        highlighted = isNew;
    }
}
