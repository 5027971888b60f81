/*
 * A non-cancelable fragment showing the age-tips text, taken from the GamePreferences cache or,
 * when the cache is empty, from a network request. The result comes back through AgeTipsCallback,
 * whose posted runnables switch between the scroll view with text and the no-network card. The
 * retry button reruns the same request. Margins of the container, scroll view and card are
 * recomputed for landscape or portrait on creation and on each configuration change.
 */
package com.ss.union.sdk.age_tips;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ss.union.game.sdk.GamePreferences;
import com.ss.union.gamecommon.util.DialogHelper;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.login.sdk.fragment.AbsMobileFragment;
import com.ss.union.sdk.feedback.view.NoNetWorkCard;
import com.ss.union.vapp.buoy.DimenUtil;

public class LGAgeTipsDetailFragment extends AbsMobileFragment implements DialogHelper.Cancelable {
    /**
     * Package-visible so SetAgeTipsTextRunnable can set the fetched text.
     */
    TextView contentText;

    private LinearLayout container;
    private ScrollView scrollView;
    private NoNetWorkCard noNetCard;
    private ImageView closeButton;

    public LGAgeTipsDetailFragment() {
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    /**
     * Switches back to the content view and shows loading before the request, so a retry from the
     * no-network card clears that card. Loading is hidden again by whichever runnable
     * AgeTipsCallback posts.
     */
    final void retry() {
        this.showContent();
        this.showLoading();
        AgeTipsRequester.requestAgeTips(this.getActivity(), new AgeTipsCallback(this));
    }

    final void showNoNetCard() {
        this.scrollView.setVisibility(View.GONE);
        this.noNetCard.setVisibility(View.VISIBLE);
    }

    final void showContent() {
        this.scrollView.setVisibility(View.VISIBLE);
        this.noNetCard.setVisibility(View.GONE);
    }

    /**
     * Pops only when there is a back-stack entry; otherwise the click does nothing.
     */
    final void goBack() {
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getActivity().getSupportFragmentManager().popBackStack();
        }

    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.updateLayout(newConfig.orientation);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every id looked up below must exist in this layout, because the listener and layout
        // calls that follow dereference the found views.
        View view = inflater.inflate(ResourceHelper.getInstance().getLayoutId("lg_age_tips_window"), container, false);
        this.container = view.findViewById(ResourceHelper.getInstance().getResourceId("id", "lg_age_tips_window_container"));
        this.scrollView = view.findViewById(ResourceHelper.getInstance().getResourceId("id", "lg_age_tips_window_scroll_view"));
        this.contentText = view.findViewById(ResourceHelper.getInstance().getResourceId("id", "lg_age_tips_window_text_content"));
        this.closeButton = view.findViewById(ResourceHelper.getInstance().getResourceId("id", "lg_btn_close"));
        this.noNetCard = view.findViewById(ResourceHelper.getInstance().getResourceId("id", "lg_age_tips_window_no_net_card"));
        this.closeButton.setOnClickListener(new CloseClickListener(this));
        this.noNetCard.listenRetryClick(new RetryClickListener(this));
        Configuration configuration = this.getActivity().getResources().getConfiguration();
        // Applies the orientation margins at creation, since onConfigurationChanged only covers
        // later changes.
        this.updateLayout(configuration.orientation);
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String ageTipsText = GamePreferences.getInstance().getAgeTips();
        // A null or empty cached text triggers a fetch. Otherwise the cached text is shown without
        // contacting the server.
        if (TextUtils.isEmpty(ageTipsText)) {
            this.retry();
        } else {
            this.contentText.setText(ageTipsText);
        }
    }

    public static LGAgeTipsDetailFragment newInstance(Bundle args) {
        LGAgeTipsDetailFragment fragment = new LGAgeTipsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds fresh match-parent params on each call rather than editing the old ones, so margins
     * from the previous orientation never linger. The param classes assume the container sits in a
     * FrameLayout and the scroll view and card in a LinearLayout.
     */
    private void updateLayout(int orientation) {
        int smallMargin = DimenUtil.dp2px(24.0F);
        int largeMargin = DimenUtil.dp2px(126.0F);
        android.widget.FrameLayout.LayoutParams containerParams = new android.widget.FrameLayout.LayoutParams(-1, -1);
        android.widget.LinearLayout.LayoutParams scrollParams = new android.widget.LinearLayout.LayoutParams(-1, -1);
        android.widget.LinearLayout.LayoutParams noNetParams = new android.widget.LinearLayout.LayoutParams(-1, -1);
        // 2 and 1 are Configuration.ORIENTATION_LANDSCAPE and ORIENTATION_PORTRAIT; any other
        // value keeps the current params. Landscape uses 126dp side margins with 24dp top and
        // bottom, and portrait the reverse. Portrait also adds 54dp below the scroll view and 55dp
        // above the card.
        if (orientation == 2) {
            containerParams.leftMargin = largeMargin;
            containerParams.rightMargin = largeMargin;
            containerParams.topMargin = smallMargin;
            containerParams.bottomMargin = smallMargin;
            this.container.setLayoutParams(containerParams);
            scrollParams.bottomMargin = DimenUtil.dp2px(24.0F);
            this.scrollView.setLayoutParams(scrollParams);
            this.noNetCard.setLayoutParams(noNetParams);
        } else if (orientation == 1) {
            containerParams.leftMargin = smallMargin;
            containerParams.rightMargin = smallMargin;
            containerParams.topMargin = largeMargin;
            containerParams.bottomMargin = largeMargin;
            this.container.setLayoutParams(containerParams);
            scrollParams.bottomMargin = DimenUtil.dp2px(54.0F);
            this.scrollView.setLayoutParams(scrollParams);
            noNetParams.topMargin = DimenUtil.dp2px(55.0F);
            this.noNetCard.setLayoutParams(noNetParams);
        }
    }
}
