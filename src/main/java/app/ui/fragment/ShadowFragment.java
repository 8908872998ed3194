/*
 * Holds five seek bars, five tool buttons and a six-column colour grid, inflated from the
 * shadow_frag layout. onAttach takes the current preset from the ImageEditorActivity host.
 * onViewCreated wires the listeners, sets the bars from the offset, spread, opacity and blur
 * fields, and restores the button highlight from selectedTool. A button tap runs onClick, which
 * highlights that button and calls selectTool. selectTool moves the fourth and fifth bars to fixed
 * positions and, when host is set, records the current preset in the canvas history. selectedTool
 * is static, so the chosen tool is shared by all instances and survives view recreation.
 */
package app.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.ImageEditorActivity;

import adapter.EffectAdapter;
import app.ui.binding.SeekBarLayoutBindingBase;
import editor.preset.Preset;

public class ShadowFragment extends Fragment implements View.OnClickListener{

    /**
     * 0 means no tool chosen yet. Tools 1 to 5 belong to the first, second, fourth, fifth and
     * third buttons, in that order.
     */
    public static int selectedTool;

    /**
     * These are read only in onViewCreated. The first four are scaled by 100 for their bars, and
     * blurRadius is used as given.
     */
    public float offsetX;
    public float offsetY;
    public float spread;
    public float opacity;
    public float blurRadius;

    public SeekBarLayoutBindingBase binding;
    public Preset settings;
    public Context context;
    public EditorRef host;

    /**
     * Tool 1 sets the fourth and fifth bars to (-12, 12), tool 2 to (12, 12), tool 3 to (-12,
     * -12), tool 4 to (12, -12) and tool 5 to (0, 0). Any other number leaves the bars alone but
     * is still stored, and only numbers above 0 reach the history step.
     */
    public final void selectTool(int tool){
        selectedTool = tool;

        if(tool == 1){
            binding.fourthSeekBar.setProgress(-12f);
            binding.fifthSeekBar.setProgress(12f);
        }else if(tool == 2){
            binding.fourthSeekBar.setProgress(12f);
            binding.fifthSeekBar.setProgress(12f);
        }else if(tool == 3){
            binding.fourthSeekBar.setProgress(-12f);
            binding.fifthSeekBar.setProgress(-12f);
        }else if(tool == 4){
            binding.fourthSeekBar.setProgress(12f);
            binding.fifthSeekBar.setProgress(-12f);
        }else if(tool == 5){
            binding.fourthSeekBar.setProgress(0f);
            binding.fifthSeekBar.setProgress(0f);
        }


        // Only a positive tool with a host records history. The preset is recorded and appended to
        // the preset list, and the undone list is cleared because a new change follows. host
        // must be an ImageEditorActivity.
        if(this.host != null && tool > 0) {
            ImageEditorActivity host = (ImageEditorActivity) this.host;

            host.binding.canvasView.setPreset(host.currentPreset);
            host.binding.canvasView.getPresets().add(host.currentPreset);

            host.updateCurrentPreset(host.currentPreset);

            Preset current = host.currentPreset;
            if(current.hasBackground){
                Bitmap preservedBitmap = current.background;
                if(preservedBitmap != null){
                    current.background = preservedBitmap;
                }
            }

            host.binding.canvasView.getUndonePresets().clear();
        }


    }

    /**
     * When host is set it must be an ImageEditorActivity; only the canvas's undone-preset list is
     * cleared.
     */
    public static void clearUndoHistory(ShadowFragment f){
        EditorRef host = f.host;
        if(host != null){
            ((ImageEditorActivity)host).binding.canvasView.getUndonePresets().clear();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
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
        binding = DataBindingUtil.inflate(inflater, R.layout.shadow_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(
            @NonNull View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // All five buttons share this fragment as click listener, and onClick tells them apart by
        // identity.
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
        binding.fourthButton.setOnClickListener(this);
        binding.fifthButton.setOnClickListener(this);
        binding.thirdButton.setOnClickListener(this);
        binding.thirdSeekBar.setOnSeekChangeListener(new ShadowSeekListener(this, 1));
        binding.fourthSeekBar.setOnSeekChangeListener(new ShadowOptionListener(this, 1));
        binding.fifthSeekBar.setOnSeekChangeListener(new ShadowSeekListener(this, 2));
        binding.secondSeekBar.setOnSeekChangeListener(new ShadowOptionListener(this, 2));
        binding.firstSeekBar.setIndicatorTextFormat("${PROGRESS}%");
        binding.thirdSeekBar.setIndicatorTextFormat("${PROGRESS}%");
        binding.fourthSeekBar.setIndicatorTextFormat("${PROGRESS}%");
        binding.fifthSeekBar.setIndicatorTextFormat("${PROGRESS}%");
        binding.secondSeekBar.setIndicatorTextFormat("${PROGRESS}%");

        // The int cast truncates, so an offsetX of 0.257 becomes 25.
        binding.fourthSeekBar.setProgress((int) (offsetX * 100f));
        binding.fifthSeekBar.setProgress((int) (offsetY * 100f));
        binding.secondSeekBar.setProgress((int) (spread * 100f));
        binding.thirdSeekBar.setProgress((int) (opacity * 100f));


        // The blur bar's listener is attached only after its starting value is set.
        binding.firstSeekBar.setProgress((int) (blurRadius));
        binding.firstSeekBar.setOnSeekChangeListener(new ShadowSeekListener(this, 0));

        // Circle mode 1 hides the blur (corner) bar and its title; otherwise they show.
        if(settings.circleMode == 1){
            binding.firstSeekBar.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.GONE);
        }else{
            binding.firstSeekBar.setVisibility(View.VISIBLE);
            binding.titleView.setVisibility(View.VISIBLE);
        }


        // The grid is looked up by id on the inflated view. EffectAdapter gets the context and
        // preset colours, and its callback is a ShadowOptionListener built with index 0.
        RecyclerView colorList = view.findViewById(R.id.settingsList);

        colorList.setLayoutManager(new GridLayoutManager(this.getActivity(), 6));
        colorList.setHasFixedSize(true);

        EffectAdapter colorAdapter = new EffectAdapter(context, settings.colors, 1);
        colorAdapter.listener = new ShadowOptionListener(this, 0);
        colorList.setAdapter(colorAdapter);

        // All highlights are cleared first, so at most one button shows as selected.
        binding.firstButton.setSelected(false);
        binding.secondButton.setSelected(false);
        binding.fourthButton.setSelected(false);
        binding.fifthButton.setSelected(false);
        binding.thirdButton.setSelected(false);

        if(selectedTool == 1){
            binding.firstButton.setSelected(true);
        }else if(selectedTool == 2){
            binding.secondButton.setSelected(true);
        }else if(selectedTool == 3){
            binding.fourthButton.setSelected(true);
        }else if(selectedTool == 4){
            binding.fifthButton.setSelected(true);
        }else if(selectedTool == 5){
            binding.thirdButton.setSelected(true);
        }

        // On first showing with no tool chosen, tool 1 is selected. This also records a history
        // entry when host is set.
        if(selectedTool == 0){
            binding.firstButton.setSelected(true);
            selectTool(1);
        }
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public final void onClick(View v) {
        binding.firstButton.setSelected(false);
        binding.secondButton.setSelected(false);
        binding.fourthButton.setSelected(false);
        binding.fifthButton.setSelected(false);
        binding.thirdButton.setSelected(false);

        // The fourth button maps to tool 3, the fifth to tool 4 and the third to tool 5. A view
        // that matches none of the five leaves every button unselected and does not change the
        // tool.
        if(v == binding.firstButton){
            binding.firstButton.setSelected(true);
            selectTool(1);
        }else if(v == binding.secondButton){
            binding.secondButton.setSelected(true);
            selectTool(2);
        }else if(v == binding.fourthButton){
            binding.fourthButton.setSelected(true);
            selectTool(3);
        }else if(v == binding.fifthButton){
            binding.fifthButton.setSelected(true);
            selectTool(4);
        }else if(v == binding.thirdButton){
            binding.thirdButton.setSelected(true);
            selectTool(5);
        }

    }
}
