package imagecrop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * A dialog button that acts on its activity. Action 3 (the permission dialog's OK) opens this
 * app's page in the system settings, where a denied permission can be granted by hand.
 */
public final class ActivityActionListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int action;

    /**
     * Action 3 opens settings; any other value only closes the dialog.
     */
    public ActivityActionListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 3:
                // A package uri naming this app selects its details page.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", this.activity.getPackageName(), null));
                this.activity.startActivity(intent);
                // Dismissed after the settings page is started.
                dialog.dismiss();
                return;
            // Unknown actions only close the dialog.
            default:
                dialog.dismiss();
        }
    }
}
