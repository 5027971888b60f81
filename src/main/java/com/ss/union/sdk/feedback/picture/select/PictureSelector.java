/*
 * Picks a picture for an ImageView, from the camera or from the gallery, and compresses it. The
 * from method binds the view weakly and finds its activity. openCamera and openGallery launch an
 * activity through ActivityResultLauncher, and its callbacks call handleCameraResult or
 * handleGalleryResult. Those methods show a preview, post the file and lead to compressPicture,
 * whose PickerCallback posts the result back. Every outcome reaches listeners as a task posted to
 * TaskExecutor, and imagePath is shared state that later picks reuse once it is set.
 */
package com.ss.union.sdk.feedback.picture.select;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ss.union.gamecommon.activityresult.ActivityResult;
import com.ss.union.gamecommon.activityresult.ActivityResultLauncher;
import com.ss.union.gamecommon.util.ActivityUtil;

import e.i.b.c.j;
import core.infra.base.general.foundation.concurrent.TaskExecutor;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PictureSelector {
    /**
     * Receivers of posted events; addListener skips null but keeps duplicates.
     */
    final List<SelectionListener> listeners = new ArrayList<>();
    /**
     * Destination of the camera shot or the gallery copy. It is created the first time it is
     * needed and then reused by every later pick.
     */
    String imagePath;
    private Activity activity;
    /**
     * Weak reference, so each handler checks whether the view has been cleared before building a
     * preview.
     */
    private WeakReference<ImageView> imageViewRef;
    private j<Drawable> thumbnailRequest;
    private boolean compressEnabled = true;

    /**
     * The gallery flow needs both the copy and the preview load finished before compressing. Each
     * flag records one half; they are set on different threads, and each pick starts them anew.
     */
    volatile boolean imageCopied = false;
    volatile boolean imageLoaded = false;

    /**
     * None of these dispatch methods calls listeners directly. Each posts a task, so delivery
     * happens wherever TaskExecutor runs it, even when the caller is ImageCopyTask's worker
     * thread.
     */
    final void notifyCancelled() {
        TaskExecutor.getInstance().post(new CancelTask(this));
    }

    final void onImageReady() {
        TaskExecutor.getInstance().post(new ImageReadyTask(this));
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the choice to image content that can be
     * opened as a stream, which is what ImageCopyTask does next through the content resolver.
     */
    private Intent createGalleryIntent() {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        return intent;
    }

    /**
     * The activity comes from the view's context; if none is found, every open call reports a
     * failure.
     */
    private PictureSelector bindView(ImageView imageView) {
        imageViewRef = new WeakReference<>(imageView);
        activity = ActivityUtil.findActivity(imageView.getContext());
        return this;
    }

    /**
     * Checks, in order, for a live activity, an app that can take pictures and a usable imagePath,
     * and reports each failure instead of throwing. The camera writes to imagePath through a
     * FileProvider URI whose authority is the package name plus ".LGCommonFileProvider", so the
     * manifest must declare that authority.
     */
    public void openCamera() {
        if (activity == null || activity.isFinishing()) {
            dispatchFailure("activity is null or finished", new NullPointerException("activity is null or finished"));
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // This is to check if there's an Activity that can handle this intent
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            dispatchFailure("no activity handle capture intent", new ActivityNotFoundException("no activity handle capture intent"));
            return;
        }

        if (TextUtils.isEmpty(imagePath)) {
            imagePath = createImagePath(activity);
        }
        if (TextUtils.isEmpty(imagePath)) {
            dispatchFailure("empty picture path", new IllegalArgumentException("empty picture path"));
            return;
        }
        File imageFile = new File(imagePath);
        Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".LGCommonFileProvider", imageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        // Pinning a system camera is best effort; if it throws, the implicit intent is launched
        // anyway.
        try {
            setCameraComponent(activity, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityResultLauncher.start(activity, intent,
                new PickerResultListener(this, activity));
    }

    /**
     * Entry point; a selector created with the bare constructor has no activity, so every open
     * call fails.
     */
    public static PictureSelector from(ImageView imageView) {
        PictureSelector selector = new PictureSelector();
        selector.bindView(imageView);
        return selector;
    }

    public PictureSelector addListener(SelectionListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    public void openGallery() {
        if (activity == null || activity.isFinishing()) {
            dispatchFailure("activity is null or finished", new NullPointerException("activity is null or finished"));
            return;
        }
        ActivityResultLauncher.start(activity, createGalleryIntent(), new ActivityResultCallback(this, activity));
    }

    synchronized void commitPicture(Activity activity) {
        // Only the gallery flow sets both flags. Camera shots are compressed from
        // FileImageListener instead. Clearing them under the lock lets only the second of the two
        // finishers compress.
        if (imageCopied && imageLoaded) {
            imageCopied = imageLoaded = false;
            compressPicture(activity, new File(imagePath));
        }
    }

    /**
     * Returns without notifying anyone when the activity is gone or compression is disabled.
     * Results come back through PickerCallback at a maxSize of 1024.
     */
    void compressPicture(Activity activity, File file) {
        if (activity == null || activity.isFinishing() || !compressEnabled) {
            return;
        }
        PictureUtil.compressImage(activity, file, new PickerCallback(this));
    }

    /**
     * Starts two independent jobs for one URI: a new thread copies the content to imagePath while
     * the ImageView loads a preview. Each job sets its own flag when it finishes and calls
     * commitPicture, so compression waits for whichever finishes last.
     */
    void handleGalleryResult(Activity activity, ActivityResult result) {
        Intent data = result.getData();
        if (data == null || data.getData() == null) {
            dispatchFailure("intent or data is null", new IllegalStateException("intent or data is null"));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            dispatchFailure("activity is null or finishing", new IllegalStateException("activity is null or finishing"));
            return;
        }
        Uri uri = data.getData();
        // Reset before either job starts, so a flag left over from an earlier pick cannot set off
        // compression too early.
        imageCopied = imageLoaded = false;

        new Thread(new ImageCopyTask(this, activity, uri)).start();

        if (imageViewRef != null && imageViewRef.get() != null) {
            ImageView imageView = imageViewRef.get();

            j<Drawable> request = PictureUtil.buildUriRequest(imageView, uri);
            if (thumbnailRequest != null) {
                request.b(thumbnailRequest);
            }
            request.a(new GlideImageListener(this, activity));
            request.a(imageView);
        } else {
            // With no view there is no preview, so imageLoaded stays false and commitPicture never
            // compresses this pick, although the copy still posts its file.
            dispatchException(new Exception("imageView not exist"));
        }
    }

    /**
     * The camera writes straight into imagePath, so the file itself decides success: a missing or
     * zero-length file counts as a failure. The file is posted before the preview loads, and
     * compression waits for FileImageListener's success callback.
     */
    final void handleCameraResult(Activity activity, ActivityResult result) {
        File file = new File(imagePath);
        if (!file.exists() || file.length() <= 0) {
            dispatchFailure("picture file not exists or length <= 0 ", new IllegalStateException("picture file not exists or length <= 0 "));
            return;
        }
        dispatchLoadedFile(file);
        if (imageViewRef != null && imageViewRef.get() != null) {
            ImageView imageView = imageViewRef.get();

            j<Drawable> request = PictureUtil.buildPathRequest(imageView, imagePath);
            if (thumbnailRequest != null) {
                request.b(thumbnailRequest);
            }
            request.a(new FileImageListener(this, activity, file));
            request.a(imageView);
        } else {
            dispatchException(new Exception("imageView not exist"));
        }
    }

    /**
     * Pins the intent to the first resolved activity whose app has FLAG_SYSTEM. For example, if a
     * third-party camera is listed first and the built-in one second, the second is chosen. If no
     * system app matches, the intent stays implicit.
     */
    private void setCameraComponent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        if (activities.isEmpty()) {
            return;
        }
        for (int i = 0; i < activities.size(); i++) {
            ResolveInfo resolveInfo = activities.get(i);
            if (resolveInfo != null && (resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                String packageName = resolveInfo.activityInfo.packageName;
                String className = resolveInfo.activityInfo.name;
                intent.setComponent(new ComponentName(packageName, className));
                break;
            }
        }
    }

    void postFile(File result) {
        TaskExecutor.getInstance().post(new FileTask(this, result));
    }

    void dispatchError(Throwable exception) {
        TaskExecutor.getInstance().post(new ErrorTask(this, exception));
    }

    /**
     * Builds a file named like lg_<yyyyMMdd_HHmmss>_<random>.png in the lgImage directory, where
     * createTempFile supplies the random part so that two calls in the same second still differ.
     * On any failure it returns an empty string, never null, and callers test for that with
     * isEmpty.
     */
    String createImagePath(Activity activity) {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "lg_" + timeStamp + "_";
        File storageDir = PictureUtil.getImageDir(activity);
        // No external storage: the empty path below reports the failure.
        if (storageDir == null) {
            return "";
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        try {
            File image = File.createTempFile(imageFileName, ".png", storageDir);
            return image.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A cancel becomes an empty-message SelectorException, which lets listeners tell it apart from
     * a launcher error; a launcher error is forwarded as it is.
     */
    void handleResultCode(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_CANCELED) {
            dispatchFailure("", new SelectorException(""));
        } else {
            dispatchFailure("", result.getError());
        }
    }

    void dispatchFailure(String message, Throwable exception) {
        TaskExecutor.getInstance().post(new FailureTask(this, message, exception));
    }

    void dispatchException(Throwable e) {
        TaskExecutor.getInstance().post(new ExceptionTask(this, e));
    }

    void dispatchLoadedFile(File file) {
        TaskExecutor.getInstance().post(new FileLoadedTask(this, file));
    }

    static class SelectorException extends Exception {
        public SelectorException(String msg) {
            super(msg);
        }
    }
}
