/*
 * Holds an activity, a permission dialog builder set up once, two result launchers and a pending
 * flag that PermissionDialogListener reads and writes. The constructor wires the OK button to
 * listener index 0 and the cancel button to index 1. As an ActivityResultCallback it receives a
 * Boolean grant result: true saves the editor image to the gallery through permissionCallback, and
 * false shows a toast and then the dialog. The launchers and permissionCallback are public and set
 * from outside, and while one is null its step is skipped.
 */
package app.ui;

import app.ui.nav.EditorResultHandler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import drop.shadow.dropshadow.activity.ImageEditorActivity;

public final class NavigationHelper implements ActivityResultCallback{
    public final AlertDialog.Builder dialogBuilder;
    public final Activity activity;
    
    /**
     * Supplies the editor activity for both result branches; while null, onActivityResult does
     * nothing.
     */
    public EditorResultHandler permissionCallback;
    public boolean pending;
    public ActivityResultLauncher permissionLauncher;
    public ActivityResultLauncher documentLauncher;
	
	/**
	 * Configures the shared dialog parameters once. They must be set before any create() call
	 * builds the dialog.
	 */
	public NavigationHelper(Activity activity){
		this.activity= activity;
        this.dialogBuilder = new AlertDialog.Builder(activity); 
        AlertDialog.Builder dialogBuilder = this.dialogBuilder; 
        
        dialogBuilder.setTitle("Allow Permission");
        dialogBuilder.setMessage("to Allow Permission Tap OK");
        dialogBuilder.setCancelable(false);
        
        // Setting the OK button
        PermissionDialogListener lis = new PermissionDialogListener(this, 0);
        dialogBuilder.setPositiveButton("Ok", lis);
        
        // Setting the Cancel button
        PermissionDialogListener lis2 = new PermissionDialogListener(this, 1);
        dialogBuilder.setNegativeButton("cancle", lis2);
        
        // This result is not kept. onActivityResult calls create() again to get the dialog it shows.
        AlertDialog build = this.dialogBuilder.create();
    }
    
    @Override
    public final void onActivityResult(Object isGranted){
        // Without a permissionCallback the result is ignored.
        if(this.permissionCallback != null){
            // The result must be a non-null Boolean: another type throws ClassCastException, and
            // null throws NullPointerException when unboxed below.
            Boolean isGranted2 = (Boolean)isGranted;
            if(isGranted2){ 
                EditorResultHandler editorResultHandler = this.permissionCallback;
                Bitmap bitmap = ImageEditorActivity.sourceBitmap;
                ImageEditorActivity editor = editorResultHandler.activity;
                editor.saveImageToGallery();
            }else{
                Context context = this.permissionCallback.activity;
                String str = "You Denied Permission .";
                int duration = Toast.LENGTH_SHORT;
                Toast makeText = Toast.makeText(context, str, duration);
                makeText.show();
                // create() builds a new dialog from the shared builder on each call, so every
                // denial shows a fresh dialog.
                AlertDialog dialog = this.dialogBuilder.create();
                dialog.show();
            
            }
        }
    }
    
	

}
