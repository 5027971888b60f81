/*
 * Opens the parameter detail page for a tapped parameter. The parameter's key becomes the page
 * title and its describe() text becomes the detail.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import android.os.Bundle;

import com.ss.union.sdk.debug.detection.adapter.ParameterListAdapter;
import com.ss.union.sdk.debug.report.ItemIds;

class SdkParamsItemClickListener implements ParameterListAdapter.OnParameterClickListener {
    final LGAutomaticDetectionSdkParamsListFragment fragment;

    SdkParamsItemClickListener(LGAutomaticDetectionSdkParamsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onParameterClick(ItemIds itemIds) {
        // These two keys must match the ones read in
        // LGAutomaticDetectionSdkParamsDetailFragment.initData, or the page shows empty or null
        // text.
        Bundle data = new Bundle();
        data.putString("key_title", itemIds.key);
        data.putString("key_detail", itemIds.describe());
        fragment.startFragment(LGAutomaticDetectionSdkParamsDetailFragment.newInstance(data));
    }
}
