/*
 * Tests the age-tips badge: `refresh` sets the shared `AgeTipsType` singleton's type, builds a
 * hidden badge view and asks it to refresh for a scene, and the assertions then read the badge
 * colour, its visibility and the analytics events it logged. `@After` puts the configured type
 * back, because the singleton outlives each test.
 */
package com.ss.union.sdk.age_tips;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.ss.union.game.sdk.SdkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import core.game.base.common.SdkConfig;

@RunWith(RobolectricTestRunner.class)
public class AgeTipsBadgeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AgeTipsType ageTipsType = AgeTipsType.getInstance(context);
    /**
     * Read once when the test instance is built, before any test changes the type, so
     * `restoreType` can put the configured value back.
     */
    private final int configured = ageTipsType.type;

    @After
    public void restoreType() {
        ageTipsType.type = configured;
    }

    private static List<String> ageEvents() {
        // Keeps `AppLog` messages that start with the age-show prefix and removes its first 37
        // characters, which is exactly that prefix, so a logged event becomes a string such as
        // "\"eight_show\"}".
        return ShadowLog.getLogsForTag("AppLog").stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith("onEventV3 ohayoo_sdk_age {\"age_show\":")).map(msg -> msg.substring(37)).collect(Collectors.toList());
    }

    private AgeTipsImageView refresh(int type, int scene) {
        ageTipsType.type = type;
        AgeTipsImageView view = new AgeTipsImageView(context);
        view.setVisibility(View.GONE);
        // The view starts as `GONE`, so a `VISIBLE` result can only come from `refreshAgeTip`.
        view.refreshAgeTip(context, scene);
        return view;
    }

    private static int colour(AgeTipsImageView view) {
        return ((GradientDrawable) view.getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void badgePerTypeWithItsShowEvent() {
        // The type comes from the string lg_age_tips_type.
        assertEquals(12, configured);
        assertEquals(0xFF2E9E4F, colour(refresh(8, 2)));
        assertEquals(0xFF2B6CC4, colour(refresh(12, 2)));
        assertEquals(0xFFE3A21A, colour(refresh(16, 1)));
        assertEquals(View.VISIBLE, refresh(16, 3).getVisibility());
        assertEquals(View.GONE, refresh(10, 2).getVisibility());
        // Only the three refreshes with scenes 2, 2 and 1 logged a matching event; type 16 in
        // scene 3 shows the badge without one, and type 10 neither shows nor logs.
        assertEquals(List.of("\"eight_show\"}", "\"twelve_show\"}", "\"video_sixteen_show\"}"), ageEvents());
    }

    @Test
    public void gameCanTurnTheBadgeOff() {
        // Re-initialising with age tips disabled keeps the badge hidden even for the configured
        // type 12, and no show event is logged.
        SdkManager.initWithConfig(context, new SdkConfig().setAgeTipsEnabled(false));
        assertEquals(View.GONE, refresh(12, 2).getVisibility());
        assertEquals(List.of(), ageEvents());
    }
}
