/*
 * Activity-result callback for the image editor's save step. It reaches the editor through the
 * NavigationHelper's permission callback, asks for write-storage permission if it is missing, and
 * saves the image to the gallery once the permission is held.
 */
package util;

import android.Manifest;

import androidx.core.content.ContextCompat;

import app.ui.nav.EditorResultHandler;

import android.graphics.Bitmap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import drop.shadow.dropshadow.activity.ImageEditorActivity;

import app.ui.NavigationHelper;

public final class PermissionResultCallback implements ActivityResultCallback {
        public final Object target;

        public PermissionResultCallback(Object obj) {
            this.target = obj;
        }

        @Override
        public final void onActivityResult(Object obj) {
            // The target given at construction must be a NavigationHelper, or this cast fails.
            NavigationHelper navigationHelper = (NavigationHelper) this.target;
            ActivityResult result = (ActivityResult) obj;
            EditorResultHandler editorResultHandler = navigationHelper.permissionCallback;
            // When no permission callback is set, the result is ignored.
            if (editorResultHandler != null) {
                ImageEditorActivity imageEditor = editorResultHandler.activity;
                // Ask for the storage permission first; save only once it is granted
                if (ContextCompat.checkSelfPermission(imageEditor, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                    imageEditor.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    Bitmap bitmap = ImageEditorActivity.sourceBitmap;
                    imageEditor.saveImageToGallery();
                }
            }
        }
    }
