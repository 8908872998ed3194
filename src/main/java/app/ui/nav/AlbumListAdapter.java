/*
 * Adapts a list of album maps to list rows. Each row shows the album name, a cover image that
 * Glide loads from the path key, and the count key in parentheses. A row is inflated fresh on
 * every getView call and the recycled view is ignored, so popularSticker holds only the binding of
 * the latest row.
 */
package app.ui.nav;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.ImageTextBaseBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public final class AlbumListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Each element is a HashMap with album_name, path and count keys. context and data must be set
     * before the adapter is used, because both are read without checks.
     */
    public ArrayList data;
    public ImageTextBaseBinding popularSticker;

    @Override
    public final int getCount() {
        return this.data.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.data.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    /**
     * Reports one view type per row, with a floor of 1, because an adapter must report at least
     * one type even when empty; for example, 5 albums give 5 types and 0 albums give 1.
     */
    @Override
    public final int getViewTypeCount() {
        if (this.data.size() <= 0) {
            return 1;
        }
        return this.data.size();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Context context = this.context;
        this.popularSticker = (ImageTextBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context), 2131492911, viewGroup, false);
        HashMap hashMap = (HashMap) this.data.get(i);
        this.popularSticker.titleText.setText((CharSequence) hashMap.get("album_name"));
        Glide.with(context).load((String) hashMap.get("path"))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).centerCrop().into(this.popularSticker.icon);
        // For example, a count of 12 shows as (12).
        this.popularSticker.subtitleText.setText(String.format("(%s)", hashMap.get("count")));
        return this.popularSticker.getRoot();
    }
}
