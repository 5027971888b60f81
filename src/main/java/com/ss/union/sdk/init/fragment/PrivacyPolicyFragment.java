/*
 * Shows a static screen built entirely in onCreateView. The layout is inflated, the content
 * TextView is filled with a string resource looked up by name, and the back button is wired to a
 * small static class holding this fragment. Nothing loads later, so the screen is complete once
 * the view exists.
 */
package com.ss.union.sdk.init.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ResourceHelper;

/**
 * Privacy policy of InitActivity (flow 21): the title, the policy text and back.
 */
public class PrivacyPolicyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceHelper.getInstance().getLayoutId("lg_fragment_privacy_policy"), container, false);
        TextView content = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_privacy_policy_content"));
        content.setText(ResourceHelper.getInstance().getString("lg_privacy_policy_content"));
        view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_privacy_policy_back"))
                .setOnClickListener(new BackClickListener(this));
        return view;
    }

    static class BackClickListener implements View.OnClickListener {
        final PrivacyPolicyFragment fragment;

        BackClickListener(PrivacyPolicyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // A detached fragment has no activity, so a late tap does nothing; otherwise the tap
            // acts like the system back key.
            if (fragment.getActivity() != null) {
                fragment.getActivity().onBackPressed();
            }
        }
    }
}
