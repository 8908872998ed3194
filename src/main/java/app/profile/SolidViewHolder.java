/*
 * Handles taps on rows of the solid picker in the profile screen. The tapped row becomes the
 * adapter's selected position, the previously selected and newly selected rows are refreshed, and
 * the item's back and front bitmaps from "profile/solid/" are set on the activity's preview
 * images.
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

/**
 * Each holder listens for clicks on its own row and changes selection state held on
 * ProfileAdapter.
 */
public final class SolidViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView backImage;
    public final ImageView frontImage;
    public final ImageView selectedMark;
    public final ProfileAdapter adapter;


    public SolidViewHolder(ProfileAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        backImage = view.findViewById(R.id.title_text_border);
        frontImage = view.findViewById(R.id.title_text_border2);
        // Row views are found once here rather than at every bind.
        selectedMark = view.findViewById(R.id.female_voice_tab);
        view.setTag(view);
        view.setOnClickListener(this);
    }


    @Override
    public final void onClick(View view) {
        // Saving the old position before reassigning lets both affected rows be refreshed.
        int previousPosition = this.adapter.selectedPosition;
        this.adapter.selectedPosition = getAdapterPosition();
        this.adapter.notifyItemChanged(previousPosition);
        this.adapter.notifyItemChanged(this.adapter.selectedPosition);
        ProfileCallback listener = (ProfileCallback) this.adapter.listener;
        int position = getAdapterPosition();

        // The adapter's listener has to be a ProfileActivity or this cast throws.
        ProfileActivity activityProfile = ((ProfileActivity) listener);
        // The item name is read from tintAdapter, so the clicked position must be valid in that
        // list too.
        Bitmap solid_backImage = AppHelpers.decodeAsset(new StringBuilder("profile/solid/"),
                (String) activityProfile.tintAdapter.getItems().get(position), "_back.webp", activityProfile);
        Bitmap solid_frontImage = AppHelpers.decodeAsset(new StringBuilder("profile/solid/"),
                (String) activityProfile.tintAdapter.getItems().get(position), "_front.webp", activityProfile);
        // The two bitmaps replace the activity's current back and front previews.
        activityProfile.binding.backImage.setImageBitmap(solid_backImage);
        activityProfile.binding.frontImage.setImageBitmap(solid_frontImage);
    }

}
