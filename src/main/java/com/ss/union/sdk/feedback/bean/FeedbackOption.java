/*
 * Parses image descriptions from JSON, one option per array slot, for FeedbackMessage,
 * FeedbackThread and ReplyParams.
 */
package com.ss.union.sdk.feedback.bean;

import org.json.JSONObject;

/**
 * One uploaded image as the server describes it: its id (sent back with a reply), its url (shown in
 * the detail) and its value (sent back with a new feedback).
 */
public class FeedbackOption {
    public String id;
    public String url;
    public String value;

    /**
     * A null object leaves every field null.
     */
    public void parseJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        // The null fallback makes a missing key give null rather than an empty string.
        id = obj.optString("id", null);
        url = obj.optString("url", null);
        value = obj.optString("value", null);
    }

    static java.util.List<FeedbackOption> parseList(org.json.JSONArray array) {
        java.util.List<FeedbackOption> list = new java.util.ArrayList<>();
        // Unlike FeedbackRecord.parseList, a slot that is not an object is not skipped. It yields
        // an option with every field null, so the list length always equals the array length. A
        // null array gives an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            FeedbackOption option = new FeedbackOption();
            option.parseJson(array.optJSONObject(i));
            list.add(option);
        }
        return list;
    }
}
