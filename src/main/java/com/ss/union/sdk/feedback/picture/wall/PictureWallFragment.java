/*
 * Full-screen pager over local picture paths passed in the fragment arguments, with an "n/total"
 * indicator, a back button and an optional delete button. onCreate reads the arguments, closing if
 * there is no path list, before initViews builds a PictureAdapter over that same list. Whenever
 * the adapter makes a page primary it records the page and schedules a ToggleBarsTask, which
 * recolours the indicator bar from the image height. Deleting moves the current page's path from
 * picturePaths to deletedPaths and rebuilds the pages. onDestroy hands both lists to every
 * registered PictureResultListener.
 */
package com.ss.union.sdk.feedback.picture.wall;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.BaseFragment;

import e.i.b.c.j;

import java.util.ArrayList;
import java.util.List;

public class PictureWallFragment extends BaseFragment {
    /**
     * View-tag key: bindItem stores each page's path on its ImageView under this id, and
     * deleteCurrentPicture reads it back to learn which path to remove.
     */
    private static final int pictureTagId = ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_picture_wall_picture_id");
    private List<PictureResultListener> resultListeners;
    /**
     * Null when the arguments have no "status_color"; getStatusBarColor then falls back to
     * translucent black.
     */
    private Integer statusColor;
    private List<String> picturePaths;
    private List<String> deletedPaths;
    private boolean showDelete;
    private int initPosition;
    private TextView indicatorText;
    private ViewPager viewPager;
    private PictureAdapter adapter;
    private View indicatorBar;
    private View backButton;
    private View deleteButton;
    /**
     * Package-visible so ToggleBarsTask can clear it when it runs; scheduleToggle uses it to
     * cancel a task still waiting.
     */
    Runnable pendingToggle;
    /**
     * currentView and currentPosition are written by PictureAdapter.setPrimaryItem; the position
     * stays -1 until a page has become primary.
     */
    private Object currentView;
    private int currentPosition;

    public PictureWallFragment() {
        statusColor = null;
        showDelete = false;
        picturePaths = new ArrayList<>();
        deletedPaths = new ArrayList<>();
        initPosition = 0;
        pendingToggle = null;
        currentPosition = -1;
        resultListeners = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getInstance().getLayout("lg_feedback_fragment_picture_wall");
    }

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findView(ResourceHelper.getInstance().getIdentifier("id", "lg_picture_wall_viewpager"));
        indicatorBar = findView(ResourceHelper.getInstance().getIdentifier("id", "lg_picture_wall_indicator_bar"));
        backButton = findView(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_wall_back"));
        deleteButton = findView(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_wall_delete"));

        indicatorText = (TextView) findView(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_wall_tv_indicator"));
        // The adapter holds the same list object that onCreate took from the arguments, so
        // removals in deleteCurrentPicture are seen by getCount directly.
        adapter = new PictureAdapter(picturePaths);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new WallPageChangeListener(this));

        if (indicatorBar.getParent() instanceof ViewGroup) {
            adaptStatusBar((ViewGroup) indicatorBar.getParent());
        }

        // Shown directly so the label is right before any page change is reported, e.g.
        // initPosition 0 with three paths shows "1/3".
        updateIndicator(initPosition);
        viewPager.setCurrentItem(initPosition);

        deleteButton.setOnClickListener(new DeleteClickListener(this));

        deleteButton.setVisibility(showDelete ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    public static PictureWallFragment newInstance(Bundle bundle) {
        PictureWallFragment fragment = new PictureWallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void addResultListener(PictureResultListener resultListener) {
        resultListeners.add(resultListener);
    }

    /**
     * Static bridges that let other classes in this package reach the private updateIndicator and
     * PictureAdapter.loadImage.
     */
    static void updateIndicator(PictureWallFragment fragment, int position) {
        fragment.updateIndicator(position);
    }

    static void loadImage(PictureAdapter adapter, ItemHolder holder, String path) {
        adapter.loadImage(holder, path);
    }

    @SuppressLint("SetTextI18n")
    private void updateIndicator(int position) {
        // Position is zero-based, so position 1 with three paths shows "2/3".
        indicatorText.setText((position + 1) + "/" + picturePaths.size());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments or a non-empty path list the wall closes and returns early, leaving
        // the remaining fields at their constructor defaults.
        Bundle arguments = getArguments();
        if (arguments == null) {
            close();
            return;
        }
        picturePaths = arguments.getStringArrayList("picture_paths");
        if (picturePaths == null || picturePaths.isEmpty()) {
            close();
            return;
        }
        if (arguments.containsKey("status_color")) {
            // containsKey was checked first, so the white default applies only when the key holds
            // a value that is not an int.
            statusColor = arguments.getInt("status_color", Color.parseColor("#ffffff"));
        }
        initPosition = arguments.getInt("init_position", 0);
        showDelete = arguments.getBoolean("show_delete", false);
    }

    /**
     * Solid black, chosen by ToggleBarsTask when the image plus 100 dp is shorter than the screen.
     */
    final void setBarsOpaque() {
        int color = Color.parseColor("#000000");
        indicatorBar.setBackgroundColor(color);
    }

    // Picks the indicator bar colour once the page's image has been laid out.
    private void scheduleToggle(View view) {
        if (view == null) {
            return;
        }
        // Cancelling the earlier task means rapid page changes leave only one pending recolour,
        // for the last page made primary.
        if (pendingToggle != null) {
            view.removeCallbacks(pendingToggle);
        }
        ToggleBarsTask toggleBarsTask = new ToggleBarsTask(this, view);
        pendingToggle = toggleBarsTask;
        view.postDelayed(pendingToggle, 200L);
    }

    @Override
    public void handleMsg(Message msg) {

    }

    /**
     * Black at alpha 0xB2 (178 of 255, about 70%), the same colour getStatusBarColor uses as its
     * fallback.
     */
    final void setBarsTranslucent() {
        int color = Color.parseColor("#B2000000");
        indicatorBar.setBackgroundColor(color);
    }

    /**
     * Rebuilds an ItemHolder on the current page view to read the path tagged on its ImageView,
     * since the adapter keeps no per-page record. picturePaths shrinks before the indicator is
     * redrawn, so the total drops at once, e.g. deleting one of three pictures at position 0 shows
     * "1/2". updatePaths then rebuilds every page, because getItemPosition returns POSITION_NONE.
     */
    final void deleteCurrentPicture() {
        if (currentView instanceof View) {
            try {
                PictureWallFragment.ItemHolder holder =
                    new PictureWallFragment.ItemHolder((View) currentView);
                if (holder.imageView != null) {
                    String path = (String) holder.imageView.getTag(pictureTagId);
                    picturePaths.remove(path);
                    deletedPaths.add(path);
                    // Removing the only remaining picture closes the wall instead of leaving an
                    // empty pager.
                    if (picturePaths == null || picturePaths.isEmpty()) {
                        close();
                        return;
                    }
                    if (currentPosition != -1) {
                        updateIndicator(currentPosition);
                    }
                    adapter.updatePaths(picturePaths);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each listener receives the fragment's own list objects, in registration order; an exception
     * from one listener stops the loop, so the later listeners are skipped.
     */
    public void notifyResult() {
        try {
            for (PictureResultListener resultListener : resultListeners) {
                resultListener.onResult(picturePaths, deletedPaths);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, so listeners hear back even when the user leaves with the back
        // button; picturePaths can be null here if onCreate found no list.
        notifyResult();
    }

    @Override
    protected boolean isImmersive() {
        return true;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected String getStatusBarColor() {
        // Formats the colour as eight hex ARGB digits; a negative int is printed unsigned, so
        // white (-1) gives "#FFFFFFFF".
        return statusColor != null ? String.format("#%08X", statusColor) : "#B2000000";
    }

    /**
     * Built fresh from a page view whenever one is needed (binding, deleting, recolouring) instead
     * of being stored on the page.
     */
    static class ItemHolder {
        private ImageView imageView;
        RelativeLayout loadingContainer;

        ItemHolder(View itemView) {
            imageView = itemView.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_wall_iv_detail"));
            loadingContainer = itemView.
                findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_container_reload"));
        }

        public int getImageHeight() {
            return imageView.getHeight();
        }
    }

    /**
     * Inner class so setPrimaryItem can write the fragment's currentView and currentPosition and
     * call scheduleToggle.
     */
    class PictureAdapter extends PagerAdapter {
        private List<String> paths;

        public PictureAdapter(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and recreate every page on
            // notifyDataSetChanged, so after a deletion each page shows its shifted path.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int layout = ResourceHelper.getInstance().getLayout("lg_feedback_picture_wall_item");
            // Inflated without attaching and then added by hand, so the object returned is the
            // page root that isViewFromObject compares by identity.
            View root = LayoutInflater.from(container.getContext()).inflate(layout, container, false);
            container.addView(root);
            bindItem(root, paths.get(position));
            return root;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            currentView = object;
            currentPosition = position;
            if (object instanceof View) {
                scheduleToggle((View) object);
            }
        }

        /**
         * The ImageLoadListener attached here shows or hides this holder's reload container,
         * depending on which of its callbacks fires.
         */
        private void loadImage(ItemHolder holder, String path) {
            j<Drawable> requestBuilder = e.i.b.c.c_2.a(holder.imageView)
                                            .a(path)
                                            .r();
            requestBuilder.a(new ImageLoadListener(this, holder, path));
            requestBuilder.a(holder.imageView);
        }

        private void bindItem(View root, String path) {
            PictureWallFragment.ItemHolder holder = new ItemHolder(root);
            holder.imageView.setTag(pictureTagId, path);
            loadImage(holder, path);
        }

        /**
         * After a deletion this is the list already edited in place; the pager count changes only
         * once notifyDataSetChanged is called.
         */
        public void updatePaths(List<String> paths) {
            this.paths = paths;
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }
    }
}
