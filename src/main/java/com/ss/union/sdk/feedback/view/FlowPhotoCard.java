/*
 * Shows a read-only row of at most three photo thumbnails. setData copies the clipped path list
 * into mPaths and rebuilds one image view per path in the inherited container. Tapping a thumbnail
 * opens the picture wall at that index with deletion turned off. When there are no paths the card
 * clears its thumbnails and hides itself.
 */
package com.ss.union.sdk.feedback.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ss.union.gamecommon.util.ActivityUtil;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.feedback.picture.select.PictureUtil;
import com.ss.union.sdk.feedback.picture.wall.PictureWallParams;

import app.dialog.DialogOperations;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FlowPhotoCard extends AddPhotoCard {

    /**
     * The list this card owns. It backs both the thumbnails and the picture wall, and setData
     * clears and refills it in place rather than replacing it.
     */
    private ArrayList<String> mPaths;

    public FlowPhotoCard(Context context) {
        this(context, null);
    }

    public FlowPhotoCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowPhotoCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaths = new ArrayList<>();
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * params.paths gets the mPaths reference itself, so the wall sees the card's own list. If the
     * context does not resolve to an Activity, nothing is shown.
     */
    final void jumpToDetail(int position) {
        PictureWallParams params = new PictureWallParams();
        params.paths = mPaths;
        params.initPosition = position;
        params.showDelete = false;
        Activity activity = ActivityUtil.getActivity(getContext());
        if (activity != null) {
            DialogOperations.showPictureWall(activity, params, this);
        }
    }

    private void updateData(List<String> paths) {
        // A null or empty list removes every thumbnail and sets the card to GONE. setData always
        // passes mPaths, so in practice this branch means empty.
        if (paths == null || paths.isEmpty()) {
            mllContainer.removeAllViews();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mllContainer.removeAllViews();
        for (int i = 0; i < paths.size(); i++) {
            String item = paths.get(i);
            ImageView photoView = getImageView(getContext(), false);
            // A final per-iteration copy of the index, so each click listener opens the wall at
            // its own thumbnail.
            final int pos = i;
            photoView.setOnClickListener(antiShake(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToDetail(pos);
                }
            }));
            PictureUtil.displayImage(photoView, item);
            // A margin of 8 goes before every thumbnail except the first. For example, three
            // photos get margins of 0, 8 and 8.
            if (i != 0) {
                setMarginStart(photoView, 8);
            }
            mllContainer.addView(photoView);

        }
    }

    // At most the first three photos are shown
    public List<String> clipData(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return paths;
        }
        if (paths.size() <= 3) {
            return paths;
        }
        // For five paths this returns subList(0, 3), a view of indices 0 to 2 that is backed by
        // the caller's list. setData copies it at once.
        return paths.subList(0, 3);
    }

    @Override
    public void initView() {
        // This only assigns the inherited mllContainer that updateData fills.
        mllContainer = findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_photo_container"));
    }

    /**
     * addAll copies the clipped elements into mPaths, so later changes to the caller's list do not
     * reach the card. A null list leaves mPaths empty, which hides the card.
     */
    public void setData(List<String> paths) {
        mPaths.clear();
        if (paths != null) {
            mPaths.addAll(clipData(paths));
        }
        updateData(mPaths);
    }
}
