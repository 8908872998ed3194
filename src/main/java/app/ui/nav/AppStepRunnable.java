/*
 * Runs one of many small UI routines chosen by step, reaching its target through the owner object
 * it was built with, so one Runnable class serves the image editor, the album picker, the profile
 * screen, the preset list and dialog, and the splash and app-open ads. Even steps 4 to 14 set an
 * editor background drawable, install the template and post the odd step just below them. Step 2
 * posts step 1 directly, and step 0 posts EditorStepRunnable step 29. Step 17 reads albums from
 * the media store and posts step 16 to show them. Step 15 applies a bitmap prepared by
 * BitmapLoadRunnable.
 */
package app.ui.nav;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import album.AlbumHelper;

import app.ads.NativeAdHelper;
import app.compat.AlertDialogHolder;
import app.compat.AlertDialogParams;
import app.task.TaskRunnable;
import app.ui.ItemAdapter;
import app.ui.fragment.PresetDialogHolder;
import app.ui.fragment.PresetListFragment;
import app.ui.fragment.PresetStore;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.activity.ImageSelectionActivity;
import drop.shadow.dropshadow.activity.ProfileActivity;
import drop.shadow.dropshadow.activity.ShareActivity;
import drop.shadow.dropshadow.activity.SplashScreen;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;
import drop.shadow.dropshadow.googlestartupad.AppOpenManager;

import editor.preset.NewPreset;
import editor.preset.Preset;

import holder.ActivityHolder;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import progress.ProgressHolder;

import androidx.core.content.ContextCompat;

import tasks.EditorTask;

import utils.AppUtils;

/**
 * Each instance is a one-shot task whose meaning is fixed by step; the cast in each case decides
 * which type owner must be, and a wrong pairing fails with ClassCastException at run time.
 */
public final class AppStepRunnable implements Runnable {

    /**
     * Selects the case in run; any value not listed, including negatives and anything above 23,
     * falls to the default app-open ad case.
     */
    public final int step;
    /**
     * For the odd steps 1 to 13 and for step 16, this is the AppStepRunnable that posted this
     * one, so the real target is reached through owner.owner.
     */
    public final Object owner;

    /**
     * Nothing is checked here; the owner's type is only tested by the cast inside run.
     */
    public AppStepRunnable(Object owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every case ends in break, so each run performs exactly one routine; the default needs
        // none because it is last.
        switch(step) {
            case 0:

                // Step 0 stores the drawable on the activity before TemplateStepRunnable.install
                // is called, then continues with EditorStepRunnable step 29 rather than an odd
                // AppStepRunnable step.
                ImageEditorActivity activity = ((EditorClickListener)owner).activity;
                Context applicationContext = activity.getApplicationContext();
                activity.backgroundDrawable = ContextCompat.getDrawable(applicationContext,R.drawable.baseline_circle_notifications_24);
            TemplateStepRunnable.install(((EditorClickListener)owner).activity);

            ((EditorClickListener)owner).activity.delayHandler.post(new EditorStepRunnable(this,29));
            break;


            case 1:

                // Step 1 is posted by step 2 with that step as owner, so the editor is two hops
                // away. Unlike the other odd steps, it first marks the shared static editorState
                // as having a background and reloads the image at imagePath, then runs the shadow
                // sequence with the default background colour.
                AppStepRunnable parent = (AppStepRunnable)owner;

                ImageEditorActivity editorActivity = ((EditorClickListener)parent.owner).activity;
                ImageEditorActivity.editorState.hasBackground = 1;
                editorActivity.loadImageForPreset(editorActivity.imagePath);

                ((EditorClickListener)parent.owner).activity.resetShadowOffset();

                ((EditorClickListener)parent.owner).activity.applyHardShadow();

                ((EditorClickListener)parent.owner).activity.applyDefaultBackgroundColor();

                ((EditorClickListener)parent.owner).activity.applyDefaultShadow();

                ((EditorClickListener)parent.owner).activity.showBaseImage();

                ((EditorClickListener)parent.owner).activity.dismissProgressDialog();
                break;


            // Step 2 skips the drawable and template work of the other even steps and only queues
            // step 1, passing itself so step 1 can reach the listener.
            case 2:
                ((EditorClickListener)owner).activity.delayHandler.post(new AppStepRunnable(this,1));
            break;

            case 3:

                // Steps 3, 5, 7, 9 and 11 run the same sequence: reset the shadow offset, apply
                // the hard shadow, the alternate background colour and the default shadow, show
                // the base image, and dismiss the progress dialog only after all of these.
                AppStepRunnable parent3 = (AppStepRunnable)owner;

                ((EditorClickListener)parent3.owner).activity.resetShadowOffset();

                ((EditorClickListener)parent3.owner).activity.applyHardShadow();

                ((EditorClickListener)parent3.owner).activity.applyAlternateBackgroundColor();

                ((EditorClickListener)parent3.owner).activity.applyDefaultShadow();

                ((EditorClickListener)parent3.owner).activity.showBaseImage();

                ((EditorClickListener)parent3.owner).activity.dismissProgressDialog();
            break;

            case 4:
                // Steps 4, 6, 8, 10, 12 and 14 differ only in the drawable they load, and each
                // posts the odd step one below itself. For example, step 10 sets the shield
                // drawable and queues step 9. Step 14 loads the same drawable as step 12 but is
                // followed by step 13, which uses the default background colour instead of the
                // alternate one.
                ImageEditorActivity activity1 = ((EditorClickListener)owner).activity;
                Context applicationContext1 = activity1.getApplicationContext();
                activity1.backgroundDrawable = ContextCompat.getDrawable(applicationContext1,R.drawable.user_circle_solid);
            TemplateStepRunnable.install(((EditorClickListener)owner).activity);

            ((EditorClickListener)owner).activity.delayHandler.post(new AppStepRunnable(this,3));
            break;

            case 5:
                // Posted by step 6; same sequence as step 3.
                AppStepRunnable parent5 = (AppStepRunnable)owner;

                ((EditorClickListener)parent5.owner).activity.resetShadowOffset();

                ((EditorClickListener)parent5.owner).activity.applyHardShadow();

                ((EditorClickListener)parent5.owner).activity.applyAlternateBackgroundColor();

                ((EditorClickListener)parent5.owner).activity.applyDefaultShadow();

                ((EditorClickListener)parent5.owner).activity.showBaseImage();

                ((EditorClickListener)parent5.owner).activity.dismissProgressDialog();
            break;

            case 6:
                ImageEditorActivity activity2 = ((EditorClickListener)owner).activity;
                Context applicationContext2 = activity2.getApplicationContext();
                activity2.backgroundDrawable = ContextCompat.getDrawable(applicationContext2,R.drawable.magnifying_glass_solid);
            TemplateStepRunnable.install(((EditorClickListener)owner).activity);

            ((EditorClickListener)owner).activity.delayHandler.post(new AppStepRunnable(this,5));
            break;

            case 7:
                // Posted by step 8; same sequence as step 3.
                AppStepRunnable parent7 = (AppStepRunnable)owner;

                ((EditorClickListener)parent7.owner).activity.resetShadowOffset();

                ((EditorClickListener)parent7.owner).activity.applyHardShadow();

                ((EditorClickListener)parent7.owner).activity.applyAlternateBackgroundColor();

                ((EditorClickListener)parent7.owner).activity.applyDefaultShadow();

                ((EditorClickListener)parent7.owner).activity.showBaseImage();

                ((EditorClickListener)parent7.owner).activity.dismissProgressDialog();
            break;

            case 8:
                ImageEditorActivity activity3 = ((EditorClickListener)owner).activity;
                Context applicationContext3 = activity3.getApplicationContext();
                activity3.backgroundDrawable = ContextCompat.getDrawable(applicationContext3,R.drawable.lock_solid);
            TemplateStepRunnable.install(((EditorClickListener)owner).activity);

            ((EditorClickListener)owner).activity.delayHandler.post(new AppStepRunnable(this,7));
            break;

            case 9:
                // Posted by step 10; same sequence as step 3.
                AppStepRunnable parent9 = (AppStepRunnable)owner;

                ((EditorClickListener)parent9.owner).activity.resetShadowOffset();

                ((EditorClickListener)parent9.owner).activity.applyHardShadow();

                ((EditorClickListener)parent9.owner).activity.applyAlternateBackgroundColor();

                ((EditorClickListener)parent9.owner).activity.applyDefaultShadow();

                ((EditorClickListener)parent9.owner).activity.showBaseImage();

                ((EditorClickListener)parent9.owner).activity.dismissProgressDialog();
            break;

            case 10:
                ImageEditorActivity activity4 = ((EditorClickListener)owner).activity;
                Context applicationContext4 = activity4.getApplicationContext();
                activity4.backgroundDrawable = ContextCompat.getDrawable(applicationContext4,R.drawable.shield_solid);
            TemplateStepRunnable.install(((EditorClickListener)owner).activity);

            ((EditorClickListener)owner).activity.delayHandler.post(new AppStepRunnable(this,9));
            break;

            case 11:
                // Posted by step 12; same sequence as step 3.
                AppStepRunnable parent11 = (AppStepRunnable)owner;

                ((EditorClickListener)parent11.owner).activity.resetShadowOffset();

                ((EditorClickListener)parent11.owner).activity.applyHardShadow();

                ((EditorClickListener)parent11.owner).activity.applyAlternateBackgroundColor();

                ((EditorClickListener)parent11.owner).activity.applyDefaultShadow();

                ((EditorClickListener)parent11.owner).activity.showBaseImage();

                ((EditorClickListener)parent11.owner).activity.dismissProgressDialog();
            break;

            case 12:
                ImageEditorActivity activity5 = ((EditorClickListener)owner).activity;
                Context applicationContext5 = activity5.getApplicationContext();
                activity5.backgroundDrawable = ContextCompat.getDrawable(applicationContext5,R.drawable.shopping_cart_solid);
            TemplateStepRunnable.install(((EditorClickListener)owner).activity);

            ((EditorClickListener)owner).activity.delayHandler.post(new AppStepRunnable(this,11));
            break;

            case 13:
                // Posted by step 14. Unlike steps 3 to 11, it applies the default background
                // colour, which matches step 1 without step 1's reload.
                AppStepRunnable parent13 = (AppStepRunnable)owner;

                ((EditorClickListener)parent13.owner).activity.resetShadowOffset();

                ((EditorClickListener)parent13.owner).activity.applyHardShadow();

                ((EditorClickListener)parent13.owner).activity.applyDefaultBackgroundColor();

                ((EditorClickListener)parent13.owner).activity.applyDefaultShadow();

                ((EditorClickListener)parent13.owner).activity.showBaseImage();

                ((EditorClickListener)parent13.owner).activity.dismissProgressDialog();
            break;

            case 14:
                ImageEditorActivity activity6 = ((EditorClickListener)owner).activity;
                Context applicationContext6 = activity6.getApplicationContext();
                activity6.backgroundDrawable = ContextCompat.getDrawable(applicationContext6,R.drawable.shopping_cart_solid);
            TemplateStepRunnable.install(((EditorClickListener)owner).activity);

            ((EditorClickListener)owner).activity.delayHandler.post(new AppStepRunnable(this,13));
            break;

            case 15:

                // Step 15 is posted on the activity's uiHandler once BitmapLoadRunnable has
                // finished; the loader sets errorFlag[0] when its Glide load fails.
                BitmapLoadRunnable loader = (BitmapLoadRunnable)owner;

                if (!loader.errorFlag[0]) {
                    loader.activity.presetChanged = true;
                    loader.activity.isImageLoaded = false;
                    loader.activity.showSeekPanel();

                    // The new background is drawn with the blur seek bar's present value, read
                    // after the panel is shown, rather than a reset value.
                    int progress = loader.activity.binding.backgroundBlurSeekBar.getProgress();


                    // In currentPreset, texturePosition and backgroundData take the loader's
                    // values and colorPosition is cleared to -1; the same three writes are
                    // repeated on editorState below.
                    Preset currentPreset= loader.activity.currentPreset;
                    currentPreset.texturePosition = loader.position;
                    currentPreset.backgroundData = loader.imageName;
                    currentPreset.colorPosition = -1;

                    // presetCopy is the static editorState object itself, not a copy, so these
                    // writes are seen by every reader of ImageEditorActivity.editorState. It also
                    // gets hasBackground = 1, which currentPreset does not.
                    NewPreset presetCopy = ImageEditorActivity.editorState;
                    presetCopy.hasBackground = 1;
                    presetCopy.texturePosition = loader.position;
                    presetCopy.backgroundData = loader.imageName;

                    presetCopy.colorPosition = -1;

                    loader.activity.showBlurredBackground(progress);

                    loader.activity.resetSelectedTexture(true);
                } else {
                    // On failure no preset field or flag is touched; only a short toast is shown.
                    Toast.makeText(loader.activity, "Failed To Load Try Again !!", Toast.LENGTH_SHORT).show();
                }
            break;

            case 16:
                // Step 16 is posted by step 17 onto mainHandler with step 17's runnable as owner,
                // whose owner is the ImageSelectionActivity holding the album list built there.
                AppStepRunnable parent16 = (AppStepRunnable) owner;

                // With albums present, a native ad is loaded into the banner frames only when the
                // network is available. With none, the title text is shown, the banner is hidden,
                // and no adapter is set below.
                if (((ImageSelectionActivity)parent16.owner).images.size() > 0) {
                    ImageSelectionActivity activity16 = ((ImageSelectionActivity)parent16.owner);

                    if (AppUtils.isNetworkAvailable(activity16)) {
                        NativeAdHelper.loadNativeAd(activity16, activity16.binding.bannerLayout, activity16.binding.topFrame, activity16.binding.bottomFrame);
                    } else {
                        activity16.binding.bannerLayout.setVisibility(View.GONE);
                    }

                }else {
                    ((ImageSelectionActivity)parent16.owner).binding.titleText.setVisibility(View.VISIBLE);
                    ((ImageSelectionActivity)parent16.owner).binding.bannerLayout.setVisibility(View.GONE);
                }

                // The Ok button's DialogCancelListener gets this step as owner, with mode 1, and
                // params.cancelable is false.
                if (((ImageSelectionActivity)parent16.owner).images == null) {
                    ImageSelectionActivity activity16 = ((ImageSelectionActivity)parent16.owner);
                    AlertDialogHolder builder = new AlertDialogHolder(activity16.activity);
                    String message = ((ImageSelectionActivity)parent16.owner).getResources().getString(R.string.network_error_message);
                    AlertDialogParams params = (AlertDialogParams) builder.params;
                    params.message = message;
                    params.negativeButtonText = "Ok";
                    params.negativeButtonListener = new DialogCancelListener(this, 1);
                    params.cancelable = false;
                    builder.create().show();
                } else {
                    // The subtitle is set for any non-null list, even an empty one.
                    if (((ImageSelectionActivity)parent16.owner).images != null) {
                        if (((ImageSelectionActivity)parent16.owner).images.size() > 0) {
                            ImageSelectionActivity activity16 = ((ImageSelectionActivity)parent16.owner);
                            // A new AlbumListAdapter is built on each run and replaces the
                            // activity's adapter; its data field holds the same list object as the
                            // activity's images.
                            AlbumListAdapter albumAdapter = new AlbumListAdapter();
                            albumAdapter.data = activity16.images;
                            albumAdapter.context = activity16.activity;
                            LayoutInflater inflater = (LayoutInflater) activity16.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            activity16.adapter = albumAdapter;
                            ((ImageSelectionActivity)parent16.owner).binding.listView.setAdapter(((ImageSelectionActivity)parent16.owner).adapter);
                        }
                        ((ImageSelectionActivity)parent16.owner).binding.subtitleText.setText(R.string.you_have_total_albums);
                    }
                }


                // The dialog is dismissed only after the list is in place, and the field is nulled
                // so a later run of this step skips it.
                if (((ImageSelectionActivity)parent16.owner).progressDialog != null && ((ImageSelectionActivity)parent16.owner).progressDialog.isShowing()) {
                    ((ImageSelectionActivity)parent16.owner).progressDialog.dismiss();
                    ((ImageSelectionActivity)parent16.owner).progressDialog=null;
                }

            break;

            case 17:
            // Step 17 builds the album list from the media store, then always hands off to step 16
            // on mainHandler, even after a caught exception, so the progress dialog is still
            // dismissed there.
            ImageSelectionActivity selection = (ImageSelectionActivity) owner;

            try {
                // A fresh list replaces any previous one before querying, so step 16 never gets a
                // null list from this step, and a failed query leaves it empty or partly filled.
                selection.images = new ArrayList<>();

                // Bucket ids that already have an album entry
                ArrayList<String> uniqueFolderIds = new ArrayList<>();

                // API 29 and later query the external volume by name; older versions use the fixed
                // external content URI.
                Uri uri = (Build.VERSION.SDK_INT >= 29)
                        ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                String[] projection = new String[]{
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATE_MODIFIED
                };

                // Rows without a file path are left out of the album scan, though the All photos
                // query below does not filter them.
                String memSelection = MediaStore.Images.Media.DATA + " IS NOT NULL";

                // Rows are sorted newest first, so the first row met for a bucket supplies that
                // album's path and date. For example, if a bucket's images were modified at 300,
                // 200 and 100, the album takes the one at 300.
                Cursor memCursor = selection.getContentResolver().query(
                        uri,
                        projection,
                        memSelection,
                        null,
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                );

                // getColumnIndexOrThrow throws if a column is missing; that, or a null cursor,
                // ends the scan in the outer catch with whatever albums were added.
                int bucketNameCol = memCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int pathCol = memCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int dateCol = memCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
                int bucketIdCol = memCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);

                while (memCursor.moveToNext()) {
                    try {
                        String bucketName = memCursor.getString(bucketNameCol);
                        String data = memCursor.getString(pathCol);
                        String modifiedDate = memCursor.getString(dateCol);
                        String bucketId = memCursor.getString(bucketIdCol);

                        // Each bucket is added once, and rows with a null bucket id are skipped.
                        // uniqueFolderIds is a list, so each contains check scans all buckets seen
                        // so far.
                        if (bucketId != null && !uniqueFolderIds.contains(bucketId)) {
                            String formattedDate = AlbumHelper.formatDate(modifiedDate);

                            // Falls back to 1 when the bucket cannot be counted
                            int imageCount = 1;
                            // A second query per new bucket counts its images; it has no path
                            // filter, so it may include rows the scan skipped.
                            try {
                                Cursor countCursor = selection.getContentResolver().query(
                                        uri,
                                        null,
                                        "bucket_id=?",
                                        new String[]{bucketId},
                                        null
                                );
                                if (countCursor != null) {
                                    // getCount is used only when moveToNext finds a row, so an
                                    // empty result or a failed query keeps the count at 1. For
                                    // example, a bucket with 42 matching rows gets "42".
                                    imageCount = countCursor.moveToNext() ? countCursor.getCount() : 1;
                                    countCursor.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            selection.images.add(
                                    AlbumHelper.createAlbum(
                                            bucketId,
                                            bucketName,
                                            data,
                                            modifiedDate,
                                            formattedDate,
                                            String.valueOf(imageCount)
                                    )
                            );
                            // The id is recorded only after the album is added. If formatDate or
                            // createAlbum throws, the id stays unrecorded, and a later row of the
                            // same bucket can try again.
                            uniqueFolderIds.add(bucketId);
                        }
                    } catch (Exception e) {
                        // Failures on a single row are printed and skipped, so one bad row does
                        // not stop the scan.
                        e.printStackTrace();
                    }
                }
                memCursor.close();

                final String duplicateName = selection.getString(R.string.all_photos);

                // "All photos" entry, put in front of the albums
                Cursor positionCursor = selection.getContentResolver().query(
                        uri,
                        projection,
                        null,
                        null,
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                );

                // This unfiltered query's getCount gives the All photos count, so rows with a null
                // path are counted here even though the album scan left them out.
                int posDataCol = positionCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int posDateCol = positionCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);

                boolean foundAll = false;
                // The loop stops after the first row that yields an entry, which is the newest
                // image; a row that throws moves on to the next one. Because moveToNext is checked
                // before foundAll, the cursor steps once more before the loop ends.
                while (positionCursor.moveToNext() && !foundAll) {
                    try {
                        String bName = duplicateName;
                        String bId = "all_photos_dropshadow";
                        String bData = positionCursor.getString(posDataCol);
                        String bDate = positionCursor.getString(posDateCol);

                        // Inserted at index 0 so it leads the list: with albums A and B and 17
                        // rows in total, images becomes [All photos "17", A, B].
                        selection.images.add(
                                0,
                                AlbumHelper.createAlbum(
                                        bId,
                                        bName,
                                        bData,
                                        bDate,
                                        AlbumHelper.formatDate(bDate),
                                        String.valueOf(
                                                positionCursor.getCount()
                                        )
                                )
                        );
                        foundAll = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                positionCursor.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

            selection.mainHandler.post(new AppStepRunnable(this, 16));
            break;

            case 18:
                TaskRunnable task = (TaskRunnable) owner;
                // Step 18's TaskRunnable target is the ProfileActivity. This step opens
                // ShareActivity through imagePickerLauncher with the pending uri and "ratepop" set
                // to true, then finishes the profile screen straight after launching.
                Intent shareIntent = new Intent(((ProfileActivity)task.target), ShareActivity.class);
                shareIntent.putExtra("file_path_uri", ((ProfileActivity)task.target).pendingUri);
                shareIntent.putExtra("ratepop",true);
                ((ProfileActivity)task.target).imagePickerLauncher.launch(shareIntent);
                ((ProfileActivity)task.target).finish();
            break;

            // Step 19 expects a ProgressHolder whose dialog is a ProgressDialog; any other dialog
            // type fails the cast.
            case 19:
            ((ProgressDialog)((ProgressHolder) owner).dialog).dismiss();
            break;

            case 20:

                // Step 20 attaches the full-screen callback, with mode 0 and this step as owner,
                // before showing the splash screen's app-open ad, so the callback is in place for
                // that showing.
                SplashScreen splash = (SplashScreen)owner;

                splash.appOpenAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 0));

                splash.appOpenAd.show(splash);
            break;

            case 21:
            ((IndicatorSeekBar)owner).requestLayout();
            break;

            case 22:

                // Step 22 fills the preset list. Null and empty both show the empty-state text.
                // Otherwise a new ItemAdapter is set, its click and select listeners get separate
                // PresetStore instances over the same fragment, and long clicks go to
                // ActivityHolder mode 13.
                TaskRunnable task2 = (TaskRunnable) owner;
                PresetListFragment presetList = (PresetListFragment) task2.target;
                if (presetList.presets == null || presetList.presets.size() == 0) {
                    presetList.binding.textView.setVisibility(View.VISIBLE);
                } else {
                    presetList.adapter = new ItemAdapter(presetList.context, presetList.presets);
                    presetList.binding.recyclerView.setAdapter(presetList.adapter);
                    presetList.adapter.clickListener = new PresetStore(presetList);

                    presetList.adapter.longClickListener = new ActivityHolder(presetList,13);

                    presetList.adapter.selectListener = new PresetStore(presetList);
                }
            break;

            case 23:
                // Step 23 uses the app.worker TaskRunnable, not the imported app.task one; its
                // context is the dialog holder and its target is the entered preset name.
                app.worker.TaskRunnable taskRunnable = (app.worker.TaskRunnable) owner;
                PresetDialogHolder source = (PresetDialogHolder) taskRunnable.context;

                // A name already in use only sets an error on the input layout; the field is left
                // as it is and nothing is saved.
                if (source.hasPreset) {
                    source.binding.inputLayout.setError("Preset name already available");
                } else {

                    ImageEditorActivity editor;
                    // The field is cleared before saving; the name comes from taskRunnable.target,
                    // so clearing does not lose it.
                    source.binding.inputEditText.setText("");
                    // A new preset gets the name written into it and EditorTask mode 10. An
                    // existing one keeps its stored name field and gets the name passed separately
                    // with mode 3. Either branch saves nothing when the holder's preset is null.
                    if(source.isNewPreset){

                        NewPreset preset = source.preset;
                        editor = (ImageEditorActivity) source.host;

                        if (preset != null) {
                            preset.presetName = (String) taskRunnable.target;
                            // Each save gets its own single-thread executor, shut down once its
                            // one task is queued. The handler is bound to the main looper and
                            // handed to that work.
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            Handler handler = new Handler(Looper.getMainLooper());
                            executor.execute(new EditorTask(editor, preset.presetName, preset, handler, 10));
                            executor.shutdown();
                        }

                    }else {

                        editor = (ImageEditorActivity) source.host;

                        NewPreset nps = source.preset;
                        String pn = (String) taskRunnable.target;

                        if (nps != null) {
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            Handler handler = new Handler(Looper.getMainLooper());
                            executor.execute(new EditorTask(editor, pn, nps, handler, 3));
                            executor.shutdown();
                        }
                    }

                }
            break;

            default:

                // Any other step shows the app-open ad held by AppOpenManager on its
                // currentActivity, with callback mode 1 where the splash case uses 0.
                AppOpenManager splash2 = (AppOpenManager)owner;

                splash2.appOpenAd.setFullScreenContentCallback(new AdFullScreenCallback(this,1));

                splash2.appOpenAd.show(splash2.currentActivity);
        }
    }
}
