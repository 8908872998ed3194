/*
 * Holds one row of ProfileAdapter's shadow mode and handles its clicks. A click moves the
 * adapter's selection to this row, redraws the old and new rows, and shows the matching shadow
 * layers as decoded bitmaps in the ProfileActivity preview.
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

public final class ShadowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView backImage;
    public final ImageView frontImage;
    public final ImageView selectedMark;
    public final ProfileAdapter adapter;

    /**
     * Looks up the three image views once so onBindViewHolder can set them directly; the holder
     * itself serves as the row's click listener.
     */
    public ShadowViewHolder(ProfileAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.frontImage = view.findViewById(R.id.title_text_border2);
        this.backImage = view.findViewById(R.id.title_text_border);
        this.selectedMark = view.findViewById(R.id.female_voice_tab);
        view.setTag(view);
        view.setOnClickListener(ShadowViewHolder.this);
    }

    @Override
    public final void onClick(View v) {

        // The previous index is saved before it is overwritten, so both the old row (to hide its
        // mark) and the new row (to show it) are rebound. Clicking the already selected row
        // notifies the same position twice.
        int selectedItem = this.adapter.selectedPosition;
        this.adapter.selectedPosition = this.getAdapterPosition();
        this.adapter.notifyItemChanged(selectedItem);
        this.adapter.notifyItemChanged(this.adapter.selectedPosition);
        // The adapter's listener must be the ProfileActivity itself, since it is cast to
        // ProfileCallback and then to ProfileActivity. The asset name comes from the activity's
        // opacityAdapter list at this row's position, not from this adapter's items.
        ProfileCallback callback = (ProfileCallback) this.adapter.listener;
        int position = getAdapterPosition();
        ProfileActivity activity = (ProfileActivity) callback;
        // Show the chosen shadow's back and front layers in the activity preview
        Bitmap backBitmap = AppHelpers.decodeAsset(new StringBuilder("profile/shadow/"), (String) activity.opacityAdapter.getItems().get(position),
                "_back.webp", activity);
        Bitmap frontBitmap = AppHelpers.decodeAsset(new StringBuilder("profile/shadow/"), (String) activity.opacityAdapter.getItems().get(position),
                "_front.webp", activity);
        activity.binding.backImage.setImageBitmap(backBitmap);
        activity.binding.frontImage.setImageBitmap(frontBitmap);

    }


}
