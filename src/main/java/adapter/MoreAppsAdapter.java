/*
 * A PagerAdapter over a JSONArray. instantiateItem inflates a page, fills it from that element's
 * desc_text and image, adds it to the container and returns the view itself as the page key.
 * isViewFromObject compares by identity against that key, and destroyItem removes the same view.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import drop.shadow.dropshadow.R;

import org.json.JSONArray;
import org.json.JSONObject;

import pager.OnMoreAppClickListener;

/**
 * One page per app of the more-apps list: its banner image and description. A tap hands the app's
 * link and description to the listener.
 */
public class MoreAppsAdapter extends PagerAdapter {
    public final Activity activity;
    public final JSONArray items;
    public final OnMoreAppClickListener listener;

    public MoreAppsAdapter(Activity activity, JSONArray items, OnMoreAppClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The count is read from the array on every call, so the array's current length decides
        // how many pages there are.
        return items.length();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_more_apps, container, false);
        // optJSONObject gives null for an entry that is not an object. The empty object used
        // instead makes optString return "", so the page still builds, with blank text and an
        // empty image load.
        JSONObject item = items.optJSONObject(position);
        if (item == null) {
            item = new JSONObject();
        }
        String link = item.optString("link");
        String descText = item.optString("desc_text");
        ((TextView) view.findViewById(R.id.moreAppDesc)).setText(descText);
        Glide.with(activity).load(item.optString("image")).into((ImageView) view.findViewById(R.id.moreAppImage));
        // The link and text are captured when the page is created and are not read again from the
        // array on tap.
        view.setOnClickListener(v -> listener.onMoreAppClick(link, descText));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
