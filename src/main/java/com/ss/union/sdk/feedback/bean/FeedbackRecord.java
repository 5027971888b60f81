/*
 * Turns the server's record array into row objects, one per object entry, copying each field from
 * the server's key.
 */
package com.ss.union.sdk.feedback.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the feedback record list. createTime is the server's text (seconds since the epoch).
 */
public class FeedbackRecord {
    public long id;
    public String title;
    public String createTime;
    public boolean hasNewReply;

    /**
     * A null array gives an empty list; entries that are not objects are skipped.
     */
    public static List<FeedbackRecord> parseList(JSONArray array) {
        List<FeedbackRecord> records = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            FeedbackRecord record = new FeedbackRecord();
            // Missing keys fall back to org.json defaults: id 0, hasNewReply false, and an empty
            // string for the text fields.
            record.id = obj.optLong("thread_id");
            record.title = obj.optString("title");
            // Kept as text, unlike FeedbackThread, which turns create_time into milliseconds.
            record.createTime = obj.optString("create_time");
            record.hasNewReply = obj.optBoolean("has_new_reply");
            records.add(record);
        }
        return records;
    }
}
