// Stand-in for the colour picker library's button listener (not served from Maven Central).
package pickerdialog;

import android.content.DialogInterface;

import dialogs.EditorDialogListener;

/**
 * A dialog button that hands the picker's selected colour to the callback (kind 0 is the pick
 * button).
 */
public final class PickerClickListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder builder;
    public final EditorDialogListener callback;
    public final int kind;

    public PickerClickListener(ColorPickerDialogBuilder builder, EditorDialogListener callback, int kind) {
        this.builder = builder;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.onDialogClick(dialog, builder.pickerView.getSelectedColor());
    }
}
