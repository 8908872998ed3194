// Stand-in for the colour picker library's dialog builder (not served from Maven Central).
package pickerdialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import pickerview.ColorPickerView;
import pickerview.OnColorSelectedListener;

/**
 * An AlertDialog around a ColorPickerView. Title and buttons are set on alertBuilder; with
 * showPreview a strip under the wheel shows the colour last picked.
 */
public final class ColorPickerDialogBuilder {
    public final Context context;
    public final AlertDialog.Builder alertBuilder;
    public final ColorPickerView pickerView;
    public boolean showPreview;

    public ColorPickerDialogBuilder(Context context) {
        this.context = context;
        this.alertBuilder = new AlertDialog.Builder(context);
        this.pickerView = new ColorPickerView(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public final AlertDialog build() {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(pickerView);
        if (showPreview) {
            final View preview = new View(context);
            preview.setBackgroundColor(pickerView.getSelectedColor());
            container.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (32 * context.getResources().getDisplayMetrics().density)));
            pickerView.colorSelectedListeners.add((OnColorSelectedListener) preview::setBackgroundColor);
        }
        alertBuilder.setView(container);
        return alertBuilder.create();
    }
}
