package helper;

import android.content.Context;
import android.os.Bundle;

import androidx.core.util.Consumer;

import drop.shadow.dropshadow.activity.SettingActivity;

import org.json.JSONArray;

import pager.OnMoreAppClickListener;

import utils.AppUtils;

/**
 * Callback chosen by kind, holding its screen in {@code activity}: 6 the crop screen's ratio list
 * (read through activity), 8 the settings screen's more-apps list once loaded, 9 a more-app tapped
 * on the share screen.
 */
public final class ListLayoutHelper implements Consumer<JSONArray>, OnMoreAppClickListener {
    public final Object activity;
    public final int kind;

    /**
     * activity's type must match kind, or a cast fails at the first callback.
     */
    public ListLayoutHelper(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(JSONArray items) {
        // Only kind 8 takes the list. Kind 6 and every other kind ignore it.
        switch (this.kind) {
            case 8:
                // For kind 8, activity must be a SettingActivity.
                SettingActivity.setupPager((SettingActivity) this.activity, items);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onMoreAppClick(String link, String descText) {
        // Only kind 9 handles taps; other kinds drop them.
        switch (this.kind) {
            case 9: {
                Bundle bundle = new Bundle();
                bundle.putString("link", link);
                bundle.putString("desc_text", descText);
                // The event is logged before the link is opened.
                AppUtils.logEvent(bundle, "More_Apps_List");
                // For kind 9, activity must be a Context.
                AppUtils.openLink((Context) this.activity, link);
                return;
            }
            default:
                return;
        }
    }
}
