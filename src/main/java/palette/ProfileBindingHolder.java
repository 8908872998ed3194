package palette;

import androidx.recyclerview.widget.RecyclerView;

import app.profile.ProfileAdapter;
import app.ui.binding.ProgressImageBaseBinding;

/**
 * Colour swatch holder of a colour-mode ProfileAdapter; the swatch click (ItemClickListener kind 4) reaches the
 * adapter through it.
 */
public final class ProfileBindingHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter the swatch click reaches; the third constructor argument is not stored.
     */
    public final ProfileAdapter adapter;
    public final ProgressImageBaseBinding binding;

    public ProfileBindingHolder(ProfileAdapter adapter, ProgressImageBaseBinding binding, ProfileAdapter owner) {
        // The binding's root becomes itemView, so the whole swatch is the holder's view.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
