package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconTextBinding;

import drop.shadow.dropshadow.R;

import editor.preset.TextStyle;

import java.util.ArrayList;

/**
 * The crop screen's horizontal list of ratios. Each row shows the ratio's icon and name; the row
 * at selectedPosition is drawn in selectedColorRes, every other row in unselectedColorRes. Taps
 * reach the screen through its item touch listener, not through the rows.
 */
public final class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.Holder> {
    public int selectedColorRes;
    public int unselectedColorRes;
    public int selectedPosition;
    /**
     * This is a raw list. Each entry must be a TextStyle, or binding that row throws
     * ClassCastException.
     */
    public ArrayList items;
    public Object listener;

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_ratio, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        TextStyle item = (TextStyle) items.get(position);
        IconTextBinding binding = holder.binding;
        binding.text.setText(item.fontName);
        // An id of 0 leaves the icon untouched, so a recycled row can keep the previous item's
        // icon.
        if (item.fontId != 0) {
            binding.icon.setImageResource(item.fontId);
        }
        // The colour is fixed at bind time. After selectedPosition changes, both the old row and
        // the new row must be rebound for their colours to follow.
        int color = ContextCompat.getColor(binding.getRoot().getContext(), position == selectedPosition ? selectedColorRes : unselectedColorRes);
        binding.text.setTextColor(color);
        binding.icon.setColorFilter(color);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final IconTextBinding binding;

        public Holder(IconTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
