package app.ui;

import androidx.appcompat.app.AlertDialog;

import app.ui.fragment.ColorPickerDismissListener;

import imagecrop.ActivityActionListener;

import android.app.Activity;
import android.os.Build;

import drop.shadow.dropshadow.MyApp;

public abstract class PermissionHelper{

public static Boolean permissionRequested = false;

  /**
   * Returns the dialog from create() and does not show it, so the caller decides when to display it.
   */
  public static AlertDialog createDialog(Activity mContext){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, 2131951619);
        alertDialog.setMessage("to Allow Permission Tap OK");
       
		ActivityActionListener okListener = new ActivityActionListener(mContext, 3);
        alertDialog.setPositiveButton("Ok", okListener);
        ColorPickerDismissListener colorPickerDismissListener = new ColorPickerDismissListener(1);
        alertDialog.setNegativeButton("cancel", colorPickerDismissListener);

    return alertDialog.create();

   
}

    public static AlertDialog createPermissionDialog(Activity activity){
        return createDialog(activity);
    }

    /** The permission the app asks for: image access. */
    public static boolean hasPermission(){
        return hasImagePermission();
    }

    public static boolean hasStoragePermission(){
       
        // On API 33 and above, the image grant that requestPermission asks for is the one
        // required.
        if(Build.VERSION.SDK_INT >= 33){
            return hasImagePermission();
        }
		else{
            // Comparing to 0 checks for PackageManager.PERMISSION_GRANTED.
            return MyApp.instance.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0;
        }
    }


    /**
     * Below API 33, image access is the same storage read check. That check returns directly, so
     * the two methods never loop.
     */
    public static boolean hasImagePermission(){
        
        if(Build.VERSION.SDK_INT >= 33){
			return 
			MyApp.instance.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0;

		}
		else{
            return hasStoragePermission();
        }

    }



    /**
     * On API 33 and above only images are requested. Both branches use request code 852, and a
     * null activity does nothing.
     */
    public static void requestPermission(Activity activity){
        permissionRequested = true;
        if(Build.VERSION.SDK_INT >= 33){
            String[] permission33= new String[]{"android.permission.READ_MEDIA_IMAGES"};

            if(activity != null){
                activity.requestPermissions(permission33, 852);
            }
        }
		else {
            String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
            if(activity != null) activity.requestPermissions(permissions, 852);
        }
    }
    
    
}
