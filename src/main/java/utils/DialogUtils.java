package utils;

import android.app.Dialog;

import java.util.Locale;

/** Small helpers for the gallery's detail dialog. */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** A byte count as text, e.g. 512 B, 1.5 KB, 2.3 MB. */
    public static String formatFileSize(long size) {
        // Below 1 KB the count stays whole bytes with no decimal, e.g. 512 B.
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        // Stops at TB, so a larger size shows as thousands of TB instead of running past the
        // array. Example: 1,572,864 is 1536 KB, then 1.5 MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device's locale.
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
