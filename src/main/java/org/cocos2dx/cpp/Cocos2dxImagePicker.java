/*
 * Starts the gallery or camera activity once the needed permission is granted; otherwise it only
 * requests the permission and returns.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Opens the gallery picker (type 1) or the camera (type 2) for the game. When the permission is
 * missing it is requested first, with 501 / 502; AppActivity.onRequestPermissionsResult then
 * calls openImage again.
 */
public class Cocos2dxImagePicker {
    public static void openImage(int type) {
        Activity activity = Cocos2dxHelper.getActivity();
        // Any type other than 1 takes the camera branch, so type 7 asks for CAMERA with code 502
        // and then opens the camera.
        int requestCode = type == 1 ? 501 : 502;
        String permission = type == 1 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.CAMERA;
        // The permission is checked before every open, because the system calls the
        // startActivityForResult lines only when the app already holds that permission.
        if (activity.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        } else if (type == 1) {
            // The chosen image comes back through the activity's onActivityResult under this same
            // request code, 501 for the gallery or 502 for the camera.
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
        } else {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
        }
    }
}
