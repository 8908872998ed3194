package progress;

import android.app.Dialog;

/**
 * Holds a progress dialog so a posted step can dismiss it.
 */
public final class ProgressHolder {
    /**
     * Kept so the posted step dismisses this same dialog instance.
     */
    public final Dialog dialog;

    public ProgressHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
