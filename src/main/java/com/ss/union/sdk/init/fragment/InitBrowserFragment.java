/*
 * Hosts one WebView under a title bar with a back button. onCreateView wires the views and
 * clients, and onViewCreated loads the url from the arguments. The back button and page titles
 * reach the fragment through small static classes that hold it. The WebView is destroyed with the
 * view, so it is usable only between onCreateView and onDestroyView.
 */
package com.ss.union.sdk.init.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ResourceHelper;

/**
 * In-app browser of InitActivity (flow 20): opens extra_url; the title follows the page, back goes
 * back in the page history before it leaves.
 */
public class InitBrowserFragment extends Fragment {
    public static final String EXTRA_URL = "extra_url";

    WebView webView;
    TextView titleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceHelper.getInstance().getLayoutId("lg_tt_ss_init_browser"), container, false);
        webView = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_init_browser_webview"));
        titleView = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_init_browser_title"));
        view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_init_browser_back"))
                .setOnClickListener(new BackClickListener(this));
        // JavaScript is on so that script-driven pages run. A plain WebViewClient keeps link
        // navigation inside this WebView instead of handing it to an external browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new TitleChromeClient(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments bundle, a missing key or an empty string all leave the WebView
        // blank, with no error.
        String url = getArguments() == null ? null : getArguments().getString(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Steps back through the WebView's history first. Only when no history is left, and while the
     * fragment is attached to an activity, is back passed to the activity.
     */
    final void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed here, so webView must not be used after onDestroyView.
        webView.destroy();
        super.onDestroyView();
    }

    static class BackClickListener implements View.OnClickListener {
        final InitBrowserFragment fragment;

        BackClickListener(InitBrowserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.back();
        }
    }

    static class TitleChromeClient extends WebChromeClient {
        final InitBrowserFragment fragment;

        TitleChromeClient(InitBrowserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Every title the page reports, including later ones after navigation, replaces the
            // title bar text.
            fragment.titleView.setText(title);
        }
    }
}
