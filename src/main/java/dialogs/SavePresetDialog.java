/*
 * Asks for a preset name and writes the preset to the database off the main thread. The button
 * trims the text and refuses an empty result with an error on the input; otherwise save queues the
 * write and closes the sheet at once, and a toast is posted to the main thread once the write has
 * run. preset and listener must be set before the view is created, since the text field is filled
 * from the preset's name and listener is cast to MainActivity.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.TextInputBaseBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dao.GrsCacheHolder;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.MainActivity;

import editor.preset.NewPreset;

/**
 * Name sheet for saving MainActivity's preset (layout fragment_save_preset). With overwrite set,
 * a preset that is already stored (id not 0) is renamed in place; otherwise the preset is stored
 * under the name as a new entry. The database work runs on MainActivity's background executor.
 */
public class SavePresetDialog extends BottomSheetDialogFragment {

    public interface Listener {
    }

    public Listener listener;
    public NewPreset preset;
    public boolean overwrite;
    public TextInputBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_save_preset, container, false);
        binding.inputEditText.setText(preset.presetName);
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = String.valueOf(binding.inputEditText.getText()).trim();
                if (name.isEmpty()) {
                    binding.inputLayout.setError(getString(R.string.enter_preset_name));
                    return;
                }
                save(name);
            }
        });
        return binding.getRoot();
    }

    public void save(final String name) {
        final MainActivity activity = (MainActivity) listener;
        final NewPreset target = preset;
        // Decided before queuing: a preset with id 0 counts as not stored, so even with overwrite
        // set it is inserted as new.
        final boolean rename = overwrite && target.id != 0;
        activity.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                GrsCacheHolder dao = activity.presetDatabase.getPresetDao();
                if (rename) {
                    // The old name is the key, so it must be read before presetName is replaced on
                    // the next line.
                    dao.rename(name, target.presetName);
                    target.presetName = name;
                } else {
                    target.presetName = name;
                    // id is cleared before insert, so the object handed to insert carries 0
                    // whatever preset it was copied from.
                    target.id = 0;
                    dao.insert(target);
                }
                activity.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the activity as context because the sheet may already be dismissed
                        // when this runs.
                        Toast.makeText(activity, "Preset Saved Successfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        dismiss();
    }
}
