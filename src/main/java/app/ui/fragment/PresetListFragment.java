/*
 * Sets up the saved-presets list screen and starts loading its rows off the main thread.
 * onViewCreated fixes the context, the database singleton and the circle mode, then hands this
 * fragment and a main-looper Handler to TaskRunnable 23 so the result can come back on the UI
 * thread. The presets list is shared with PresetStore, which reads and removes rows by position.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.task.TaskRunnable;
import app.ui.ItemAdapter;
import app.ui.binding.CoordinatorListBaseBinding;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.database.PresetDatabase;

import fragment.ImageEditorListener;
import fragment.PresetSelectionListener;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * The saved presets of the editor's circle mode. They are read on a worker thread (TaskRunnable
 * 23), which posts AppStepRunnable step 22 to fill the list.
 */
public class PresetListFragment extends Fragment {
    public PresetSelectionListener presetListener;
    public ImageEditorListener editorListener;
    public final ArrayList presets = new ArrayList();
    public PresetDatabase database;
    public int circleMode;
    public Context context;
    public CoordinatorListBaseBinding binding;
    public ItemAdapter adapter;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preset_list, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        database = PresetDatabase.getInstance(context);
        // Copied from the static editor state once per view creation; a later change to the
        // editor's mode does not reach this list until the view is created again.
        circleMode = ImageEditorActivity.editorState.circleMode;
        binding.textView.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Cleared before the reload so a recreated view does not append a second copy of the
        // stored presets.
        presets.clear();
        Executors.newSingleThreadExecutor().execute(new TaskRunnable(23, this, new Handler(Looper.getMainLooper())));
    }
}
