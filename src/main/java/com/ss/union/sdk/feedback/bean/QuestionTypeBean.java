/*
 * Fills one reusable list of type names from the response data. getTypes hands out that same list,
 * so a holder of it sees later parses.
 */
package com.ss.union.sdk.feedback.bean;

import com.ss.union.sdk.common.request.RequestEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The question types the server offers on the feedback page.
 */
public class QuestionTypeBean extends RequestEntity {
    private final List<String> types = new ArrayList<>();

    public List<String> getTypes() {
        return types;
    }

    /**
     * Reads the "types" array of the response data; blank names are skipped.
     */
    public void parseJson(JSONObject data) {
        // Cleared first so a second parse replaces the names rather than appending to them; null
        // data leaves the list empty.
        types.clear();
        JSONArray array = data == null ? null : data.optJSONArray("types");
        for (int i = 0; array != null && i < array.length(); i++) {
            String type = array.optString(i);
            // Names are added untrimmed and only all-whitespace ones are dropped: "  " is skipped,
            // while " Pay " is kept as it is.
            if (type != null && type.trim().length() > 0) {
                types.add(type);
            }
        }
    }
}
