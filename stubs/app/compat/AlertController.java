// Stand-in for AppCompat's package-private AlertController: the dialog's buttons, the messages
// their clicks send, and the handler that dismisses the dialog (message 1).
package app.compat;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

public class AlertController {
    public final DialogInterface dialog;
    public Button positiveButton;
    public Message positiveMessage;
    public Button negativeButton;
    public Message negativeMessage;
    public Button neutralButton;
    public Message neutralMessage;
    public final Handler handler;

    public AlertController(DialogInterface dialog) {
        this.dialog = dialog;
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            // Unlike AppCompat, button messages reach no listener here.
            if (msg.what == 1) {
                ((DialogInterface) msg.obj).dismiss();
            }
            return true;
        });
    }
}
