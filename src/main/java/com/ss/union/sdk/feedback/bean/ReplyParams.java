/*
 * Stores images parsed through FeedbackOption.parseList from an array the caller supplies,
 * replacing any earlier list. A null array gives an empty list.
 */
package com.ss.union.sdk.feedback.bean;

import com.ss.union.sdk.common.request.RequestEntity;

import org.json.JSONArray;

import java.util.List;

/**
 * Request of an image upload for a reply; the uploaded images come back on the same object.
 */
public class ReplyParams extends RequestEntity {
    private List<FeedbackOption> images;

    public void setImages(JSONArray array) {
        images = FeedbackOption.parseList(array);
    }
}
