package messaging;

import android.os.Handler;
import android.os.Message;

import drop.shadow.dropshadow.activity.ImageSelectionActivity;

/**
 * Handler callback chosen by kind. Kind 2 serves ImageSelectionActivity's static handler: message
 * 200 comes from the crop screen once a crop is done, and closes the selection screen.
 */
public final class MessageCallback implements Handler.Callback {
    public final Object target;
    public final int kind;

    public MessageCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Every kind, 2 included, takes this branch.
        switch (kind) {
            case 2:
            default:
                // Other codes do nothing but are still consumed, because true is returned.
                if (message.what == 200) {
                    ((ImageSelectionActivity) target).finish();
                }
                return true;
        }
    }
}
