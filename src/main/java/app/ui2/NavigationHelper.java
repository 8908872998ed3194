package app.ui2;

import AUx.d_2;
import AUx.e_2;
import AUx.lpt9;

import app.ui.nav.EditorResultHandler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import drop.shadow.dropshadow.activity.ImageEditorActivity;

/**
 * Receives the write permission result. A grant saves the editor image. A denial shows a toast and
 * shows the permission dialog again.
 */
public final class NavigationHelper implements ActivityResultCallback{
    public final d_2 dialogBuilder;
    public final Activity activity;
    
    public EditorResultHandler imageEditor;
    public boolean readPermissionGranted;
    public ActivityResultLauncher writePermissionLauncher;
    public ActivityResultLauncher settingsLauncher;
	
	/**
	 * Configures the shared dialog parameters once. They must be set before any do_() call builds
	 * the dialog.
	 */
	public NavigationHelper(Activity activity){
		this.activity= activity;
        this.dialogBuilder = new d_2(activity); 
        d_2 dialogBuilder = this.dialogBuilder; 
        lpt9 params = (lpt9) dialogBuilder.this_;
        
        params.new_ = "Allow Permission";
        params.case_ = "to Allow Permission Tap OK";
        params.catch_ = false;
        
        // Setting the OK button
        PermissionDialogListener lis = new PermissionDialogListener(this, 0);
        params.else_ = "Ok";
        params.goto_ = lis;
        
        // Setting the Cancel button
        PermissionDialogListener lis2 = new PermissionDialogListener(this, 1);
        params.this_ = "cancle";
        params.break_ = lis2;
        
        // This result is not kept. onActivityResult calls do_() again to get the dialog it shows.
        e_2 build = this.dialogBuilder.do_();
    }
    
    @Override
    public final void onActivityResult(Object isGranted){
        // Without an imageEditor the result is ignored.
        if(this.imageEditor != null){
            // The result is assumed to be a Boolean. Unboxing a null result would throw
            // NullPointerException.
            Boolean isGranted2 = (Boolean)isGranted;
            if(isGranted2){ 
                EditorResultHandler editorResultHandler = this.imageEditor;
                Bitmap bitmap = ImageEditorActivity.bitmap;
                ImageEditorActivity editor = editorResultHandler.activity;
                editor.saveImageToGallery();
            }else{
                Context context = this.imageEditor.activity;
                String str = "You Denied Permission .";
                int duration = Toast.LENGTH_SHORT;
                Toast makeText = Toast.makeText(context, str, duration);
                makeText.show();
                e_2 dialog = this.dialogBuilder.do_();
                dialog.show();
            
            }
        }
    }
    
	

}
