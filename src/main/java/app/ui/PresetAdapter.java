/*
 * Binds each TemplatesModel's drawable into a grid cell and reports taps through an optional
 * listener, passing the cell's current position and the template found at that position in items
 * when the tap happens.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemLayoutBindingBase;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.TemplatesActivity;

import editor.preset.TemplatesModel;

import java.util.ArrayList;

/**
 * The templates grid: one preview cell per template, in list order. A tap hands the cell's
 * position and template to the listener.
 */
public final class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.Holder> {
    public final TemplatesActivity activity;
    public final ArrayList<TemplatesModel> items;
    public Listener listener;

    public PresetAdapter(TemplatesActivity activity, ArrayList<TemplatesModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than the activity field, with attach false
        // because RecyclerView adds the row view itself.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_templates, parent, false));
    }

    @Override
    public final void onBindViewHolder(final Holder holder, int position) {
        // templatesDrawable is a drawable resource id handed straight to setImageResource.
        holder.binding.iconView.setImageResource(items.get(position).templatesDrawable);
        holder.binding.getRoot().setOnClickListener(view -> {
            // Position is read when the tap happens, not captured at bind time, so it stays right
            // after items move.
            int clicked = holder.getAdapterPosition();
            // A tap on a row with no adapter position, such as one being removed, or with no
            // listener set is ignored.
            if (clicked != RecyclerView.NO_POSITION && listener != null) {
                listener.onTemplateSelected(clicked, items.get(clicked));
            }
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Told which template was tapped.
     */
    public interface Listener {
        void onTemplateSelected(int position, TemplatesModel model);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemLayoutBindingBase binding;

        public Holder(ItemLayoutBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
