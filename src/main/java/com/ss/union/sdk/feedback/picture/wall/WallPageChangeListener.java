/*
 * Overrides only onPageSelected. Each selected position is passed to the fragment's static
 * updateIndicator, which refreshes the indicator text.
 */
package com.ss.union.sdk.feedback.picture.wall;

import android.support.v4.view.ViewPager;

/**
 * Keeps the "n/total" indicator on the page the user swiped to.
 */
class WallPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PictureWallFragment fragment;

    WallPageChangeListener(PictureWallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        PictureWallFragment.updateIndicator(fragment, position);
    }
}
