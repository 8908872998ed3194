/*
 * Shows a two-column grid of shadow presets. onCreate builds a fixed list of TemplatesModel
 * entries in code, each pairing a shadow position name, three boolean flags, an int and a preview
 * drawable, and hands the list to PresetAdapter. Item selections go to the adapter's listener, an
 * ActivityHolder built with this activity and 11, while the R.id.image view acts as back. The
 * isTemplates extra is read into a field and defaults to false when the launching intent omits it.
 */
package drop.shadow.dropshadow.activity;

import locale.AppInitializer;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.PresetAdapter;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.R;

import app.ui.binding.ImageRecyclerBinding;

import java.util.ArrayList;

import editor.preset.TemplatesModel;

import holder.ActivityHolder;

public class TemplatesActivity extends BaseActivity implements View.OnClickListener {


    public ImageRecyclerBinding binding;
    public PresetAdapter adapter;
    public boolean isTemplates;

    public TemplatesActivity() {
        new ArrayList<>();
    }

    @Override
    public void onClick(View view) {
        // Only R.id.image is handled; the listener is attached to binding.image alone, so any
        // other id does nothing.
        if (view.getId() == R.id.image) {
            onBackPressed();

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_templates);
        AppInitializer.init(this, MyApp.getLanguage());
        isTemplates = getIntent().getBooleanExtra("isTemplates", false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window window = getWindow();
        // The light status bar flag gives dark icons, which stay readable on the white bars set
        // below; setSystemUiVisibility replaces any earlier flags with just this one.
        int statusFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(statusFlag);
        int statusBarColor = ContextCompat.getColor(this, R.color.white);
        window.setStatusBarColor(statusBarColor);
        int navBarColor = ContextCompat.getColor(this, R.color.white);
        window.setNavigationBarColor(navBarColor);
        // List order is grid order: position 0 is the first cell, and with two columns the 28
        // entries fill 14 rows.
        ArrayList<TemplatesModel> templatesList = new ArrayList<>();
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, false, true, 0, R.drawable.img_circle_shadow));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, false, true, 0, R.drawable.img_flat));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, true, true, -1, R.drawable.img_threed));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, false, false, 0, R.drawable.img_neumorphic_one));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, false, false, 0, R.drawable.img_neumorphic_two));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, false, false, 0, R.drawable.img_neumorphic_three));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, true, false, -1, R.drawable.img_neumorphic_four));
        templatesList.add(new TemplatesModel("ShadowBottomRight", false, true, false, -1, R.drawable.img_reverseparallel_one));
        templatesList.add(new TemplatesModel("ShadowBottomRight", false, false, false, 0, R.drawable.img_inner_shadow));
        // The inner shadow preset appears five times, differing only in the first argument:
        // BottomRight, BottomLeft, TopLeft, TopRight and Center.
        templatesList.add(new TemplatesModel("ShadowBottomLeft", false, false, false, 0, R.drawable.img_inner_shadow_left));
        templatesList.add(new TemplatesModel("ShadowTopLeft", false, false, false, 0, R.drawable.img_inner_shadow_top_left));
        templatesList.add(new TemplatesModel("ShadowTopRight", false, false, false, 0, R.drawable.img_inner_shadow_top_right));
        templatesList.add(new TemplatesModel("ShadowCenter", false, false, false, 0, R.drawable.img_inner_shadow_center));
        templatesList.add(new TemplatesModel("ShadowBottomRight", false, true, false, -1, R.drawable.img_glow));
        templatesList.add(new TemplatesModel("ShadowBottomRight", false, true, false, -16777216, R.drawable.img_glow_black));
        templatesList.add(new TemplatesModel("shadowBottomRight", true, false, false, 0, R.drawable.img_glass_transparent));
        templatesList.add(new TemplatesModel("shadowBottomRight", false, true, true, -1, R.drawable.img_glass_white));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, false, false, 0, R.drawable.image_out_line_zero));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, false, false, 0, R.drawable.image_out_line_one));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, false, false, 0, R.drawable.image_out_line_two));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, false, false, 0, R.drawable.image_out_line_three));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, false, false, 0, R.drawable.image_out_line_four));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, false, false, 0, R.drawable.image_out_line_five));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, false, false, 0, R.drawable.image_out_line_six));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, false, false, 0, R.drawable.image_out_line_seven));
        templatesList.add(new TemplatesModel("ShadowBottomRight", true, false, false, 0, R.drawable.image_out_line_eight));
        templatesList.add(new TemplatesModel("ShadowBottomRight", false, false, false, 0, R.drawable.img_emboss));
        templatesList.add(new TemplatesModel("ShadowBottomRight", false, true, false, -1, R.drawable.img_engraved));
        adapter = new PresetAdapter(this, templatesList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Fixed size lets the RecyclerView skip relaying itself out when items change; its own
        // size does not depend on the adapter's contents.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        adapter.listener = new ActivityHolder(this,11);
        binding.image.setOnClickListener(this);
    }







}
