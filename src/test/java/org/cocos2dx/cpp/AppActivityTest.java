/*
 * Drives AppActivity under Robolectric and checks what each static entry point the game calls
 * leaves behind: started intents, dialogs, toasts, logs, permission requests and screen
 * orientation. ShadowAppActivity replaces InternetCallback, so the network check can be read back
 * in Java. launch clears static state that outlives a test: FileProvider's cached roots, the
 * shadow's last value and the update and review fields. It then builds a fresh activity. Work the
 * activity posts to the main looper is flushed with idle() before any assert.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.review.ReviewManager;
import com.kvfungames.papercraftmaster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppActivityTest.ShadowAppActivity.class)
public class AppActivityTest {
    /** Stands in for the native game layer's InternetCallback. */
    @Implements(AppActivity.class)
    public static class ShadowAppActivity extends ShadowActivity {
        /**
         * This is a Boolean and not a boolean, so null means the callback has not run yet.
         * assertTrue on a null value would fail with a NullPointerException rather than a clean
         * assertion error.
         */
        static Boolean connected;

        @Implementation
        protected static void InternetCallback(boolean isConnected) {
            // Records the value instead of running AppActivity's own InternetCallback, so
            // networkCheckReportsTheActiveNetwork can read what isNetworkConnected reported.
            connected = isConnected;
        }
    }

    private AppActivity activity;
    /**
     * This is the store page link for the package, which the rate, share and update paths are
     * expected to embed.
     */
    private String storeLink;

    @Before
    public void launch() throws Exception {
        // The real FileProvider keeps its roots for the process, but each test has its own files dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so reflection has to open it before get(null) can read the
        // map and clear it.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ShadowAppActivity.connected = null;
        // A value of 0 means the store offers no update. Every test starts there, and only
        // inAppUpdate sets 2.
        AppUpdateManager.availableVersionCode = 0;
        // Cleared so that the rating test sees only a launch made during that test.
        ReviewManager.launchedOn = null;
        // setup() runs create, start, resume and visible. onCreate has therefore already set
        // AdActivity.instance and placed the banner.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        storeLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    private Intent nextStarted() {
        // Each call takes the next intent off the shadow's queue and returns null when none is
        // left. The checks therefore read intents in the order they were started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void idle() {
        // Runs every main-looper task that is due within 20 ms, including short delayed posts,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private Intent sharedBy(Intent chooser) {
        // The share methods wrap their SEND intent in a chooser titled "Share Using"; this helper
        // checks the wrapper and returns the inner intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private String latestAlertMessage() {
        // Fails with a NullPointerException if no alert dialog has been shown in this test.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void launcherStartsTheGameWithScreenOnAndAds() throws Exception {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        // The window must carry FLAG_KEEP_SCREEN_ON after setup.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The banner's unit id comes from the string resource admob_id, so the activity passes
        // that resource to googleAdmobSetup.
        assertEquals(activity.getString(R.string.admob_id), activity.banner.adUnitId);
        assertEquals(View.VISIBLE, activity.banner.getVisibility());
        // The banner has been added to the engine frame and is one of exactly two children there.
        assertEquals(2, ((ViewGroup) activity.banner.getParent()).getChildCount());
        // Polls up to 100 times, 50 ms apart, so for at most 5 s, because the loadCommonData log
        // is written off the test thread; the loop ends as soon as one entry exists.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("loadCommonData").isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertNotNull(ShadowLog.getLogsForTag("loadCommonData").get(0).msg);
    }

    @Test
    public void rateGameAndOpenUrlViewTheirPages() {
        AppActivity.RateGame();
        Intent rate = nextStarted();
        // RateGame opens the store link with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(storeLink, rate.getDataString());
        // openURL passes its argument through unchanged as the intent's data.
        AppActivity.openURL("https://example.org/help");
        assertEquals("https://example.org/help", nextStarted().getDataString());
    }

    @Test
    public void saveToGalleryWritesThePngThroughMediaStore() throws Exception {
        // A 4 by 3 bitmap is used so the image read back can be recognised by its height of 3.
        Bitmap art = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(activity.getFilesDir() + "/art.png")) {
            art.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppActivity.SaveToGallery("art.png");
        idle();
        // The shadow resolver gives the first insert id 1, so the saved image is read back from
        // the external images URI with 1 appended.
        Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        try (InputStream in = activity.getContentResolver().openInputStream(saved)) {
            assertEquals(3, BitmapFactory.decodeStream(in).getHeight());
        }
        // The first insert must put the image under the relative path Pictures/Game.
        assertEquals("Pictures/Game", shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("Image Saved Sucessfully! ", ShadowToast.getTextOfLatestToast());
        // Id 2 is the second insert. Every write or flush on its stream throws IOException, so the
        // second save fails partway through.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), new OutputStream() {
                    @Override
                    public void write(int b) throws IOException {
                        flush();
                    }

                    @Override
                    public void flush() throws IOException {
                        throw new IOException("No space left on device");
                    }
                });
        AppActivity.SaveToGallery("art.png");
        idle();
        // Still one toast after the failing save, so a failed write shows no success toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void shareDialogsSendTextLinkAndImage() {
        AppActivity.ShareDialog();
        // With no file name, the share carries only the invitation text and the store link.
        assertEquals("Try this amazing app \n" + storeLink, sharedBy(nextStarted()).getStringExtra(Intent.EXTRA_TEXT));

        AppActivity.ShareDialog("shot.png");
        Intent send = sharedBy(nextStarted());
        assertEquals("Try this amazing app \n" + storeLink, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared through a FileProvider URI whose authority is the package name plus
        // ".provider", and whose path ends with the file name.
        assertEquals(activity.getPackageName() + ".provider", image.getAuthority());
        assertTrue(image.getPath().endsWith("/shot.png"));

        AppActivity.ShareDialog1("shot.png");
        send = sharedBy(nextStarted());
        // ShareDialog1 uses different text, with a blank line before the link, but the same image
        // URI as ShareDialog.
        assertEquals("see my excellency in damage repair \n\n" + storeLink, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareOfAFileOutsideTheFilesDirOpensNoChooser() {
        // The name "../outside.png" points above the files dir. After both calls the intent queue
        // is empty, so neither method started a chooser.
        AppActivity.ShareDialog("../outside.png");
        AppActivity.ShareDialog1("../outside.png");
        assertNull(nextStarted());
    }

    @Test
    public void inAppUpdateStartsTheFlowOnlyWhenAnUpdateIsAvailable() {
        // availableVersionCode is still 0 here, so no update flow is started for a result.
        AppActivity.inAppUpdate();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Setting 2, which is above 0, makes an update available, so the flow is started with
        // request code 10001.
        AppUpdateManager.availableVersionCode = 2;
        AppActivity.inAppUpdate();
        idle();
        assertEquals(10001, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // RESULT_CANCELED is 0, which is why the expected log line ends in "resultCode: 0".
        activity.onActivityResult(10001, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowLog.getLogsForTag("AppUpdate").stream().anyMatch(l -> l.msg.equals("onActivityResult resultCode: 0")));
    }

    @Test
    public void networkCheckReportsTheActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network reports true; clearing the active network below reports false.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppActivity.isNetworkConnected();
        assertTrue(ShadowAppActivity.connected);
        shadowOf(cm).setActiveNetworkInfo(null);
        AppActivity.isNetworkConnected();
        assertFalse(ShadowAppActivity.connected);
    }

    @Test
    public void exitDialogAsksAndIsDismissedOnRelease() {
        // The exit dialog is posted, not shown at once, so idle() must run before it is read.
        AppActivity.keyBackPressed();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals("Are you sure you want to exit?", latestAlertMessage());
        // The negative button closes the dialog without finishing the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());

        AppActivity.keyBackPressed();
        // The press and the release are queued with no idle between them. After both have run, the
        // latest dialog must not be showing.
        AppActivity.keyBackRelease();
        idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void orientationFollowsTheRequests() {
        AppActivity.requestAction(1, "landscape");
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // A code other than 0 or 1 leaves the previous orientation in place; it is still landscape
        // here.
        AppActivity.requestAction(7, "other");
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        AppActivity.requestAction(0, "portrait");
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // setLandScape and setPortrait need no idle(), so they take effect during the call itself
        // on this thread.
        AppActivity.setLandScape();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        AppActivity.setPortrait();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void multipleTouchStateReachesTheEngineView() {
        AppActivity.setMultipleTouchEnabled(false);
        // The flag must reach the engine's GL surface view.
        assertFalse(activity.getGLSurfaceView().isMultipleTouchEnabled());
    }

    @Test
    public void inAppRatingLaunchesTheReviewFlow() {
        AppActivity.showInappRating();
        idle();
        // The review flow has to be launched on this same activity.
        assertEquals(activity, ReviewManager.launchedOn);
    }

    @Test
    public void storagePermissionIsRequestedWhenNotGranted() {
        activity.requestPermissions();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The storage request uses code 201 and asks for WRITE_EXTERNAL_STORAGE first.
        assertEquals(201, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
    }

    @Test
    public void permissionResultsShareOrAlert() {
        // Empty results for 202 count as a denial and bring up the share alert.
        activity.onRequestPermissionsResult(202, new String[0], new int[0]);
        assertEquals("Please grant permission to share the game!", latestAlertMessage());
        activity.onRequestPermissionsResult(202, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Uri image = sharedBy(nextStarted()).getParcelableExtra(Intent.EXTRA_STREAM);
        // A granted 202 shares the image named by the photo_name string resource.
        assertTrue(image.getPath().endsWith("/" + activity.getString(R.string.photo_name)));

        int[] denied = {PackageManager.PERMISSION_DENIED};
        // Denials of 501 and 502 each bring up their own alert, one for storage and one for the
        // camera.
        activity.onRequestPermissionsResult(501, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, denied);
        assertEquals("Please grant permission to access storage!", latestAlertMessage());
        activity.onRequestPermissionsResult(502, new String[]{Manifest.permission.CAMERA}, denied);
        assertEquals("Please grant permission to access camera!", latestAlertMessage());
    }

    @Test
    public void imagePickerAsksForPermissionThenOpensGalleryOrCamera() {
        Cocos2dxImagePicker.openImage(1);
        // With nothing granted yet, openImage only requests permission: 501 for the gallery, 502
        // for the camera.
        assertEquals(501, shadowOf(activity).getLastRequestedPermission().requestCode);
        Cocos2dxImagePicker.openImage(2);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(502, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Permissions are granted on the application, so when onRequestPermissionsResult calls
        // openImage again, the permission check passes and the picker starts.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(501, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, granted);
        Intent gallery = nextStarted();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery is opened as ACTION_PICK on the external images URI.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());
        activity.onRequestPermissionsResult(502, new String[]{Manifest.permission.CAMERA}, granted);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted().getAction());
    }
}
