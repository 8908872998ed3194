package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.compat.DispatchingClickListener;
import app.ui.binding.TextInputBaseBinding;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.database.PresetDatabase;

import editor.preset.NewPreset;

/**
 * The preset name dialog: isNewPreset true saves preset under the typed name, false renames the
 * stored preset. The save button goes through DispatchingClickListener (name check), a worker
 * thread (is the name taken: hasPreset) and AppStepRunnable step 23.
 */
public class PresetDialogHolder extends Fragment {
    public Object host;
    public Object callback;
    public NewPreset preset;
    public boolean isNewPreset;
    public boolean hasPreset;
    public PresetDatabase database;
    public TextInputBaseBinding binding;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_save_preset, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // database stays null until the view has been created.
        database = PresetDatabase.getInstance(getContext());
        // callback is copied from host at this moment, so host must be set before the view is
        // created, or callback stays null.
        callback = host;
        // Only a rename pre-fills the field with the stored name. A new preset starts with an
        // empty field.
        if (!isNewPreset && preset != null) {
            binding.inputEditText.setText(preset.presetName);
        }
        binding.button.setOnClickListener(new DispatchingClickListener(this, 6));
    }
}
