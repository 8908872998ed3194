/*
 * A RecyclerView adapter over names that mixes drawable names with image URLs. Each row is a
 * swatch whose image comes from Glide for entries containing "/" and from a drawable lookup
 * otherwise. selectedPosition marks one row. A tap moves the mark, redraws the old and new rows,
 * and then queues a BitmapLoadRunnable on the editor's backgroundExecutor, so the bitmap load runs
 * on that executor and not in the click handler.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.task.BitmapTools;
import app.ui.binding.ProgressImageBaseBinding;
import app.ui.nav.BitmapLoadRunnable;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.ImageEditorActivity;

import java.util.ArrayList;

/**
 * The editor's texture grid: drawable names (texture_11 ...) and, once the templates API answered,
 * image urls. A tap selects the texture and loads it as the background through BitmapLoadRunnable.
 */
public final class ImagePathAdapter extends RecyclerView.Adapter<ImagePathAdapter.Holder> {
    public final Context context;
    public final ArrayList names;
    public final MediaCallback listener;
    public final BitmapTools loader;
    /**
     * A value of -1 marks no row.
     */
    public int selectedPosition = -1;

    public ImagePathAdapter(Context context, ArrayList names, MediaCallback listener, BitmapTools loader) {
        this.context = context;
        this.names = names;
        this.listener = listener;
        this.loader = loader;
    }

    public final void refreshItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    public final void refreshAll() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // names must not be null; unlike EffectAdapter, there is no null check here.
        return names.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProgressImageBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.color_picker_item_list, parent, false);
        return new Holder(binding);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        String name = (String) names.get(position);
        // For example, "texture_11" has no slash and is looked up as a drawable, while an http URL
        // contains one and is loaded by Glide.
        if (name.contains("/")) {
            Glide.with(context).load(name).into(holder.binding.firstImage);
        } else {
            // getIdentifier returns 0 when the package has no drawable with that name.
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            holder.binding.firstImage.setImageResource(id);
        }
        holder.binding.secondImage.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.binding.progressBar.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time; NO_POSITION means the row is no longer bound to an
            // item.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = clicked;
            refreshItem(previous);
            refreshItem(clicked);
            // The cast fails unless the listener is the ImageEditorActivity.
            ImageEditorActivity activity = (ImageEditorActivity) listener;
            // Each tap queues its own load, with the tapped name, its position and a new
            // one-element flag array.
            activity.backgroundExecutor.execute(new BitmapLoadRunnable(activity, (String) names.get(clicked),
                    new boolean[]{false}, clicked));
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ProgressImageBaseBinding binding;

        public Holder(ProgressImageBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
