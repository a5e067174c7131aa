/*
 * Bridges the native game layer to Android. Static methods save a drawing to shared storage, open
 * share choosers, run the Play in-app update and review flows, report network status back through
 * the native InternetCallback, show and dismiss an exit dialog, and change orientation. Most of
 * them reach the activity through static fields, so they depend on onCreate having stored it.
 * onCreate also sets the display cutout mode, keeps the screen on and starts ad initialization,
 * which calls the AdActivity ad setup from its completion callback. Permission results are routed
 * by request code to sharing, to the image picker or to an alert.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentForm;
import com.kvfungames.papercraftmaster.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Static methods here are called from the native game layer. They use self, _appActiviy or instance,
 * so they expect onCreate to have run first, because that is where self and _appActiviy are set.
 */
public class AppActivity extends AdActivity {
    private boolean IsFurtherProcessCalled;

    /**
     * Builds the store listing address from the package name and opens it through openURL, so it
     * depends on self being set as well as on instance.
     */
    public static void RateGame() {
        String appUrl = "https://play.google.com/store/apps/details?id=" + instance.getPackageName();
        openURL(appUrl);
    }

    private static final String TAG = "TAG";
    /**
     * Passed to startUpdateFlowForResult in inAppUpdate and matched in onActivityResult to
     * recognise the result of the update flow.
     */
    private static final int MY_REQUEST_CODE = 10001;
    /**
     * Kept in a static field so the asynchronous completion listener in showInappRating can launch
     * the review flow on the same manager that produced the ReviewInfo.
     */
    private static ReviewManager reviewManager;

    /**
     * Static so the success listener in inAppUpdate can start the flow on the manager that ran the
     * query; each inAppUpdate call replaces it.
     */
    private static AppUpdateManager appUpdateManager;

    /**
     * Implemented in the native library; isNetworkConnected calls it synchronously on whatever
     * thread called isNetworkConnected.
     */
    public static native void InternetCallback(boolean isConnected);

    /**
     * FileName is resolved against the app's internal files directory, so "art.png" reads
     * <filesDir>/art.png, and the same name is used for the copy in shared storage. The whole job
     * runs inside a runnable on the UI thread, so decoding, compressing and writing happen on the
     * main thread. When called from another thread, this method returns before the image is
     * written.
     */
    public static void SaveToGallery(final String FileName) {
        Log.e("SaveToGallery", "SaveToGallery: 0.1-" + FileName);
        AdActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ContextWrapper cw = new ContextWrapper(Cocos2dxActivity.getContext());
                File directory = cw.getFilesDir();
                String strFilePath = directory.getPath() + File.separator + FileName;
                Log.e("SaveToGallery", "SaveToGallery: 0.2-" + strFilePath);

                File file = new File(strFilePath);

                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                File oDirDownload = new File(Environment.getExternalStorageDirectory() + File.separator + "Drawing");
                oDirDownload.mkdirs();
                File file2 = new File(oDirDownload + File.separator + FileName);
                Log.e("SaveToGallery", "SaveToGallery: 0.3-" + oDirDownload.getPath());
                Log.e("SaveToGallery", "SaveToGallery: 0.4-" + file2.getPath());

                OutputStream fOut = null;
                // RELATIVE_PATH exists only from API 29, so newer devices insert a MediaStore
                // image row under Pictures/<app name> and write through the resolver's stream,
                // which needs no storage permission for the app's own media.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues contentValues = new ContentValues();

                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, FileName);
                    // The MIME type matches the PNG encoding chosen in compress below.
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + AdActivity.instance.getString(R.string.app_name));


                    Uri imageUri = Cocos2dxActivity.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);


                    try {
                        fOut = Cocos2dxActivity.getContext().getContentResolver().openOutputStream(imageUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Older devices write straight to <external storage root>/<app name>/FileName,
                    // which needs the WRITE_EXTERNAL_STORAGE permission that requestPermissions
                    // asks for; mkdirs does nothing when the folder already exists.
                    File imagesDir = Environment.getExternalStorageDirectory();

                    File image = new File(imagesDir.getAbsolutePath() + "/" + AdActivity.instance.getString(R.string.app_name));
                    image.mkdirs();
                    File file1 = new File(image, FileName);
                    try {
                        fOut = new FileOutputStream(file1);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                }
                // If the source cannot be decoded or no stream was opened, the resulting exception
                // ends up in this catch, which closes the stream and shows no success.
                try {
                    // PNG is lossless, so the quality value 100 is ignored by the encoder.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fOut != null) {
                        try {
                            fOut.close();
                        } catch (IOException ignored) {
                        }
                    }
                    return;
                }

                // Reached only when compress, flush and close all succeeded; since this code
                // already runs on the UI thread, runOnUiThread shows the toast at once.
                AdActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(AdActivity.instance, "Image Saved Sucessfully! ", Toast.LENGTH_LONG);
                        toast.show();
                    }
                });
            }
        });
    }

    public static void ShareDialog() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setType("text/plain");
            String appUrl = "https://play.google.com/store/apps/details?id=" + AdActivity.instance.getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Try this amazing app \n" + appUrl);
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/*");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Cocos2dxActivity.getContext().startActivity(Intent.createChooser(sendIntent, "Share Using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void ShareDialog(final String photoname) {
        ContextWrapper cw = new ContextWrapper(Cocos2dxActivity.getContext());
        File directory = cw.getFilesDir();
        String strFilePath = directory.getPath() + "/" + photoname;
        File newFile = new File(strFilePath);
        try {
            Intent sendIntent = new Intent();
            sendIntent.setType("text/plain");
            String appUrl = "https://play.google.com/store/apps/details?id=" + AdActivity.instance.getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Try this amazing app \n" + appUrl);
            Uri publicUri = FileProvider.getUriForFile(Cocos2dxActivity.getContext().getApplicationContext(), AdActivity.instance.getPackageName() + ".provider", newFile);
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_STREAM, publicUri);
            sendIntent.setType("image/*");
            // Grant temporary read permission to the content URI
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Cocos2dxActivity.getContext().startActivity(Intent.createChooser(sendIntent, "Share Using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as ShareDialog(String), differing only in the message text placed in EXTRA_TEXT.
     */
    public static void ShareDialog1(final String photoname) {
        ContextWrapper cw = new ContextWrapper(Cocos2dxActivity.getContext());
        File directory = cw.getFilesDir();
        String strFilePath = directory.getPath() + "/" + photoname;
        File newFile = new File(strFilePath);
        try {
            Intent sendIntent = new Intent();
            sendIntent.setType("text/plain");
            String appUrl = "https://play.google.com/store/apps/details?id=" + AdActivity.instance.getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, "see my excellency in damage repair \n\n" + appUrl);
            Uri publicUri = FileProvider.getUriForFile(Cocos2dxActivity.getContext().getApplicationContext(), AdActivity.instance.getPackageName() + ".provider", newFile);
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_STREAM, publicUri);
            sendIntent.setType("image/*");
            // Grant temporary read permission to the content URI
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Cocos2dxActivity.getContext().startActivity(Intent.createChooser(sendIntent, "Share Using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries Play asynchronously for an update. Only when one is available and the immediate,
     * full-screen type is allowed does it start the flow, whose outcome returns to
     * onActivityResult under MY_REQUEST_CODE. A failed query has no listener here, so nothing
     * happens, and a failure to start the flow is dropped by the empty catch.
     */
    public static void inAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(self);

        // Returns a task that checks for an update.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                Log.e("AppUpdate: onActiv AVC", "" + appUpdateInfo.availableVersionCode());
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // Request the update.
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, self, MY_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                    }
                }
            }
        });
    }

    /**
     * Returns nothing; the answer goes to the native side through InternetCallback. The flag is
     * true only when an active network exists and reports itself connected, so having no active
     * network yields false rather than an exception.
     */
    public static void isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean flag = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        InternetCallback(flag);
    }

    /**
     * Posts to the main looper so the dialog is built on the UI thread whatever thread calls this.
     * Yes ends the whole process with System.exit(0), while No or a back press cancels the dialog.
     * The dialog is kept in Exitalert so keyBackRelease can dismiss it.
     */
    public static void keyBackPressed() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(AdActivity.instance);
                builder.setTitle(R.string.app_name);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setMessage("Are you sure you want to exit?").setCancelable(true)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                System.exit(0);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                Exitalert = builder.create();
                Exitalert.show();
            }
        }, 10);
    }

    /**
     * Uses the same 10 ms delay as keyBackPressed, so when both are called back to back, the
     * dismiss runs after the show. Exitalert must already hold a dialog, meaning a keyBackPressed
     * runnable has run at least once. Each call dismisses only the most recently created dialog.
     */
    public static void keyBackRelease() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                Exitalert.dismiss();
            }
        }, 10);
    }

    /**
     * Starts an ACTION_VIEW intent from self; if no installed app handles the URL, startActivity
     * throws ActivityNotFoundException, which this method does not catch.
     */
    public static void openURL(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        self.startActivity(browserIntent);
    }

    /**
     * Hands the request to actionHandler, which maps 0 to portrait and 1 to landscape and ignores
     * every other code; message rides along in obj, but the handler never reads it.
     */
    public static void requestAction(int actionType, String message) {
        Log.i(TAG, "P3actionType--------------->" + actionType);

        Message actionMessage = actionHandler.obtainMessage();
        actionMessage.what = actionType;
        actionMessage.obj = message;
        actionHandler.sendMessage(actionMessage);

    }

    /**
     * Unlike requestAction, this method and setPortrait call setRequestedOrientation directly on
     * the calling thread.
     */
    static void setLandScape() {
        _appActiviy.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    static void setMultipleTouchEnabled(boolean state) {
        _appActiviy.getGLSurfaceView().setMultipleTouchEnabled(state);
    }

    static void setPortrait() {
        _appActiviy.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    // in-app rating
    public static void showInappRating() {
        Log.e("showInappRating", "showInappRating");

        // Each call creates a new manager and requests a ReviewInfo; only a successful request
        // launches the flow, and a failed one is ignored.
        reviewManager = ReviewManagerFactory.create(AdActivity.instance);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(AdActivity.instance, reviewInfo);
                flow.addOnCompleteListener(reviewTask -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            }
        });
    }

    /**
     * Builds a store intent with flags chosen by API level. On 21 and later the flags are
     * NO_HISTORY | MULTIPLE_TASK | NEW_DOCUMENT; below 21, CLEAR_WHEN_TASK_RESET takes the place
     * of NEW_DOCUMENT, and the deprecation warning comes from that older flag.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressWarnings("deprecation")
    private static void showInappRating1() {
        String appUrl = "https://play.google.com/store/apps/details?id=" + AdActivity.instance.getPackageName();
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
        //< 21
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //>= 21
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            //< 21
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        goToMarket.addFlags(flags);
    }


    /**
     * Set to this in onCreate and read by the orientation helpers and the permission alert; it
     * keeps pointing at the most recently created activity.
     */
    private static AppActivity _appActiviy;
    public static int UserNPAResponse;
    private ConsentForm consentForm;
    private boolean ActivateGDPRForTesting = false;
    /**
     * Instance field, so the guard in loadCommonData holds per AppActivity object: a recreated
     * activity starts at false and runs the ad setup again when its own initialization completes.
     */
    boolean AdmobSetupOnce = false;
    /**
     * Written by the keyBackPressed runnable and dismissed by keyBackRelease; null until the first
     * exit dialog is built.
     */
    static AlertDialog Exitalert;
    static AlertDialog Backalert;
    private static Activity self;

    /**
     * Codes 0 and 1 set portrait and landscape, and any other code does nothing. Returning false
     * lets Handler go on to its own handleMessage, which does nothing by default.
     */
    private static Handler actionHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0: {
                    _appActiviy.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                }
                case 1: {
                    _appActiviy.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                }

            }
            return false;
        }
    });

    private static final int RC_SIGN_IN = 9001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Display cutout modes exist from API 28; short-edges mode lets the game draw into the
        // cutout area along the short screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        self = this;
        _appActiviy = this;

        loadCommonData();
        // Keeps the display from sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }


    /**
     * Starts two independent asynchronous jobs: reading the advertising id, which must not run on
     * the main thread, on AsyncTask's background executor, and initializing the Mobile Ads SDK.
     * The id is only logged; a failure is printed and has no other effect.
     */
    public void loadCommonData() {
        // Read the advertising id off the main thread
        AsyncTask.execute(() -> {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppActivity.this);
                String adId = null;
                if (adInfo != null) {
                    adId = adInfo.getId();
                }
                Log.i("loadCommonData", adId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The ad units are set up from the completion callback, so they are configured only after
        // the SDK has finished initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                // The ad setup is done only once in the whole session
                if (!AdmobSetupOnce) {
                    Log.d("RectBanner", "initialize");
                    AdmobSetupOnce = true;
                    AdActivity.googleAdmobSetup(getString(R.string.admob_id), getString(R.string.Rectadmob_id), getString(R.string.intersttial_id), getString(R.string.reward_id), "", getString(R.string.AppOpenAd_id));
                }


            }
        });

    }

    static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 201;
    static final int REQUEST_ID_RUNTIME_PERMISSIONS = 202;

    /**
     * Runtime permissions exist from API 23; below that the permission is granted at install, so
     * nothing is asked. The request uses code 201, for which the switch in
     * onRequestPermissionsResult has no case, so only its log line runs for that answer.
     */
    public void requestPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //do nothing

        } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ID_MULTIPLE_PERMISSIONS);

        }


    }

    /**
     * Only the update flow's code is inspected, and only for logging: a result other than
     * RESULT_OK, such as the user cancelling the immediate update, is logged, and the game goes on
     * without retrying.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MY_REQUEST_CODE) {
            Log.e("AppUpdate", "onActivityResult MY_REQUEST_CODE: " + MY_REQUEST_CODE);
            Log.e("AppUpdate", "onActivityResult resultCode: " + resultCode);
            Log.e("AppUpdate", "onActivityResult RESULT_OK: " + RESULT_OK);
            if (resultCode != RESULT_OK) {
                Log.e("AppUpdate", "onActivityResult aaaa: ");
            }

        }

    }

    /**
     * Routes by request code: 202 shares the image named by the photo_name string, 501 and 502
     * open Cocos2dxImagePicker with 1 and 2, and a denial shows an alert. Each branch expects
     * exactly one result, so an empty grantResults array, which arrives when the request is
     * interrupted, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i(TAG, "jordan--------------->" + requestCode);
        switch (requestCode) {
            case REQUEST_ID_RUNTIME_PERMISSIONS:

                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ShareDialog(Cocos2dxActivity.getContext().getString(R.string.photo_name));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(_appActiviy);
                    builder.setTitle("Alert");
                    builder.setMessage("Please grant permission to share the game!");
                    builder.setPositiveButton("OK", null);
                    builder.show();

                }
                break;

            case 501:

                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Cocos2dxImagePicker.openImage(1);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Cocos2dxHelper.getActivity());
                    builder.setTitle("Alert");
                    builder.setMessage("Please grant permission to access storage!");
                    builder.setPositiveButton("OK", null);
                    builder.show();
                }
                break;
            case 502:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Cocos2dxImagePicker.openImage(2);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Cocos2dxHelper.getActivity());
                    builder.setTitle("Alert");
                    builder.setMessage("Please grant permission to access camera!");
                    builder.setPositiveButton("OK", null);
                    builder.show();
                }
                break;
        }

    }
}
