package com.jalsarix.health.meditor.Activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.jalsarix.health.meditor.Helper.ImageCompressHelper;
import com.jalsarix.health.meditor.Helper.PermissionHelper;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.BaseActivity;

import java.io.File;
import java.io.IOException;

/**
 * Takes a photo with the camera app or picks one from the gallery, compresses it and returns it to
 * the caller: result 955 with the compressed file's path in "imgComp".
 */
public class ImageCaptureActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int PERMISSION_CAMERA = 3;
    private static final int PERMISSION_GALLERY = 4;

    /** Where the camera app writes the photo (a new MediaStore entry). */
    Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_capture);
        setToolbar("Add Image");
    }

    /** The photo is kept in the shared pictures, so storage is asked for first, then the camera. */
    public void btnCamera(View view) {
        if (PermissionHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "Storage permission is needed to keep the photo.", PERMISSION_CAMERA)
                && PermissionHelper.checkPermission(this, Manifest.permission.CAMERA,
                "The camera is needed to take a photo.", PERMISSION_CAMERA)) {
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    public void btnGallery(View view) {
        if (PermissionHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "Storage permission is needed to read and compress the image.", PERMISSION_GALLERY)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select Image"), REQUEST_GALLERY);
        }
    }

    /** A grant goes on with the button's action (the camera then asks for its next permission). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == PERMISSION_CAMERA)
                btnCamera(null);
            else
                btnGallery(null);
        } else {
            Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        Uri uri = null;
        if (requestCode == REQUEST_CAMERA)
            uri = photoUri;
        else if (requestCode == REQUEST_GALLERY && data != null)
            uri = data.getData();
        if (uri == null)
            return;

        try {
            File compressed = ImageCompressHelper.from(this, uri);
            setResult(955, new Intent().putExtra("imgComp", compressed.getAbsolutePath()));
            finish();
        } catch (IOException e) {
            Toast.makeText(this, "Something went wrong, Try again...", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
