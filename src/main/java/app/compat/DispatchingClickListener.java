/*
 * Routes clicks to one of six behaviours chosen by actionType: alert dialog buttons, a two-value
 * selector toggle, back navigation, tutorial paging, colour selection from a view tag, a colour
 * picker dialog, and saving a preset name. target is cast to a different class in each case, so
 * the caller has to pair each actionType with a matching target or the click throws
 * ClassCastException. Any actionType other than 0 to 5 takes the preset-name path.
 */
package app.compat;

import app.ui.fragment.ColorPickerDecorator;
import app.ui.fragment.ColorPickerDismissListener;
import app.ui.fragment.PresetDialogHolder;
import app.ui.fragment.PresetGridFragment;
import app.worker.TaskRunnable;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.core.app.ResultDialogCallback;

import com.google.android.material.datepicker.SelectorToggle;

import androidx.appcompat.app.AlertDialog;

import core.ColorRenderer;

import picker.RendererFactory;

import pickerview.ColorPickerView;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.activity.MyCreation;
import drop.shadow.dropshadow.activity.PermissionActivity;
import drop.shadow.dropshadow.activity.TutorialActivity;

import pickerdialog.ColorPickerDialogBuilder;
import pickerdialog.PickerClickListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DispatchingClickListener
  implements View.OnClickListener {
    public final Object target;
    public final int actionType;

    /**
     * Stores the target and the actionType; onClick reads both on every click.
     */
    public DispatchingClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
  public final void onClick(View v) {
        int type = actionType;
        Object self = target;

        switch (type) {

            // Checks which dialog button was clicked, sends a copy of that button's stored
            // message, then posts a what=1 message carrying the dialog to the controller's
            // handler. Message.obtain copies the stored message, so the original stays reusable
            // for later clicks.
            case  0: {
                AlertController alert = (AlertController) self;
                Message mMessage = null;
                if (v == alert.positiveButton && alert.positiveMessage != null) {
                    mMessage = Message.obtain(alert.positiveMessage);
                } else if (v == alert.negativeButton && alert.negativeMessage != null) {
                    mMessage = Message.obtain(alert.negativeMessage);
                } else if (v == alert.neutralButton && alert.neutralMessage != null) {
                    mMessage = Message.obtain(alert.neutralMessage);
                }
                if (mMessage != null) {
                    mMessage.sendToTarget();
                }
                // Runs after any button message, including clicks on a view that matches no button
                // or a button with no stored message.
                alert.handler.obtainMessage(1, alert.dialog).sendToTarget();
                break;
            }

            case  1: {
                SelectorToggle toggle = (SelectorToggle) self;
                // Calls select with the other of the values 1 and 2. Any other selector value does
                // nothing.
                if (toggle.selector == 2) {
                    toggle.select(1);
                } else if (toggle.selector == 1) {
                    toggle.select(2);
                }
                break;
            }

            case  2:
                ((MyCreation) self).onBackPressed();
                break;

            case  3: {
                TutorialActivity tutorialActivity = (TutorialActivity) self;
                // Steps the tutorial pager forward: page 0 goes to 1, page 1 changes the title
                // text and goes to 2, and page 2 finishes the tutorial. On any other page the
                // click does nothing.
                switch (tutorialActivity.binding.pager.getCurrentItem()) {
                    case 0: {
                        tutorialActivity.binding.pager.setCurrentItem(1);
                        break;
                    }

                    case 1: {
                        tutorialActivity.binding.titleText.setText(2131886554);
                        tutorialActivity.binding.pager.setCurrentItem(2);
                        break;
                    }

                    // Sets FirstTimeIntroduce to true, writing it only when it is not already set,
                    // then opens PermissionActivity and finishes this activity so back navigation
                    // does not return to the tutorial.
                    case 2: {
                        if (!MyApp.prefs.getBoolean("FirstTimeIntroduce", false)) {
                            MyApp.prefsEditor.putBoolean("FirstTimeIntroduce", true).commit();
                        }
                        tutorialActivity.binding.pager.setCurrentItem(3);
                        tutorialActivity.startActivity(new Intent(tutorialActivity, PermissionActivity.class));
                        tutorialActivity.finish();
                        break;
                    }
                }
                break;
            }

            // Uses the clicked view's tag as the colour, so only views tagged with an Integer
            // change the selection; a null view, a missing tag or any other tag type is ignored.
            case  4: {
                if (v != null) {
                    Object tag = v.getTag();
                    if (tag != null && tag instanceof Integer) {
                        ((ColorPickerView) self).setSelectedColor((Integer) tag);
                    }
                }
                break;
            }

            // Shows a colour picker with density 12 and a preview. The negative button goes
            // through PickerClickListener and the positive button through
            // ColorPickerDismissListener.
            case  5: {
                // Builds the dialog through the builder's AlertDialog.Builder: title, renderer,
                // density and preview are set first, then both buttons, and build().show() comes
                // last so the shown dialog has them all.
                PresetGridFragment fragment = (PresetGridFragment) self;
                ColorPickerDialogBuilder builder =
                        ColorPickerDialogBuilder.with(fragment.getContext());
                AlertDialog.Builder params = builder.alertBuilder;
                params.setTitle(params.getContext().getText(2131886153));
                ColorRenderer renderer =
                        RendererFactory.create(1);
                builder.pickerView.setRenderer(renderer);
                builder.pickerView.setDensity(12);
                builder.showPreview = true;
                ColorPickerDecorator decorator = new ColorPickerDecorator();
                // Adds a ColorPickerDecorator to the picker view's colour-selected listeners, so
                // it is told about each colour chosen while the dialog is open.
                builder.pickerView.colorSelectedListeners.add(decorator);
                ResultDialogCallback initialColorListener = new ResultDialogCallback(fragment, 28);
                // Links the builder and a ResultDialogCallback on the fragment, so the negative
                // button can pass the picked colour back to the fragment.
                PickerClickListener colorPickerCallback = new PickerClickListener(builder, initialColorListener, 1);
                params.setNegativeButton(params.getContext().getText(2131886494), colorPickerCallback);
                ColorPickerDismissListener positiveButtonClickListener = new ColorPickerDismissListener(0);
                params.setPositiveButton(params.getContext().getText(2131886144), positiveButtonClickListener);
                builder.build().show();
                break;
            }

            default: {
                // Reached for every actionType not handled above, so target has to be a
                // PresetDialogHolder here.
                PresetDialogHolder dialogHolder = (PresetDialogHolder) self;
                String name = dialogHolder.binding.inputEditText.getText().toString().trim();
                // The name is trimmed first, so input of only spaces, for example "   ", becomes
                // length 0 and shows the error instead of saving.
                if (name.length() < 1) {
                    dialogHolder.binding.inputLayout.setError("Enter Preset name..");
                } else if (dialogHolder.callback != null) {
                    // The task runs on a background thread, shut down once the task is queued, and
                    // gets a main-looper handler for posting back.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new TaskRunnable(dialogHolder, (Object) name, handler, 13));
                    // shutdown does not cancel the queued task; it lets the single thread stop
                    // once the task ends, so no idle executor is left behind.
                    executor.shutdown();
                }
            }

        }
    }
}
