/*
 * Lists stored presets in a bottom sheet and lets the user apply, rename or delete them. Reads and
 * deletes run as tasks on MainActivity's background executor; each read posts its result back
 * through MainActivity's main handler, where the presets list is refilled and the adapter redrawn.
 * Applying a preset writes its values into both MainActivity's current state and its static saved
 * preset settings, then asks the select listener to refresh the canvas. Both listeners are
 * expected to be the MainActivity, since selectListener is cast to it for database and canvas
 * access.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CoordinatorListBaseBinding;
import app.ui.binding.SwipeRevealBaseBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.MainActivity;

import editor.preset.NewPreset;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Saved presets of MainActivity (layout fragment_preset_list, rows adapter_preset_list). Tapping a
 * row applies the preset to the canvas; its Edit button opens the save sheet for renaming, its
 * Delete button removes it. The list is read and changed on MainActivity's background executor.
 */
public class PresetListDialog extends BottomSheetDialogFragment {

    public interface SelectListener {
        void refreshCanvas();
    }

    public interface EditListener {
        void savePreset(NewPreset settings, boolean forOverWriting);
    }

    public SelectListener selectListener;
    public EditListener editListener;
    public CoordinatorListBaseBinding binding;
    /**
     * Only changed inside the task posted to the main handler, so the adapter reads it on the same
     * thread that fills it.
     */
    public final List<NewPreset> presets = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preset_list, container, false);
        binding.textView.setText(R.string.no_presets_saved);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new PresetAdapter());
        loadPresets();
        return binding.getRoot();
    }

    public void loadPresets() {
        // selectListener must be set, and be the MainActivity, before the sheet is shown, or this
        // cast fails.
        final MainActivity activity = (MainActivity) selectListener;
        activity.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final List<NewPreset> loaded = activity.presetDatabase.getPresetDao().getAll();
                activity.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        presets.clear();
                        presets.addAll(loaded);
                        // The list is refilled even when binding is null; only the empty label and
                        // the redraw wait for a view.
                        if (binding != null) {
                            binding.textView.setVisibility(presets.isEmpty() ? View.VISIBLE : View.GONE);
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    public void deletePreset(final NewPreset preset) {
        final MainActivity activity = (MainActivity) selectListener;
        activity.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The reload starts only after the delete returns, inside the same task, so the
                // fresh read cannot still see the deleted row; loadPresets queues a second
                // executor task for it.
                activity.presetDatabase.getPresetDao().delete(preset.id);
                loadPresets();
            }
        });
    }

    /**
     * Puts the preset's background colour, shadow and scale into MainActivity's state (a preset
     * background is always a plain colour) and its stored image position into the canvas, then
     * records the result.
     */
    public void applyPreset(NewPreset preset) {
        MainActivity activity = (MainActivity) selectListener;
        activity.blurApplied = false;
        activity.hideSeekBar();
        // textureId holds the preset's background colour as an int; the row icon draws it the same
        // way.
        activity.currentState.backgroundColor = preset.textureId;
        activity.currentState.useBackgroundImage = false;
        activity.currentState.shadow.color = preset.shadowColor;
        // Names cross over here: the state's blur takes the preset's spread and its radius the
        // preset's blur, matching how ShadowDialog writes them back.
        activity.currentState.shadow.blur = preset.shadowSpread;
        activity.currentState.shadow.radius = preset.shadowBlur;
        activity.currentState.shadow.opacity = preset.shadowOpacity;
        activity.currentState.shadow.offset.x = preset.offsetX;
        activity.currentState.shadow.offset.y = preset.offsetY;
        activity.currentState.scale = preset.shadowSize;
        // Mirrored into the shared saved settings so a save made after applying stores these same
        // values.
        NewPreset settings = MainActivity.savedPresetSettings;
        settings.textureId = preset.textureId;
        settings.shadowColor = preset.shadowColor;
        settings.shadowSpread = preset.shadowSpread;
        settings.shadowBlur = preset.shadowBlur;
        settings.shadowOpacity = preset.shadowOpacity;
        settings.offsetX = preset.offsetX;
        settings.offsetY = preset.offsetY;
        settings.shadowSize = preset.shadowSize;
        if (preset.bitmapPosition != null) {
            try {
                // bitmapPosition is a JSON array whose items are read as strings and parsed, so
                // ["12.5","-4"] gives {12.5, -4}.
                JSONArray array = new JSONArray(preset.bitmapPosition);
                float[] values = new float[array.length()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = Float.parseFloat(array.getString(i));
                }
                activity.binding.canvasView.setBitmapPosition(values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Called last, after every field is set, so the refresh sees the whole preset.
        selectListener.refreshCanvas();
    }

    public final class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            SwipeRevealBaseBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_preset_list, parent, false);
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final NewPreset preset = presets.get(position);
            holder.row.titleText.setText(preset.presetName);
            holder.row.icon.setImageDrawable(null);
            holder.row.icon.setBackgroundColor(preset.textureId);
            View.OnClickListener apply = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyPreset(preset);
                    dismiss();
                }
            };
            // Both the title and the colour icon apply the preset and close the sheet.
            holder.row.titleText.setOnClickListener(apply);
            holder.row.icon.setOnClickListener(apply);
            // rightButton is the row's Edit button, leftButton its Delete button (SwipeItemBinding).
            holder.row.rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list sheet closes before the save sheet opens; true asks it to rename
                    // this stored preset rather than add a copy.
                    dismiss();
                    editListener.savePreset(preset, true);
                }
            });
            holder.row.leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet stays open; the row disappears when the reload queued by
                    // deletePreset reaches the main thread.
                    deletePreset(preset);
                }
            });
        }

        @Override
        public int getItemCount() {
            return presets.size();
        }

        public final class Holder extends RecyclerView.ViewHolder {
            public final SwipeRevealBaseBinding row;

            public Holder(SwipeRevealBaseBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}
