package holder;

import android.content.Intent;

import androidx.core.util.Consumer;

import app.ui.ItemAdapter;
import app.ui.PresetAdapter;
import app.ui.fragment.PresetListFragment;
import app.ui.fragment.PresetStore;
import app.ui.fragment.PresetGridFragment;

import drop.shadow.dropshadow.activity.ImageSelectionActivity;
import drop.shadow.dropshadow.activity.ShareActivity;
import drop.shadow.dropshadow.activity.TemplatesActivity;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

import editor.preset.TemplatesModel;

import org.json.JSONArray;

import seekbar.OnSeekChangeListener;
import seekbar.SeekParams;

/**
 * Callback chosen by kind, holding its owner: 10 the share screen's more-apps list once loaded,
 * 11 a template tapped on the templates screen, 12 the preset grid's scale bar, 13 a saved preset
 * to delete from the presets list.
 */
public final class ActivityHolder implements Consumer<JSONArray>, PresetAdapter.Listener, OnSeekChangeListener, ItemAdapter.Listener {
    public final Object owner;
    public final int kind;

    /**
     * owner's type must match kind; a mismatch throws ClassCastException at the first callback of
     * that kind.
     */
    public ActivityHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(JSONArray items) {
        // Only kind 10 takes the list; owner must then be a ShareActivity.
        switch (this.kind) {
            case 10:
                ShareActivity.setupPager((ShareActivity) this.owner, items);
                return;
            default:
                return;
        }
    }

    /** A template is applied to a photo the user picks next; the crop and editor follow. */
    @Override
    public final void onTemplateSelected(int position, TemplatesModel model) {
        // Only kind 11 reacts, with a TemplatesActivity owner.
        switch (this.kind) {
            case 11: {
                TemplatesActivity activity = (TemplatesActivity) this.owner;
                Intent intent = new Intent(activity, ImageSelectionActivity.class);
                // These extra keys must match the ones the selection screen reads.
                intent.putExtra("isTemplates", true);
                intent.putExtra("templatesModel", model);
                intent.putExtra("position", position);
                // Sent as false, so this flow is not taken as the profile one.
                intent.putExtra("isProfile", false);
                activity.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }

    /** The bar shows the scale times four. */
    @Override
    public final void onSeeking(SeekParams seekParams) {
        // A bar at 2.0 gives scale 0.5. progressFloat keeps fractions that an int progress would
        // drop.
        switch (this.kind) {
            case 12:
                ((PresetGridFragment) this.owner).scale = seekParams.progressFloat / 4.0F;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItem(int action, int position) {
        // action is never read; kind 13 always passes 2 to PresetStore.
        switch (this.kind) {
            case 13:
                // A long press on a saved preset deletes it, as its delete button does.
                new PresetStore((PresetListFragment) this.owner).onItem(2, position);
                return;
            default:
                return;
        }
    }

    /**
     * The bar needs no press or release handling; only seeking sets the scale.
     */
    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}
