/*
 * Handles a tap on one cell of a list; the cell's position and its owner are fixed when the
 * listener is built. For kind 1 the owner is an ImageGridAdapter: its data row gives the photo
 * path, and its activity's flags decide where the path goes. For kind 4 the owner is a
 * ProfileBindingHolder, whose adapter keeps one selected position and forwards the chosen colour
 * to its listener.
 */
package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import app.profile.ProfileAdapter;
import app.ui.ProfileListener;
import app.ui.nav.ImageGridAdapter;

import drop.shadow.dropshadow.activity.CropImageViewActivity;
import drop.shadow.dropshadow.activity.ImageSelectionActivity;
import drop.shadow.dropshadow.activity.ProfileActivity;

import java.util.HashMap;

import palette.ProfileBindingHolder;

import utils.AppUtils;

/**
 * Item click chosen by kind: 1 is a photo tapped in the image selection grid, 4 a colour swatch
 * tapped in the profile maker's colour list.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;

    public ItemClickListener(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        switch (this.kind) {
            case 1: {
                ImageGridAdapter adapter = (ImageGridAdapter) this.target;
                // Each data row is a map that holds the file path under the key "path".
                String path = (String) ((HashMap) adapter.data.get(position)).get("path");
                ImageSelectionActivity a = adapter.activity;
                // The profile maker takes the photo as it is; a picked background or editor image
                // goes back to the caller; anything else is cropped first.
                if (a.isProfile) {
                    a.startActivity(new Intent(a, ProfileActivity.class).putExtra("path", path));
                    a.finish();
                } else if (a.changeBackground || a.changeImageEdit) {
                    // The path is also stored in the shared AppUtils field, so code that reads
                    // selectedImagePath sees the same path as the result intent.
                    AppUtils.selectedImagePath = path;
                    // -1 is Activity.RESULT_OK, so the caller sees a successful pick with the path
                    // extra.
                    a.setResult(-1, new Intent().putExtra("path", path));
                    a.finish();
                } else {
                    Intent intent = new Intent(a, CropImageViewActivity.class);
                    intent.putExtra("path", path);
                    intent.putExtra("isFromSelection", true);
                    intent.putExtra("position", a.position);
                    intent.putExtra("isTemplates", a.isTemplates);
                    if (a.isTemplates) {
                        intent.putExtra("templatesModel", a.templateModel);
                    }
                    a.startActivity(intent);
                }
                return;
            }
            case 4: {
                ProfileBindingHolder holder = (ProfileBindingHolder) this.target;
                ProfileAdapter adapter = holder.adapter;
                // Both the old and the new positions are redrawn, so the previous swatch loses its
                // highlight; tapping the swatch that is already selected redraws that item twice.
                int old = adapter.selectedPosition;
                adapter.selectedPosition = position;
                adapter.notifyItemChanged(old);
                adapter.notifyItemChanged(position);
                ((ProfileListener) adapter.listener).onColorSelected(position, (Integer) adapter.items.get(position));
                return;
            }
            default:
                return;
        }
    }
}
