/*
 * Holds the settings a dialog is built from: the title or a custom title view, icon, message, the
 * two buttons with their listeners, list content and a custom view. The constructor sets
 * cancelable to true and gets the inflater from the wrapper's "layout_inflater" system service.
 */
package app.compat;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertDialogParams {
    public final Context context;
    public boolean cancelable;
    public DialogInterface.OnKeyListener onKeyListener;
    public CharSequence title;
    public View customTitle;
    public Drawable icon;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public ListAdapter adapter;
    public CharSequence[] items;
    /**
     * Starts at -1, below any list position, until a caller sets a checked item.
     */
    public int checkedItem = -1;
    public DialogInterface.OnClickListener itemClickListener;
    public View customView;
    /**
     * When true, DialogItemClickListener runs itemClickListener but leaves the dialog open after a
     * list item is clicked.
     */
    public boolean keepDialogOpen;
    public final LayoutInflater inflater;

    public AlertDialogParams(ContextThemeWrapper contextWrapper) {
        this.context = contextWrapper;
        this.cancelable = true;
        this.inflater = (LayoutInflater) contextWrapper.getSystemService("layout_inflater");
    }
}
