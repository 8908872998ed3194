package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.MainActivity;

/**
 * Background colour sheet of MainActivity: the colours of its current state (the image's own
 * colours first), six per row. A tap hands the colour to the listener and closes the sheet.
 */
public class ColorPickerDialog extends BottomSheetDialogFragment {

    public interface Listener {
        void onBackgroundColorSelected(int color);
    }

    public Listener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_color_picker, container, false);
        // listener must be the MainActivity itself before the sheet is shown; its state supplies
        // both the colour list and the current choice.
        MainActivity activity = (MainActivity) listener;
        Integer current = activity.currentState.backgroundColor;
        RecyclerView colorList = view.findViewById(R.id.color_list);
        colorList.setLayoutManager(new GridLayoutManager(getContext(), 6));
        // A null background colour passes 0, so no swatch is marked unless the list holds 0.
        colorList.setAdapter(new ColorSwatchAdapter(activity.currentState.colors, current != null ? current : 0, new ColorSwatchAdapter.OnColorClickListener() {
            @Override
            public void onColorClick(int color) {
                // The listener is told first, and only then is the sheet closed.
                listener.onBackgroundColorSelected(color);
                dismiss();
            }
        }));
        return view;
    }
}
