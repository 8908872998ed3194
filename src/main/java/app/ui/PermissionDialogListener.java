/*
 * Click handler for the buttons of NavigationHelper's dialog; the behavior is chosen by
 * buttonIndex, not by the which argument. Index 0 launches the app details settings screen through
 * the owner's documentLauncher and dismisses the dialog. Any other index works on the owner's
 * pending flag and, below API 29 without the write storage grant, launches the owner's
 * permissionLauncher with that permission.
 */
package app.ui;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;
    public final NavigationHelper owner;

    public PermissionDialogListener(NavigationHelper activity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.owner = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.buttonIndex != 0) {
            boolean r = this.owner.pending;
            Activity activity = this.owner.activity;
            if(r){
				this.owner.pending= true;
               // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held,
               // so a non-zero result means read access is missing.
               if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0){
                    // read permission is still not granted
                    throw null;
                }
            }else{
                r = false;
                this.owner.pending = r;
                // On API 29 and above no write permission request is made.
                if(Build.VERSION.SDK_INT < 29){
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
						ActivityResultLauncher writePermissionLauncher2 = this.owner.permissionLauncher;
						if(writePermissionLauncher2 != null){
                            writePermissionLauncher2.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    }
                }
            }
        } else {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:drop.shadow.dropshadow"));
            ActivityResultLauncher documentLauncher = this.owner.documentLauncher;
            // A null launcher opens nothing, but the dialog is still dismissed.
            if(documentLauncher != null){
                documentLauncher.launch(intent);
            }
            dialog.dismiss();
        }
    }

}
