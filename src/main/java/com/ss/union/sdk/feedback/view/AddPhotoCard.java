/*
 * A row of up to maxPhotoCount feedback photo slots that ends in an "add" placeholder. Each
 * ImageInfo tracks one slot's original and compressed files and its compression state. Tapping an
 * empty slot opens the picture picker; tapping a filled slot opens the picture wall on the row's
 * paths, and onResult then drops the deleted slots and rebuilds the row. Compression across the
 * selected slots folds into a CompressResult: asyncWaitCompressResult answers at once or queues
 * the caller, and checkCompressFinished posts the outcome through TaskExecutor.
 */
package com.ss.union.sdk.feedback.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ss.union.gamecommon.util.ActivityUtil;
import com.ss.union.gamecommon.util.CommonLogger;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.feedback.picture.select.PictureSelector;
import com.ss.union.sdk.feedback.picture.wall.PictureResultListener;
import com.ss.union.sdk.feedback.picture.wall.PictureWallParams;
import com.ss.union.sdk.views.KeyboardUtils;
import com.ss.union.vapp.buoy.DimenUtil;

import app.dialog.DialogOperations;
import core.infra.base.general.foundation.concurrent.TaskExecutor;
import game.union.sdk.module.common.widget.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Keep
public class AddPhotoCard extends CardView implements PictureResultListener {
    /**
     * The default cap; the maxPhotoCount XML attribute can override it in init.
     */
    protected static final int MAX_PHOTO_COUNT = 3;
    protected static final int MARGIN_START_OF_PHOTO = 8;

    protected int maxPhotoCount = MAX_PHOTO_COUNT;
    protected LinearLayout mllContainer;
    /**
     * Iterators here run over a snapshot, so slots added or removed during a loop do not throw;
     * updateData can later swap in another list.
     */
    private List<ImageInfo> imageInfos = new CopyOnWriteArrayList<>();
    /**
     * Filled only through addCompressListener, which ignores null.
     */
    List<CompressListener> compressResultListeners = new ArrayList<>();

    public AddPhotoCard(Context context) {
        this(context, null);
    }

    public AddPhotoCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddPhotoCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // A card built in code without attributes keeps maxPhotoCount at 3.
        if (attrs == null) {
            return;
        }

        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs,
                ResourceHelper.getInstance().getStyleable("styleable", "AddPhotoCard"), defStyleAttr, 0);
            maxPhotoCount = ta.getInt(ResourceHelper.getInstance()
                                          .getStyleableIndex("styleable", "AddPhotoCard_maxPhotoCount"), MAX_PHOTO_COUNT);
        } catch (Exception e) {
           e.printStackTrace();
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    /**
     * Builds a 59 dp square thumbnail. The add icon is set as a background, and BorderImageView
     * drops its border when a background is set; photo slots get the border instead.
     */
    public ImageView getImageView(Context context, boolean isAddButton) {
        BorderImageView imageView = new BorderImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            DimenUtil.dip2px(context, 59.0f), DimenUtil.dip2px(context, 59.0f));
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (isAddButton) {
            imageView.setBackgroundResource(ResourceHelper.getInstance().getDrawable("lg_feedback_image_add"));
        } else {
            imageView.showBorder();
        }
        return imageView;
    }

    final void addPhotoView() {
        // At the cap no placeholder is added, e.g. with a cap of 3 and three slots present the row
        // has no add button.
        if (imageInfos.size() >= maxPhotoCount) {
            return;
        }
        ImageView imageView = getImageView(getContext(), true);

        int index = imageInfos.size();
        // Every slot after the first gets an 8 dp gap; notifyDataChanged then rebinds click
        // handlers on all slots, including the new one.
        if (index != 0) {
            setMarginStart(imageView, MARGIN_START_OF_PHOTO);
        }

        imageInfos.add(new ImageInfo(imageView));
        mllContainer.addView(imageView);
        notifyDataChanged();
    }

    /**
     * The margin is given in dp and converted with dp2px; it is applied only when the view's
     * layout params carry margins, as the LinearLayout params from getImageView do.
     */
    protected void setMarginStart(View imageView, int marginStart) {
        if (imageView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMarginStart(DimenUtil.dp2px(marginStart));
            imageView.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Every result other than SUCCESS goes to onCompressFail; while a slot is still compressing
     * that list is empty, because getCompressExceptions fills it only for FAIL.
     */
    final void checkCompressFinished() {
        List<Throwable> exceptions;
        List<File> files;
        if (getCompressResult() == CompressResult.SUCCESS) {
            files = getCompressFiles();
            onCompressSuccess(files);
        } else {
            exceptions = getCompressExceptions();
            onCompressFail(exceptions);
        }
    }

    final void logDebug(String message) {
        CommonLogger.debug("feedback", message);
    }

    /**
     * Binds a PictureSelector to the slot's ImageView with a PhotoProcessListener for this card
     * and slot, and returns it so the caller can keep configuring it.
     */
    final PictureSelector getCommonLoader(ImageInfo data) {
        PictureSelector event = PictureSelector.from(data.imageView);

        event.addListener(new PhotoProcessListener(this, data));
        return event;
    }

    final void onImageInfoClick(ImageInfo targetImage) {
        // The keyboard is hidden first using the root view's direct child that holds focus; if the
        // root is not a ViewGroup this step is skipped.
        View focused = getRootView();
        if (focused instanceof ViewGroup) {
            focused = ((ViewGroup) focused).getFocusedChild();
            KeyboardUtils.hideKeyboard(getContext(), focused);
        }

        if (targetImage.selected) {
            ArrayList<String> paths = getPaths();
            // A slot can be marked selected yet have no file, giving no paths; the user then gets
            // a toast asking them to choose a picture first.
            if (paths.isEmpty()) {
                ToastHelper.getInstance().show("请先选择图片");
                return;
            }

            PictureWallParams params = new PictureWallParams();
            params.paths = paths;
            // getPaths walks imageInfos in the same order, so the slot index serves as the start
            // page; getImageInfoIndex falls back to 0 if the slot is not found.
            params.initPosition = getImageInfoIndex(targetImage);
            params.showDelete = true;

            Activity activity = ActivityUtil.getActivity(getContext());
            if (activity != null) {
                // Passes this card as the PictureResultListener, so onResult receives the kept and
                // deleted paths when the wall is destroyed.
                DialogOperations.showPictureWall(activity, params, this);
            }
        } else {
            Activity activity = ActivityUtil.getActivity(getContext());
            DialogOperations.showPicturePicker(
                activity, new PicturePickCallback(this, targetImage));
        }
    }

    public boolean containsPicture() {
        for (ImageInfo imageInfo : imageInfos) {
            if (imageInfo != null && imageInfo.selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares by identity, so only the exact slot object matches.
     */
    private int getImageInfoIndex(ImageInfo selectedImage) {
        for (int i = 0; i < imageInfos.size(); i++) {
            ImageInfo imageInfo = imageInfos.get(i);
            if (imageInfo == selectedImage) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Each slot contributes its compressed path if it has one, otherwise its original; slots with
     * neither file are skipped.
     */
    private ArrayList<String> getPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageInfo imageInfo : imageInfos) {
            if (imageInfo.compressedFile != null) {
                paths.add(imageInfo.compressedFile.getAbsolutePath());
                continue;
            }
            if (imageInfo.originalFile != null) {
                paths.add(imageInfo.originalFile.getAbsolutePath());
            }
        }
        return paths;
    }

    private void removePhotoView(ImageInfo imageInfo) {
        mllContainer.removeView(imageInfo.view);

        // Measured before the removal: the row still has a placeholder if its last slot is
        // unselected. If the last slot was a photo, e.g. three photos at a cap of 3, removing one
        // makes room and a new placeholder is appended.
        boolean hasEmptyPlaceHolder =
            imageInfos.size() <= 0 || !imageInfos.get(imageInfos.size() - 1).selected;
        imageInfos.remove(imageInfo);
        if (imageInfos.size() > 0) {
            // The new first slot may have been second and carried the 8 dp gap, so it is reset to
            // 0.
            setMarginStart(imageInfos.get(0).view, 0);
        }

        boolean addPlaceHolder = !hasEmptyPlaceHolder;
        if (addPlaceHolder) {
            addPhotoView();
        }
    }

    /**
     * Rewires every slot, not just new ones, each through antiShake with its own
     * ImageClickListener.
     */
    private void notifyDataChanged() {
        for (int i = 0; i < imageInfos.size(); i++) {
            final ImageInfo imageInfo = imageInfos.get(i);
            imageInfo.imageView.setOnClickListener(antiShake(
                new ImageClickListener(this, imageInfo)));
        }
    }

    /**
     * Both outcome handlers post to TaskExecutor instead of acting inline.
     */
    public void onCompressSuccess(final List<File> files) {
         TaskExecutor.getInstance().post(new CompressSuccessNotifier(this, files));
    }

    public void onCompressFail(final List<Throwable> exceptions) {
        TaskExecutor.getInstance().post(new ResultNotifier(this, exceptions));
    }

    /**
     * A settled result is delivered at once on the caller's thread; otherwise the listener is
     * wrapped in PendingCompressListener and queued in compressResultListeners.
     */
    public void asyncWaitCompressResult(final CompressListener listener) {
        CompressResult compressResult = getCompressResult();
        if (compressResult == CompressResult.SUCCESS) {
            listener.onSuccess(getCompressFiles());
        } else if (compressResult == CompressResult.FAIL) {
            listener.onFail(getCompressExceptions());
        } else {
            addCompressListener(new PendingCompressListener(this, listener));
        }
    }

    /**
     * Empty unless the overall result is SUCCESS, which needs only one selected slot to have
     * compressed. A slot whose compression failed falls back to its original when it is under
     * 5,242,880 bytes, so a 4 MB original is sent and a 6 MB one is left out.
     */
    public List<File> getCompressFiles() {
        List<File> result = new ArrayList<>();
        if (getCompressResult() != CompressResult.SUCCESS) {
            return result;
        }

        for (ImageInfo imageInfo : imageInfos) {
            if (!imageInfo.selected) {
                continue;
            }

            if (imageInfo.compressSuccess) {
                result.add(imageInfo.compressedFile);
            } else if (imageInfo.originalFile != null
                           && imageInfo.originalFile.length() < 5L * 1024L * 1024L) {
                // Uncompressed originals are only sent when under 5 MB
                result.add(imageInfo.originalFile);
            }
        }

        return result;
    }

    /**
     * Empty unless the overall result is FAIL; entries are each failed slot's stored exception,
     * which may be null.
     */
    public List<Throwable> getCompressExceptions() {
        ArrayList<Throwable> exceptions = new ArrayList<>();
        if (getCompressResult() != CompressResult.FAIL) {
            return exceptions;
        }

        for (ImageInfo imageInfo : imageInfos) {
            if (imageInfo.selected && !imageInfo.compressSuccess && !imageInfo.compressing) {
                exceptions.add(imageInfo.exception);
            }
        }

        return exceptions;
    }

    /**
     * Any selected slot still compressing gives COMPRESSING; otherwise one successful selected
     * slot is enough for SUCCESS, e.g. one success and one failure. No selected slot at all gives
     * FAIL.
     */
    public CompressResult getCompressResult() {
        boolean success = false;

        for (ImageInfo imageInfo : imageInfos) {
            if (!imageInfo.selected) {
                continue;
            }
            if (imageInfo.compressing) {
                return CompressResult.COMPRESSING;
            }
            success |= imageInfo.compressSuccess;
        }

        if (success) {
            return CompressResult.SUCCESS;
        }

        return CompressResult.FAIL;
    }

    /**
     * Static bridge so other classes in this package can reach the private updateData.
     */
    static void updateData(AddPhotoCard card, List<ImageInfo> images) {
        card.updateData(images);
    }

    /**
     * Takes the given list as the new slot list and re-adds its views in order, first slot with no
     * gap and the rest with 8 dp. Both branches end with addPhotoView, so a placeholder is
     * appended whenever the cap allows.
     */
    private void updateData(List<ImageInfo> images) {
        this.imageInfos = images;
        mllContainer.removeAllViews();
        if (images != null && !images.isEmpty()) {
            for (int i = 0; i < imageInfos.size(); i++) {
                ImageInfo imageInfo = imageInfos.get(i);
                if (i == 0) {
                    setMarginStart(imageInfo.view, 0);
                } else {
                    setMarginStart(imageInfo.view, MARGIN_START_OF_PHOTO);
                }
                mllContainer.addView(imageInfo.view);
            }
            addPhotoView();
            return;
        }
        addPhotoView();
    }

    public void addCompressListener(CompressListener compressListener) {
        if (compressListener != null) {
            compressResultListeners.add(compressListener);
        }
    }

    /**
     * Returns early when nothing was deleted, so the row is rebuilt only after a deletion. A
     * placeholder has no files and matches only the path "", so it is normally dropped here and
     * updateData appends a fresh one.
     */
    public void onResult(final List<String> paths, List<String> deletedPaths) {
        final List<ImageInfo> images = new CopyOnWriteArrayList<>();
        if (paths == null || deletedPaths.isEmpty()) {
            return;
        }

        for (ImageInfo imageInfo : imageInfos) {
            String originalPath =
                imageInfo.originalFile != null ? imageInfo.originalFile.getAbsolutePath() : "";
            String compressedPath =
                imageInfo.compressedFile != null ? imageInfo.compressedFile.getAbsolutePath() : "";
            if (paths.contains(originalPath) || paths.contains(compressedPath)) {
                images.add(imageInfo);
            }
        }
        updateData(images);
    }

    /**
     * Runs from onFinishInflate before initView, so initView always starts from an empty slot
     * list.
     */
    public void initData() {
        super.initData();
        imageInfos = new CopyOnWriteArrayList<>();
    }

    public void initView() {
        // Looks up the container first, since addPhotoView adds the first placeholder to it.
        super.initView();

        mllContainer = findViewByName("lg_feedback_photo_container");
        addPhotoView();
    }

    @Override
    public String getLayoutName() {
        return "lg_feedback_card_add_photo";
    }

    public void reset() {
        TaskExecutor.getInstance().post(new ResetTask(this));
    }

    /**
     * Computed fresh by getCompressResult from the selected slots each time; it is not stored.
     */
    enum CompressResult {
        COMPRESSING,
        SUCCESS,
        FAIL
    }

    public interface CompressListener {
        void onSuccess(List<File> files);

        void onFail(List<Throwable> exceptions);
    }

    /**
     * view and imageView are the same object, so the constructor requires an ImageView and throws
     * ClassCastException for any other view.
     */
    class ImageInfo {
        private View view;
        private ImageView imageView;
        File originalFile;
        File compressedFile;
        boolean compressing = false;
        boolean compressSuccess = false;
        boolean selected = false;
        private Throwable exception = null;

        ImageInfo(View view) {
            this.view = view;
            this.imageView = (ImageView) view;
        }
    }
}
