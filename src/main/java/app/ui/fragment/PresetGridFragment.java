/*
 * Shows the current preset's colours as a six-column swatch grid, with a seek bar and an image
 * view from the border_fragment layout. onAttach takes the preset from the hosting
 * ImageEditorActivity. The ProfileAdapter is built once and kept across view recreations. Each
 * onViewCreated pushes selectedIndex into the adapter and scale into the seek bar. Swatch taps
 * reach onColorSelected, which stores the position for the next view and passes the event on to
 * listener when that object also implements ProfileListener.
 */
package app.ui.fragment;

import app.compat.DispatchingClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.ImageEditorActivity;

import app.ui.ProfileListener;
import app.ui.binding.SeekBarBaseBinding;
import app.profile.ProfileAdapter;
import holder.ActivityHolder;
import editor.preset.Preset;

public class PresetGridFragment extends Fragment implements ProfileListener {
    public static final int DEFAULT_POSITION = 0;
    public float scale;

    public ProfileAdapter adapter;
    public Preset settings;
    public Marker listener;
    public SeekBarBaseBinding binding;
    /**
     * -1 means no swatch is selected. The value outlives the view and is written back into the
     * adapter by onViewCreated.
     */
    public int selectedIndex = -1;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not an ImageEditorActivity.
        settings = ((ImageEditorActivity)getActivity()).currentPreset;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.border_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(
            @NonNull View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        if(this.adapter == null) {
            this.adapter = new ProfileAdapter(settings.colors, getContext(), this);
        }

        // Each onCreateView inflates a fresh binding whose list has no adapter, so the grid layout
        // and the kept adapter are attached once per view.
        if(binding.recyclerView.getAdapter() == null){

            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setAdapter(this.adapter);
        }

        ProfileAdapter adapter = this.adapter;
        int selectedIndex = this.selectedIndex;
        // The old row is refreshed only when it differs from the new one, then the new row is
        // refreshed, so the highlight moves.
        int previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = selectedIndex;
        if (previousPosition != selectedIndex) {
            adapter.notifyItemChanged(previousPosition);
        }
        adapter.notifyItemChanged(adapter.selectedPosition);
        // A stored scale of 0.5 puts the bar at 2.
        binding.seekBar.setProgress(this.scale * 4f);

        binding.seekBar.setOnSeekChangeListener(new ActivityHolder(this, 12));

        binding.imageView.setOnClickListener(new DispatchingClickListener(this, 5));
    }

    /**
     * A swatch was tapped: it becomes the selection, and the editor applies it as border colour.
     */
    @Override
    public final void onColorSelected(int position, int color) {
        selectedIndex = position;
        if (listener instanceof ProfileListener) {
            ((ProfileListener) listener).onColorSelected(position, color);
        }
    }
}
