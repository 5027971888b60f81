/*
 * An immutable pair of counts set once in the constructor. toString prints both, for example
 * LGFeedbackStatus{unreadThreadCount=2, unreadReplyCount=5}.
 */
package com.ss.union.sdk.feedback.bean;

/**
 * Unread counts of the player's feedback: threads with news and replies not seen yet.
 */
public class LGFeedbackStatus {
    public final int unreadThreadCount;
    public final int unreadReplyCount;

    public LGFeedbackStatus(int unreadThreadCount, int unreadReplyCount) {
        this.unreadThreadCount = unreadThreadCount;
        this.unreadReplyCount = unreadReplyCount;
    }

    @Override
    public String toString() {
        return "LGFeedbackStatus{unreadThreadCount=" + unreadThreadCount + ", unreadReplyCount=" + unreadReplyCount + "}";
    }
}
