/*
 * Binds one swatch per entry of a colour list into a grid, paints each swatch with its colour, and
 * shows a mark on those equal to selectedColor. A tap moves the mark to the tapped colour, rebinds
 * every row so the old mark goes away, then passes the colour to the click listener the owning
 * sheet supplied.
 */
package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProgressImageBaseBinding;

import drop.shadow.dropshadow.R;

import java.util.List;

/**
 * Colour swatches of MainActivity's dialogs (item layout color_picker_item_list). The list is read
 * at bind time, so colours added later show on the next refresh. The chosen colour is marked.
 */
public final class ColorSwatchAdapter extends RecyclerView.Adapter<ColorSwatchAdapter.Holder> {

    public interface OnColorClickListener {
        void onColorClick(int color);
    }

    /**
     * The caller's list itself is kept, not a copy; getItemCount and each bind read it live.
     */
    public final List<Integer> colors;
    public final OnColorClickListener clickListener;
    /**
     * Compared by value, so every swatch of an equal colour is marked, and a value matching no
     * entry marks none.
     */
    public int selectedColor;

    public ColorSwatchAdapter(List<Integer> colors, int selectedColor, OnColorClickListener clickListener) {
        this.colors = colors;
        this.selectedColor = selectedColor;
        this.clickListener = clickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProgressImageBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.color_picker_item_list, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final int color = colors.get(position);
        // Clears any image left in a reused row so the background colour shows; the row's progress
        // bar is hidden as well.
        holder.binding.firstImage.setImageDrawable(null);
        holder.binding.firstImage.setBackgroundColor(color);
        holder.binding.secondImage.setVisibility(color == selectedColor ? View.VISIBLE : View.GONE);
        holder.binding.progressBar.setVisibility(View.GONE);
        holder.binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedColor = color;
                notifyDataSetChanged();
                clickListener.onColorClick(color);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ProgressImageBaseBinding binding;

        public Holder(ProgressImageBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
