/*
 * Hosts three start-up flows chosen by the flow_type extra: 20 is a browser, 21 is the privacy
 * policy and 22 is a permission request. The static starters build a launcher, set flow_type and
 * any extras, and start this activity. onCreate and onNewIntent pass the intent to dispatchFlow,
 * which shows the matching fragment. The first fragment is placed without a back stack entry and
 * later ones are pushed with slide animations. A back press closes the activity once the back
 * stack is empty.
 */
package com.ss.union.sdk.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.ss.union.gamecommon.app.ActivityStack;
import com.ss.union.gamecommon.util.ClickUtil;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.gamecommon.util.ScreenUtil;
import com.ss.union.sdk.common.permission.util.PermissionHelper;
import com.ss.union.sdk.init.fragment.InitBrowserFragment;
import com.ss.union.sdk.init.fragment.PermissionFragment;
import com.ss.union.sdk.init.fragment.PrivacyPolicyFragment;

import core.game.base.util.app.AppContext;
import lib.internal.base.ui.app.navigation.ActivityLauncher;
import lib.internal.base.ui.app.navigation.FragmentBuilder;

import java.util.ArrayList;
import java.util.List;

public class InitActivity extends FragmentActivity {

    /**
     * Flow 21 carries no extras, and its fragment is built without arguments.
     */
    public static void startPrivacyPolicy(Context context) {
        ActivityLauncher.Builder builder = createBuilder(context);
        builder.target(InitActivity.class);
        builder.putExtra("flow_type", 21);
        builder.start();
    }

    /**
     * The launcher is built from the top activity on the stack, then from the given context, and
     * finally from the application context when both are null.
     */
    private static ActivityLauncher.Builder createBuilder(Context context) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        ActivityLauncher.Builder builder;
        if (activity != null) {
            builder = ActivityLauncher.Builder.from(activity);
        } else if (context != null) {
            builder = ActivityLauncher.Builder.from(context);
        } else {
            builder = ActivityLauncher.Builder.from(AppContext.get());
        }
        return builder;
    }

    @Override
    public void finish() {
        super.finish();
        // The enter animation is 0 and only the slide_out_right exit animation plays.
        overridePendingTransition(0, ResourceHelper.getInstance().getIdentifier("anim", "slide_out_right"));
    }

    @Override
    public void onBackPressed() {
        // A fast repeated back press is ignored.
        if (ClickUtil.isFastClick(this)) {
            return;
        }
        // An empty back stack means only the first fragment, added without a back stack entry, is
        // showing, so the activity is closed instead of popped.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            ActivityLauncher.close(this, true, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenUtil.adapt(this);
        super.onCreate(savedInstanceState);
        setContentView(ResourceHelper.getInstance().getLayoutId("lg_init_activity"));
        // A launch without flow_type reads as -1 and finishes at once.
        int current_type = getIntent().getIntExtra("flow_type", -1);
        if (current_type == -1) {
            finish();
            return;
        }
        dispatchFlow(getIntent(), current_type);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // There is no -1 check here. An unknown or missing type matches no case in dispatchFlow,
        // so the current fragment stays. The new intent is passed on directly because getIntent
        // still returns the first one.
        int current_type = intent.getIntExtra("flow_type", -1);
        dispatchFlow(intent, current_type);
    }

    /**
     * When PermissionFragment.shouldRequest says yes, this launches flow 22 with the permissions,
     * the skip flag and a transparent background. Otherwise it reports the result at once by
     * sorting each permission into granted or denied with hasPermission. A null or empty array
     * reports two empty lists.
     */
    public static void requestPermissions(Context context, boolean skipTimeSpace, String[] permissions) {
        Activity current = ActivityStack.getInstance().getTopActivity();
        if (PermissionFragment.shouldRequest(current, permissions, skipTimeSpace)) {
            ActivityLauncher.Builder builder = createBuilder(context);
            builder.target(InitActivity.class);
            builder.putExtra("flow_type", 22);
            builder.putExtra("key_skip_time_space", skipTimeSpace);
            builder.putExtra("key_target_permission", permissions);
            builder.putExtra("bg_transparent", true);
            builder.start();
        } else {
            List<String> granted = new ArrayList<>();
            List<String> deny = new ArrayList<>();
            if (permissions != null && permissions.length > 0) {
                for (String permission : permissions) {
                    if (PermissionHelper.INSTANCE.hasPermission(context, permission)) {
                        granted.add(permission);
                    } else {
                        deny.add(permission);
                    }
                }
            }
            PermissionFragment.dispatchResult(granted,deny);
        }
    }

    /**
     * The four animations are enter, exit, pop enter and pop exit, so going back reverses the
     * slide.
     */
    private FragmentTransaction beginSlideTransaction() {
        return getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(ResourceHelper.getInstance().getIdentifier("anim", "slide_in_right"),
                        ResourceHelper.getInstance().getIdentifier("anim", "slide_out_left"),
                        ResourceHelper.getInstance().getIdentifier("anim", "slide_in_left"),
                        ResourceHelper.getInstance().getIdentifier("anim", "slide_out_right"));
    }

    /**
     * The url travels as extra_url and reaches InitBrowserFragment as part of its arguments.
     */
    public static void startBrowser(Context context, String url) {
        ActivityLauncher.Builder builder = createBuilder(context);
        builder.target(InitActivity.class);
        builder.putExtra("flow_type", 20);
        builder.putExtra("extra_url", url);
        builder.start();
    }

    /**
     * For 22 and 20 every intent extra becomes a fragment argument. Any other type does nothing.
     */
    private void dispatchFlow(Intent intent, int current_type) {
        switch (current_type) {
            case 21: {
                Fragment fragment = FragmentBuilder.of(PrivacyPolicyFragment.class).build();
                showFragment(fragment);
                break;
            }
            case 22: {
                FragmentBuilder.Builder builder = FragmentBuilder.of(PermissionFragment.class);
                builder.setArguments(intent.getExtras());
                Fragment fragment = builder.build();
                showFragment(fragment);
                break;
            }
            case 20: {
                FragmentBuilder.Builder builder = FragmentBuilder.of(InitBrowserFragment.class);
                builder.setArguments(intent.getExtras());
                Fragment fragment = builder.build();
                showFragment(fragment);
                break;
            }
        }
    }

    public void showFragment(Fragment fragment) {
        replaceFragment(fragment, false);
    }

    /**
     * When isBackFirst is true and the back stack is not empty, the top entry is popped and the
     * given fragment is not shown. showFragment always passes false, so every fragment after the
     * first is pushed.
     */
    public void replaceFragment(Fragment fragment, boolean isBackFirst) {
        // A null fragment list and an empty one both count as the first launch. The first fragment
        // replaces the container without addToBackStack, which is why onBackPressed closes the
        // activity rather than popping back to an empty container.
        if (getSupportFragmentManager().getFragments() == null || getSupportFragmentManager().getFragments().isEmpty()) {
            // 首次启动
            beginSlideTransaction().replace(ResourceHelper.getInstance().getIdentifier("id", "fragment_container"), fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
            return;
        }
        if (isBackFirst && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            popFragment();
        } else {
            // Each fragment is tagged with its simple class name. commitAllowingStateLoss lets the
            // commit go ahead even after the activity has saved its state, at the cost of that
            // transaction possibly being lost on restore.
            beginSlideTransaction().replace(ResourceHelper.getInstance().getIdentifier("id", "fragment_container"), fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }
}
