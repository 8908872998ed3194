/*
 * Holds one row of a ProfileAdapter list and handles taps on it. A tap moves the adapter's shared
 * selection to this row and redraws the old and new rows. It then loads that item's back and front
 * images from profile/bg/ into ProfileActivity's preview images.
 */
package app.profile;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.datastore.preferences.protobuf.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import callback.ProfileCallback;
import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.ProfileActivity;

public final class BgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView backImage;
    public final ImageView frontImage;
    /**
     * Owning adapter: its selectedPosition is shared by every holder given this adapter, and its
     * listener leads to the activity.
     */
    public final ProfileAdapter offset;
    public final ImageView selectedMark;

    public BgViewHolder(ProfileAdapter profileAdapter, View view) {
        super(view);
        this.offset = profileAdapter;
        this.backImage = (ImageView) view.findViewById(R.id.title_text_border);
        this.frontImage = (ImageView) view.findViewById(R.id.title_text_border2);
        this.selectedMark = (ImageView) view.findViewById(R.id.female_voice_tab);
        // Tags the row view with itself and makes this holder its click handler, so a tap anywhere
        // on the row reaches onClick.
        view.setTag(view);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        ProfileAdapter profileAdapter = this.offset;
        // The old selection must be read before it is overwritten so both rows get redrawn. For
        // example, with row 0 selected and row 2 tapped, rows 0 and 2 are refreshed, and tapping
        // the selected row notifies that row twice.
        int previousPosition = profileAdapter.selectedPosition;
        profileAdapter.selectedPosition = getAdapterPosition();
        profileAdapter.notifyItemChanged(previousPosition);
        profileAdapter.notifyItemChanged(profileAdapter.selectedPosition);
        // The adapter's listener must be a ProfileCallback that is also a ProfileActivity, or
        // these casts throw ClassCastException.
        ProfileCallback profileCallback = (ProfileCallback) profileAdapter.listener;
        int position = getAdapterPosition();
        ProfileActivity profileActivity = (ProfileActivity) profileCallback;
        // The position indexes logoAdapter's items, so that list must follow this adapter's
        // row order. decodeAsset gets the folder prefix, the item name and the suffix.
        Bitmap bitmap = AppHelpers.decodeAsset(new StringBuilder("profile/bg/"), (String) profileActivity.logoAdapter.getItems().get(position), "_back.webp", profileActivity);
        Bitmap bitmap2 = AppHelpers.decodeAsset(new StringBuilder("profile/bg/"), (String) profileActivity.logoAdapter.getItems().get(position), "_front.webp", profileActivity);
        profileActivity.binding.backImage.setImageBitmap(bitmap);
        profileActivity.binding.frontImage.setImageBitmap(bitmap2);
    }
}
