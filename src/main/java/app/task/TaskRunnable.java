/*
 * Runs one of many unrelated small jobs through a single Runnable: the integer kind picks the job,
 * and target and argument are cast to whatever types that job needs. Constructors fill the three
 * fields, and some fix the kind themselves (18, 19 and 20 for web views). Several jobs run work on
 * the current thread and then post an AppStepRunnable follow-up to a Handler, so their results
 * reach the main thread only after the work is done. Kind 25 keeps running queued tasks by
 * overwriting argument with each next task and may re-dispatch itself.
 */
package app.task;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.work.Logger;
import androidx.work.KindPageTransformer;
import androidx.work.impl.model.WorkSpec;

import app.task.CompletionNotifier;
import app.task.TaskResult;

import browser.WebPageHolder;

import com.balysv.materialripple.MaterialRippleLayout;
import com.huawei.hms.api.HuaweiApiClientImpl;
import com.huawei.hms.support.api.ResolveResult;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import dao.GrsCacheHolder;

import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.activity.ProfileActivity;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import executor.SerialRunner;

import com.google.common.util.concurrent.ListenableFuture;

import hms.ConnectionTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import limited.LimitedRunner;

import editor.preset.NewPreset;

import observe.ValueObserver;

import app.ui.fragment.PresetListFragment;

import app.ui.nav.ProfileResultCallback;

import schedule.DelayedWorkRunner;

import source.ValueSource;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import support.TaskHandle;

import app.ui.nav.AppStepRunnable;
import app.ui.nav.NavHandler;

import util.ImageUtils;

import web.WebViewHolder;

import work.ConstraintTrackingWorker;

// Runs one of several small jobs; kind selects the job, target and argument are its inputs.
public final class TaskRunnable implements Runnable {
    /**
     * Set once by a constructor and read by both run and toString; any value not matched by a case
     * in run falls to the default branch, which treats argument as a continuation.
     */
    public final int kind;
    /**
     * The job's main object, such as the view, activity, worker or runner to act on; for kind 18
     * it holds the URL string.
     */
    public final Object target;
    /**
     * Not final because kind 25 replaces it with the next queued task on each pass of its loop.
     */
    public Object argument;

    /**
     * Each case casts target and argument to its own types, so pairing a kind with the wrong
     * objects fails with a ClassCastException when run.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Passes the Bundle in argument to the ready callback held by the connection in
            // target.
            case 0:
                ((ChannelConnection) this.target).callback.onMessageChannelReady((Bundle) this.argument);
                return;
            // Here the roles are swapped: argument is the lifecycle callbacks object and target is
            // the value stored into its currentlyRecreatingActivity field.
            case 1:
                ((androidx.core.app.LifecycleCheckCallbacks) this.argument).currentlyRecreatingActivity = this.target;
                return;
            // Detaches the callbacks in target from the Application in argument, so they stop
            // receiving activity lifecycle events.
            case 2:
                androidx.core.app.LifecycleCheckCallbacks callbacks = (androidx.core.app.LifecycleCheckCallbacks) this.target;
                ((Application) this.argument).unregisterActivityLifecycleCallbacks(callbacks);
                return;
            // Stops the activity in argument by reflection, passing target as the token and false
            // as the second argument.
            case 3:
                try {
                    Method method = androidx.core.app.ActivityRecreatorMethods.performStopWithReason;
                    Object token = this.target;
                    // Prefers the stop method that also takes a reason string; when that one was
                    // not found, the older stop method without the reason is used instead.
                    if (method != null) {
                        method.invoke(this.argument, token, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        androidx.core.app.ActivityRecreatorMethods.performStop.invoke(this.argument, token, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException e) {
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with "Unable to stop" is rethrown; for example an
                    // IllegalStateException with that same message is swallowed because its class
                    // differs, and so is a plain RuntimeException with a null message.
                    if (e.getClass() != RuntimeException.class || e.getMessage() == null || !e.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw e;
                } catch (Throwable e) {
                    return;
                }
            case 4:
                abortTask();
                return;
            // Runs the task in argument and then finishes the owner in target; the owner is
            // finished both after a normal run and when the task throws.
            case 5:
                Object owner = this.target;
                try {
                    ((Runnable) this.argument).run();
                } catch (Throwable e) {
                    ImageUtils.finish(owner);
                    throw null;
                }
                ImageUtils.finish(owner);
                throw null;
            // Logs the id of the work spec in argument and then hands that spec to the scheduler
            // of the runner in target.
            case 6:
                Logger logger = Logger.get();
                int i = DelayedWorkRunner.counter;
                logger.debug(DelayedWorkRunner.TAG, String.format("Scheduling work %s", ((WorkSpec) this.argument).id));
                ((DelayedWorkRunner) this.target).scheduler.schedule((WorkSpec) this.argument);
                return;
            case 7:
                // Each observer in the list gets the source's current value, read afresh on every
                // pass, and is then notified with its own key; an empty list does nothing.
                Iterator it = ((List) this.argument).iterator();
                while (it.hasNext()) {
                    ValueObserver observer = (ValueObserver) it.next();
                    observer.value = ((ValueSource) this.target).current;
                    observer.onChanged(observer.key, observer.value);
                }
                return;
            // Runs the task in target for a serial runner.
            case 8:
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    ((SerialRunner) this.argument).scheduleNext();
                }
            case 9:
                finishWork();
                return;
            // Forwards the touch event in argument to the child view with long-click turned off,
            // then marks the child pressed before the ripple may start.
            case 10:
                MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) this.target;
                materialRippleLayout.eventCancelled = false;
                materialRippleLayout.childView.setLongClickable(false);
                materialRippleLayout.childView.onTouchEvent((MotionEvent) this.argument);
                materialRippleLayout.childView.setPressed(true);
                // The ripple animation only starts when rippleOverlay is set and rippleRunning is not; a
                // running animation is cancelled first so two never overlap.
                if (materialRippleLayout.rippleOverlay && !materialRippleLayout.rippleRunning) {
                    Animator animator = materialRippleLayout.rippleAnimator;
                    if (animator != null) {
                        animator.cancel();
                    }
                    // Animates from radius up to 1.2 times the view's diagonal, so the ripple
                    // covers the corners; for a 300 by 400 view the diagonal is 500 and the end
                    // value 600, over 2500 ms.
                    materialRippleLayout.rippleAnimator = ObjectAnimator.ofFloat(materialRippleLayout, materialRippleLayout.radiusProperty, materialRippleLayout.radius, (float) (Math.sqrt(Math.pow(materialRippleLayout.getHeight(), 2.0d) + Math.pow(materialRippleLayout.getWidth(), 2.0d)) * 1.2f)).setDuration(2500L);
                    materialRippleLayout.rippleAnimator.setInterpolator(new LinearInterpolator());
                    materialRippleLayout.rippleAnimator.start();
                    return;
                }
                return;
            // Runs the task in argument on the calling thread.
            case 11:
                // Lowered to Android's background level before the task runs on this
                // thread.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.argument).run();
                return;
            // Runs the task in argument under the thread settings held in target.
            case 12:
                // With penaltyDeath, any network call made by the task on this thread ends the
                // process rather than only being logged.
                if (((ThreadConfig) this.target).preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.argument).run();
                    return;
                } catch (Throwable e) {
                    // The strategy's kind value decides what happens to a task failure: 21 and 22
                    // drop it, any other value rethrows it wrapped.
                    switch (((KindPageTransformer) ((ThreadConfig) this.target).throwableStrategy).kind) {
                        case 21:
                            return;
                        case 22:
                            if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                                return;
                            }
                            return;
                        default:
                            throw new RuntimeException("Request threw uncaught throwable", e);
                    }
                }
            // Reports the outcome of a finished future to the callback; Futures.getDone expects
            // the future to be done already and does not wait for it.
            case 13:
                FutureCallback callback = (FutureCallback) this.target;
                Future future = (Future) this.argument;
                Object result;
                try {
                    result = Futures.getDone(future);
                } catch (ExecutionException e) {
                    // An ExecutionException is unwrapped, so the callback sees the exception the
                    // task itself threw.
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    // A cancelled future surfaces here, as Futures.getDone throws
                    // CancellationException, which is a RuntimeException.
                    callback.onFailure(e);
                    return;
                } catch (Error e) {
                    callback.onFailure(e);
                    return;
                }
                // onSuccess is called outside the try, so an exception thrown by the callback
                // itself is not fed back into onFailure.
                callback.onSuccess(result);
                return;
            case 14:
                showFailureToast();
                return;
            // Delivers the task result to the delegate while holding the notifier's lock; when no
            // delegate is set the result is dropped.
            case 15:
                synchronized (((CompletionNotifier) this.target).lock) {
                    NavHandler listener = (NavHandler) ((CompletionNotifier) this.target).delegate;
                    if (listener != null) {
                        listener.onResult(((TaskResult) this.argument).getResult());
                    }
                }
                return;
            // Hands the resolve result in argument to the API client held by the connection task
            // in target.
            case 16:
                HuaweiApiClientImpl.setSessionResult(((ConnectionTask) this.target).client, (ResolveResult) this.argument);
                return;
            // Same as kind 16, but the result is stored as the connect result instead of the
            // session result.
            case 17:
                HuaweiApiClientImpl.setConnectResult(((ConnectionTask) this.target).client, (ResolveResult) this.argument);
                return;
            // Matches the two-argument constructor, which puts the WebView in argument and the URL
            // in target.
            case 18:
                ((WebView) this.argument).loadUrl((String) this.target);
                return;
            // Kinds 19 and 20 do the same thing; they differ only in the holder type their
            // constructors take.
            case 19:
                ((WebView) this.argument).destroy();
                return;
            case 20:
                ((WebView) this.argument).destroy();
                return;
            // Applies a processed bitmap to the editor in target once processing has finished.
            case 21:
                ImageEditorActivity editorActivity = (ImageEditorActivity) this.target;
                Bitmap bitmap = ImageEditorActivity.sourceBitmap;
                Dialog dialog = editorActivity.progressDialog;
                // The progress dialog is dismissed only when it exists and is showing, so a dialog
                // that was never created or already closed is skipped.
                if (dialog != null && dialog.isShowing()) {
                    editorActivity.progressDialog.dismiss();
                }
                // Takes the first element of the Bitmap array in argument; an empty array throws
                // ArrayIndexOutOfBoundsException here.
                editorActivity.processedBitmap = ((Bitmap[]) this.argument)[0];
                editorActivity.applyDefaultShadow();
                // The result image is pushed to the canvas after the preview is refreshed.
                editorActivity.currentPreset.image = editorActivity.processedBitmap;
                editorActivity.binding.canvasView.setPreset(editorActivity.currentPreset);
                return;
            // Saves the bitmap in argument as a PNG named with the current time in milliseconds
            // and records where it went in the activity's pendingUri.
            case 22:
                Bitmap bitmap2 = (Bitmap) this.argument;
                ProfileActivity profileActivity;
                OutputStream openOutputStream;
                // From Android Q on, the image goes through MediaStore into Pictures/Drop Shadow;
                // older versions write the file directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    profileActivity = (ProfileActivity) this.target;
                    ContentResolver contentResolver = profileActivity.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", "dropshadow_" + System.currentTimeMillis() + ".png");
                    contentValues.put("mime_type", "image/png");
                    contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "Drop Shadow");
                    Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    try {
                        openOutputStream = contentResolver.openOutputStream(insert);
                    } catch (FileNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    // Reads the file path from the _data column of the new entry; when the cursor
                    // is null or has no row, pendingUri keeps its previous value.
                    Cursor dataCursor = profileActivity.getApplicationContext().getContentResolver()
                            .query(insert, new String[]{"_data"}, null, null, null);
                    if (dataCursor != null) {
                        try {
                            if (dataCursor.moveToFirst()) {
                                profileActivity.pendingUri = Uri.parse(dataCursor.getString(0));
                            }
                        } finally {
                            dataCursor.close();
                        }
                    }
                } else {
                    // Writes into the public Pictures/Drop Shadow/Image folder and creates it
                    // first when it is missing.
                    profileActivity = (ProfileActivity) this.target;
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Drop Shadow/Image");
                    // The name ends in .png, as the bitmap is always compressed as PNG below.
                    String str = "dropshadow_" + System.currentTimeMillis() + ".png";
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file2 = new File(file.getAbsolutePath() + "/" + str);
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("_display_name", str);
                    contentValues2.put("title", str);
                    contentValues2.put("_data", file2.getAbsolutePath());
                    new File(file, app.compat.ImageUtils.concatTwo(str, ".jpg"));
                    try {
                        openOutputStream = new FileOutputStream(file2);
                    } catch (FileNotFoundException e) {
                        // A file that cannot be opened ends up as a RuntimeException here, as in
                        // the MediaStore branch, instead of a null stream.
                        throw new RuntimeException(e);
                    }
                    // On this path pendingUri holds a plain file path rather than a content URI.
                    profileActivity.pendingUri = Uri.parse(file2.getAbsolutePath());
                }
                Objects.toString(profileActivity.pendingUri);
                // PNG is lossless, so the quality value of 100 is ignored by compress.
                bitmap2.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                try {
                    openOutputStream.flush();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                } finally {
                    // The stream is closed even when the flush fails.
                    try {
                        openOutputStream.close();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                Objects.toString(profileActivity.pendingUri);
                // Posted only after the stream has been closed, so the follow-up step on the main
                // thread sees the finished file.
                profileActivity.mainHandler.post(new AppStepRunnable(this, 18));
                return;
            case 23:
                // Loads the saved presets whose circle-crop flag equals the fragment's circleMode,
                // adds them to its list and then posts a follow-up step.
                PresetListFragment loader = (PresetListFragment) this.target;
                ArrayList presets = loader.presets;
                GrsCacheHolder queryDao = loader.database.getPresetDao();
                int circleCrop = loader.circleMode;
                // The query has one placeholder, bound at index 1 with circleMode on the next
                // line.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shadow_preset WHERE isCircleCrop = ?", 1);
                query.bindLong(1, circleCrop);
                Cursor cursor = queryDao.database.query(query);
                ArrayList loaded;
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // missing; the catch below still closes the cursor and releases the query.
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow("preset_id");
                    int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("presetName");
                    int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("shadowStylePos");
                    int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("backgroundColor");
                    int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("shadowColor");
                    int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("scale");
                    int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("cornerRadius");
                    int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("shadowRadius");
                    int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("shadowX");
                    int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("shadowY");
                    int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("shadowOpacity");
                    int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("bgColorOpacity");
                    int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("shadowValues");
                    int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("bitmapValues");
                    int columnIndexOrThrow15 = cursor.getColumnIndexOrThrow("filterProgress");
                    int columnIndexOrThrow16 = cursor.getColumnIndexOrThrow("filter_id");
                    int columnIndexOrThrow17 = cursor.getColumnIndexOrThrow("filter_position");
                    int columnIndexOrThrow18 = cursor.getColumnIndexOrThrow("back_pattern_position");
                    int columnIndexOrThrow19 = cursor.getColumnIndexOrThrow("back_color_position");
                    int columnIndexOrThrow20 = cursor.getColumnIndexOrThrow("blur_progress");
                    int columnIndexOrThrow21 = cursor.getColumnIndexOrThrow("isCircleCrop");
                    int columnIndexOrThrow22 = cursor.getColumnIndexOrThrow("photo_scale");
                    int columnIndexOrThrow23 = cursor.getColumnIndexOrThrow("border_color_position");
                    int columnIndexOrThrow24 = cursor.getColumnIndexOrThrow("border_color");
                    int columnIndexOrThrow25 = cursor.getColumnIndexOrThrow("bg_border_Scale");
                    int columnIndexOrThrow26 = cursor.getColumnIndexOrThrow("bgBorderColor");
                    int columnIndexOrThrow27 = cursor.getColumnIndexOrThrow("back_path");
                    int columnIndexOrThrow28 = cursor.getColumnIndexOrThrow("isBgApplied");
                    // Sized from the row count so the list does not grow while rows are read.
                    loaded = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        NewPreset preset = new NewPreset();
                        preset.id = cursor.getInt(columnIndexOrThrow);
                        preset.presetName = cursor.getString(columnIndexOrThrow2);
                        preset.shadowStylePos = cursor.getInt(columnIndexOrThrow3);
                        // Several columns go to fields with different names, for example
                        // backgroundColor into textureId and scale into shadowSize; keep this
                        // mapping when changing either side.
                        preset.textureId = cursor.getInt(columnIndexOrThrow4);
                        preset.shadowColor = cursor.getInt(columnIndexOrThrow5);
                        preset.shadowSize = cursor.getFloat(columnIndexOrThrow6);
                        preset.shadowBlur = cursor.getFloat(columnIndexOrThrow7);
                        preset.shadowSpread = cursor.getFloat(columnIndexOrThrow8);
                        preset.offsetX = cursor.getFloat(columnIndexOrThrow9);
                        preset.offsetY = cursor.getFloat(columnIndexOrThrow10);
                        preset.shadowOpacity = cursor.getFloat(columnIndexOrThrow11);
                        preset.textureAmount = cursor.getFloat(columnIndexOrThrow12);
                        preset.shadowPosition = cursor.getString(columnIndexOrThrow13);
                        preset.bitmapPosition = cursor.getString(columnIndexOrThrow14);
                        preset.filterIntensity = cursor.getInt(columnIndexOrThrow15);
                        preset.filterId = cursor.getInt(columnIndexOrThrow16);
                        preset.filterPosition = cursor.getInt(columnIndexOrThrow17);
                        preset.texturePosition = cursor.getInt(columnIndexOrThrow18);
                        preset.colorPosition = cursor.getInt(columnIndexOrThrow19);
                        preset.backgroundBlur = cursor.getInt(columnIndexOrThrow20);
                        preset.circleMode = cursor.getInt(columnIndexOrThrow21);
                        preset.borderWidth = cursor.getFloat(columnIndexOrThrow22);
                        preset.borderColor = cursor.getInt(columnIndexOrThrow23);
                        preset.backgroundColor = cursor.getInt(columnIndexOrThrow24);
                        preset.outlineSize = cursor.getFloat(columnIndexOrThrow25);
                        preset.outlineColor = cursor.getInt(columnIndexOrThrow26);
                        preset.backgroundData = cursor.getString(columnIndexOrThrow27);
                        preset.hasBackground = cursor.getInt(columnIndexOrThrow28);
                        loaded.add(preset);
                    }
                } catch (Throwable e) {
                    cursor.close();
                    query.release();
                    throw e;
                }
                cursor.close();
                query.release();
                // The list is filled only after every row has been read, so a failure partway
                // through leaves presets unchanged.
                presets.addAll(loaded);
                ((Handler) this.argument).post(new AppStepRunnable(this, 22));
                return;
            // Deletes the preset in argument by id inside a transaction, using the DAO's shared
            // delete statement.
            case 24:
                GrsCacheHolder deleteDao = ((PresetListFragment) this.target).database.getPresetDao();
                int presetId = ((NewPreset) this.argument).id;
                SupportSQLiteStatement statement = deleteDao.deleteByIdQuery.acquire();
                deleteDao.database.beginTransaction();
                try {
                    statement.bindLong(1, presetId);
                    statement.executeUpdateDelete();
                    // Marks the transaction successful only after the delete has run; if
                    // executeUpdateDelete throws, endTransaction rolls the delete back.
                    deleteDao.database.setTransactionSuccessful();
                    return;
                } finally {
                    deleteDao.database.endTransaction();
                    // Released after the transaction ends so the shared statement can be acquired
                    // again by later deletes.
                    deleteDao.deleteByIdQuery.release(statement);
                }
            case 25:
                // Runs queued tasks and hands back to the dispatcher after 16 in a row if it asks for it.
                LimitedRunner runner;
                // Counts tasks run in this batch.
                int count = 0;
                do {
                    try {
                        ((Runnable) this.argument).run();
                    } catch (Throwable e) {
                        // A failing task is passed to the coroutine exception handler, so it does
                        // not stop the loop.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                    }
                    runner = (LimitedRunner) this.target;
                    AtomicIntegerFieldUpdater updater = LimitedRunner.RUNNING;
                    // When the queue is empty the loop ends without re-dispatching.
                    Runnable next = runner.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.argument = next;
                } while (++count < 16 || !runner.dispatcher.isDispatchNeeded(runner));
                runner.dispatcher.dispatch(runner, this);
                return;
            // The continuation is intercepted first, so it resumes through its own dispatcher,
            // with the exception in target as its failure.
            default:
                IntrinsicsKt.intercepted((Continuation) this.argument).resumeWith(ResultKt.createFailure((Exception) this.target));
                return;
        }
    }

    /**
     * Only kind 13 gets a custom string, naming the callback; every other kind uses Object's
     * default.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 13:
                FutureCallback callback = (FutureCallback) this.target;
                return MoreObjects.toStringHelper(TaskRunnable.class.getSimpleName()).addValue(callback).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Called only from kind 4; it reads target as a task handle.
     */
    private void abortTask() {
        ((TaskHandle) this.target).getClass();
        throw null;
    }

    /**
     * Called by kind 14; the profile delegate is read under the notifier's lock, and nothing
     * happens when it is null.
     */
    private final void showFailureToast() {
        synchronized (((CompletionNotifier) this.target).lock) {
            ProfileResultCallback profileCallback = (ProfileResultCallback) ((CompletionNotifier) this.target).delegate;
            if (profileCallback != null) {
                ((TaskResult) this.argument).getException();
                ProfileActivity profileActivity = profileCallback.activity;
                // The photo view is reset to the previously selected bitmap before the failure
                // toast is shown.
                profileActivity.binding.photoView.setImageBitmap(profileActivity.selectedBitmap);
                Toast.makeText(profileCallback.activity, "fail2", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called by kind 9 to complete the worker's future once its delegated work is ready.
     */
    private void finishWork() {
        // Reads areConstraintsUnmet and completes the future under the worker's lock so both happen as one
        // step.
        synchronized (((ConstraintTrackingWorker) this.target).lock) {
            // When areConstraintsUnmet is set, the future is completed with a new result instead of being
            // linked to the argument future.
            if (((ConstraintTrackingWorker) this.target).areConstraintsUnmet) {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // A retry result makes WorkManager run the work again later instead of treating it
                // as finished.
                androidx.work.ListenableWorker.Result result = androidx.work.ListenableWorker.Result.retry();
                constraintTrackingWorker.future.set(result);
            } else {
                ((ConstraintTrackingWorker) this.target).future.setFuture((ListenableFuture) this.argument);
            }
        }
    }

    /**
     * Note the parameter order (argument, target, kind), which differs from the constructor at the
     * end; both set the same three fields.
     */
    public TaskRunnable(Object argument, Object target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Fixes the kind to 18, the page-loading job.
     */
    public TaskRunnable(WebView webView, String url) {
        this.kind = 18;
        this.argument = webView;
        this.target = url;
    }

    /**
     * Fixes the kind to 19; the holder is kept as target, while run only uses its web view taken
     * from argument.
     */
    public TaskRunnable(WebViewHolder holder) {
        this.kind = 19;
        this.target = holder;
        this.argument = holder.webView;
    }

    /**
     * Fixes the kind to 20, which destroys the holder's web view the same way as kind 19.
     */
    public TaskRunnable(WebPageHolder holder) {
        this.kind = 20;
        this.target = holder;
        this.argument = holder.webView;
    }

    /**
     * Takes the kind first; use this order or the one at the earlier constructor consistently,
     * since swapping target and argument breaks the casts in run.
     */
    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
