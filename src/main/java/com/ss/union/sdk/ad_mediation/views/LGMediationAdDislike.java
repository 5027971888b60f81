/*
 * Wraps a TTAdDislike so callers get dislike selections and cancels through its own
 * InteractionCallback instead of the library's callback type. Register the callback before calling
 * showDislikeDialog.
 */
package com.ss.union.sdk.ad_mediation.views;

import com.bytedance.msdk.api.TTAdDislike;
import com.bytedance.msdk.api.TTDislikeCallback;

public class LGMediationAdDislike {
    private TTAdDislike ttAdDislike;

    public LGMediationAdDislike(TTAdDislike ttAdDislike) {
        this.ttAdDislike = ttAdDislike;
    }

    public void setDislikeInteractionCallback(final InteractionCallback dislikeInteractionCallback){
       // Only onSelected and onCancel are forwarded; onRefuse and onShow are dropped. The callback
       // passed in is dereferenced when the dialog reports a choice.
       ttAdDislike.setDislikeCallback(new TTDislikeCallback() {
           @Override
           public void onSelected(int i, String s) {
               dislikeInteractionCallback.onSelected(i,s);
           }

           @Override
           public void onCancel() {
               dislikeInteractionCallback.onCancel();
           }

           @Override
           public void onRefuse() {

           }

           @Override
           public void onShow() {

           }
       });
    }
    public void showDislikeDialog(){
        ttAdDislike.showDislikeDialog();
    }
    public interface InteractionCallback{
        void onSelected(int position, String value);
        void onCancel();
    }
}
