/*
 * Runs the drop-shadow editor screen. It loads a source image and shows it on a CanvasView over
 * either a solid colour or a picked background picture that is cropped to the current ratio and
 * blurred. Dialogs change the shadow and the scale, and renderOutput draws the final picture at
 * source resolution for saving. Every edit works on a CanvasState: the view's presets list is the
 * undo history and undonePresets is the redo list. Several edits copy currentState right after
 * recording it, so that later changes don't alter the stored entry. Loading, pre-M blurring and
 * saving run on single-thread executors through runnables that receive this activity, and they
 * rely on onCreate having set the binding, screenWidth and the default state.
 */
package drop.shadow.dropshadow.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.ui.binding.MainScreenBinding;

import dialogs.ColorPickerDialog;
import dialogs.PresetListDialog;
import dialogs.SavePresetDialog;
import dialogs.ScaleDialog;
import dialogs.ShadowDialog;

import drop.shadow.dropshadow.R;
import app.crop.ui.CanvasListener;

import drop.shadow.dropshadow.comman.CanvasView;
import drop.shadow.dropshadow.comman.SaveFileHelper;
import drop.shadow.dropshadow.database.PresetDatabase;

import editor.preset.NewPreset;

import extraction.ColorExtractor;
import extraction.ExtractTask;

import handlers.BlurRunnable;
import handlers.BlurSeekListener;
import handlers.MessageCallback;
import handlers.OverlayClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listeners.ExtractionListener;

import model.CanvasState;
import model.Shadow;
import model.ShadowOffset;

import saving.SaveImageRunnable;

import startup.StartupHelper;

import tasks.LoadImageRunnable;

import utils.BitmapUtils;

import views.ContainerSetup;

/**
 * Serves as the click listener for the buttons wired in onCreate, and as the listener object
 * handed to each dialog and to the canvas view.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, ColorPickerDialog.Listener, ShadowDialog.Listener, ScaleDialog.Listener, CanvasView.CanvasViewListener, PresetListDialog.SelectListener, PresetListDialog.EditListener, SavePresetDialog.Listener {
    /**
     * Static, so its values outlive one instance of the activity within the process. onCreate
     * fills in its defaults, and the save-preset click writes the canvas positions into it before
     * handing it to the save dialog.
     */
    public static NewPreset savedPresetSettings = new NewPreset();
    /**
     * Static image handed in from outside the activity. When it is set, onCreate loads it directly
     * and never reads the intent; onDestroy recycles it and clears it.
     */
    public static Bitmap sharedImage;
    /**
     * Static handler built in onCreate around MessageCallback, so other code can post to this
     * activity through it. finish drops its pending messages and clears the reference.
     */
    public static Handler sharedHandler;
    /**
     * Set by the first back press. A second press while it is still true leaves the screen.
     */
    public boolean backPressedOnce = false;
    public CanvasState currentState = new CanvasState();
    /**
     * Single thread, so the image load and any pre-M blur queued here run one after another in
     * submission order. onDestroy shuts it down.
     */
    public ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ProgressDialog progressDialog;
    public ColorPickerDialog colorPickerFragment;
    public ShadowDialog shadowFragment;
    public ScaleDialog scalingFragment;
    public Animation slideUpAnimation, slideDownAnimation;
    public ImageView closeRatioButton;
    public Button ratio16_9Button, ratio4_3Button, ratio1_1Button, ratio4_5Button, ratio9_16Button;
    /**
     * True once a background picture has been picked, and false again after a solid colour is
     * chosen. It decides whether the seek bar may show and whether renderOutput draws the
     * background picture.
     */
    public boolean blurApplied = false;
    public PresetDatabase presetDatabase;

    /**
     * Reset on each background pick, so that the first pushState after the pick adds exactly one
     * history entry.
     */
    public boolean historyInitialized = false;
    /**
     * Starting radius. It is also the seek bar's initial progress and the radius selectRatio uses
     * when it re-blurs after a ratio change.
     */
    public int blurRadius = 10;
    /**
     * Kept apart from backgroundExecutor, so a save never waits behind a queued load or blur.
     */
    public ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Reused across renderOutput calls, so the shadow layer set on it stays in place until it is
     * set again.
     */
    public Paint paint = new Paint();

    /**
     * Reused in renderOutput, first as the background destination and then as the image rectangle.
     */
    public RectF rectF = new RectF();
    /**
     * Read by every cropToRatio call and by selectRatio. Only the five ratio buttons change it.
     */
    public String ratio = "1:1";
    /**
     * Latest cropped and blurred background; the original decoded picture stays in
     * backgroundBitmap.
     */
    public Bitmap blurredBitmap = null;
    public Bitmap sourceBitmap = null;
    /**
     * Display width in pixels, set in onCreate. renderOutput and selectRatio divide or scale by
     * it.
     */
    public int screenWidth;
    /**
     * Receives the result of ImageSelectionActivity, which the gallery button launches. The picked
     * file arrives as the "path" extra. A result with no data only shows a toast and leaves the
     * background as it was.
     */
    public ActivityResultLauncher<Intent> pickBackgroundLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult activityResult) {
            Bitmap bitmap = sharedImage;
            if (activityResult.getData() != null) {
                // These flags are set before the decode. A file that does not decode gives no
                // background, and applyBlur then changes nothing.
                blurApplied = true;
                historyInitialized = false;
                showSeekBar();
                activityResult.getData().getStringExtra("path");
                String imgPath = activityResult.getData().getStringExtra("path");
                if (imgPath != null) {
                    try {
                        // Decodes with a requested size of 800 by 800. A failure is printed, and
                        // backgroundBitmap keeps whatever it held before.
                        backgroundBitmap = BitmapUtils.decodeSampledBitmap(imgPath, 800, 800);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Blurs with the seek bar's current position, which loadSourceImage set to
                    // blurRadius.
                    applyBlur(binding.backgroundBlurSeekBar.getProgress());
                }
            } else {
                Toast.makeText(MainActivity.this, "Error getting Background Image", Toast.LENGTH_SHORT).show();
            }
        }
    });

    /**
     * Shows currentState and appends it to the history. applyState then swaps in a fresh copy, so
     * later edits don't alter the appended entry.
     */
    public void refreshCanvas() {
        binding.canvasView.canvasState = currentState;
        binding.canvasView.invalidate();
        binding.canvasView.getPresets().add(currentState);
        applyState(currentState);
        if (currentState.useBackgroundImage) {
            Bitmap background = currentState.backgroundImage;
            if (background != null) {
                currentState.backgroundImage = background;
            }
        }
    }

    /**
     * Builds a new currentState with its own Shadow and ShadowOffset. The image, background,
     * colour, shadow colour, offset, blur, opacity and scale come from pState. The shadow radius,
     * the colour list and useBackgroundImage are kept from the current state. The seek bar is then
     * shown if the state uses a background picture that exists, and hidden otherwise; it animates
     * only when its visibility actually changes.
     */
    public final void applyState(CanvasState pState) {
        currentState = new CanvasState(pState.image, pState.backgroundImage, pState.backgroundColor, new Shadow(pState.shadow.color, new ShadowOffset(pState.shadow.offset.x, pState.shadow.offset.y), pState.shadow.blur, pState.shadow.opacity, currentState.shadow.radius), pState.scale, currentState.colors, currentState.useBackgroundImage);
        if (currentState.useBackgroundImage && currentState.backgroundImage != null) {
            if (binding.backgroundBlurSeekBar.getVisibility() == View.GONE) {
                binding.backgroundBlurSeekBar.startAnimation(slideUpAnimation);
                binding.backgroundBlurSeekBar.setVisibility(View.VISIBLE);
            }
        } else if (binding.backgroundBlurSeekBar.getVisibility() == View.VISIBLE) {
            binding.backgroundBlurSeekBar.startAnimation(slideDownAnimation);
            binding.backgroundBlurSeekBar.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces currentState with a copy marked as using a background picture. Only the first call
     * after historyInitialized is reset adds that copy to the history. applyBlur then sets the
     * copy's background, so the entry holds the first blur of each pick, and later seek changes
     * produce copies that are not recorded.
     */
    public final void pushState() {
        currentState = new CanvasState(currentState.image, currentState.backgroundImage, currentState.backgroundColor, new Shadow(currentState.shadow.color, new ShadowOffset(currentState.shadow.offset.x, currentState.shadow.offset.y), currentState.shadow.blur, currentState.shadow.opacity, currentState.shadow.radius), currentState.scale, currentState.colors, true);
        if (!historyInitialized) {
            historyInitialized = true;
            binding.canvasView.getPresets().add(currentState);
        }
    }

    /**
     * Prepares the editor for a new source image. It opens the preset database, derives the view's
     * scale multiplier from the aspect ratio, starts colour extraction and resets the history to a
     * single entry.
     */
    public void loadSourceImage(final Bitmap src) {
        binding.backgroundBlurSeekBar.setProgress(blurRadius);
        SharedPreferences prf = getSharedPreferences("SharedPrefs", MODE_PRIVATE);

        // On the first run noted in SharedPrefs, the database is built directly with destructive
        // migration and the flag is cleared. Later runs use PresetDatabase.getInstance.
        if (prf.getBoolean("firstTime", true)) {
            RoomDatabase.Builder<PresetDatabase> dbBuilder = Room.databaseBuilder(this, PresetDatabase.class, "shadowPreset.db");
            dbBuilder.fallbackToDestructiveMigration();
            presetDatabase = dbBuilder.build();
            prf.edit().putBoolean("firstTime", false).apply();
        } else {
            presetDatabase = PresetDatabase.getInstance(this);
        }

        sourceBitmap = src;

        // Divides the smaller side by the larger one. For 600 by 800, 0.75 plus 0.75 / 0.6 = 1.25
        // gives 2.0. Because the ratio is below 1, a non-square result stays under 2.67; a square
        // image takes 2.63 directly.
        float w = src.getWidth(), h = src.getHeight();
        if (w < h) {
            scaleMultiplier = (w / h) + ((w / h) / 0.6f);
        } else if (w > h) {
            scaleMultiplier = (h / w) + ((h / w) / 0.6f);
        } else if (w == h) {
            scaleMultiplier = 2.63f;
        }
        binding.canvasView.setMultiplier(scaleMultiplier);
        Bitmap scaled = BitmapUtils.scaleBitmap(src, 1f);
        currentState.image = scaled;
        ColorExtractor.Builder extractorBuilder = new ColorExtractor.Builder(scaled);
        ExtractionListener listener = new ExtractionListener(this);
        // Extraction runs on the shared AsyncTask thread pool, so it doesn't queue behind
        // backgroundExecutor. ExtractionListener gets this activity so it can deliver the result.
        new ExtractTask(extractorBuilder, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Bitmap[]{extractorBuilder.bitmap});
        // The history restarts with the new image as its only entry and the redo list is emptied,
        // so undo can't go back to an earlier image.
        binding.canvasView.getPresets().clear();
        binding.canvasView.getUndonePresets().clear();
        binding.canvasView.getPresets().add(currentState);
        // The copy is made after recording, so edits to currentState leave the recorded entry
        // alone.
        currentState = new CanvasState(currentState.image, currentState.backgroundImage, currentState.backgroundColor, new Shadow(currentState.shadow.color, new ShadowOffset(currentState.shadow.offset.x, currentState.shadow.offset.y), currentState.shadow.blur, currentState.shadow.opacity, currentState.shadow.radius), currentState.scale, currentState.colors, currentState.useBackgroundImage);
        binding.canvasView.canvasState = currentState;
        binding.canvasView.invalidate();
    }

    /**
     * Draws the final picture in three layers: the background picture or colour, the shadow as a
     * rounded rectangle, then the image stretched into that rectangle. Each screen measure from
     * the canvas view is multiplied by the larger image side and divided by screenWidth.
     */
    public Bitmap renderOutput() {
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap;
        // Example: a 2000 by 1500 image, a 1080-pixel screen and a 1080 by 1080 preview give
        // fullSize 2000 and a 2000 by 2000 output. The int product is taken before the division.
        int fullSizeSizeWidth = Math.max(currentState.image.getWidth(), currentState.image.getHeight());
        int previewWidth = binding.canvasView.getWidth();
        int previewHeight = binding.canvasView.getHeight();

        // The output is rendered at the source image's resolution instead of the screen's
        bitmap = Bitmap.createBitmap(previewWidth * fullSizeSizeWidth / screenWidth, previewHeight * fullSizeSizeWidth / screenWidth, config);

        Canvas canvas = new Canvas(bitmap);

        // The picture is used only while blurApplied is true. A state that still holds a picture
        // after a colour was picked draws the colour instead.
        if (currentState.backgroundImage != null && blurApplied) {
            rectF.set(0, 0, canvas.getWidth(), canvas.getHeight());
            canvas.drawBitmap(currentState.backgroundImage, null, rectF, null);
        } else if (currentState.backgroundColor != null) {
            canvas.drawColor(currentState.backgroundColor);
        }

        // Uses the same factor as the output size. In the example above, a left edge at 108 screen
        // pixels becomes 2000 * 108 / 1080 = 200.
        float leftRatio = fullSizeSizeWidth * binding.canvasView.getRectXPos() / (float) screenWidth;
        float topRatio = fullSizeSizeWidth * binding.canvasView.getRectYPos() / (float) screenWidth;
        float rightRatio = fullSizeSizeWidth * binding.canvasView.getRectRight() / (float) screenWidth;
        float bottomRatio = fullSizeSizeWidth * binding.canvasView.getRectBottom() / (float) screenWidth;
        rectF.set(leftRatio, topRatio, rightRatio, bottomRatio);

        if (currentState.shadow != null) {
            float[] shadowValues = binding.canvasView.getShadowValues();
            // Blur and offsets are scaled by the same factor as the image rectangle so the shadow
            // keeps its on-screen proportions. The corner radius from the view is used unscaled.
            float blurRadius = shadowValues[0] * fullSizeSizeWidth / (float) screenWidth;
            float dx = shadowValues[1] * fullSizeSizeWidth / (float) screenWidth;
            float dy = shadowValues[2] * fullSizeSizeWidth / (float) screenWidth;
            float radius = shadowValues[3];
            // Maps opacity from 0 to 1 onto alpha. For example, 0.55 gives (int) 140.24 = 140, and
            // 1.0 gives 254.
            int alpha = (int) (254.99f * (currentState.shadow.opacity));
            int color = ColorUtils.setAlphaComponent(currentState.shadow.color, alpha);

            paint.setShadowLayer(blurRadius, dx, dy, color);
            // The paint colour is transparent, so the rectangle body adds no colour of its own,
            // and the image drawn next covers it.
            canvas.drawRoundRect(rectF, radius * 2, radius * 2, paint);
        } else {
            canvas.drawRect(rectF, paint);
        }

        canvas.drawBitmap(currentState.image, null, rectF, null);

        return bitmap;
    }

    /**
     * Overwritten by loadSourceImage from the image's aspect ratio before it is given to the view.
     */
    public float scaleMultiplier = 1.75f;
    /**
     * Set to false when openTool starts a save.
     */
    public boolean saving;
    public MainScreenBinding binding;
    public Bitmap backgroundBitmap;

    public PresetListDialog presetListFragment;
    public SavePresetDialog presetSaveFragment;

    /**
     * Sets up the window, dialogs and listeners, and gives currentState its default shadow, scale,
     * background colour and palette. It then loads the image from sharedImage or from the
     * "imageUri" intent extra; with neither, it shows a toast and closes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Taken before anything reads screenWidth, because selectRatio and renderOutput size
        // everything from it.
        screenWidth = displayMetrics.widthPixels;
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_layout);
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down_layout);
        new SaveFileHelper(this);
        Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // From M on, the status bar gets light-status-bar icons on a white colour; older versions
        // get a black colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.white));

        presetListFragment = new PresetListDialog();
        presetListFragment.selectListener = this;
        presetListFragment.editListener = this;

        presetSaveFragment = new SavePresetDialog();
        presetSaveFragment.listener = this;
        // Created here, so each new instance replaces the static handler with one bound to itself.
        sharedHandler = new Handler(new MessageCallback(this));
        binding.adContainer.setVisibility(View.VISIBLE);

        ContainerSetup.setup(this, binding.adContainer, null);

        closeRatioButton = findViewById(R.id.close_ratio);
        ratio16_9Button = findViewById(R.id.button16_9);
        ratio4_3Button = findViewById(R.id.button4_3);
        ratio1_1Button = findViewById(R.id.button1_1);
        ratio4_5Button = findViewById(R.id.button4_5);
        ratio9_16Button = findViewById(R.id.button9_16);

        new StartupHelper(this);

        binding.saveButton.setOnClickListener(this);
        closeRatioButton.setOnClickListener(this);
        ratio16_9Button.setOnClickListener(this);
        ratio4_3Button.setOnClickListener(this);
        ratio1_1Button.setOnClickListener(this);
        ratio4_5Button.setOnClickListener(this);
        ratio9_16Button.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.backgroundButton.setOnClickListener(this);
        binding.shadowButton.setOnClickListener(this);
        binding.scaleButton.setOnClickListener(this);
        binding.ratioButton.setOnClickListener(this);
        binding.savePresetButton.setOnClickListener(this);
        binding.presetListButton.setOnClickListener(this);
        binding.galleryButton.setOnClickListener(this);
        binding.customColorButton.setOnClickListener(this);
        binding.redoButton.setOnClickListener(this);
        binding.undoButton.setOnClickListener(this);
        binding.panelOverlay.setOnClickListener(new OverlayClickListener(this));
        binding.backgroundBlurSeekBar.setOnSeekChangeListener(new BlurSeekListener(this));
        binding.canvasView.setCanvasViewListener(this);

        // Default state: shadow blur 0.06, offset (-0.12, 0.12), opacity 0.55, radius 1.0 and
        // scale 0.73.
        currentState.backgroundColor = -1;
        Shadow shadowEffect = new Shadow();
        shadowEffect.blur = 0.06f;
        shadowEffect.color = -16777216;
        shadowEffect.opacity = 0.55f;
        ShadowOffset shadowLocation = new ShadowOffset();
        shadowLocation.x = -0.12f;
        shadowLocation.y = 0.12f;
        shadowEffect.offset = shadowLocation;
        shadowEffect.radius = 1.0f;
        currentState.scale = 0.73f;
        currentState.shadow = shadowEffect;

        // The preset defaults match the state: shadowBlur takes the 1.0 given to the shadow
        // radius, shadowSpread takes the 0.06 given to its blur, and shadowSize takes the 0.73
        // scale.
        savedPresetSettings.textureId = -1;
        savedPresetSettings.shadowBlur = 1.0f;
        savedPresetSettings.shadowSpread = 0.06f;
        savedPresetSettings.offsetX = -0.12f;
        savedPresetSettings.offsetY = 0.12f;
        savedPresetSettings.shadowOpacity = 0.55f;
        savedPresetSettings.shadowColor = -16777216;
        savedPresetSettings.shadowSize = 0.73f;

        // Twelve palette colours are stored in the state. applyState carries the list over from
        // the current state rather than taking it from the entry it applies.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(ContextCompat.getColor(this, R.color.blue_color_picker));
        list.add(ContextCompat.getColor(this, R.color.brown_color_picker));
        list.add(ContextCompat.getColor(this, R.color.green_color_picker));
        list.add(ContextCompat.getColor(this, R.color.orange_color_picker));
        list.add(ContextCompat.getColor(this, R.color.red_color_picker));
        list.add(ContextCompat.getColor(this, R.color.black));
        list.add(ContextCompat.getColor(this, R.color.white));
        list.add(ContextCompat.getColor(this, R.color.red_orange_color_picker));
        list.add(ContextCompat.getColor(this, R.color.sky_blue_color_picker));
        list.add(ContextCompat.getColor(this, R.color.violet_color_picker));
        list.add(ContextCompat.getColor(this, R.color.yellow_color_picker));
        list.add(ContextCompat.getColor(this, R.color.yellow_green_color_picker));

        currentState.colors = list;

        // The view shows the default state before any image arrives. Until then openTool refuses
        // every tool, because the image is null.
        binding.canvasView.canvasState = currentState;
        binding.canvasView.invalidate();

        binding.optionList.setHasFixedSize(true);
        colorPickerFragment = new ColorPickerDialog();
        colorPickerFragment.listener = this;

        shadowFragment = new ShadowDialog();
        shadowFragment.listener = this;
        scalingFragment = new ScaleDialog();
        scalingFragment.listener = this;

        // sharedImage takes priority over the intent extra. The URI path shows a progress dialog
        // and loads on backgroundExecutor, and the one-slot array is where LoadImageRunnable can
        // place its bitmap.
        if (sharedImage != null) {
            loadSourceImage(sharedImage);
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null && extras.getString("imageUri") != null) {
                Uri fileURI = Uri.parse(extras.getString("imageUri"));
                if (fileURI != null) {
                    showProgress(getString(R.string.loading), false);
                    Bitmap[] bitmap = {null};
                    backgroundExecutor.execute(new LoadImageRunnable(this, fileURI, bitmap, 1));
                } else {
                    Toast.makeText(this, "Image not Supported. Please try another Image.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(this, "Image not Supported. Please try another Image.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void finish() {
        // Pending messages on the static handler are dropped and the reference is cleared once the
        // screen starts closing. ShadowDialog's static tab index goes back to 0, so the next
        // session starts on the first tab.
        super.finish();
        Handler handler = sharedHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            sharedHandler = null;
        }
        ShadowDialog.selectedTab = 0;
    }

    @Override
    public void onDestroy() {
        // Shuts both executors down: tasks already queued still run, but new ones are rejected.
        // The static sharedImage is recycled and cleared, so a later instance won't load it.
        super.onDestroy();
        backgroundExecutor.shutdown();
        saveExecutor.shutdown();
        try {
            if (sharedImage != null && !sharedImage.isRecycled()) {
                sharedImage.recycle();
                sharedImage = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The first press only closes the ratio and background panels and shows a hint. A press
        // while backPressedOnce is true goes to the back dispatcher instead.
        if (backPressedOnce) {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        } else {
            hideRatioPanel();
            hideBackgroundPanel();
        }
        backPressedOnce = true;
        Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
        Handler handler = new Handler();
        // BackPressReset receives this activity and is posted to run 2000 ms later.
        handler.postDelayed(new androidx.emoji2.text.BackPressReset(this), 2000);
    }

    /**
     * Highlights the chosen button, then sizes the canvas from screenWidth and ratio. On a
     * 1080-pixel screen, 9:16 gives 607 by 1080, 16:9 gives 1080 by 607, 4:5 gives 864 by 1080,
     * 4:3 gives 1080 by 810, and 1:1 gives 1080 by 1080.
     */
    public void selectRatio(Button selectedButton) {
        ratio16_9Button.setTextColor(ContextCompat.getColor(this, R.color.dark_text_color));
        ratio4_3Button.setTextColor(ContextCompat.getColor(this, R.color.dark_text_color));
        ratio1_1Button.setTextColor(ContextCompat.getColor(this, R.color.dark_text_color));
        ratio4_5Button.setTextColor(ContextCompat.getColor(this, R.color.dark_text_color));
        ratio9_16Button.setTextColor(ContextCompat.getColor(this, R.color.dark_text_color));
        selectedButton.setTextColor(ContextCompat.getColor(this, R.color.selected_ratio_color));

        int height = 0, width = 0;
        if (ratio != null) {
            switch (ratio) {
                case "9:16":
                    width = screenWidth * 9 / 16;
                    height = screenWidth;
                    break;
                case "1:1":
                    width = screenWidth;
                    height = screenWidth;
                    break;
                case "16:9":
                    width = screenWidth;
                    height = screenWidth * 9 / 16;
                    break;
                case "4:5":
                    width = screenWidth * 4 / 5;
                    height = screenWidth;
                    break;
                case "4:3":
                    width = screenWidth;
                    height = screenWidth * 3 / 4;
                    break;
            }
            // Re-crops the original picture to the new ratio and blurs it with the blurRadius
            // field rather than the seek bar position. The result goes straight into currentState
            // without a history entry.
            if (null != backgroundBitmap) {
                Bitmap myBitmap = backgroundBitmap;
                myBitmap = BitmapUtils.cropToRatio(myBitmap, ratio);
                myBitmap = BitmapUtils.blur(myBitmap, 0.2f, blurRadius);
                blurredBitmap = myBitmap;

                currentState.backgroundImage = myBitmap;
                binding.canvasView.canvasState = currentState;
                binding.canvasView.invalidate();
            }

            // The view's fixed size, its layout params and its own width and height fields all
            // take the same values before requestLayout.
            binding.canvasView.squareMode = false;
            binding.canvasView.fixedWidth = width;
            binding.canvasView.fixedHeight = height;
            binding.canvasView.getLayoutParams().width = width;
            binding.canvasView.getLayoutParams().height = height;
            binding.canvasView.viewWidth = width;
            binding.canvasView.viewHeight = height;
            binding.canvasView.requestLayout();
        }
    }

    public final void showSeekBar() {
        // Nothing is shown until a background picture has been picked, and the slide-in runs only
        // when the bar is hidden.
        if (!blurApplied) return;
        if (binding.backgroundBlurSeekBar.getVisibility() == View.GONE) {
            binding.backgroundBlurSeekBar.startAnimation(slideUpAnimation);
            binding.backgroundBlurSeekBar.setVisibility(View.VISIBLE);
        }
    }

    public final void hideSeekBar() {
        if (binding.backgroundBlurSeekBar.getVisibility() == View.VISIBLE) {
            binding.backgroundBlurSeekBar.startAnimation(slideDownAnimation);
            binding.backgroundBlurSeekBar.setVisibility(View.GONE);
        }
    }

    public final void hideRatioPanel() {
        if (binding.ratioPanel.getVisibility() == View.VISIBLE) {
            binding.ratioPanel.startAnimation(slideDownAnimation);
            binding.ratioPanel.setVisibility(View.GONE);
        }
        // Closing the ratio panel brings the seek bar back whenever a background picture is in
        // use.
        showSeekBar();
    }

    public final void showSaveButton() {
        if (binding.saveButton.getVisibility() == View.GONE) {
            binding.saveButton.setVisibility(View.VISIBLE);
        }
    }

    public final void hideBackgroundPanel() {
        if (binding.backgroundPanel.getVisibility() == View.VISIBLE) {
            binding.backgroundPanel.startAnimation(slideDownAnimation);
            binding.backgroundPanel.setVisibility(View.GONE);
            // The overlay is hidden together with the panel, because opening the panel shows both.
            binding.panelOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The ratio branches set ratio before calling selectRatio, since selectRatio reads the
        // field.
        int id = v.getId();
        if (id == R.id.iv_save_preset) {
            // Both canvas positions are turned into strings and stored in the static preset. The
            // dialog then opens with overwrite set to true.
            final String posFin = BitmapUtils.positionToString(binding.canvasView.getBitmapPosition());
            final String shadowPosFin = BitmapUtils.positionToString(binding.canvasView.getShadowPosition());
            savedPresetSettings.bitmapPosition = posFin;
            savedPresetSettings.shadowPosition = shadowPosFin;
            savePreset(savedPresetSettings, true);
        } else if (id == R.id.imgPresetList) {
            hideRatioPanel();

            if (presetListFragment == null) {
                Toast.makeText(this, "Error Getting Preset List", Toast.LENGTH_SHORT).show();
                return;
            }

            // The isAdded check keeps a quick second tap from showing the dialog twice.
            if (presetListFragment.isAdded()) {
                return;
            }

            presetListFragment.show(getSupportFragmentManager(), presetListFragment.getTag());
        } else if (id == R.id.button16_9) {
            ratio = "16:9";
            selectRatio(ratio16_9Button);
        } else if (id == R.id.button4_3) {
            ratio = "4:3";
            selectRatio(ratio4_3Button);
        } else if (id == R.id.button1_1) {
            ratio = "1:1";
            selectRatio(ratio1_1Button);
        } else if (id == R.id.button4_5) {
            ratio = "4:5";
            selectRatio(ratio4_5Button);
        } else if (id == R.id.button9_16) {
            ratio = "9:16";
            selectRatio(ratio9_16Button);
        } else if (id == R.id.ivGallery) {
            hideBackgroundPanel();
            Intent intent = new Intent(MainActivity.this, ImageSelectionActivity.class);
            // The extra marks the pick as a background; the chosen path comes back through
            // pickBackgroundLauncher.
            intent.putExtra("change_background", true);
            pickBackgroundLauncher.launch(intent);
        } else if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.imgRatio) {
            // The seek bar is hidden while the ratio panel is up; closing the panel through
            // hideRatioPanel shows it again.
            hideSeekBar();
            if (binding.ratioPanel.getVisibility() == View.GONE) {
                binding.ratioPanel.startAnimation(slideUpAnimation);
                binding.ratioPanel.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.imgBackground) {
            hideRatioPanel();
            if (binding.backgroundPanel.getVisibility() == View.GONE) {
                binding.backgroundPanel.startAnimation(slideUpAnimation);
                binding.backgroundPanel.setVisibility(View.VISIBLE);
                binding.panelOverlay.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.imgShadow) {
            hideRatioPanel();
            // Order matters here: hideRatioPanel can show the seek bar, so hideSeekBar must come
            // after it to leave the bar hidden while the shadow tool is open.
            hideSeekBar();
            openTool(1);
        } else if (id == R.id.imgScaling) {
            hideRatioPanel();
            // The same order as the shadow branch keeps the seek bar hidden under the scale
            // dialog.
            hideSeekBar();
            openTool(2);
        } else if (id == R.id.save) {
            openTool(3);
        } else if (id == R.id.ivColor) {
            openTool(0);
        } else if (id == R.id.close_ratio) {
            hideRatioPanel();
            if (blurApplied) {
                showSeekBar();
            }
        } else if (id == R.id.imgUndo) {
            // Moves the newest state to the redo list and shows the one before it
            CanvasView canvasView = binding.canvasView;
            // Undo can empty the history completely. The next get then throws
            // IndexOutOfBoundsException, caught here, and the canvas keeps what it shows.
            if (canvasView.presets.size() > 0) {
                // Example: history [A, B, C]. C moves to the redo list, the canvas shows B, and
                // applyState copies B into currentState.
                canvasView.undonePresets.add(canvasView.presets.remove(canvasView.presets.size() - 1));
                try {
                    CanvasState state = canvasView.canvasState = (CanvasState) canvasView.presets.get(canvasView.presets.size() - 1);
                    CanvasListener listener = canvasView.canvasListener;
                    if (listener != null) {
                        ((MainActivity) listener).applyState(state);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                canvasView.invalidate();
            }
        } else if (id == R.id.imgRedo) {
            // Moves the last undone state back to the history and shows it
            CanvasView canvasView = binding.canvasView;
            if (canvasView.undonePresets.size() > 0) {
                // Example: history [A, B] with [C] undone. C goes back to the history and is
                // shown. A new colour pick or a new source image empties the redo list.
                canvasView.presets.add(canvasView.undonePresets.remove(canvasView.undonePresets.size() - 1));
                try {
                    CanvasState state = canvasView.canvasState = (CanvasState) canvasView.presets.get(canvasView.presets.size() - 1);
                    CanvasListener listener = canvasView.canvasListener;
                    if (listener != null) {
                        ((MainActivity) listener).applyState(state);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                canvasView.invalidate();
            }
        }
    }

    /**
     * Shows the save dialog at most once at a time. The preset and the overwrite flag reach the
     * dialog through its fields before show.
     */
    public final void savePreset(NewPreset settings, boolean forOverWriting) {
        if (presetSaveFragment.isAdded()) {
            return;
        }

        presetSaveFragment.preset = settings;
        presetSaveFragment.overwrite = forOverWriting;

        presetSaveFragment.show(getSupportFragmentManager(), presetSaveFragment.getTag());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void openTool(int toolIndex) {
        // Every tool needs a loaded image. Index 0 opens the colour picker, 1 the shadow dialog, 2
        // the scale dialog, and 3 saves.
        if (currentState.image == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.please_insert_photo_first), Toast.LENGTH_LONG).show();
            return;
        }

        switch (toolIndex) {
            case 0:
                if (colorPickerFragment.isAdded()) {
                    return;
                }

                colorPickerFragment.show(getSupportFragmentManager(), colorPickerFragment.getTag());
                break;
            case 1:
                if (shadowFragment.isAdded()) {
                    return;
                }

                // The shadow dialog receives blur, both offsets, opacity and radius, copied from
                // the current state's shadow.
                float[] shadowArgs = new float[5];
                shadowArgs[0] = currentState.shadow.blur;
                shadowArgs[1] = currentState.shadow.offset.x;
                shadowArgs[2] = currentState.shadow.offset.y;
                shadowArgs[3] = currentState.shadow.opacity;
                shadowArgs[4] = currentState.shadow.radius;

                shadowFragment.blur = shadowArgs[0];
                shadowFragment.offsetX = shadowArgs[1];
                shadowFragment.offsetY = shadowArgs[2];
                shadowFragment.opacity = shadowArgs[3];
                shadowFragment.radius = shadowArgs[4];

                shadowFragment.show(getSupportFragmentManager(), shadowFragment.getTag());
                break;
            case 2:
                if (scalingFragment.isAdded()) {
                    return;
                }
                scalingFragment.scale = currentState.scale;
                scalingFragment.show(getSupportFragmentManager(), shadowFragment.getTag());
                break;
            case 3:
                // Saving first inserts a MediaStore row, then SaveImageRunnable gets the returned
                // URI on saveExecutor while the progress dialog shows. The millisecond timestamp
                // gives each save its own file name.
                showProgress(getString(R.string.saving), false);
                saving = false;
                String imageName = "dropshadow_" + System.currentTimeMillis() + ".jpg";
                Uri savedImageURI = null;
                Uri collection;
                // From Q on, the row is placed under Pictures by RELATIVE_PATH and no file path is
                // given. Before Q, the folder is created on external storage and its absolute file
                // path goes into DATA.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                } else {
                    collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                ContentValues values = new ContentValues();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Drop Shadow");
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
                    values.put(MediaStore.MediaColumns.TITLE, imageName);
                } else {
                    File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Drop Shadow");
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    File photoFile = new File(directory.getAbsolutePath() + "/" + imageName);
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
                    values.put(MediaStore.MediaColumns.TITLE, imageName);
                    values.put(MediaStore.MediaColumns.DATA, photoFile.getAbsolutePath());
                }
                savedImageURI = getApplicationContext().getContentResolver().insert(collection, values);
                saveExecutor.execute(new SaveImageRunnable(this, savedImageURI));
                break;
        }
    }

    /**
     * Crops the picked background to the current ratio and blurs it. A radius of 0 skips blurring.
     * Each call records the result through pushState. Without a decoded background it does nothing.
     */
    public final void applyBlur(int radius) {
        if (backgroundBitmap == null) return;
        Bitmap bitmap = backgroundBitmap;
        // Each call crops the original decoded picture with the current ratio, never a previous
        // blur result, so repeated seek changes don't stack blurs.
        bitmap = BitmapUtils.cropToRatio(bitmap, ratio);

        if (radius == 0) {
            blurredBitmap = bitmap;
            pushState();
            currentState.backgroundImage = blurredBitmap;
            currentState.useBackgroundImage = true;

            binding.canvasView.canvasState = currentState;
            binding.canvasView.invalidate();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From M on, the blur runs on the calling thread with the same 0.2 factor that
            // selectRatio uses, and the result is recorded through pushState before it is drawn.
            blurredBitmap = BitmapUtils.blur(bitmap, 0.2f, radius);
            pushState();
            currentState.backgroundImage = blurredBitmap;
            currentState.useBackgroundImage = true;

            binding.canvasView.canvasState = currentState;
            binding.canvasView.invalidate();
        } else {
            // One ProgressDialog is created once and reused. If it is already showing, it is
            // dismissed before being set up and shown again.
            if (null != progressDialog && progressDialog.isShowing())
               progressDialog.dismiss();

            if (null == progressDialog)
               progressDialog = new ProgressDialog(this);

            progressDialog.setCancelable(false);
            progressDialog.setMessage("Blurring Image..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            Bitmap gaussianBlurLevelTwo[] = new Bitmap[1];
            // Older versions queue BlurRunnable on backgroundExecutor with the radius and a
            // one-slot array that it can fill with its result.
            backgroundExecutor.execute(new BlurRunnable(this, gaussianBlurLevelTwo, radius));
        }
    }

    /**
     * A solid colour turns off the background image and the blur seek bar and updates the preset
     * colour. It edits a copy, so the entry a background pick just recorded keeps its image. The
     * state is added to the history and then copied, and the redo list is cleared because this
     * is a new edit.
     */
    public void onBackgroundColorSelected(int color) {
        // The copy is taken before anything changes, so the entry a background pick recorded keeps
        // its picture and its useBackgroundImage flag.
        currentState = new CanvasState(currentState.image, currentState.backgroundImage, currentState.backgroundColor, new Shadow(currentState.shadow.color, new ShadowOffset(currentState.shadow.offset.x, currentState.shadow.offset.y), currentState.shadow.blur, currentState.shadow.opacity, currentState.shadow.radius), currentState.scale, currentState.colors, currentState.useBackgroundImage);
        showSaveButton();
        hideSeekBar();
        blurApplied = false;

        currentState.useBackgroundImage = false;
        currentState.backgroundColor = color;
        // The colour int is also stored as the preset's textureId, which onCreate set to -1.
        savedPresetSettings.textureId = color;
        binding.canvasView.canvasState = currentState;
        binding.canvasView.invalidate();
        // The edited state itself becomes the newest history entry. The copy that follows sets
        // useBackgroundImage to false explicitly.
        binding.canvasView.getPresets().add(currentState);
        currentState = new CanvasState(currentState.image, currentState.backgroundImage, currentState.backgroundColor, new Shadow(currentState.shadow.color, new ShadowOffset(currentState.shadow.offset.x, currentState.shadow.offset.y), currentState.shadow.blur, currentState.shadow.opacity, currentState.shadow.radius), currentState.scale, currentState.colors, false);
        binding.canvasView.getUndonePresets().clear();
    }
}
