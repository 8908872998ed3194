package app.profile;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.datastore.preferences.protobuf.i0_2;
import androidx.recyclerview.widget.q0_2;

import callback.ProfileCallback;
import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.ProfileActivity;

/**
 * Holder for shadow tiles (mode 12). A click moves the selection and pushes the chosen item's
 * images into the activity preview.
 */
public final class ShadowViewHolder extends q0_2 implements View.OnClickListener {
    public final ImageView backImage;
    public final ImageView frontImage;
    public final ImageView selectedMark;
    public final ProfileAdapter adapter;

    public ShadowViewHolder(ProfileAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.frontImage = view.findViewById(R.id.ImgFront);
        this.backImage = view.findViewById(R.id.ImgBack);
        this.selectedMark = view.findViewById(R.id.selected_mark);
        // The tag is the row view itself.
        view.setTag(view);
        view.setOnClickListener(ShadowViewHolder.this);
    }

    @Override
    public final void onClick(View v) {

        // The old index is saved before it is overwritten, so both the old and the new rows get
        // redrawn. One refresh would leave two marks, or none. If the same item is clicked twice,
        // that row is simply refreshed twice.
        int selectedItem = this.adapter.selectedPosition;
        this.adapter.selectedPosition = this.for_();
        this.adapter.new_(selectedItem);
        this.adapter.new_(this.adapter.selectedPosition);
        ProfileCallback callback = (ProfileCallback) this.adapter.listener;
        int position = for_();
        // Assumes the listener set on the adapter is the ProfileActivity itself. Any other
        // ProfileCallback throws a ClassCastException here.
        ProfileActivity activity = (ProfileActivity) callback;
        // Show the chosen shadow's back and front layers in the activity preview
        Bitmap backBitmap = i0_2.goto_(new StringBuilder("profile/shadow/"), (String) activity.shadowAdapter.getItems().get(position),
                "_back.webp", activity);
        Bitmap frontBitmap = i0_2.goto_(new StringBuilder("profile/shadow/"), (String) activity.shadowAdapter.getItems().get(position),
                "_front.webp", activity);
        activity.binding.imgBack.setImageBitmap(backBitmap);
        activity.binding.imgFront.setImageBitmap(frontBitmap);

    }


}
