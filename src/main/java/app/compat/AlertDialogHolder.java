/*
 * Settings collect in params, and create() copies them onto a new AppCompat AlertDialog.Builder,
 * then returns the built dialog. Each call builds a separate dialog from whatever params hold at
 * that moment.
 */
package app.compat;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

/**
 * Alert dialog builder whose settings are filled in through params, as AppCompat's builder keeps
 * them; create() hands them to AppCompat's AlertDialog.Builder.
 */
public final class AlertDialogHolder {
    public final Context context;
    public final AlertDialogParams params;

    public AlertDialogHolder(Context context) {
        this.context = context;
        this.params = new AlertDialogParams(new ContextThemeWrapper(context, 0));
    }

    public AlertDialog create() {
        AlertDialogParams p = params;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A custom title takes the place of both the title and the icon. Without one, both are
        // passed on even when null.
        if (p.customTitle != null) {
            builder.setCustomTitle(p.customTitle);
        } else {
            builder.setTitle(p.title);
            builder.setIcon(p.icon);
        }
        builder.setMessage(p.message);
        // A button is added only when its text is set; its listener may still be null.
        if (p.positiveButtonText != null) {
            builder.setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            builder.setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
        }
        // A checked item (0 or more) makes the list single-choice; -1 gives a plain list.
        if (p.adapter != null) {
            if (p.checkedItem >= 0) {
                builder.setSingleChoiceItems(p.adapter, p.checkedItem, p.itemClickListener);
            } else {
                builder.setAdapter(p.adapter, p.itemClickListener);
            }
        } else if (p.items != null) {
            if (p.checkedItem >= 0) {
                builder.setSingleChoiceItems(p.items, p.checkedItem, p.itemClickListener);
            } else {
                builder.setItems(p.items, p.itemClickListener);
            }
        }
        if (p.customView != null) {
            builder.setView(p.customView);
        }
        // Cancelable and the key listener are passed on each time, including a null listener.
        builder.setCancelable(p.cancelable);
        builder.setOnKeyListener(p.onKeyListener);
        return builder.create();
    }
}
