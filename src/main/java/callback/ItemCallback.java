/*
 * Routes a list row tap to the screen that owns the list, chosen by the kind fixed at
 * construction; the target must be the activity type that kind expects, or the cast in onItem
 * throws ClassCastException.
 */
package callback;

import android.content.Intent;

import drop.shadow.dropshadow.activity.LanguageActivity;
import drop.shadow.dropshadow.activity.MyCreation;
import drop.shadow.dropshadow.activity.MyPhotoGalleryActivity;

import list.ItemListener;

import model.LanguageItem;

/**
 * Row tap chosen by kind: 8 picks a language on the language screen, 9 opens a saved image of My
 * Creations in the full-screen gallery.
 */
public final class ItemCallback implements ItemListener {
    public final Object target;
    public final int kind;

    public ItemCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItem(int position, Object item) {
        switch (this.kind) {
            case 8:
                ((LanguageActivity) this.target).languageCode = ((LanguageItem) item).code;
                return;
            case 9: {
                MyCreation creation = (MyCreation) this.target;
                Intent intent = new Intent(creation, MyPhotoGalleryActivity.class);
                // Passes the adapter position, not an item id, so the gallery screen receives only
                // an index.
                intent.putExtra("position", position);
                // Launched through the activity's result launcher rather than startActivity, so
                // MyCreation gets a result back when the gallery closes.
                creation.pickImageLauncher.launch(intent);
                return;
            }
            // Any other kind ignores the tap.
            default:
                return;
        }
    }
}
