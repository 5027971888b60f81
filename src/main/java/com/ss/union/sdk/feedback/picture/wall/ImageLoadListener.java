/*
 * Callback attached to each picture-wall page load, holding the adapter, page holder and path it
 * was created for. The overload receiving a B reveals the page's reload container and makes it
 * clickable; the Drawable overload hides the container again.
 */
package com.ss.union.sdk.feedback.picture.wall;

import android.graphics.drawable.Drawable;
import android.view.View;

import e.i.b.c.c.b.B;

class ImageLoadListener implements e.i.b.c.f.e_2<Drawable> {
    final PictureWallFragment.PictureAdapter adapter;
    final PictureWallFragment.ItemHolder holder;
    final String path;

    ImageLoadListener(PictureWallFragment.PictureAdapter adapter, PictureWallFragment.ItemHolder holder, String path) {
        this.adapter = adapter;
        this.holder = holder;
        this.path = path;
    }

    @Override
    public boolean a(B exception, Object model, e.i.b.c.f.a.h<Drawable> target, boolean isFirstResource) {
        holder.loadingContainer.setVisibility(View.VISIBLE);
        // The click listener gets this object so it can reach the same adapter, holder and path
        // when it is tapped.
        holder.loadingContainer.setOnClickListener(new ReloadClickListener(this));
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, e.i.b.c.f.a.h<Drawable> target, e.i.b.c.c.a_2 dataSource,
                     boolean isFirstResource) {
        holder.loadingContainer.setVisibility(View.GONE);
        return false;
    }
}
