/*
 * Adapter whose mode is fixed by the constructor that runs; the mode steers view creation, binding
 * and the handling of taps. The language constructor also marks the row whose code matches
 * MyApp.getLanguage(). Taps go to onItemSelected in language mode and to onItemClick otherwise,
 * and long taps go to onItemLongClick in both modes. Each listener is optional and is set by the
 * caller after construction. items is a raw list read through casts, so it must hold LanguageItem
 * in language mode and editor.preset.ImageSource in grid mode.
 */
package list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardLayoutBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.R;

import editor.preset.ImageSource;
import model.LanguageItem;

/**
 * The language list (built with its items: flag and name per row, the tapped row marked) and the
 * My Creations grid (built with the context only; items set later: one thumbnail per saved
 * image, an editor.preset.ImageSource).
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final boolean languageMode;
    public ArrayList items;
    /**
     * At -1, every row is dimmed until one is marked or tapped.
     */
    public int selectedPosition = -1;
    public ItemListener onItemSelected;
    public ItemListener onItemClick;
    public ItemListener onItemLongClick;

    public ItemAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.languageMode = true;
        // The stored language starts marked.
        String language = MyApp.getLanguage();
        // The loop runs over the whole list, so if two items share the stored code, the later one
        // is marked.
        for (int i = 0; i < items.size(); i++) {
            if (((LanguageItem) items.get(i)).code.equals(language)) {
                this.selectedPosition = i;
            }
        }
    }

    public ItemAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
        this.languageMode = false;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // A null items list counts as empty, so the grid then shows nothing.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        if (this.languageMode) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.language_list, parent, false)) {
            };
        }
        CardLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.mycreation_item_image, parent, false);
        View root = binding.getRoot();
        // The binding is kept as the root's tag so that binding can reach firstImage without a
        // holder subclass.
        root.setTag(binding);
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Object item = this.items.get(position);
        View root = holder.itemView;
        if (this.languageMode) {
            LanguageItem language = (LanguageItem) item;
            ((ImageView) root.findViewById(R.id.language_item_image1)).setImageResource(language.flag);
            ((TextView) root.findViewById(R.id.language_item_text2)).setText(language.name);
            root.setSelected(position == this.selectedPosition);
            // Rows that are not selected are drawn at 60% opacity.
            root.setAlpha(position == this.selectedPosition ? 1.0F : 0.6F);
        } else {
            CardLayoutBinding binding = (CardLayoutBinding) root.getTag();
            Glide.with(this.context).load(((ImageSource) item).uri).centerCrop().into(binding.firstImage);
        }
        root.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, so rows moved
            // since binding still report the right item; a holder being removed reports
            // NO_POSITION and is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (this.languageMode) {
                // Both the old and the new row are redrawn so only the tapped one stays marked;
                // for example, moving from row 2 to row 5 rebinds rows 2 and 5.
                int old = this.selectedPosition;
                this.selectedPosition = pos;
                notifyItemChanged(old);
                notifyItemChanged(pos);
                if (this.onItemSelected != null) {
                    this.onItemSelected.onItem(pos, this.items.get(pos));
                }
            } else if (this.onItemClick != null) {
                this.onItemClick.onItem(pos, this.items.get(pos));
            }
        });
        root.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (this.onItemLongClick == null || pos == RecyclerView.NO_POSITION) {
                // Returning false when there is no listener leaves the long press unhandled, so no
                // long click is consumed.
                return false;
            }
            this.onItemLongClick.onItem(pos, this.items.get(pos));
            return true;
        });
    }
}
