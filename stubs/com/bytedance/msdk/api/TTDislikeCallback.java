// Stand-in for the ad-mediation SDK's TTDislikeCallback (com.bytedance.msdk.api.TTDislikeCallback):
// events of the "dislike" dialog. Written for this project.
package com.bytedance.msdk.api;

public interface TTDislikeCallback {
    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();

    void onShow();
}
