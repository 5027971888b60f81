/*
 * Image view that shows an age-rating badge (8, 12 or 16) taken from AgeTipsType and reports a
 * show event for it. refreshAgeTip checks the SDK config switch, then the configured type, then
 * picks a drawable and, depending on showScene, a tracking label.
 */
package com.ss.union.sdk.age_tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ss.union.game.sdk.SdkContext;
import com.ss.union.gamecommon.util.ResourceHelper;
import core.game.base.common.SdkConfig;

public class AgeTipsImageView extends ImageView {
    public AgeTipsImageView(Context context) {
        this(context, null);
    }

    public AgeTipsImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgeTipsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void refreshAgeTip(Context context, int showScene) {
        SdkConfig sdkConfig;
        SdkContext sdkContext = SdkContext.getInstance();
        if (sdkContext != null) {
            sdkConfig = sdkContext.getConfig();
        } else {
            sdkConfig = null;
        }
        // A missing SdkContext or config counts as enabled; only an explicit disabled flag stops
        // the refresh. Each early return leaves the view's current visibility and image unchanged.
        if (sdkConfig != null && !sdkConfig.isAgeTipsEnabled()) {
            return;
        }
        AgeTipsType ageTipsType = AgeTipsType.getInstance(context);
        // Types other than 8, 12 or 16 return here, so nothing is shown or reported for them.
        if (!ageTipsType.isAgeTipsVisible()) {
            return;
        }
        switch (ageTipsType.type) {
            case 8:
                setVisibility(View.VISIBLE);
                setImageResource(ResourceHelper.getInstance().getResourceId("drawable", "lg_age_8_tips"));
                break;
            case 12:
                setVisibility(View.VISIBLE);
                setImageResource(ResourceHelper.getInstance().getResourceId("drawable", "lg_age_12_tips"));
                break;
            case 16:
                setVisibility(View.VISIBLE);
                setImageResource(ResourceHelper.getInstance().getResourceId("drawable", "lg_age_16_tips"));
                break;
            default:
                setVisibility(View.GONE);
                break;
        }
        // Scene 1 reports the video_ labels and scene 2 the plain ones. Any other scene value
        // shows the badge without reporting. For example, type 12 in scene 2 reports twelve_show.
        if (showScene == 1) {
            switch (ageTipsType.type) {
                case 8:
                    AgeTipsTracker.reportShow("video_eight_show");
                    return;
                case 12:
                    AgeTipsTracker.reportShow("video_twelve_show");
                    return;
                case 16:
                    AgeTipsTracker.reportShow("video_sixteen_show");
                    return;
                default:
                    return;
            }
        } else if (showScene == 2) {
            switch (ageTipsType.type) {
                case 8:
                    AgeTipsTracker.reportShow("eight_show");
                    return;
                case 12:
                    AgeTipsTracker.reportShow("twelve_show");
                    return;
                case 16:
                    AgeTipsTracker.reportShow("sixteen_show");
                    return;
                default:
                    return;
            }
        }
    }
}
