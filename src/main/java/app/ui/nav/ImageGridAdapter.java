/*
 * Adapts a list of image maps to grid cells for ImageSelectionActivity, loading each cell's image
 * center-cropped with Glide from the map's path key. Each cell's icon gets a click listener that
 * is passed the cell position and this adapter, so the click can reach the activity and the data
 * through it.
 */
package app.ui.nav;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.ImageSelectionActivity;

import app.ui.binding.ImageLinearBaseBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public final class ImageGridAdapter extends BaseAdapter {
    public final ImageSelectionActivity activity;
    public final ArrayList data;
    public final Context mContext;
    public ImageLinearBaseBinding popularSticker;

    @Override
    public final int getCount() {
        return this.data.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position, not the map, so code that needs the entry must read data directly.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A new binding is inflated on every call and the recycled view is ignored, so
        // popularSticker refers only to the latest cell.
        this.popularSticker = (ImageLinearBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(this.mContext), R.layout.adapter_grid_image, viewGroup, false);
        this.popularSticker.icon.setOnClickListener(new com.google.android.material.datepicker.ItemClickListener(i, 1, this));
        Glide.with(this.mContext).load((String) ((HashMap) this.data.get(i)).get("path")).centerCrop().into(this.popularSticker.icon);
        return this.popularSticker.getRoot();
    }

    public ImageGridAdapter(ImageSelectionActivity imageSelectionActivity, ImageSelectionActivity context, ArrayList arrayList) {
        this.activity = imageSelectionActivity;
        this.mContext = context;
        this.data = arrayList;
    }
}
