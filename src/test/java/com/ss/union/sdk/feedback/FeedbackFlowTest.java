/*
 * Drives the user-feedback dialogs on Robolectric against a local SdkServer: picking a type,
 * writing a description, attaching photos from the gallery or camera, submitting, browsing records
 * and details, rating replies and leaving a message, plus input checks and the fallback used when
 * the server never answers. Helpers look up views by resource name inside the topmost MainDialog
 * and pump the main looper. await also sleeps for real, so background HTTP, file copies and
 * compression can finish. The SDK is set up once per process, and every test saves the same player
 * account; the close callback's submitted flag is collected in closed.
 */
package com.ss.union.sdk.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ss.union.game.sdk.GameConfigHolder;
import com.ss.union.game.sdk.SdkManager;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.MainDialog;
import com.ss.union.sdk.feedback.view.AddPhotoCard;
import com.ss.union.sdk.feedback.view.FlowPhotoCard;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.account.AccountManager;
import app.config.ApiPath;
import app.dialog.DialogOperations;
import core.game.base.common.SdkConfig;
import core.game.base.util.app.AppContext;
import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFlowTest {
    private SdkServer server;
    private Activity activity;
    /**
     * Gets true when the dialogs close after a submission and false when they close without one,
     * as the two final assertions show.
     */
    private final List<Boolean> closed = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = new SdkServer(0).start();
        System.setProperty(ApiPath.SERVER_PROPERTY, server.getAddress());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // SdkManager keeps its state across tests, so init runs only when no earlier test has done
        // it.
        if (!SdkManager.isInitialized()) {
            SdkManager.initWithConfig(activity, new SdkConfig().setAppId("1234").setGameName("game"));
            idle();
        }
        // The open_id "player1" saved here matches the one post() sends, so feedback created
        // directly over HTTP belongs to the same player the dialogs show.
        AccountManager.getInstance().saveAccount("player1", "token1");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiPath.SERVER_PROPERTY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background HTTP, copies, compression). */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 3000 rounds of 10 ms, about 30 seconds of real time. Real sleep is needed because
        // uploads and image work run on other threads that idling the looper cannot advance.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue("timed out: " + what, condition.getAsBoolean());
    }

    private MainDialog top() {
        // Idling first commits pending fragment transactions, so a dialog that was just opened or
        // closed is already reflected.
        idle();
        // All dialogs use the tag "lg_dialog". The tests rely on this lookup giving the newest
        // one, so closing it exposes the one below, as the two close calls in the first test show.
        return (MainDialog) activity.getFragmentManager().findFragmentByTag("lg_dialog");
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(String name) {
        MainDialog dialog = top();
        // Gives null when no dialog is showing, which lets await conditions test whether a page
        // has appeared.
        return dialog == null ? null : (T) dialog.getDialog().findViewById(ResourceHelper.getInstance().getIdentifier("id", name));
    }

    private void click(View view) {
        view.performClick();
        // Moving the clock 600 ms forward runs any work the click posted with a delay before the
        // next step looks at the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void click(String name) {
        click(view(name));
    }

    private void openFeedback() throws InterruptedException {
        DialogOperations.showUserFeedback(activity, submitted -> closed.add(submitted));
        // Question types come from the server asynchronously, so the grid is empty until that
        // reply is handled.
        await("question types", () -> ((GridView) view("id_user_feedback_question_types")).getCount() > 0);
    }

    private void selectType(int index) {
        GridView grid = view("id_user_feedback_question_types");
        // getView builds a fresh row from the adapter; clicking its container runs the same
        // selection listener a real tap would.
        View row = grid.getAdapter().getView(index, null, grid);
        click(row.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_item_user_feedback_question_container")));
    }

    private void describe(String text) {
        ((EditText) view("id_user_feedback_question_desc")).setText(text);
    }

    /**
     * Random pixels seeded by the size give each file the same noisy content on every run. Noise
     * barely compresses, so the 800-pixel PNG is large enough that the upload converts it to JPEG.
     */
    private static File picture(String name, int size) throws Exception {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(size);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Flow 8: the add slot opens the picker, "album" opens the gallery, which answers with the file. */
    private void pickFromGallery(AddPhotoCard card, File file) throws InterruptedException {
        // The last child of the photo row is taken to be the add slot.
        ViewGroup row = card.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_photo_container"));
        int before = row.getChildCount();
        click(row.getChildAt(row.getChildCount() - 1));
        click("lg_picture_album");
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // The gallery is opened with ACTION_OPEN_DOCUMENT; the faked result hands back the file's
        // Uri as the data.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The row normally grows by one photo. When it already had three children the count can
        // stay the same, so the card is asked whether it holds a picture instead.
        await("photo shown", () -> row.getChildCount() > before || (before == 3 && card.containsPicture()));
    }

    @Test
    public void submissionWithTwoPhotosReachesServerAndShowsInRecordsAndDetail() throws Exception {
        server.setQuestionTypes(java.util.Arrays.asList("闪退", "卡顿"));
        openFeedback();
        GridView grid = view("id_user_feedback_question_types");
        assertEquals(2, grid.getCount());
        assertEquals("卡顿", grid.getAdapter().getItem(1));
        AddPhotoCard card = view("lg_feedback_card_add_photo");
        // One large and one small picture, so the two take different upload paths (compressed and
        // as is), as checked after submit.
        pickFromGallery(card, picture("a.png", 800));
        pickFromGallery(card, picture("b.png", 60));
        selectType(1);
        describe("进入第二关时游戏画面卡住不动");
        ((EditText) view("lg_feedback_et_input_phone")).setText("13800000000");
        // The phone number is sent with the submission, and the server's stored thread must return
        // it.
        click("id_user_feedback_question_submit");
        await("success page", () -> view("lg_view_record") != null);
        // Both photos go up in a single image upload request.
        assertEquals(1, server.requestCount(ApiPath.UPLOAD_REPLY_IMAGES));
        // Reads the stored thread straight from the server; thread 1 is the first thread the fresh
        // server creates.
        JSONObject thread = post(ApiPath.THREAD_DETAIL, "thread_id=1");
        assertEquals("13800000000", thread.getString("mobile_phone"));
        // the big photo went up compressed (JPEG), the small one as it was
        assertTrue(thread.getJSONArray("images").getJSONObject(0).getString("value").endsWith(".jpg"));
        assertTrue(thread.getJSONArray("images").getJSONObject(1).getString("value").endsWith(".png"));

        click("lg_view_record");
        await("record list", () -> view("lg_feedback_record_list") != null
                && ((ListView) view("lg_feedback_record_list")).getCount() == 1);
        ListView list = view("lg_feedback_record_list");
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("卡顿", ((TextView) row.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_record_title"))).getText().toString());

        // Opening a record shows its detail, whose first row holds the original description and
        // both photos.
        click(row);
        await("detail", () -> view("user_feedback_detail_list_view") != null
                && ((ListView) view("user_feedback_detail_list_view")).getCount() == 1);
        ListView detail = view("user_feedback_detail_list_view");
        View content = detail.getAdapter().getView(0, null, detail);
        assertEquals("进入第二关时游戏画面卡住不动", ((TextView) content.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_user_feedback_detail_content_item_content"))).getText().toString());
        ViewGroup photos = content.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_photo_container"));
        assertEquals(2, photos.getChildCount());
        FlowPhotoCard shown = content.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_user_feedback_detail_content_item_image_container"));
        // A null photo list hides the whole photo card.
        shown.setData(null);
        assertEquals(View.GONE, shown.getVisibility());

        // Two closes remove the detail page and the page under it. The callback then fires once
        // with true, because a submission happened in this session.
        top().close();
        top().close();
        assertNull(top());
        assertEquals(java.util.Collections.singletonList(true), closed);
    }

    @Test
    public void defaultTypesAfterTimeoutAndDescriptionRules() throws Exception {
        // The socket accepts connections but never replies, so the question-type request hangs
        // until the dialog gives up.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty(ApiPath.SERVER_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort());
            // The orientation before opening is landscape and is changed to portrait while the
            // dialog is up; closing puts back landscape, as the last assertion checks.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            DialogOperations.showUserFeedback(activity, submitted -> closed.add(submitted));
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            GridView grid = view("id_user_feedback_question_types");
            // No types are shown before the timeout.
            assertEquals(0, grid.getCount());
            // After five seconds the dialog falls back to four built-in types read from the
            // resources.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(4, grid.getCount());
            assertEquals(ResourceHelper.getInstance().getString("lg_user_feedback_question_type_4"), grid.getAdapter().getItem(3));
            TextView submit = view("id_user_feedback_question_submit");
            // Submit stays disabled until a type is chosen, even when the text is long enough.
            assertFalse(submit.isEnabled());
            describe("十二个字的问题描述内容啊");
            assertFalse(submit.isEnabled());
            // performClick runs the listener even on a disabled view, so the handler's own check
            // shows the toast.
            click(submit);
            assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
            selectType(0);
            assertTrue(submit.isEnabled());
            // With its spaces the text is 14 characters, but it is still rejected as under 10, so
            // the spaces are trimmed before counting.
            describe("   九个字的问题描述   ");
            click(submit);
            assertEquals("问题描述不能少于10个字", ShadowToast.getTextOfLatestToast());
            // Five runs of ten characters plus one more gives 51, one over the limit.
            describe("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
            click(submit);
            assertEquals("问题描述不能超过50个字", ShadowToast.getTextOfLatestToast());
            top().close();
            assertNull(top());
            // Closing without submitting reports false.
            assertEquals(java.util.Collections.singletonList(false), closed);
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        }
    }

    /** A form POST to the server stand-in as this player; gives the reply's data. */
    private JSONObject post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getAddress() + path).openConnection();
        connection.setDoOutput(true);
        // Every request carries the game's app_id and this player's open_id ahead of the form
        // fields given.
        connection.getOutputStream().write(("app_id=" + GameConfigHolder.getInstance().getAppId() + "&open_id=player1&" + form).getBytes());
        return new JSONObject(new String(connection.getInputStream().readAllBytes())).getJSONObject("data");
    }

    private View row(String list, int position) {
        ListView listView = view(list);
        return listView.getAdapter().getView(position, null, listView);
    }

    @Test
    public void redDotRecordDetailThumbsAndLeaveMessage() throws Exception {
        // The feedback is created directly over HTTP and then gets a staff reply, so the dialog
        // opens with an unread reply waiting.
        server.addStaffReply(post(ApiPath.SUBMIT_FEEDBACK, "feedback_type_name=login&content=cannot+login").getLong("thread_id"), "已为您处理");
        openFeedback();
        await("red dot", () -> view("lg_user_feedback_record_reddot").getVisibility() == View.VISIBLE);
        click("lg_user_feedback_record");
        await("record list", () -> view("lg_feedback_record_list") != null
                && ((ListView) view("lg_feedback_record_list")).getCount() == 1);
        View record = row("lg_feedback_record_list", 0);
        // The record row marks that it has a new reply.
        assertEquals(View.VISIBLE, record.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_record_new_reply")).getVisibility());

        click(record);
        await("detail", () -> view("user_feedback_detail_list_view") != null
                && ((ListView) view("user_feedback_detail_list_view")).getCount() == 2);
        // The staff reply row starts highlighted and turns white after two seconds have passed on
        // the looper clock.
        assertEquals(0x14FFCA00, ((ColorDrawable) row("user_feedback_detail_list_view", 1).getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Color.WHITE, ((ColorDrawable) row("user_feedback_detail_list_view", 1).getBackground()).getColor());

        click("user_feedback_detail_thumb_up_layout");
        await("thumb up", () -> server.requestCount(ApiPath.MARK_HELPFUL) == 1);
        click("user_feedback_detail_thumb_down_layout");
        // A second rating right after the first is refused with a toast and sends no request.
        assertEquals("操作太频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2000); // the guard reads the wall clock
        click("user_feedback_detail_thumb_down_layout");
        await("thumb down", () -> server.requestCount(ApiPath.MARK_HELPFUL) == 2);

        click("user_feedback_detail_leave_a_message");
        ((EditText) view("lg_feedback_leave_message_et")).setText("谢谢，已经好了");
        // Leaving a message uses its own photo card, and the same gallery picker fills it.
        pickFromGallery(view("lg_feedback_leave_message_add_photo_card"), picture("e.png", 50));
        click("lg_feedback_leave_message_submit_btn");
        // The new message is added as a third detail row, with its text and its one photo.
        await("message in detail", () -> view("user_feedback_detail_list_view") != null
                && ((ListView) view("user_feedback_detail_list_view")).getCount() == 3);
        View mine = row("user_feedback_detail_list_view", 2);
        assertEquals("谢谢，已经好了", ((TextView) mine.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_detail_answer_content"))).getText().toString());
        assertEquals(1, ((ViewGroup) mine.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_photo_container"))).getChildCount());
    }

    @Test
    public void pickerCancelCameraAndWallDelete() throws Exception {
        openFeedback();
        AddPhotoCard card = view("lg_feedback_card_add_photo");
        ViewGroup slots = card.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_photo_container"));
        // The first slot is the add slot while no photo is attached; cancelling the picker starts
        // nothing and leaves the card showing.
        click(slots.getChildAt(0));
        click("lg_picture_cancel");
        assertEquals(card, view("lg_feedback_card_add_photo"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Registering an activity for ACTION_IMAGE_CAPTURE lets the picker find a camera, so it
        // starts one instead of failing.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(capture, camera);
        click(slots.getChildAt(0));
        click("lg_picture_take");
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera receives a content Uri from the SDK's file provider rather than a file Uri.
        assertEquals("org.cocos2dx.javascript.LGCommonFileProvider", output.getAuthority());
        // The picker creates the target file in the lgImage folder before starting the camera; the
        // test copies a picture into it, as the camera would.
        File[] taken = activity.getExternalFilesDir("lgImage").listFiles();
        assertEquals(1, taken.length);
        java.nio.file.Files.copy(picture("c.png", 40).toPath(), taken[0].toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Storage goes away after the shot: the photo stays uncompressed, and the next shot fails.
        ShadowEnvironment.setExternalStorageState("unknown");
        // Data is null because the camera writes to the EXTRA_OUTPUT file and returns no Uri.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        await("camera photo", () -> slots.getChildCount() == 2);
        click(slots.getChildAt(1));
        click("lg_picture_take");
        // While storage is unavailable no target file can be made, so the picker shows this toast
        // and starts no camera.
        assertEquals("empty picture path", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        pickFromGallery(card, picture("d.png", 30));

        click(slots.getChildAt(1));
        // Tapping the second photo opens the photo wall at that photo; the indicator reads
        // position over total.
        assertEquals("2/2", ((TextView) view("lg_feedback_wall_tv_indicator")).getText().toString());
        click("lg_feedback_wall_delete");
        assertEquals("1/1", ((TextView) view("lg_feedback_wall_tv_indicator")).getText().toString());
        click("lg_feedback_wall_back");
        assertEquals(card, view("lg_feedback_card_add_photo"));
        // Back from the wall shows the card with one photo left plus the add slot.
        assertEquals(2, slots.getChildCount());
        assertTrue(card.containsPicture());
    }
}
