/*
 * Shows each NewPreset's name in a row and turns taps on the row's views into an action number and
 * a position for one of three listeners. Every click path goes through notify, which reads the
 * row's position when the tap happens and drops the event when no listener is set or the row has
 * no adapter position. The listeners are public fields assigned after construction, and a null one
 * simply ignores its events.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SwipeRevealBaseBinding;

import drop.shadow.dropshadow.R;

import editor.preset.NewPreset;

import java.util.List;

/**
 * The saved presets list: one swipe row per preset with its name. A tap on the row tells
 * clickListener action 0 (apply), the row's edit button tells selectListener action 1 (edit), its
 * delete button tells selectListener action 2 (delete), a long press tells longClickListener.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public final Context context;
    /**
     * Read by position only; each element must be a NewPreset, or the cast in onBindViewHolder
     * throws ClassCastException.
     */
    public final List items;
    public Listener clickListener;
    public Listener longClickListener;
    public Listener selectListener;

    public ItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.adapter_preset_list, parent, false));
    }

    @Override
    public final void onBindViewHolder(final Holder holder, int position) {
        NewPreset preset = (NewPreset) this.items.get(position);
        holder.binding.titleText.setText(preset.presetName);
        // The frame, the title and the icon all send action 0 to clickListener, so a tap anywhere
        // on the row's face has the same effect.
        holder.binding.frame.setOnClickListener(v -> notify(this.clickListener, 0, holder));
        holder.binding.titleText.setOnClickListener(v -> notify(this.clickListener, 0, holder));
        holder.binding.icon.setOnClickListener(v -> notify(this.clickListener, 0, holder));
        holder.binding.rightButton.setOnClickListener(v -> notify(this.selectListener, 1, holder));
        holder.binding.leftButton.setOnClickListener(v -> notify(this.selectListener, 2, holder));
        // The long press sends action 2 and returns notify's result, so when nothing handled it
        // the press is not consumed.
        holder.binding.getRoot().setOnLongClickListener(v -> notify(this.longClickListener, 2, holder));
    }

    private boolean notify(Listener listener, int action, Holder holder) {
        // Read at tap time rather than taken from onBindViewHolder's position, so a row shifted by
        // an earlier removal reports where it is now.
        int position = holder.getAdapterPosition();
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return false;
        }
        listener.onItem(action, position);
        return true;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /** Told the action (0 apply, 1 edit, 2 delete) and the row's position. */
    public interface Listener {
        void onItem(int action, int position);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final SwipeRevealBaseBinding binding;

        public Holder(SwipeRevealBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
