/*
 * Holds only the submitted fields plus the errorCode inherited from RequestEntity, which a request
 * fills in; it parses nothing itself.
 */
package com.ss.union.sdk.feedback.bean;

import com.ss.union.sdk.common.request.RequestEntity;

/**
 * A new feedback as the player submits it: question type, description, optional phone and the
 * uploaded images' values joined with commas.
 */
public class FeedbackItem extends RequestEntity {
    public String typeName;
    public String content;
    public String mobilePhone;
    public String images;
}
