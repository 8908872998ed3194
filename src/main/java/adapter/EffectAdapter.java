/*
 * Drives a RecyclerView that shows one of three lists, picking its layout and bind logic from
 * kind, which is fixed when the adapter is built. Kind 2 items are TypedId filters whose preview
 * is the shared thumbnail run through a FilterRenderer created on first use; the other kinds hold
 * Integer colours shown as swatches. selectedPosition marks one row, and a tap goes through
 * onItemClick. That method moves the mark with setSelection, which redraws only the old and new
 * rows, and then calls the PresetCallback method that matches the kind. Filter previews appear
 * only after thumbnail is set and the rows are bound again, for example through refreshAll.
 */
package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardBaseBinding;
import app.ui.binding.ProgressImageBaseBinding;

import core.FilterRenderer;

import drop.shadow.dropshadow.R;

import editor.preset.TypedId;

import java.util.ArrayList;

/**
 * The editor's effect lists. Kind 2 is the filter strip (TypedId items previewed on thumbnail);
 * kind 1 the background colours and kind 0 the outline colours (Integer items). A tap selects the
 * row and tells the listener.
 */
public final class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int kind;
    /**
     * Raw list whose element type depends on kind: TypedId for kind 2, Integer otherwise. A wrong
     * element type fails with a ClassCastException when the row is bound or tapped.
     */
    public ArrayList items;
    /**
     * While this is null, filter rows show their title but no preview image.
     */
    public Bitmap thumbnail;
    public PresetCallback listener;
    /**
     * A value of -1 matches no row, so nothing is marked; the filter list starts at 0, which marks
     * its first filter.
     */
    public int selectedPosition;
    /**
     * Created on the first bind that has a thumbnail, then reused for every later preview.
     */
    public FilterRenderer renderer;

    public EffectAdapter(Context context, PresetCallback listener) {
        this.context = context;
        this.listener = listener;
        this.kind = 2;
        this.items = new ArrayList();
        this.selectedPosition = 0;
    }

    public EffectAdapter(Context context, ArrayList colors, int kind) {
        this.context = context;
        this.items = colors;
        this.kind = kind;
        // The colour constructor leaves listener null, and onItemClick ignores taps until it is
        // assigned, including the selection change.
        this.selectedPosition = -1;
    }

    public final void refreshItem(int position) {
        // Drops -1 and indexes left over after the list shrank, so notifyItemChanged never gets an
        // out-of-range position.
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    public final void refreshAll() {
        notifyDataSetChanged();
    }

    /**
     * Moving from 3 to 5 redraws rows 3 and 5 only; moving from -1 redraws just the new row
     * because refreshItem skips -1.
     */
    public final void setSelection(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        refreshItem(previous);
        refreshItem(position);
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses one view type, so the holder stores either binding as an Object and
        // onBindViewHolder casts it back by kind.
        if (kind == 2) {
            CardBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_filter, parent, false);
            return new Holder(binding.getRoot(), binding);
        }
        ProgressImageBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.color_picker_item_list, parent, false);
        return new Holder(binding.getRoot(), binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        boolean selected = position == selectedPosition;
        if (kind == 2) {
            CardBaseBinding binding = (CardBaseBinding) holder.binding;
            TypedId item = (TypedId) items.get(position);
            binding.titleText.setText(item.name);
            if (thumbnail != null) {
                if (renderer == null) {
                    renderer = new FilterRenderer(context);
                }
                // The filter runs again on each bind, on the thread that binds the row.
                binding.icon.setImageBitmap(renderer.applyFilter(thumbnail, item.type));
            }
            binding.actionIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
        } else {
            ProgressImageBaseBinding binding = (ProgressImageBaseBinding) holder.binding;
            binding.firstImage.setBackgroundColor((Integer) items.get(position));
            binding.secondImage.setVisibility(selected ? View.VISIBLE : View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        }
        // The position is read when the tap happens, not when the row was bound, because rows can
        // move after binding.
        holder.itemView.setOnClickListener(view -> onItemClick(holder.getAdapterPosition()));
    }

    public final void onItemClick(int position) {
        if (position == RecyclerView.NO_POSITION || listener == null) {
            return;
        }
        setSelection(position);
        if (kind == 2) {
            // The filter is applied at full strength 1.0 before commitPreset is called.
            listener.applyFilter(1.0F, ((TypedId) items.get(position)).type);
            listener.commitPreset();
        } else if (kind == 1) {
            listener.onColorPicked((Integer) items.get(position));
        } else {
            listener.applyOutlineColor((Integer) items.get(position));
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final Object binding;

        public Holder(View view, Object binding) {
            super(view);
            this.binding = binding;
        }
    }
}
