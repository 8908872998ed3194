package app.ui.fragment;

import app.task.TaskRunnable;
import app.ui.ItemAdapter;

import editor.preset.NewPreset;

import java.util.concurrent.Executors;

/**
 * Acts on a row of the preset list: 0 applies the preset to the editor and closes the list, 1
 * opens the rename dialog, 2 deletes the preset (TaskRunnable 24 on a worker thread) and removes
 * its row.
 */
public final class PresetStore implements ItemAdapter.Listener {
    public final PresetListFragment presetList;

    public PresetStore(PresetListFragment presetList) {
        this.presetList = presetList;
    }

    @Override
    public final void onItem(int action, int position) {
        // position must still be valid in presets. The lookup happens before the action is
        // checked, so all three actions depend on it.
        NewPreset preset = (NewPreset) presetList.presets.get(position);
        if (action == 0) {
            presetList.presetListener.applyPreset(preset);
            presetList.getParentFragmentManager().popBackStack();
        } else if (action == 1) {
            // The list is popped off the back stack before the rename dialog is shown.
            presetList.getParentFragmentManager().popBackStack();
            presetList.editorListener.showPresetFragment(preset, false);
        } else {
            // Any action other than 0 or 1 deletes the preset.
            Executors.newSingleThreadExecutor().execute(new TaskRunnable(24, presetList, preset));
            // The row is removed at once, without waiting for the delete task to finish.
            presetList.presets.remove(position);
            presetList.adapter.notifyItemRemoved(position);
        }
    }
}
