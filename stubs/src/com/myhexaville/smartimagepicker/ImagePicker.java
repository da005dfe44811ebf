// Stand-in for smart-image-picker (com.myhexaville:smart-image-picker): gallery or camera through framework intents.
package com.myhexaville.smartimagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Lets the user pick an image from the gallery or, when allowed, take one with the camera, and
 * hands its Uri to the listener. The host forwards onActivityResult to
 * {@link #handleActivityResult} and onRequestPermissionsResult to {@link #handlePermission}.
 * Requests go through the fragment when one is given, otherwise through the activity.
 */
public class ImagePicker {

    public interface OnImagePickedListener {
        void onImagePicked(Uri imageUri);
    }

    // Below 256, so they also fit requests made through a support Fragment.
    private static final int PICK_IMAGE_REQUEST_CODE = 231;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 232;

    private final Activity activity;
    private final Fragment fragment;
    private final OnImagePickedListener listener;

    public ImagePicker(Activity activity, Fragment fragment, OnImagePickedListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * Opens the chooser. With the camera it first asks for the CAMERA permission when it is not
     * granted; a refusal leaves the gallery only.
     */
    public void choosePicture(boolean includeCamera) {
        if (includeCamera && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CAMERA};
            if (fragment != null) {
                fragment.requestPermissions(permissions, CAMERA_PERMISSION_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, CAMERA_PERMISSION_REQUEST_CODE);
            }
        } else {
            startChooser(includeCamera);
        }
    }

    public void handlePermission(int requestCode, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            startChooser(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * A gallery pick comes back as a content Uri. A camera shot comes back as a thumbnail bitmap,
     * which is saved to the cache folder and given as a file Uri.
     */
    public void handleActivityResult(int resultCode, int requestCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (data.getData() != null) {
            listener.onImagePicked(data.getData());
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            File file = new File(activity.getCacheDir(), "imagepicker_camera.jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            listener.onImagePicked(Uri.fromFile(file));
        }
    }

    private void startChooser(boolean withCamera) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(gallery, null);
        if (withCamera) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        if (fragment != null) {
            fragment.startActivityForResult(chooser, PICK_IMAGE_REQUEST_CODE);
        } else {
            activity.startActivityForResult(chooser, PICK_IMAGE_REQUEST_CODE);
        }
    }
}
