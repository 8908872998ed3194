package drop.shadow.dropshadow.activity;

import androidx.appcompat.app.AlertDialog;
import core.ColorRenderer;
import core.FilterRenderer;
import core.SaveImageTask;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.EffectAdapter;
import app.ui.ImageEditorCallback;
import app.ui.ImagePathAdapter;
import app.ui.MediaCallback;
import adapter.PresetCallback;
import app.ui.ProfileListener;

import okhttp3.OkHttpClient;

import app.model.Offset;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import drop.shadow.dropshadow.MyApp;
import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.comman.CanvasView;
import drop.shadow.dropshadow.comman.SaveFileHelper;
import drop.shadow.dropshadow.database.PresetDatabase;

import app.crop.ui.CanvasListener;
import app.crop.ui.SeekPoint;

import app.ui.binding.EditorLayoutBinding;

import fragment.BlurFragment;
import app.ui.fragment.PresetListFragment;
import app.ui.fragment.EditorRef;
import fragment.ImageEditorListener;
import app.ui.fragment.Marker;
import app.ui.fragment.PresetDialogHolder;
import app.ui.fragment.PresetGridFragment;
import fragment.PresetSelectionListener;
import app.ui.fragment.ShadowFragment;
import fragment.ShadowStateListener;
import fragment.ToolSelectionListener;

import editor.preset.NewPreset;
import editor.preset.Preset;
import editor.preset.Shadow;
import editor.preset.TemplatesModel;
import editor.preset.TypedId;

import app.compat.ImageUtils;
import util.BitmapHelper;
import utils.AppUtils;
import utils.BitmapUtils;
import utils.AppUtils;

import helper.CipherConstants;
import app.ui.NavigationHelper;
import app.ui.SpacingItemDecoration;

import api.ApiCallback;
import api.ApiInterceptor;
import api.ApiService;

import network.ApiClient;

import service.ServiceHolder;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import app.task.BitmapTools;

import task.BitmapHolder;
import task.BitmapTask;

import support.AppInitializer;

import picker.RendererFactory;

import pickerview.ColorPickerView;

import pickerdialog.ColorPickerDialogBuilder;
import pickerdialog.PickerClickListener;

import app.ui.nav.ActivityMessageHandler;
import app.ui.nav.BitmapLoadRunnable;
import app.ui.nav.DialogCancelListener;
import app.ui.nav.EditorClickListener;
import app.ui.nav.EditorResultHandler;
import app.ui.nav.EmptyDoneCallback;
import app.ui.nav.ImageEditorCallbacks;
import app.ui.nav.ImageEditorClickListener;
import app.ui.nav.ImageEditorResultCallback;

import util.PermissionResultCallback;

import app.ads.NativeAdHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements the listener interfaces that fragments, adapters and the canvas call back into. The
 * history handlers in onClick cast the canvas listener back to this class, which works because
 * onCreate registers this activity with setCanvasViewListener.
 */
public class ImageEditorActivity extends BaseActivity implements View.OnClickListener,
        ToolSelectionListener, Marker, ShadowStateListener, CanvasListener, MediaCallback, ImageEditorCallback,
        EditorRef, PresetSelectionListener, ImageEditorListener, PresetCallback, ProfileListener {
    /**
     * loadImageFromIntent checks this first, and a non-null bitmap here is used instead of the
     * "imageUri" extra. Because the field is static it outlives the activity, so onDestroy
     * recycles the bitmap and sets the field to null. Code that stores a bitmap here hands it over
     * to be recycled.
     */
    public static Bitmap sourceBitmap;
    /**
     * Static, and created in onCreate around ActivityMessageHandler. finish removes its pending
     * callbacks and messages and sets it to null, so code that posts to it from elsewhere must
     * check for null once the activity has finished.
     */
    public static Handler handler;
    /**
     * A single NewPreset shared by every instance of this activity and kept after it ends. Most
     * edits write the same value here and into currentPreset, which keeps a flat copy that the
     * save-preset click passes to showPresetFragment. Values left over from an earlier session
     * stay until resetDefaultPreset, applyTemplate or the individual setters overwrite them.
     */
    public static final NewPreset editorState = new NewPreset();
    /**
     * Copied from the preset by applyPreset. Rendering reads currentPreset.filterId, not this
     * field.
     */
    public int filterId;
    public ImagePathAdapter textureAdapter;
    public EffectAdapter backgroundColorAdapter;
    public EffectAdapter shadowColorAdapter;
    public Bitmap originalBitmap;
    /**
     * Decoded straight from the "imageUri" extra in onCreate. Template paths reassign it to its
     * circular version and use it as the source for baseBitmap, and applyPreset falls back to it
     * when the filter returns null.
     */
    public Bitmap decodedBitmap;
    /**
     * The "position" extra, 0 by default. It selects the template branch in onCreate, decides
     * whether the four extra ratio rows are visible (positions 4 to 7), and is passed on to
     * ImageSelectionActivity.
     */
    public int templatePosition;
    /**
     * Set just before applyBackgroundDrawable is called. That method needs a BitmapDrawable here
     * and sets the field back to null after using it.
     */
    public Drawable backgroundDrawable;
    public Uri savedUri;
    public TemplatesModel templatesModel;
    /**
     * The full decoded background photo. showCroppedBackground, showBlurredBackground and
     * highlightRatioButton each crop it to aspectRatio, so a ratio change re-crops from this
     * uncropped source rather than from an earlier crop.
     */
    public Bitmap workingBitmap;
    public ImageView presetCloseButton;
    /**
     * applyOutlineColor restores this value to the outline seek bar, unless the outline size is
     * still the 0.73 default.
     */
    public float outlineProgress;
    public Dialog exitDialog;
    /**
     * Display width in pixels, read in onCreate. highlightRatioButton derives the canvas size from
     * it, and it is 0 until that read happens.
     */
    public int screenWidth;
    public Button ratio16x9Button;
    public Button ratio4x3Button;
    public Button ratio1x1Button;
    public Button ratio4x5Button;
    public Button ratio9x16Button;
    public BlurFragment blurFragment;
    public Button ratio3x4Button;
    public PresetDatabase presetDatabase;
    public ProgressDialog progressDialog;
    public Animation fadeInAnimation;
    public PresetDialogHolder presetFragment;
    public ActivityResultLauncher permissionLauncher;
    public ShadowFragment shadowFragment;
    public NavigationHelper navigationHelper;
    public PresetListFragment presetListFragment;
    public float textureAmount;
    public FilterRenderer filterRenderer;
    public boolean saveFailed;
    /**
     * The last bitmap position that the save-preset click serialised while presetChanged was true.
     * When presetChanged is false the click reuses this value, which is null until a first
     * capture.
     */
    public String positionJson;
    public Animation fadeOutAnimation;
    public BitmapTools bitmapLoader;
    public String imageUri;
    public String imagePath;
    public EditorLayoutBinding binding;
    public EffectAdapter filterAdapter;
    public Preset currentPreset;
    /**
     * Both executors are single-threaded, so the work posted to one of them runs one task at a
     * time in submission order. Background texture loads go to the first and SaveImageTask to the
     * second, and onDestroy shuts both down.
     */
    public final ExecutorService backgroundExecutor;
    public final Handler mainHandler;
    public final ExecutorService fileExecutor;
    public final Handler uiHandler;
    /**
     * Set when a photo or bundled drawable becomes the background (loadImageFromPath,
     * applyBackgroundDrawable, the fallback template path). Cleared when the background is removed
     * or replaced by a texture. showSeekPanel does nothing while it is false, and the save-preset
     * click uses it to decide whether to capture the bitmap position.
     */
    public boolean presetChanged;
    /**
     * Controls whether saveCurrentPreset and markPresetApplied append to the history.
     * markPresetApplied sets it after its first append, and loadImageFromPath sets it before
     * cropping. Once it is true, later snapshots only copy, until applyBackgroundDrawable or the
     * fallback template path sets it back to false.
     */
    public boolean isImageLoaded;
    /**
     * The blur radius passed to BitmapHelper.blur when highlightRatioButton re-crops the
     * background. It is also the initial progress of the background blur seek bar in setupImage. A
     * value of 0 means the crop is used without blurring.
     */
    public int defaultProgress;
    /**
     * A ratio string such as "16:9". It is passed to BitmapUtils.cropToRatio and mapped to a
     * canvas size in highlightRatioButton.
     */
    public String aspectRatio;
    /**
     * The background bitmap last produced by cropping, and possibly blurring, workingBitmap, or
     * taken from backgroundDrawable. It is the bitmap that gets assigned to
     * currentPreset.background.
     */
    public Bitmap processedBitmap;
    /**
     * The subject image before filters and shadow. Filter and blur changes re-render from this
     * bitmap, so effects are not stacked on an already processed image.
     */
    public Bitmap baseBitmap;
    /**
     * Starts as the loaded image. showCircleImage replaces it with its circular version, so a
     * second call works on the already circular bitmap.
     */
    public Bitmap previewBitmap;
    /**
     * Both default to "Free" and are overwritten together from the "ratio_save" extra in
     * loadImageFromIntent. ratio is sent to ImageSelectionActivity when the subject image is
     * changed.
     */
    public String ratio;
    public String savedRatio;
    /**
     * The elapsedRealtime of the last accepted save, used by the one-second guard in
     * openToolFragment. Starting at 0 lets the first save through.
     */
    public long lastSaveTime;
    public boolean isTemplates;
    public final Handler delayHandler;
    public final ActivityResultLauncher backgroundPickerLauncher;
    public NewPreset presetCopy;
    public final ActivityResultLauncher imagePickerLauncher;
    public final ActivityResultLauncher overlayPickerLauncher;
    /**
     * The scale factor handed to the canvas. updateMultiplier shows how it is derived, with worked
     * numbers.
     */
    public float multiplier;
    /**
     * Chooses which list showSelectedPanel shows: 0 the background colour adapter, 1 the texture
     * adapter, 2 the shadow colour adapter.
     */
    public int panelMode;
    public boolean useDefaultColor;
    /**
     * Stays 0 until showFilterBadge has faded the badge in, then becomes 1 so the animation is not
     * replayed.
     */
    public int controlsShown;
    public ArrayList textureNames;
    /**
     * 1 means the subject is shown as a circle. It is read from the "isCircle" extra and updated
     * by applyPreset.
     */
    public int circleMode;
    /**
     * Filter entries built in onCreate. List order is display order, and the ids inside the
     * entries do not follow that order.
     */
    public final ArrayList effectItems;
    public int page;
    /**
     * Shared, mutable instances. applyDefaultShadow puts shadowStyle itself into the preset, so
     * resetShadowOffset, applyHardShadow and applySoftShadow, which modify it in place, also
     * change that preset. This lasts until updateCurrentPreset replaces the preset with a copy
     * that holds a new Shadow.
     */
    public final Shadow shadowStyle;
    public final Offset shadowOffset;
    public final ActivityResultLauncher templateResultLauncher;

    public ImageEditorActivity() {
        // The starting preset: full filter intensity (100), -1 as the "no texture" and "no colour"
        // selection, background blur 10 and a white background.
        Preset preset = new Preset();
        preset.hasBackground = false;
        preset.filterIntensity = 100;
        preset.texturePosition = -1;
        preset.colorPosition = -1;
        preset.backgroundBlur = 10;
        preset.backgroundData = null;
        preset.circleMode = 0;
        preset.borderWidth = 0.0F;
        preset.borderColor = -1;
        preset.backgroundColor = Color.parseColor("#ffffff");
        preset.filterPosition = 0;
        currentPreset = preset;
        // Both handlers are bound to the main looper, so callbacks posted to them run on the UI
        // thread.
        backgroundExecutor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
        fileExecutor = Executors.newSingleThreadExecutor();
        uiHandler = new Handler(Looper.getMainLooper());
        presetChanged = false;
        isImageLoaded = false;
        defaultProgress = 10;
        aspectRatio = "1:1";
        processedBitmap = null;
        baseBitmap = null;
        previewBitmap = null;
        ratio = "Free";
        savedRatio = "Free";
        lastSaveTime = 0L;
        isTemplates = false;
        delayHandler = new Handler(Looper.getMainLooper());
        // The result launchers are registered in the constructor, which meets the rule that
        // registerForActivityResult must be called before the activity reaches the STARTED state.
        // The integer passed to each handler picks which case it handles.
        backgroundPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditorResultHandler(this, 0));
        presetCopy = new NewPreset();
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImageEditorCallbacks(this, 1));
        overlayPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditorResultHandler(this, 1));
        multiplier = 1.75F;
        panelMode = 0;
        useDefaultColor = false;
        controlsShown = 0;
        textureNames = new ArrayList<>();
        circleMode = 0;
        effectItems = new ArrayList<>();
        page = 0;
        shadowStyle = new Shadow();
        shadowOffset = new Offset();
        templateResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImageEditorResultCallback(this));
    }

    /**
     * Re-renders baseBitmap with blur 50, the same value applySoftShadow stores, and turns circle
     * mode off in both states. It neither redraws the canvas nor records history; callers do that.
     */
    public final void showBlurredImage() {
        updateMultiplier(baseBitmap);
        Bitmap bitmap = BitmapHelper.createShadow(this, baseBitmap, 50.0F);
        Preset preset = this.currentPreset;
        preset.image = bitmap;
        preset.circleMode = 0;
        editorState.circleMode = 0;
    }

    public final void commitPreset() {
        // The order matters. The canvas receives the current object, that same object is appended
        // to history, and updateCurrentPreset then replaces currentPreset with a copy, so later
        // edits do not change the recorded entry.
        binding.canvasView.setPreset(this.currentPreset);
        binding.canvasView.getPresets().add(this.currentPreset);
        updateCurrentPreset(this.currentPreset);
        Preset preset = this.currentPreset;
        if (preset.hasBackground) {
            Bitmap background = preset.background;
            if (background != null) {
                preset.background = background;
            }
        }
    }

    /**
     * Sets the same colour resource in both states. The canvas is not redrawn here.
     */
    public final void applyDefaultBackgroundColor() {
        currentPreset.backgroundColor = getColor(2131034979);
        int color = getColor(2131034979);
        editorState.backgroundColor = color;
    }

    /**
     * Loads a saved flat NewPreset into currentPreset. It rebuilds the Shadow and seek point,
     * re-renders the image through filter and shadow, decodes the stored background, syncs the
     * texture and filter adapters, and records the result as a history entry that clears the
     * entries that could be restored.
     */
    public final void applyPreset(NewPreset preset) {
        Log.i("TAG", "mPresetUpdate: ");
        Shadow shadow = new Shadow();
        SeekPoint seekPoint = new SeekPoint();
        shadow.spread = preset.shadowSpread;
        shadow.color = preset.shadowColor;
        shadow.opacity = preset.shadowOpacity;
        float blur = preset.shadowBlur;
        shadow.blur = blur;
        Offset offset = new Offset();
        offset.x = preset.offsetX;
        offset.y = preset.offsetY;
        shadow.offset = offset;
        // The texture index and amount are captured here, so the else branch below can install
        // them on the fresh seek point.
        int index = seekPoint.index = preset.textureId;
        float amount = seekPoint.amount = preset.textureAmount;
        binding.canvasView.outlineSize = preset.outlineSize;
        // The stored bitmap position is used only when presetChanged is true, the preset carries a
        // position and currentPreset has no background. Otherwise the background state is cleared
        // and only the texture seek point is applied.
        boolean backgroundApplied = this.presetChanged;
        Bitmap bitmap = null;
        String bitmapPosition;
        if (backgroundApplied && (bitmapPosition = preset.bitmapPosition) != null && !this.currentPreset.hasBackground) {
            float[] values;
            try {
                // The position is a JSON array of numeric strings; for example ["0.5","0.25"]
                // becomes {0.5f, 0.25f}. A malformed array makes values null, and
                // setBitmapPosition then receives that null.
                JSONArray array = new JSONArray(bitmapPosition);
                values = new float[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    values[i] = Float.parseFloat(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                values = null;
            }
            binding.canvasView.setBitmapPosition(values);
        } else {
            Preset current = this.currentPreset;
            current.hasBackground = false;
            this.presetChanged = false;
            current.backgroundData = null;
            seekPoint.index = index;
            seekPoint.amount = amount;
            current.seekPoint = seekPoint;
        }
        // The stored intensity is a percentage, so 75 becomes 0.75. Only exactly 100 takes the
        // unblended path below.
        float intensity = preset.filterIntensity / 100.0F;
        int presetFilterId = preset.filterId;
        filterId = presetFilterId;
        // The image is always re-rendered with the preset's filter, intensity, corner and circle
        // mode, so a preset whose filter differs from the current one shows it too.
        Log.i("TAG", "mPresetUpdate: if ");
        Preset current = this.currentPreset;
        current.filterId = presetFilterId;
        current.filterIntensity = preset.filterIntensity;
        current.filterPosition = preset.filterPosition;
        Bitmap filtered = filterRenderer.applyFilter(baseBitmap, presetFilterId);
        // At full intensity, a non-circle image goes through createShadow with the preset blur,
        // and falls back to decodedBitmap when the filter returned null. A circle image comes from
        // toCircle on the filtered bitmap and gets no createShadow call.
        if (intensity == 1.0F) {
            Bitmap image = preset.circleMode == 0
                    ? filtered != null ? BitmapHelper.createShadow(this, filtered, blur)
                    : BitmapHelper.createShadow(this, decodedBitmap, blur) : BitmapHelper.toCircle(filtered);
            this.currentPreset.image = image;
        } else {
            // Below full intensity, the original baseBitmap and the filtered bitmap are blended by
            // intensity, then shadowed or made circular as in the branch above.
            Bitmap blended = AppInitializer.blend(baseBitmap, filtered, null, intensity);
            Bitmap image = preset.circleMode == 0 ? BitmapHelper.createShadow(this, blended, blur)
                    : BitmapHelper.toCircle(blended);
            this.currentPreset.image = image;
        }
        current.circleMode = preset.circleMode;
        current.shadowSize = preset.shadowSize;
        current.outlineSize = preset.outlineSize;
        current.shadow = shadow;
        current.outlineColor = preset.outlineColor;
        current.borderWidth = preset.borderWidth;
        current.backgroundBlur = preset.backgroundBlur;
        current.texturePosition = preset.texturePosition;
        String data = current.backgroundData = preset.backgroundData;
        editorState.backgroundData = data;
        String encoded = preset.backgroundData;
        // Any failure while decoding, including a null or malformed string, is caught and leaves
        // bitmap null. The assignment below then clears the background instead of keeping the old
        // one.
        try {
            byte[] bytes = Base64.decode(encoded, 0);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.getMessage();
        }
        current.background = bitmap;
        Preset updated = this.currentPreset;
        updated.colorPosition = preset.colorPosition;
        // The flat form stores this flag as an int: 1 means true and any other value false.
        updated.hasBackground = preset.hasBackground == 1;
        updated.backgroundColor = preset.backgroundColor;
        updated.borderColor = preset.borderColor;
        updated.filterPosition = preset.filterPosition;
        circleMode = updated.circleMode;
        binding.backgroundBlurSeekBar.setProgress(updated.backgroundBlur);
        int texturePosition = this.currentPreset.texturePosition;
        // A texture is reselected only when the preset has one and also a background. The
        // adapter's old and new rows are refreshed, then loading is handed to BitmapLoadRunnable
        // on backgroundExecutor, along with the base64 data, the position and a one-element array
        // that the runnable can write to.
        if (texturePosition != -1 && preset.hasBackground == 1) {
            ImagePathAdapter adapter = textureAdapter;
            int previous = adapter.selectedPosition;
            adapter.selectedPosition = texturePosition;
            if (previous != texturePosition) {
                adapter.refreshItem(previous);
            }
            adapter.refreshItem(adapter.selectedPosition);
            Preset latest = this.currentPreset;
            String backgroundData = latest.backgroundData;
            int position = latest.texturePosition;
            boolean[] loaded = {false};
            BitmapLoadRunnable runnable = new BitmapLoadRunnable(this, backgroundData, loaded, position);
            backgroundExecutor.execute(runnable);
        }
        // The filter list uses the same selection pattern: refresh the old row if it changed,
        // refresh the new one, then scroll it into view.
        EffectAdapter filters = this.filterAdapter;
        int filterPosition = this.currentPreset.filterPosition;
        int previousSelection = filters.selectedPosition;
        filters.selectedPosition = filterPosition;
        if (previousSelection != filterPosition) {
            filters.refreshItem(previousSelection);
        }
        filters.refreshItem(filters.selectedPosition);
        binding.filterList.scrollToPosition(this.currentPreset.filterPosition);
        // A non-zero filter id shows the filter badge, which fades in once per activity.
        if (this.currentPreset.filterId != 0) {
            showFilterBadge();
        }
        binding.canvasView.setPreset(this.currentPreset);
        binding.canvasView.getPresets().add(this.currentPreset);
        updateCurrentPreset(this.currentPreset);
        // Applying a preset starts a new branch of history, so anything that could be redone is
        // dropped, and the history bar is hidden.
        binding.canvasView.getUndonePresets().clear();
        binding.historyBar.setVisibility(View.GONE);
    }

    /**
     * Highlights the pressed ratio button and sizes the canvas for aspectRatio relative to
     * screenWidth. When a background photo exists, it also re-crops and re-blurs the photo to that
     * ratio.
     */
    public final void highlightRatioButton(Button button) {
        // All six buttons get the normal colour first, so only the pressed one keeps the
        // highlight.
        TextView firstButton = this.ratio16x9Button;
        firstButton.setTextColor(ContextCompat.getColor(this, 2131034202));
        ratio4x3Button.setTextColor(ContextCompat.getColor(this, 2131034202));
        ratio1x1Button.setTextColor(ContextCompat.getColor(this, 2131034202));
        ratio4x5Button.setTextColor(ContextCompat.getColor(this, 2131034202));
        ratio9x16Button.setTextColor(ContextCompat.getColor(this, 2131034202));
        ratio3x4Button.setTextColor(ContextCompat.getColor(this, 2131034202));
        button.setTextColor(ContextCompat.getColor(this, 2131034965));
        String ratioName = this.aspectRatio;
        if (ratioName != null) {
            int choice = -1;
            switch (ratioName) {
                case "1:1":
                    choice = 0;
                    break;
                case "3:4":
                    choice = 1;
                    break;
                case "4:3":
                    choice = 2;
                    break;
                case "4:5":
                    choice = 3;
                    break;
                case "16:9":
                    choice = 4;
                    break;
                case "9:16":
                    choice = 5;
                    break;
                default:
                    break;
            }
            int height;
            int width;
            // Sizes use integer arithmetic on screenWidth. With a width of 1080: "1:1" gives 1080
            // by 1080, "3:4" 810 by 1080, "4:3" 1080 by 810, "4:5" 864 by 1080, "16:9" 1080 by 607
            // (9720/16 truncated), and "9:16" 607 by 1080. A string outside these six leaves
            // choice at -1 and gives 0 by 0.
            if (choice != 0) {
                if (choice == 1) {
                    height = this.screenWidth;
                    width = height * 3 / 4;
                } else if (choice == 2) {
                    width = this.screenWidth;
                    height = width * 3 / 4;
                } else if (choice == 3) {
                    height = this.screenWidth;
                    width = height * 4 / 5;
                } else if (choice == 4) {
                    width = this.screenWidth;
                    height = width * 9 / 16;
                } else if (choice == 5) {
                    height = this.screenWidth;
                    width = height * 9 / 16;
                } else {
                    height = 0;
                    width = height;
                }
            } else {
                height = this.screenWidth;
                width = height;
            }
            Bitmap working = this.workingBitmap;
            if (working != null && working.getHeight() > 0 && this.workingBitmap.getWidth() > 0) {
                Bitmap cropped = BitmapUtils.cropToRatio(this.workingBitmap, this.aspectRatio);
                // The re-cropped background is blurred with defaultProgress, 10 unless changed,
                // not with the current seek bar value; 0 keeps the crop as it is.
                int progress = this.defaultProgress;
                if (progress != 0) {
                    processedBitmap = BitmapHelper.blur(cropped, progress);
                } else {
                    processedBitmap = cropped;
                }
                Preset preset = this.currentPreset;
                preset.background = processedBitmap;
                binding.canvasView.setPreset(preset);
            }
            // The fixed size is written both to the canvas fields and to its layout params, and
            // requestLayout makes the new params take effect.
            CanvasView canvasView = binding.canvasView;
            canvasView.squareMode = false;
            canvasView.fixedWidth = width;
            canvasView.fixedHeight = height;
            canvasView.getLayoutParams().width = width;
            canvasView.getLayoutParams().height = height;
            canvasView.viewWidth = width;
            canvasView.viewHeight = height;
            canvasView.requestLayout();
        }
    }

    /**
     * Stores the intensity as a truncated percentage (0.756 becomes 75) and re-renders. baseBitmap
     * is shadowed and filtered; at full intensity the result is shadowed again, otherwise it is
     * first blended with the shadowed input. Circle mode 1 adds toCircle. With no baseBitmap only
     * editorState changes, and nothing here redraws the canvas or records history.
     */
    public final void applyFilter(float intensity, int filterId) {
        NewPreset state = editorState;
        state.filterIntensity = (int) (intensity * 100.0F);
        state.filterId = filterId;
        Bitmap base = this.baseBitmap;
        if (base != null) {
            Bitmap shadowed = BitmapHelper.createShadow(this, base, state.shadowBlur);
            Bitmap filtered = filterRenderer.applyFilter(shadowed, filterId);
            if (intensity == 1.0F) {
                Bitmap image = BitmapHelper.createShadow(this, filtered, state.shadowBlur);
                Bitmap result = circleMode == 1 ? BitmapHelper.toCircle(image) : image;
                Preset preset = this.currentPreset;
                preset.image = result;
                preset.filterId = filterId;
                preset.filterIntensity = (int) (intensity * 100.0F);
                return;
            }
            Bitmap image = BitmapHelper.createShadow(this, AppInitializer.blend(shadowed, filtered, null, intensity),
                    state.shadowBlur);
            Bitmap result = circleMode == 1 ? BitmapHelper.toCircle(image) : image;
            Preset preset = this.currentPreset;
            preset.image = result;
            preset.filterId = filterId;
            preset.filterIntensity = (int) (intensity * 100.0F);
        }
    }

    /**
     * Installs a freshly loaded subject: it opens the preset database, sets baseBitmap and
     * previewBitmap, renders the first image, starts BitmapTask on it and resets the history to a
     * single entry.
     */
    public final void setupImage(Bitmap bitmap) {
        binding.backgroundBlurSeekBar.setProgress(defaultProgress);
        // On the first run a Room database is built here, with destructive migration and
        // main-thread queries allowed, and the "firstTime" flag is written as false. Later runs
        // use PresetDatabase.getInstance instead.
        SharedPreferences sharedPreferences = getSharedPreferences("SharedPrefs", MODE_PRIVATE);
        if (sharedPreferences.getBoolean("firstTime", true)) {
            RoomDatabase.Builder<PresetDatabase> builder = Room.databaseBuilder(this, PresetDatabase.class, "shadowPreset.db");
            builder.fallbackToDestructiveMigration();
            builder.allowMainThreadQueries();
            presetDatabase = builder.build();
            sharedPreferences.edit().putBoolean("firstTime", false).apply();
        } else {
            presetDatabase = PresetDatabase.getInstance(this);
        }
        this.baseBitmap = bitmap;
        previewBitmap = bitmap;
        updateMultiplier(bitmap);
        // Blur 1.0 is the hard-shadow value, the same one resetDefaultPreset stores.
        Bitmap shadowed = BitmapHelper.createShadow(this, bitmap, 1.0F);
        this.currentPreset.image = shadowed;
        BitmapHolder holder = new BitmapHolder(shadowed);
        ImageEditorResultCallback onReady = new ImageEditorResultCallback(this);
        // BitmapTask runs on AsyncTask's shared thread pool and reports to
        // ImageEditorResultCallback; this method carries on without waiting for it.
        new BitmapTask(holder, onReady).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Bitmap[]{holder.bitmap});
        // Both history lists are emptied and the current preset becomes the only entry.
        // currentPreset is then replaced by a copy with a new SeekPoint, Shadow and Offset, while
        // the bitmaps and the colour list stay shared. The copy reads seekPoint and shadow.offset,
        // which onCreate assigns through resetDefaultPreset or applyTemplate before any path
        // reaches here.
        binding.canvasView.getPresets().clear();
        binding.canvasView.getUndonePresets().clear();
        binding.canvasView.getPresets().add(this.currentPreset);
        Preset source = this.currentPreset;
        Preset copy = this.currentPreset = new Preset(source.image, source.filterId, source.filterIntensity,
                source.background, new SeekPoint(source.seekPoint.index, source.seekPoint.amount),
                new Shadow(source.shadow.color, new Offset(2, source.shadow.offset.x, source.shadow.offset.y),
                        source.shadow.spread, source.shadow.opacity, source.shadow.blur),
                source.shadowSize, source.colors, source.hasBackground, source.texturePosition, source.colorPosition,
                source.backgroundBlur, source.backgroundData, source.circleMode, source.borderWidth,
                source.borderColor, source.backgroundColor, source.outlineColor, source.outlineSize);
        binding.canvasView.setPreset(copy);
    }

    /**
     * Receives a texture index despite its name. It drops any photo background, stores the index
     * on the seek point and in editorState.textureId, shows the amount slider and records a
     * history entry.
     */
    @Override
    public final void onColorPicked(int index) {
        presetChanged = false;
        binding.textureSeekBar.setVisibility(View.VISIBLE);
        showToolbar();
        Preset current = this.currentPreset;
        current.hasBackground = false;
        current.background = null;
        current.backgroundData = null;
        editorState.textureId = index;
        SeekPoint seekPoint = current.seekPoint;
        seekPoint.index = index;
        float amount = seekPoint.amount;
        // An amount of 0, a negative amount or NaN is treated as unset and replaced with half. The
        // negated comparison is what catches NaN.
        textureAmount = !(amount > 0.0F) ? 0.5F : amount;
        // The slider shows a percentage, so an amount of 0.5 becomes progress 50.
        binding.textureSeekBar.setOnSeekChangeListener(new ImageEditorCallbacks(this, 2));
        binding.textureSeekBar.setIndicatorTextFormat("${PROGRESS}%");
        binding.textureSeekBar.setProgress((int) (textureAmount * 100.0F));
        binding.canvasView.setPreset(this.currentPreset);
        binding.canvasView.getPresets().add(this.currentPreset);
        updateCurrentPreset(this.currentPreset);
        Preset updated = this.currentPreset;
        if (updated.hasBackground) {
            Bitmap background = updated.background;
            if (background != null) {
                updated.background = background;
            }
        }
        // A new edit made after stepping back drops the entries that could otherwise be restored.
        binding.canvasView.getUndonePresets().clear();
    }

    /**
     * Derives the canvas multiplier from the shorter-to-longer side ratio r as r / 0.6 + r. A 600
     * by 1000 image gives r = 0.6 and a multiplier of 1.6, and 1000 by 600 gives the same. Equal
     * sides, including a null bitmap read as 0 by 0, use 2.63 instead of the formula's 2.67. The
     * result is then pushed to the canvas.
     */
    public final void updateMultiplier(Bitmap bitmap) {
        int width = bitmap != null ? bitmap.getWidth() : 0;
        float height = bitmap != null ? bitmap.getHeight() : 0;
        float widthF = width;
        if (widthF < height) {
            float aspect = widthF / height;
            multiplier = aspect / 0.6F + aspect;
        } else if (widthF > height) {
            float aspect = height / widthF;
            multiplier = aspect / 0.6F + aspect;
        } else if (widthF == height) {
            multiplier = 2.63F;
        }
        binding.canvasView.setMultiplier(multiplier);
    }

    /**
     * Crops workingBitmap to aspectRatio and installs it as the background. It first snapshots
     * through saveCurrentPreset, so the new copy is the one that receives the crop. Unlike
     * showBlurredBackground, both branches use the crop without blurring, and a null or empty crop
     * changes nothing.
     */
    public final void showCroppedBackground(int progress) {
        Bitmap bitmap = BitmapUtils.cropToRatio(workingBitmap, aspectRatio);
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            if (progress == 0) {
                processedBitmap = bitmap;
                saveCurrentPreset();
                Preset preset = this.currentPreset;
                preset.background = processedBitmap;
                preset.hasBackground = true;
                binding.canvasView.setPreset(preset);
                return;
            }
            processedBitmap = bitmap;
            saveCurrentPreset();
            Preset preset = this.currentPreset;
            preset.background = processedBitmap;
            preset.hasBackground = true;
            binding.canvasView.setPreset(preset);
        }
    }

    /**
     * Puts the shared shadowStyle object itself on the preset and redraws.
     */
    public final void applyDefaultShadow() {
        Preset preset = this.currentPreset;
        preset.shadow = shadowStyle;
        binding.canvasView.setPreset(preset);
    }

    /**
     * Requests template data when a remote "API_URL" is configured. It builds
     * {"per_page":3,"page":page}, encrypts it into the "data" field, creates the Retrofit service
     * once, and enqueues the call if a network is available.
     */
    public final void fetchTemplates() {
        if (!FirebaseRemoteConfig.getInstance().getString("API_URL").equals("")) {
            JsonObject request = new JsonObject();
            Integer perPage = 3;
            JsonElement jsonNull = JsonNull.INSTANCE;
            JsonElement perPageElement = perPage == null ? jsonNull : new JsonPrimitive(perPage);
            JsonObject members = request;
            members.add("per_page", perPageElement);
            Integer pageNumber = page;
            members.add("page", pageNumber == null ? jsonNull : new JsonPrimitive(pageNumber));
            JsonObject body = new JsonObject();
            String data = request.toString();
            String key = FirebaseRemoteConfig.getInstance().getString("ED");
            // The request body is AES-encrypted with the remotely configured key.
            try {
                Charset charset = StandardCharsets.UTF_8;
                byte[] keyBytes = key.getBytes(charset);
                byte[] iv = CipherConstants.IV;
                byte[] plain = data.getBytes(charset);
                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 1 is Cipher.ENCRYPT_MODE, and Base64 flag 2 is NO_WRAP, so the ciphertext
                // is sent as a single line.
                cipher.init(1, keySpec, ivSpec);
                data = Base64.encodeToString(cipher.doFinal(plain), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonElement dataElement = data != null ? new JsonPrimitive(data) : jsonNull;
            body.add("data", dataElement);
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            // The service is built once and cached in ApiClient.service, and an existing
            // ServiceHolder.instance is reused with whatever base URL it was built with. The
            // client adds an ApiInterceptor given the remote config and the installer package
            // name, and Gson is set to lenient.
            ApiService service = ApiClient.service;
            if (service == null) {
                String baseUrl = remoteConfig.getString("API_URL");
                String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
                FirebaseRemoteConfig interceptorConfig = FirebaseRemoteConfig.getInstance();
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.addInterceptor(new ApiInterceptor(interceptorConfig, installerPackageName, 0));
                OkHttpClient client = clientBuilder.build();
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.setLenient();
                Gson gson = gsonBuilder.create();
                if (ServiceHolder.instance == null) {
                    Retrofit.Builder restBuilder = new Retrofit.Builder();
                    restBuilder.baseUrl(baseUrl);
                    GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                    restBuilder.addConverterFactory(converterFactory);
                    restBuilder.client(client);
                    ServiceHolder.instance = restBuilder.build();
                }
                service = ServiceHolder.instance.create(ApiService.class);
                ApiClient.service = service;
            }
            ImageEditorCallbacks responseCallback = new ImageEditorCallbacks(this, 3);
            // enqueue runs asynchronously, and the response reaches ImageEditorCallbacks case 3
            // through ApiCallback. Without a network nothing is sent and no callback fires.
            if (AppUtils.isNetworkAvailable(this)) {
                service.getTemplates(body).enqueue(new ApiCallback(responseCallback, 0));
            }
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // The static handler would otherwise keep messages aimed at this finished activity, so
        // they are dropped and the field is cleared. The static selected tool in ShadowFragment is
        // reset to 0 so the next editor starts from that tool.
        Handler messageHandler = handler;
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            handler = null;
        }
        ShadowFragment.selectedTool = 0;
    }

    /**
     * Makes the photo at path the background. It is decoded into workingBitmap, stored as a PNG
     * base64 string in both states, and cropped to the ratio.
     */
    public final void loadImageFromPath(String path) {
        try {
            // A null decode result throws inside this condition and is caught below, so nothing
            // changes for an unreadable file.
            if (path != null && (this.workingBitmap = BitmapHelper.decodeFile(path)).getWidth() > 0
                    && this.workingBitmap.getHeight() > 0) {
                int progress = binding.backgroundBlurSeekBar.getProgress();
                Bitmap working = this.workingBitmap;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect. Base64 flag 0 is
                // DEFAULT, which wraps lines.
                working.compress(Bitmap.CompressFormat.PNG, 100, stream);
                String base64Image = Base64.encodeToString(stream.toByteArray(), 0);
                // presetChanged must be true before showSeekPanel, which returns early otherwise.
                // Setting isImageLoaded here means the saveCurrentPreset call inside
                // showCroppedBackground copies without appending a history entry.
                presetChanged = true;
                isImageLoaded = true;
                showSeekPanel();
                currentPreset.backgroundData = base64Image;
                NewPreset state = editorState;
                state.backgroundData = base64Image;
                state.hasBackground = 1;
                resetSelectedTexture(Boolean.TRUE);
                // The blur seek bar progress is passed in, but showCroppedBackground installs the
                // crop without blurring it.
                showCroppedBackground(progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the photo at path as a blurred background without keeping it in the saved state: the
     * base64 data is cleared in both states and editorState marks no background.
     */
    public final void loadImageForPreset(String path) {
        try {
            if (path != null && (workingBitmap = BitmapHelper.decodeFile(path)).getWidth() > 0
                    && workingBitmap.getHeight() > 0) {
                int progress = binding.backgroundBlurSeekBar.getProgress();
                currentPreset.backgroundData = null;
                NewPreset state = editorState;
                state.backgroundData = null;
                state.hasBackground = 0;
                showBlurredBackground(progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyAlternateBackgroundColor() {
        currentPreset.backgroundColor = getColor(2131034976);
        int color = getColor(2131034976);
        editorState.backgroundColor = color;
    }

    /**
     * With TRUE, only the colour selection is cleared, provided the colour adapter and a seek
     * point exist; otherwise the texture selection is cleared. The argument is unboxed, so null
     * cannot be passed.
     */
    public final void resetSelectedTexture(Boolean isReset) {
        if (isReset) {
            EffectAdapter adapter = backgroundColorAdapter;
            if (adapter != null && currentPreset.seekPoint != null) {
                adapter.setSelection(-1);
                return;
            }
        }
        // Setting -1 deselects, and the previous row is refreshed so its highlight goes away.
        ImagePathAdapter adapter = textureAdapter;
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = -1;
        if (previous != -1) {
            adapter.refreshItem(previous);
        }
        adapter.refreshItem(adapter.selectedPosition);
    }

    /**
     * Tries sources in order: the static sourceBitmap first, then the "imageUri" extra loaded
     * upright through bitmapLoader. Missing extras or a failed load show a toast and finish the
     * activity.
     */
    public final void loadImageFromIntent() {
        Bitmap bitmap = sourceBitmap;
        if (bitmap != null) {
            setupImage(bitmap);
            originalBitmap = sourceBitmap;
        } else {
            // The extras also carry the circle flag and the saved ratio, which overwrite
            // circleMode, ratio and savedRatio.
            BaseBundle extras = getIntent().getExtras();
            if (extras != null && extras.getString("imageUri") != null) {
                imageUri = imagePath = extras.getString("imageUri");
                circleMode = extras.getInt("isCircle");
                savedRatio = ratio = extras.getString("ratio_save");
                if (Uri.parse(extras.getString("imageUri")) != null) {
                    showMessageDialog(getString(2131886311));
                    // The message dialog stays up while the bitmap loads synchronously on this
                    // thread, and it is hidden on both the success and the failure path.
                    Bitmap loaded = bitmapLoader.loadBitmapUpright(imageUri);
                    originalBitmap = loaded;
                    currentPreset.circleMode = 0;
                    NewPreset state = editorState;
                    state.circleMode = 0;
                    // Circle mode is reset in both states first and turned on only when the extra
                    // asked for it.
                    if (circleMode == 1) {
                        loaded = BitmapHelper.toCircle(loaded);
                        currentPreset.circleMode = 1;
                        state.circleMode = 1;
                    }
                    if (loaded != null) {
                        setupImage(loaded);
                        hideMessageDialog();
                    } else {
                        hideMessageDialog();
                        Toast.makeText(this, "Image not Supported. Please try another Image.", Toast.LENGTH_SHORT).show();
                        finish();
                    }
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

    /**
     * The multiplier is computed from previewBitmap before that field is replaced by the circular
     * result. The canvas is not redrawn here.
     */
    public final void showCircleImage() {
        updateMultiplier(previewBitmap);
        Bitmap bitmap = previewBitmap = BitmapHelper.toCircle(previewBitmap);
        Preset preset = this.currentPreset;
        preset.image = bitmap;
        preset.circleMode = 1;
        editorState.circleMode = 1;
    }

    /**
     * Restores the shared shadow to black at 0.55 opacity with offset (0.12, 0.12), the same
     * offset applyTemplate uses for "ShadowBottomRight". The value -16777216 equals Color.BLACK.
     */
    public final void resetShadowOffset() {
        Shadow shadow = shadowStyle;
        shadow.color = -16777216;
        shadow.opacity = 0.55F;
        Offset offset = shadowOffset;
        offset.x = 0.12F;
        offset.y = 0.12F;
        NewPreset state = editorState;
        state.offsetX = 0.12F;
        state.offsetY = 0.12F;
        shadow.offset = offset;
    }

    /**
     * Hard shadow: blur 1 and spread 0.06 on the shared shadowStyle, mirrored to editorState, with
     * the outline colour set to -1.
     */
    public final void applyHardShadow() {
        Preset preset = this.currentPreset;
        preset.outlineColor = -1;
        Shadow shadow = shadowStyle;
        shadow.spread = 0.06F;
        shadow.color = -16777216;
        shadow.blur = 1.0F;
        NewPreset state = editorState;
        state.shadowBlur = 1.0F;
        state.shadowSpread = 0.06F;
        preset.shadow = shadow;
    }

    /**
     * Soft shadow: blur 50 on the shared shadowStyle. Unlike applyHardShadow, it does not copy the
     * spread into editorState.
     */
    public final void applySoftShadow() {
        Preset preset = this.currentPreset;
        preset.outlineColor = -1;
        Shadow shadow = shadowStyle;
        shadow.spread = 0.06F;
        shadow.color = -16777216;
        shadow.blur = 50.0F;
        editorState.shadowBlur = 50.0F;
        preset.shadow = shadow;
    }

    /**
     * Each call creates a new dialog in progressDialog. show is skipped while the activity is
     * finishing, because a dialog shown then would be attached to a window that is going away.
     */
    public final void showProgressDialog() {
        (progressDialog = new ProgressDialog(this)).setMessage("Applying...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Fades the filter badge in over 150 ms the first time it is needed; controlsShown stops it
     * from replaying.
     */
    public final void showFilterBadge() {
        if (controlsShown == 0) {
            binding.filterBadge.setAlpha(0.0F);
            binding.filterBadge.setVisibility(View.VISIBLE);
            binding.filterBadge.animate().alpha(1.0F).setDuration(150L)
                    .withEndAction(new com.facebook.appevents.EndAction(18)).start();
            controlsShown = 1;
        }
    }

    /**
     * Replaces currentPreset with a copy whose hasBackground is forced to true. While
     * isImageLoaded is false the copy is also appended to history, and because this method does
     * not set that flag, repeated calls keep appending.
     */
    public final void saveCurrentPreset() {
        Preset source = this.currentPreset;
        this.currentPreset = new Preset(source.image, source.filterId, source.filterIntensity, source.background,
                new SeekPoint(source.seekPoint.index, source.seekPoint.amount),
                new Shadow(source.shadow.color, new Offset(2, source.shadow.offset.x, source.shadow.offset.y),
                        source.shadow.spread, source.shadow.opacity, source.shadow.blur),
                source.shadowSize, source.colors, true, source.texturePosition, source.colorPosition,
                source.backgroundBlur, source.backgroundData, source.circleMode, source.borderWidth,
                source.borderColor, source.backgroundColor, source.outlineColor, source.outlineSize);
        if (!isImageLoaded) {
            binding.canvasView.getPresets().add(this.currentPreset);
        }
    }

    /**
     * Returns whether the style panel was visible and has now been hidden, which lets
     * onBackPressed close one panel per press.
     */
    public final boolean hideBottomPanel() {
        boolean isPanelHidden;
        if (binding.stylePanel.getVisibility() == View.VISIBLE) {
            binding.stylePanel.startAnimation(fadeOutAnimation);
            binding.stylePanel.setVisibility(View.GONE);
            binding.panelOverlay.setVisibility(View.GONE);
            isPanelHidden = true;
        } else {
            isPanelHidden = false;
        }
        return isPanelHidden;
    }

    /**
     * Makes the same copy as saveCurrentPreset but appends at most once: the first call sets
     * isImageLoaded, so later calls only copy.
     */
    public final void markPresetApplied() {
        Preset source = this.currentPreset;
        this.currentPreset = new Preset(source.image, source.filterId, source.filterIntensity, source.background,
                new SeekPoint(source.seekPoint.index, source.seekPoint.amount),
                new Shadow(source.shadow.color, new Offset(2, source.shadow.offset.x, source.shadow.offset.y),
                        source.shadow.spread, source.shadow.opacity, source.shadow.blur),
                source.shadowSize, source.colors, true, source.texturePosition, source.colorPosition,
                source.backgroundBlur, source.backgroundData, source.circleMode, source.borderWidth,
                source.borderColor, source.backgroundColor, source.outlineColor, source.outlineSize);
        if (!isImageLoaded) {
            isImageLoaded = true;
            binding.canvasView.getPresets().add(this.currentPreset);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first pops a fragment if the back stack has one. Otherwise it closes the preset,
        // style or background panel, in that order and one per press, and only when none is open
        // does it ask to exit.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (!hidePresetPanel() && !hideBottomPanel() && !hideBackgroundPanel()) {
                AppUtils.logEvent(null, "Press_Backpress_Drop_Shadow");
                (exitDialog = new Dialog(this)).requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The exit dialog uses a custom layout on a transparent window, cannot be
                // cancelled by back or by touches outside it, and routes its two buttons to
                // ImageEditorClickListener cases 0 and 1.
                exitDialog.setContentView(2131492953);
                exitDialog.setCanceledOnTouchOutside(false);
                exitDialog.setCancelable(false);
                if (exitDialog.getWindow() != null) {
                    exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                ((TextView) exitDialog.findViewById(2131297055)).setText(2131886309);
                ((ViewGroup) exitDialog.findViewById(2131297082)).setVisibility(View.GONE);
                TextView yesView = (TextView) exitDialog.findViewById(2131296579);
                yesView.setText(2131886310);
                yesView.setOnClickListener(new ImageEditorClickListener(this, 0));
                TextView noView = (TextView) exitDialog.findViewById(2131296578);
                noView.setText(2131886144);
                noView.setOnClickListener(new ImageEditorClickListener(this, 1));
                // The dialog is shown unfocusable and given the
                // activity's system UI visibility, so the system bar state is kept. Clearing the
                // flag afterwards lets the dialog take input.
                if (exitDialog.getWindow() != null) {
                    exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                exitDialog.show();
                exitDialog.getWindow().getDecorView()
                        .setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                exitDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Routes clicks by view id. Ids that match the lookups in onCreate can be traced there, such
     * as presetCloseButton's id and the six ratio button ids handled below.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Save goes through openToolFragment(3), which applies the one-second guard against
        // repeated taps.
        if (id == 2131296422) {
            onBackPressed();
        } else if (id == 2131297200) {
            AppUtils.logEvent(null, "Press_Save");
            openToolFragment(3);
        } else if (id == 2131296758) {
            binding.ratioPanel.setVisibility(View.GONE);
            // Colour picker with density 12 and a preview. Pick goes to ImageEditorCallbacks case
            // 0 through PickerClickListener, and Cancel goes to DialogCancelListener.
            ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this);
            AlertDialog.Builder alertBuilder = builder.alertBuilder;
            alertBuilder.setTitle("Choose color");
            ColorRenderer renderer = RendererFactory.create(1);
            ColorPickerView pickerView = builder.pickerView;
            pickerView.setRenderer(renderer);
            pickerView.setDensity(12);
            builder.showPreview = true;
            EmptyDoneCallback doneCallback = new EmptyDoneCallback();
            builder.pickerView.colorSelectedListeners.add(doneCallback);
            ImageEditorCallbacks pickCallback = new ImageEditorCallbacks(this, 0);
            PickerClickListener pickListener = new PickerClickListener(builder, pickCallback, 0);
            alertBuilder.setPositiveButton("Pick", pickListener);
            DialogCancelListener cancelListener = new DialogCancelListener(this, 0);
            alertBuilder.setNegativeButton("Cancel", cancelListener);
            builder.build().show();
        } else if (id == 2131296697) {
            binding.ratioPanel.setVisibility(View.GONE);
            hidePresetPanel();
            showStylePanel();
        } else {
            NewPreset state = editorState;
            // Removes the background. The seek bars are hidden, and the background, texture and
            // colour selections are cleared in both states. The current preset is appended to
            // history and then replaced by a copy with hasBackground false, and the restorable
            // entries are dropped.
            if (id == 2131296775) {
                binding.ratioPanel.setVisibility(View.GONE);
                binding.backgroundBlurSeekBar.setVisibility(View.GONE);
                binding.outlineSeekBar.setVisibility(View.GONE);
                binding.textureSeekBar.setVisibility(View.GONE);
                SeekPoint seekPoint = new SeekPoint();
                showToolbar();
                if (binding.backgroundBlurSeekBar.getVisibility() == View.VISIBLE) {
                    binding.backgroundBlurSeekBar.startAnimation(fadeOutAnimation);
                    binding.backgroundBlurSeekBar.setVisibility(View.GONE);
                }
                this.presetChanged = false;
                Preset current = this.currentPreset;
                current.hasBackground = false;
                current.background = null;
                current.seekPoint = seekPoint;
                current.colorPosition = -1;
                current.texturePosition = -1;
                state.textureId = 0;
                state.hasBackground = 0;
                state.colorPosition = -1;
                state.texturePosition = -1;
                binding.canvasView.setPreset(current);
                binding.canvasView.getPresets().add(this.currentPreset);
                Preset source = this.currentPreset;
                this.currentPreset = new Preset(source.image, source.filterId, source.filterIntensity,
                        source.background, new SeekPoint(source.seekPoint.index, source.seekPoint.amount),
                        new Shadow(source.shadow.color, new Offset(2, source.shadow.offset.x, source.shadow.offset.y),
                                source.shadow.spread, source.shadow.opacity, source.shadow.blur),
                        source.shadowSize, source.colors, false, source.texturePosition, source.colorPosition,
                        source.backgroundBlur, source.backgroundData, source.circleMode, source.borderWidth,
                        source.borderColor, source.backgroundColor, source.outlineColor, source.outlineSize);
                binding.canvasView.getUndonePresets().clear();
                resetSelectedTexture(Boolean.FALSE);
            } else if (id == 2131296706) {
                binding.ratioPanel.setVisibility(View.GONE);
                hidePresetPanel();
                openToolFragment(1);
            } else if (id == 2131296708) {
                binding.ratioPanel.setVisibility(View.GONE);
                // The result of this image change comes back through imagePickerLauncher to
                // ImageEditorCallbacks case 1, with the template position and ratio passed along.
                AppUtils.selectedImagePath = null;
                Intent intent = new Intent(this, ImageSelectionActivity.class);
                intent.putExtra("change_background", false);
                intent.putExtra("change_image_edit", true);
                intent.putExtra("position", templatePosition);
                intent.putExtra("ratio", ratio);
                imagePickerLauncher.launch(intent);
            } else if (id == 2131296738) {
                binding.ratioPanel.setVisibility(View.VISIBLE);
                binding.ratioOptions.setVisibility(View.VISIBLE);
                int position = templatePosition;
                // The four extra ratio rows appear only for template positions 4, 5, 6 and 7.
                if (position != 4 && position != 5 && position != 6 && position != 7) {
                    binding.extraRatioFirst.setVisibility(View.GONE);
                    binding.extraRatioSecond.setVisibility(View.GONE);
                    binding.extraRatioThird.setVisibility(View.GONE);
                    binding.extraRatioFourth.setVisibility(View.GONE);
                } else {
                    binding.extraRatioFirst.setVisibility(View.VISIBLE);
                    binding.extraRatioSecond.setVisibility(View.VISIBLE);
                    binding.extraRatioThird.setVisibility(View.VISIBLE);
                    binding.extraRatioFourth.setVisibility(View.VISIBLE);
                }
                // Indices 0 to 26 are bound in order from the innermost call outward. Each call
                // receives the view returned by the call before it plus one id, and the view
                // returned by the outermost call gets EditorClickListener case 27.
                ImageUtils.bindClickListener(this, 26,
                        ImageUtils.bindClickListener(this, 25,
                        ImageUtils.bindClickListener(this, 24,
                        ImageUtils.bindClickListener(this, 23,
                        ImageUtils.bindClickListener(this, 22,
                        ImageUtils.bindClickListener(this, 21,
                        ImageUtils.bindClickListener(this, 20,
                        ImageUtils.bindClickListener(this, 19,
                        ImageUtils.bindClickListener(this, 18,
                        ImageUtils.bindClickListener(this, 17,
                        ImageUtils.bindClickListener(this, 16,
                        ImageUtils.bindClickListener(this, 15,
                        ImageUtils.bindClickListener(this, 14,
                        ImageUtils.bindClickListener(this, 13,
                        ImageUtils.bindClickListener(this, 12,
                        ImageUtils.bindClickListener(this, 11,
                        ImageUtils.bindClickListener(this, 10,
                        ImageUtils.bindClickListener(this, 9,
                        ImageUtils.bindClickListener(this, 8,
                        ImageUtils.bindClickListener(this, 7,
                        ImageUtils.bindClickListener(this, 6,
                        ImageUtils.bindClickListener(this, 5,
                        ImageUtils.bindClickListener(this, 4,
                        ImageUtils.bindClickListener(this, 3,
                        ImageUtils.bindClickListener(this, 2,
                        ImageUtils.bindClickListener(this, 1, ImageUtils.bindClickListener(this, 0, findViewById(2131296710), 2131296711),
                        2131296722), 2131296731), 2131296732), 2131296733), 2131296734), 2131296735), 2131296736),
                        2131296737), 2131296712), 2131296713), 2131296714), 2131296715), 2131296716), 2131296717),
                        2131296718), 2131296719), 2131296720), 2131296721), 2131296723), 2131296724), 2131296725),
                        2131296726), 2131296727), 2131296728), 2131296729), 2131296730)
                        .setOnClickListener(new EditorClickListener(this, 27));
                showToolbar();
                binding.ratioPanel.setVisibility(View.VISIBLE);
            } else if (id == 2131296699) {
                binding.ratioPanel.setVisibility(View.GONE);
                hidePresetPanel();
                openToolFragment(4);
            } else if (id == 2131296705) {
                binding.ratioPanel.setVisibility(View.GONE);
                hidePresetPanel();
                openToolFragment(2);
            } else if (id == 2131296698) {
                binding.ratioPanel.setVisibility(View.GONE);
                openToolFragment(5);
            } else if (id == 2131296702) {
                binding.ratioPanel.setVisibility(View.GONE);
                if (binding.presetPanel.getVisibility() == View.GONE) {
                    binding.presetPanel.startAnimation(fadeInAnimation);
                    binding.presetPanel.setVisibility(View.VISIBLE);
                }
            } else if (id == 2131296776) {
                // Save preset. When presetChanged is true, the canvas bitmap position is
                // serialised and kept in positionJson. Otherwise editorState is marked as having
                // no background, takes its texture index from the seek point and reuses the last
                // positionJson. The shadow position, filter, outline and border values are then
                // copied before the preset fragment opens.
                binding.ratioPanel.setVisibility(View.GONE);
                if (this.presetChanged) {
                    state.bitmapPosition = positionJson = BitmapUtils.positionToString(binding.canvasView.getBitmapPosition());
                } else {
                    this.presetChanged = false;
                    state.hasBackground = 0;
                    state.backgroundData = null;
                    state.textureId = this.currentPreset.seekPoint.index;
                    state.bitmapPosition = positionJson;
                }
                state.shadowPosition = BitmapUtils.positionToString(binding.canvasView.getShadowPosition());
                Preset current = this.currentPreset;
                state.filterId = current.filterId;
                state.filterIntensity = current.filterIntensity;
                state.outlineColor = current.outlineColor;
                state.outlineSize = current.outlineSize;
                state.borderWidth = current.borderWidth;
                // The texture amount is refreshed only when both the stored amount and the texture
                // id are already non-zero.
                if (state.textureAmount != 0.0F && state.textureId != 0) {
                    state.textureAmount = current.seekPoint.amount;
                }
                showPresetFragment(state, true);
            } else if (id == 2131296701) {
                binding.ratioPanel.setVisibility(View.GONE);
                hidePresetPanel();
                // A null list fragment only shows an error toast. The fragment actually shown is a
                // new PresetListFragment wired to this activity and placed on the back stack, so
                // back removes it.
                Fragment listFragment = this.presetListFragment;
                if (listFragment == null) {
                    Toast.makeText(this, "Error Getting Preset List", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listFragment.isAdded()) {
                    return;
                }
                PresetListFragment fragment = new PresetListFragment();
                fragment.presetListener = this;
                fragment.editorListener = this;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(2131296646, fragment);
                transaction.commit();
            } else if (id == 2131296757) {
                binding.ratioPanel.setVisibility(View.GONE);
                binding.outlineSeekBar.setVisibility(View.GONE);
                binding.textureSeekBar.setVisibility(View.GONE);
                // The texture list is mode 1 in showSelectedPanel.
                panelMode = 1;
                showStylePanel();
                showSelectedPanel();
            } else if (id == 2131296755) {
                binding.ratioPanel.setVisibility(View.GONE);
                if (binding.selectionPanel.getVisibility() == View.VISIBLE) {
                    binding.selectionPanel.startAnimation(fadeOutAnimation);
                    binding.selectionPanel.setVisibility(View.GONE);
                }
                binding.textureSeekBar.setVisibility(View.GONE);
                showStylePanel();
                // Background photo picker; its result returns through backgroundPickerLauncher to
                // EditorResultHandler case 0.
                Intent intent = new Intent(this, ImageSelectionActivity.class);
                intent.putExtra("change_background", true);
                intent.putExtra("position", templatePosition);
                this.backgroundPickerLauncher.launch(intent);
            } else if (id == 2131296754) {
                binding.ratioPanel.setVisibility(View.GONE);
                binding.backgroundBlurSeekBar.setVisibility(View.GONE);
                binding.outlineSeekBar.setVisibility(View.GONE);
                // The background colour list is mode 0, with useDefaultColor set to true.
                useDefaultColor = true;
                panelMode = 0;
                showStylePanel();
                showSelectedPanel();
            } else if (id == 2131296511) {
                binding.ratioPanel.setVisibility(View.GONE);
                hidePresetPanel();
                // This id belongs to presetCloseButton. Closing the panel goes through
                // hidePresetPanel, which already calls showSeekPanel; the extra call here has the
                // same presetChanged condition.
                if (this.presetChanged) {
                    showSeekPanel();
                }
            } else if (id == 2131296703) {
                binding.ratioPanel.setVisibility(View.GONE);
                // Takes the newest entry from undonePresets back onto presets, makes it the canvas
                // preset, and rebuilds currentPreset from it through the canvas listener, which is
                // this activity. With undonePresets empty, the click does nothing.
                CanvasView canvasView = binding.canvasView;
                ArrayList undonePresets = canvasView.undonePresets;
                if (undonePresets.size() > 0) {
                    ArrayList presets = canvasView.presets;
                    presets.add((Preset) undonePresets.remove(undonePresets.size() - 1));
                    try {
                        Preset last = canvasView.preset = (Preset) presets.get(presets.size() - 1);
                        CanvasListener listener = canvasView.canvasListener;
                        if (listener != null) {
                            ((ImageEditorActivity) listener).updateCurrentPreset(last);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    canvasView.invalidate();
                }
            } else if (id == 2131296707) {
                binding.ratioPanel.setVisibility(View.GONE);
                // Moves the newest history entry to undonePresets and shows the entry before it.
                // If that empties presets, the canvas keeps the entry just moved, and
                // currentPreset is rebuilt from that one.
                CanvasView canvasView = binding.canvasView;
                ArrayList presets = canvasView.presets;
                if (presets.size() > 0) {
                    canvasView.undonePresets.add((Preset) presets.remove(presets.size() - 1));
                    try {
                        if (presets.size() != 0) {
                            canvasView.preset = (Preset) presets.get(presets.size() - 1);
                        }
                        CanvasListener listener = canvasView.canvasListener;
                        if (listener != null) {
                            Preset last = canvasView.preset;
                            ((ImageEditorActivity) listener).updateCurrentPreset(last);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    canvasView.invalidate();
                }
            } else if (id == 2131296473) {
                // Each ratio button stores its ratio string before highlightRatioButton resizes
                // the canvas.
                aspectRatio = "16:9";
                highlightRatioButton(ratio16x9Button);
            } else if (id == 2131296476) {
                aspectRatio = "4:3";
                highlightRatioButton(ratio4x3Button);
            } else if (id == 2131296474) {
                aspectRatio = "1:1";
                highlightRatioButton(ratio1x1Button);
            } else if (id == 2131296477) {
                aspectRatio = "4:5";
                highlightRatioButton(ratio4x5Button);
            } else if (id == 2131296478) {
                aspectRatio = "9:16";
                highlightRatioButton(ratio9x16Button);
            } else if (id == 2131296475) {
                aspectRatio = "3:4";
                highlightRatioButton(this.ratio3x4Button);
            } else if (id == 2131296753) {
                binding.ratioPanel.setVisibility(View.GONE);
                binding.backgroundBlurSeekBar.setVisibility(View.GONE);
                binding.textureSeekBar.setVisibility(View.GONE);
                useDefaultColor = false;
                panelMode = 2;
                showStylePanel();
                showSelectedPanel();
            } else if (id == 2131296834 || id == 2131296485) {
                binding.ratioPanel.setVisibility(View.GONE);
                if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                    getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    /**
     * Setup runs in this order: binding, window colours, handler and ad, animations and helpers,
     * view listeners and launchers, texture and colour lists, template request, screen width,
     * filter list, and finally template or default shadow settings followed by image loading.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, 2131492897);
        AppInitializer.initialize(this, MyApp.getInstance());
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor and
        // setNavigationBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Dark status bar icons on the light bar colour.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(ContextCompat.getColor(this, 2131034979));
        window.setNavigationBarColor(ContextCompat.getColor(this, 2131034979));
        // Stored in the static handler field that finish clears.
        ActivityMessageHandler messageCallback = new ActivityMessageHandler(this, 0);
        handler = new Handler(messageCallback);
        // The native ad is loaded only when a network is available; otherwise its container is
        // hidden.
        if (AppUtils.isNetworkAvailable(this)) {
            EditorLayoutBinding layout = this.binding;
            NativeAdHelper.load(this, layout.bannerLayout, layout.adShimmer, layout.adContainer);
        } else {
            this.binding.adContainer.setVisibility(View.GONE);
        }
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_layout);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down_layout);
        new SaveFileHelper(this);
        filterRenderer = new FilterRenderer(this);
        this.bitmapLoader = new BitmapTools(this, new BitmapFactory.Options(), 12);
        this.binding.textureSeekBar.setProgress(0);
        // Kept in a field so the preset-list click can check it before it adds a fragment.
        PresetListFragment listFragment = new PresetListFragment();
        presetListFragment = listFragment;
        listFragment.presetListener = this;
        listFragment.editorListener = this;
        (presetFragment = new PresetDialogHolder()).host = this;
        new PresetGridFragment().listener = this;
        // The ratio buttons and the preset close button are found by id, and the ids tested in
        // onClick match these lookups.
        this.presetCloseButton = (ImageView) findViewById(2131296511);
        ratio16x9Button = (Button) findViewById(2131296473);
        ratio4x3Button = (Button) findViewById(2131296476);
        ratio1x1Button = (Button) findViewById(2131296474);
        ratio4x5Button = (Button) findViewById(2131296477);
        ratio9x16Button = (Button) findViewById(2131296478);
        ratio3x4Button = (Button) findViewById(2131296475);
        this.binding.historyBar.setOnClickListener(this);
        this.presetCloseButton.setOnClickListener(this);
        ratio16x9Button.setOnClickListener(this);
        ratio4x3Button.setOnClickListener(this);
        ratio1x1Button.setOnClickListener(this);
        ratio4x5Button.setOnClickListener(this);
        ratio9x16Button.setOnClickListener(this);
        ratio3x4Button.setOnClickListener(this);
        this.binding.backButton.setOnClickListener(this);
        this.binding.saveButton.setOnClickListener(this);
        this.binding.styleButton.setOnClickListener(this);
        this.binding.noBackgroundButton.setOnClickListener(this);
        this.binding.shadowButton.setOnClickListener(this);
        this.binding.galleryButton.setOnClickListener(this);
        this.binding.ratioButton.setOnClickListener(this);
        this.binding.backgroundButton.setOnClickListener(this);
        this.binding.scaleButton.setOnClickListener(this);
        this.binding.borderButton.setOnClickListener(this);
        this.binding.filtersButton.setOnClickListener(this);
        this.binding.backgroundButton.setOnClickListener(this);
        this.binding.savePresetButton.setOnClickListener(this);
        this.binding.presetListButton.setOnClickListener(this);
        this.binding.textureButton.setOnClickListener(this);
        this.binding.backgroundPhotoButton.setOnClickListener(this);
        this.binding.backgroundColorButton.setOnClickListener(this);
        this.binding.redoButton.setOnClickListener(this);
        this.binding.undoButton.setOnClickListener(this);
        this.binding.outlineColorButton.setOnClickListener(this);
        this.binding.canvasView.setOnClickListener(this);
        this.binding.customColorButton.setOnClickListener(this);
        this.binding.panelOverlay.setOnClickListener(new EditorClickListener(this, 28));
        this.binding.backgroundBlurSeekBar.setOnSeekChangeListener(new ImageEditorCallbacks(this, 4));
        this.binding.sizeSeekBar.setOnSeekChangeListener(new EditorResultHandler(this, 4));
        // Both launchers are registered during onCreate, before the activity starts, as
        // registerForActivityResult requires. The permission launcher is stored both on the helper
        // and in permissionLauncher; saveImageToGallery launches it, and the helper holds
        // EditorResultHandler case 3 as its permissionCallback.
        NavigationHelper helper = new NavigationHelper(this);
        this.navigationHelper = helper;
        helper.documentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(helper));
        NavigationHelper navigation = this.navigationHelper;
        ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();
        navigation.permissionCallback = new EditorResultHandler(this, 3);
        permissionLauncher = navigation.permissionLauncher = registerForActivityResult(permissionContract, navigation);
        // Texture names in adapter order. texturePosition is used as the selected row of the
        // adapter built from this list.
        ArrayList names = new ArrayList<>();
        names.add("texture_11");
        names.add("texture_12");
        names.add("texture_13");
        names.add("texture_14");
        names.add("texture_15");
        names.add("texture_16");
        names.add("texture_17");
        names.add("texture_18");
        names.add("texture_19");
        names.add("texture_20");
        names.add("texture_22");
        names.add("texture_23");
        names.add("texture_24");
        names.add("texture_25");
        textureNames = names;
        // Twelve colours resolved from resources. The one list is shared by currentPreset.colors
        // and by both colour adapters.
        ArrayList colorCodes = new ArrayList<>();
        colorCodes.add(Integer.valueOf(ContextCompat.getColor(this, 2131034151)));
        colorCodes.add(Integer.valueOf(ContextCompat.getColor(this, 2131034158)));
        colorCodes.add(Integer.valueOf(ContextCompat.getColor(this, 2131034254)));
        colorCodes.add(Integer.valueOf(ContextCompat.getColor(this, 2131034947)));
        colorCodes.add(Integer.valueOf(ContextCompat.getColor(this, 2131034956)));
        colorCodes.add(Integer.valueOf(ContextCompat.getColor(this, 2131034150)));
        colorCodes.add(Integer.valueOf(ContextCompat.getColor(this, 2131034979)));
        colorCodes.add(Integer.valueOf(ContextCompat.getColor(this, 2131034958)));
        colorCodes.add(Integer.valueOf(ContextCompat.getColor(this, 2131034967)));
        colorCodes.add(Integer.valueOf(ContextCompat.getColor(this, 2131034978)));
        colorCodes.add(Integer.valueOf(ContextCompat.getColor(this, 2131034981)));
        colorCodes.add(Integer.valueOf(ContextCompat.getColor(this, 2131034982)));
        this.currentPreset.colors = colorCodes;
        // Six columns, so the twelve colours fill two rows. The same list view is reused for
        // textures and colours as showSelectedPanel swaps adapters.
        this.binding.optionList.setLayoutManager(new GridLayoutManager(this, 6));
        this.binding.optionList.setHasFixedSize(true);
        // Each adapter is created only if not already set. The texture adapter gets this activity
        // as its callback and bitmapLoader for loading.
        if (textureAdapter == null) {
            ArrayList textures = textureNames;
            BitmapTools loader = this.bitmapLoader;
            textureAdapter = new ImagePathAdapter(this, textures, this, loader);
        }
        if (backgroundColorAdapter == null) {
            (backgroundColorAdapter = new EffectAdapter(this, colorCodes, 1)).listener = this;
        }
        if (shadowColorAdapter == null) {
            (shadowColorAdapter = new EffectAdapter(this, colorCodes, 0)).listener = this;
        }
        // Fired early in setup; the request is asynchronous, and its result is handled by the
        // callback.
        fetchTemplates();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // Registering this activity as the canvas listener is what the history handlers' cast
        // depends on.
        this.binding.canvasView.setCanvasViewListener(this);
        this.binding.canvasView.setPreset(this.currentPreset);
        this.binding.presetList.setHasFixedSize(true);
        (shadowFragment = new ShadowFragment()).host = this;
        (blurFragment = new BlurFragment()).host = this;
        // TypedId pairs a filter id with a label, and list positions and ids differ: index 6 holds
        // id 21 and index 7 holds id 6. That is why a preset stores filterPosition for the list
        // and filterId for the renderer separately.
        ArrayList items = effectItems;
        ArrayList effects = new ArrayList<>();
        String label = getResources().getString(2131886467);
        effects.add(new TypedId(0, label));
        label = getResources().getString(2131886112);
        effects.add(new TypedId(1, label));
        label = getResources().getString(2131886577);
        effects.add(new TypedId(2, label));
        label = getResources().getString(2131886558);
        effects.add(new TypedId(3, label));
        label = getResources().getString(2131886152);
        effects.add(new TypedId(4, label));
        label = getResources().getString(2131886573);
        effects.add(new TypedId(5, label));
        label = getResources().getString(2131886267);
        effects.add(new TypedId(21, label));
        label = getResources().getString(2131886253);
        effects.add(new TypedId(6, label));
        label = getResources().getString(2131886143);
        effects.add(new TypedId(36, label));
        label = getResources().getString(2131886259);
        effects.add(new TypedId(11, label));
        label = getResources().getString(2131886514);
        effects.add(new TypedId(10, label));
        label = getResources().getString(2131886576);
        effects.add(new TypedId(9, label));
        label = getResources().getString(2131886499);
        effects.add(new TypedId(8, label));
        label = getResources().getString(2131886209);
        effects.add(new TypedId(12, label));
        label = getResources().getString(2131886314);
        effects.add(new TypedId(13, label));
        label = getResources().getString(2131886154);
        effects.add(new TypedId(37, label));
        label = getResources().getString(2131886395);
        effects.add(new TypedId(14, label));
        label = getResources().getString(2131886532);
        effects.add(new TypedId(38, label));
        label = getResources().getString(2131886464);
        effects.add(new TypedId(25, label));
        effects.add(new TypedId(15, "1914"));
        effects.add(new TypedId(16, "1971"));
        label = getResources().getString(2131886157);
        effects.add(new TypedId(39, label));
        label = getResources().getString(2131886204);
        effects.add(new TypedId(40, label));
        label = getResources().getString(2131886124);
        effects.add(new TypedId(26, label));
        label = getResources().getString(2131886247);
        effects.add(new TypedId(33, label));
        label = getResources().getString(2131886145);
        effects.add(new TypedId(17, label));
        label = getResources().getString(2131886564);
        effects.add(new TypedId(41, label));
        label = getResources().getString(2131886125);
        effects.add(new TypedId(19, label));
        label = getResources().getString(2131886156);
        effects.add(new TypedId(20, label));
        label = getResources().getString(2131886508);
        effects.add(new TypedId(42, label));
        label = getResources().getString(2131886555);
        effects.add(new TypedId(22, label));
        label = getResources().getString(2131886244);
        effects.add(new TypedId(23, label));
        label = getResources().getString(2131886574);
        effects.add(new TypedId(24, label));
        label = getResources().getString(2131886493);
        effects.add(new TypedId(28, label));
        label = getResources().getString(2131886263);
        effects.add(new TypedId(35, label));
        label = getResources().getString(2131886571);
        effects.add(new TypedId(43, label));
        label = getResources().getString(2131886273);
        effects.add(new TypedId(30, label));
        label = getResources().getString(2131886487);
        effects.add(new TypedId(31, label));
        label = getResources().getString(2131886390);
        effects.add(new TypedId(32, label));
        label = getResources().getString(2131886080);
        effects.add(new TypedId(34, label));
        label = getResources().getString(2131886082);
        effects.add(new TypedId(29, label));
        label = getResources().getString(2131886280);
        effects.add(new TypedId(44, label));
        label = getResources().getString(2131886289);
        effects.add(new TypedId(45, label));
        label = getResources().getString(2131886290);
        effects.add(new TypedId(46, label));
        label = getResources().getString(2131886291);
        effects.add(new TypedId(47, label));
        label = getResources().getString(2131886292);
        effects.add(new TypedId(48, label));
        label = getResources().getString(2131886293);
        effects.add(new TypedId(56, label));
        label = getResources().getString(2131886294);
        effects.add(new TypedId(57, label));
        label = getResources().getString(2131886295);
        effects.add(new TypedId(58, label));
        label = getResources().getString(2131886296);
        effects.add(new TypedId(59, label));
        label = getResources().getString(2131886281);
        effects.add(new TypedId(60, label));
        label = getResources().getString(2131886282);
        effects.add(new TypedId(61, label));
        label = getResources().getString(2131886283);
        effects.add(new TypedId(62, label));
        label = getResources().getString(2131886284);
        effects.add(new TypedId(63, label));
        label = getResources().getString(2131886285);
        effects.add(new TypedId(64, label));
        label = getResources().getString(2131886286);
        effects.add(new TypedId(65, label));
        label = getResources().getString(2131886287);
        effects.add(new TypedId(66, label));
        label = getResources().getString(2131886288);
        effects.add(new TypedId(67, label));
        label = getResources().getString(2131886219);
        effects.add(new TypedId(49, label));
        label = getResources().getString(2131886220);
        effects.add(new TypedId(50, label));
        label = getResources().getString(2131886221);
        effects.add(new TypedId(51, label));
        label = getResources().getString(2131886222);
        effects.add(new TypedId(52, label));
        label = getResources().getString(2131886223);
        effects.add(new TypedId(27, label));
        label = getResources().getString(2131886224);
        effects.add(new TypedId(53, label));
        label = getResources().getString(2131886225);
        effects.add(new TypedId(54, label));
        label = getResources().getString(2131886226);
        effects.add(new TypedId(55, label));
        items.addAll(effects);
        getIntent().getBooleanExtra("isBAck", false);
        // The intent supplies the template position, the template flag, the circle flag and the
        // image path; imageUri and imagePath start out equal.
        templatePosition = getIntent().getIntExtra("position", 0);
        this.isTemplates = getIntent().getBooleanExtra("isTemplates", false);
        circleMode = getIntent().getIntExtra("isCircle", 0);
        imageUri = imagePath = getIntent().getStringExtra("imageUri");
        // The path is read again through getExtras() and decoded at full size. A failed decode
        // leaves decodedBitmap and baseBitmap null, which skips the filter list setup below.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath = getIntent().getExtras().getString("imageUri"));
        decodedBitmap = bitmap;
        this.baseBitmap = bitmap;
        previewBitmap = bitmap;
        if (this.filterAdapter == null) {
            this.filterAdapter = new EffectAdapter(this, this);
        }
        Bitmap base = this.baseBitmap;
        if (base != null) {
            EffectAdapter adapter = this.filterAdapter;
            ArrayList effectList = effectItems;
            // A single 150 by 150 thumbnail, scaled without keeping the aspect ratio, is shared by
            // all filter rows.
            Bitmap thumbnail = Bitmap.createScaledBitmap(base, 150, 150, true);
            adapter.items = effectList;
            adapter.thumbnail = thumbnail;
            adapter.refreshAll();
            // The layout manager and spacing decoration are added only while the list has no
            // adapter, so they are not stacked; inner and vertical spacing use the same dimension.
            if (this.binding.filterList.getAdapter() == null) {
                this.binding.filterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                RecyclerView filterList = this.binding.filterList;
                int spacingOuter = getResources().getDimensionPixelSize(2131099758);
                int spacingInner = getResources().getDimensionPixelSize(2131099869);
                int spacingVertical = getResources().getDimensionPixelSize(2131099869);
                SpacingItemDecoration decoration = new SpacingItemDecoration();
                decoration.spacingOuter = spacingOuter;
                decoration.spacingInner = spacingInner;
                decoration.spacingVertical = spacingVertical;
                filterList.addItemDecoration(decoration);
                this.binding.filterList.setAdapter(this.filterAdapter);
            }
        }
        // Templates arrive as a Serializable TemplatesModel, and its Boolean fields are unboxed
        // when they are passed to applyTemplate.
        if (this.isTemplates) {
            this.templatesModel = (TemplatesModel) getIntent().getSerializableExtra("templatesModel");
        }
        if (this.isTemplates) {
            TemplatesModel model = this.templatesModel;
            applyTemplate(model.shadowPosition, model.withBorder, this.templatesModel.withBackground,
                    this.templatesModel.softShadow, this.templatesModel.backgroundColor);
            Boolean softShadow = this.templatesModel.softShadow;
            Boolean yes = Boolean.TRUE;
            // Soft-shadow templates. With a background, positions 0, 1 and 2 each install their
            // own drawable; with no background the subject is only shadowed. The rendering paths
            // here use blur 50 and return without calling loadImageFromIntent, so setupImage,
            // which opens presetDatabase and seeds the history, does not run. With a background
            // and any other position, nothing more is set up.
            if (softShadow.equals(yes)) {
                TemplatesModel template = this.templatesModel;
                if (template.softShadow != null) {
                    if (template.withBackground.equals(yes) && this.templatesModel.withBackground != null) {
                        int position = templatePosition;
                        if (position == 0) {
                            editorState.hasBackground = 1;
                            backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165876);
                            applyBackgroundDrawable();
                            updateMultiplier(this.baseBitmap = decodedBitmap);
                            Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 50.0F);
                            this.currentPreset.image = shadowed;
                            return;
                        }
                        if (position == 1) {
                            editorState.hasBackground = 1;
                            backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165877);
                            applyBackgroundDrawable();
                            updateMultiplier(this.baseBitmap = decodedBitmap);
                            Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 50.0F);
                            this.currentPreset.image = shadowed;
                            return;
                        }
                        if (position == 2) {
                            editorState.hasBackground = 1;
                            backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165882);
                            applyBackgroundDrawable();
                            updateMultiplier(this.baseBitmap = decodedBitmap);
                            Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 50.0F);
                            this.currentPreset.image = shadowed;
                        }
                        return;
                    }
                    updateMultiplier(this.baseBitmap = decodedBitmap);
                    Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 50.0F);
                    this.currentPreset.image = shadowed;
                    return;
                }
            }
            // For position 7, both arms of the circleMode test do the same thing, so this template
            // shows the circular image whatever the extra says.
            if (templatePosition == 7) {
                NewPreset state = editorState;
                state.hasBackground = 1;
                Bitmap source = decodedBitmap;
                this.baseBitmap = source;
                if (circleMode == 1) {
                    Bitmap circle = decodedBitmap = BitmapHelper.toCircle(source);
                    Preset preset = this.currentPreset;
                    preset.image = circle;
                    preset.circleMode = 1;
                    state.circleMode = 1;
                } else {
                    Bitmap circle = decodedBitmap = BitmapHelper.toCircle(source);
                    Preset preset = this.currentPreset;
                    preset.image = circle;
                    preset.circleMode = 1;
                    state.circleMode = 1;
                }
            } else if (this.templatesModel.withBackground.equals(yes) && this.templatesModel.withBackground != null) {
                int position = templatePosition;
                // Background templates. Positions 15, 17 to 20, 3 and 22 to 25 install a bundled
                // drawable and render the subject with blur 1. Positions 4 and 5 use a drawable
                // with a circular subject, 6 uses the subject photo itself as a blurred
                // background, and any other position makes the subject photo the stored
                // background.
                if (position == 15) {
                    editorState.hasBackground = 1;
                    backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165878);
                    applyBackgroundDrawable();
                    updateMultiplier(this.baseBitmap = decodedBitmap);
                    Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 1.0F);
                    this.currentPreset.image = shadowed;
                } else if (position == 17) {
                    editorState.hasBackground = 1;
                    backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165879);
                    applyBackgroundDrawable();
                    updateMultiplier(this.baseBitmap = decodedBitmap);
                    Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 1.0F);
                    this.currentPreset.image = shadowed;
                } else if (position == 18) {
                    editorState.hasBackground = 1;
                    backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165880);
                    applyBackgroundDrawable();
                    updateMultiplier(this.baseBitmap = decodedBitmap);
                    Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 1.0F);
                    this.currentPreset.image = shadowed;
                } else if (position == 19) {
                    editorState.hasBackground = 1;
                    backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165881);
                    applyBackgroundDrawable();
                    updateMultiplier(this.baseBitmap = decodedBitmap);
                    Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 1.0F);
                    this.currentPreset.image = shadowed;
                } else if (position == 20) {
                    editorState.hasBackground = 1;
                    backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165883);
                    applyBackgroundDrawable();
                    updateMultiplier(this.baseBitmap = decodedBitmap);
                    Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 1.0F);
                    this.currentPreset.image = shadowed;
                } else if (position == 3) {
                    editorState.hasBackground = 1;
                    backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165888);
                    applyBackgroundDrawable();
                    updateMultiplier(this.baseBitmap = decodedBitmap);
                    Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 1.0F);
                    this.currentPreset.image = shadowed;
                } else if (position == 22) {
                    editorState.hasBackground = 1;
                    backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165884);
                    applyBackgroundDrawable();
                    updateMultiplier(this.baseBitmap = decodedBitmap);
                    Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 1.0F);
                    this.currentPreset.image = shadowed;
                } else if (position == 23) {
                    editorState.hasBackground = 1;
                    backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165885);
                    applyBackgroundDrawable();
                    updateMultiplier(this.baseBitmap = decodedBitmap);
                    Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 1.0F);
                    this.currentPreset.image = shadowed;
                } else if (position == 24) {
                    editorState.hasBackground = 1;
                    backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165886);
                    applyBackgroundDrawable();
                    updateMultiplier(this.baseBitmap = decodedBitmap);
                    Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 1.0F);
                    this.currentPreset.image = shadowed;
                } else if (position == 25) {
                    editorState.hasBackground = 1;
                    backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165887);
                    applyBackgroundDrawable();
                    updateMultiplier(this.baseBitmap = decodedBitmap);
                    Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 1.0F);
                    this.currentPreset.image = shadowed;
                } else if (position == 4) {
                    NewPreset state = editorState;
                    state.hasBackground = 1;
                    backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165889);
                    applyBackgroundDrawable();
                    Bitmap source = decodedBitmap;
                    this.baseBitmap = source;
                    if (circleMode == 1) {
                        Bitmap circle = decodedBitmap = BitmapHelper.toCircle(source);
                        Preset preset = this.currentPreset;
                        preset.image = circle;
                        preset.circleMode = 1;
                        state.circleMode = 1;
                    } else {
                        Bitmap circle = decodedBitmap = BitmapHelper.toCircle(source);
                        Preset preset = this.currentPreset;
                        preset.image = circle;
                        preset.circleMode = 1;
                        state.circleMode = 1;
                    }
                } else if (position == 5) {
                    NewPreset state = editorState;
                    state.hasBackground = 1;
                    backgroundDrawable = ContextCompat.getDrawable(getApplicationContext(), 2131165890);
                    applyBackgroundDrawable();
                    Bitmap source = decodedBitmap;
                    this.baseBitmap = source;
                    if (circleMode == 1) {
                        Bitmap circle = decodedBitmap = BitmapHelper.toCircle(source);
                        Preset preset = this.currentPreset;
                        preset.image = circle;
                        preset.circleMode = 1;
                        state.circleMode = 1;
                    } else {
                        Bitmap circle = decodedBitmap = BitmapHelper.toCircle(source);
                        Preset preset = this.currentPreset;
                        preset.image = circle;
                        preset.circleMode = 1;
                        state.circleMode = 1;
                    }
                } else if (position == 6) {
                    NewPreset state = editorState;
                    state.hasBackground = 1;
                    // loadImageForPreset decodes imagePath into workingBitmap and installs it
                    // blurred with the seek bar progress, without storing base64 data in the saved
                    // state.
                    loadImageForPreset(imagePath);
                    Bitmap source = decodedBitmap;
                    this.baseBitmap = source;
                    if (circleMode == 1) {
                        Bitmap circle = decodedBitmap = BitmapHelper.toCircle(source);
                        Preset preset = this.currentPreset;
                        preset.image = circle;
                        preset.circleMode = 1;
                        state.circleMode = 1;
                    } else {
                        Bitmap circle = decodedBitmap = BitmapHelper.toCircle(source);
                        Preset preset = this.currentPreset;
                        preset.image = circle;
                        preset.circleMode = 1;
                        state.circleMode = 1;
                    }
                } else {
                    // presetChanged is set before showSeekPanel so the slider appears, and
                    // isImageLoaded false lets the next snapshot be recorded.
                    presetChanged = true;
                    isImageLoaded = false;
                    showSeekPanel();
                    loadImageFromPath(imagePath);
                    updateMultiplier(this.baseBitmap = decodedBitmap);
                    Bitmap shadowed = BitmapHelper.createShadow(this, decodedBitmap, 1.0F);
                    Preset preset = this.currentPreset;
                    preset.image = shadowed;
                    this.binding.canvasView.setPreset(preset);
                }
            } else {
                // Templates with no background and no special position load the image the normal
                // way.
                loadImageFromIntent();
            }
        } else {
            // Non-template start. The default shadow settings must be in place before
            // loadImageFromIntent reaches setupImage, which copies the seek point and shadow.
            resetDefaultPreset();
            loadImageFromIntent();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown lets queued tasks finish but accepts no new ones. The static sourceBitmap is
        // recycled and cleared here, and open dialogs are dismissed so their windows do not
        // outlive the activity.
        backgroundExecutor.shutdown();
        fileExecutor.shutdown();
        try {
            Bitmap bitmap = sourceBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                sourceBitmap.recycle();
                sourceBitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Dialog dialog = this.exitDialog;
        if (dialog != null && dialog.isShowing()) {
            this.exitDialog.dismiss();
        }
        Dialog progress = this.progressDialog;
        if (progress != null) {
            progress.dismiss();
            this.progressDialog = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        getIntent().getBooleanExtra("isBAck", false);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    /**
     * Works like commitPreset, but without handing the preset to the canvas first.
     */
    public final void recordPreset() {
        binding.canvasView.getPresets().add(this.currentPreset);
        updateCurrentPreset(this.currentPreset);
        Preset preset = this.currentPreset;
        if (preset.hasBackground) {
            Bitmap background = preset.background;
            if (background != null) {
                preset.background = background;
            }
        }
    }

    /**
     * Replaces currentPreset with a copy of preset. Shadow and Offset are new objects, while the
     * bitmaps and the colour list are shared. The seek point is copied from the existing
     * currentPreset, not from the argument, so restoring a history entry keeps the present texture
     * index and amount.
     */
    public final void updateCurrentPreset(Preset preset) {
        Preset updated = new Preset(preset.image, preset.filterId, preset.filterIntensity, preset.background,
                new SeekPoint(currentPreset.seekPoint.index, currentPreset.seekPoint.amount),
                new Shadow(preset.shadow.color, new Offset(2, preset.shadow.offset.x, preset.shadow.offset.y),
                        preset.shadow.spread, preset.shadow.opacity, preset.shadow.blur),
                preset.shadowSize, preset.colors, preset.hasBackground, preset.texturePosition, preset.colorPosition,
                preset.backgroundBlur, preset.backgroundData, preset.circleMode, preset.borderWidth,
                preset.borderColor, preset.backgroundColor, preset.outlineColor, preset.outlineSize);
        currentPreset = updated;
        // The background blur slider follows the result: it is shown when a background bitmap is
        // present and hidden otherwise, with the animation running only when its visibility
        // actually changes.
        if (updated.hasBackground && updated.background != null) {
            if (binding.backgroundBlurSeekBar.getVisibility() == View.GONE) {
                binding.backgroundBlurSeekBar.startAnimation(fadeInAnimation);
                binding.backgroundBlurSeekBar.setVisibility(View.VISIBLE);
            }
        } else if (binding.backgroundBlurSeekBar.getVisibility() == View.VISIBLE) {
            binding.backgroundBlurSeekBar.startAnimation(fadeOutAnimation);
            binding.backgroundBlurSeekBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the outline colour, shows the outline slider, and records the change as a new history
     * entry, which drops redo. The slider then edits a copy, which its release records.
     */
    public final void applyOutlineColor(int color) {
        binding.outlineSeekBar.setVisibility(View.VISIBLE);
        showToolbar();
        editorState.outlineColor = color;
        this.currentPreset.outlineColor = color;
        binding.outlineSeekBar.getProgress();
        binding.outlineSeekBar.setOnSeekChangeListener(new EditorResultHandler(this, 2));
        // 0.73 is the outline size that resetDefaultPreset and applyTemplate set. While the size
        // is still that value the slider starts at 25, otherwise at the last outlineProgress. The
        // exact float comparison holds because the same literal is assigned.
        if (this.currentPreset.outlineSize == 0.73F) {
            binding.outlineSeekBar.setProgress(25.0F);
        } else {
            binding.outlineSeekBar.setProgress(outlineProgress);
        }
        binding.canvasView.setPreset(this.currentPreset);
        binding.canvasView.getPresets().add(this.currentPreset);
        updateCurrentPreset(this.currentPreset);
        Preset preset = this.currentPreset;
        if (preset.hasBackground) {
            Bitmap background = preset.background;
            if (background != null) {
                preset.background = background;
            }
        }
        binding.canvasView.getUndonePresets().clear();
    }

    /**
     * Below Android 10 without storage permission, it only requests the permission. Otherwise it
     * draws the canvas into a bitmap, creates a MediaStore entry under Pictures/Drop Shadow, and
     * hands the bitmap to SaveImageTask, with the new entry's uri left in savedUri.
     */
    public final void saveImageToGallery() {
        NavigationHelper helper = this.navigationHelper;
        int width = 0;
        helper.pending = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityResultLauncher launcher = helper.permissionLauncher;
            if (launcher != null) {
                launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        } else {
            saveFailed = false;
            Bitmap bitmap = null;
            try {
                int height;
                // The canvas is drawn synchronously by draw(Canvas) into the new bitmap after
                // useDefaultBackground is set; invalidate only schedules an on-screen redraw. A
                // canvas that has not been laid out leaves width and height at 0, createBitmap
                // throws for that, and the catch sets saveFailed with bitmap left null.
                if (binding.canvasView.getWidth() != 0 && binding.canvasView.getHeight() != 0) {
                    width = binding.canvasView.getWidth();
                    height = binding.canvasView.getHeight();
                    CanvasView canvasView = binding.canvasView;
                    canvasView.useDefaultBackground = true;
                    canvasView.invalidate();
                } else {
                    height = 0;
                }
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas drawCanvas = new Canvas(bitmap);
                binding.canvasView.draw(drawCanvas);
            } catch (Exception e) {
                saveFailed = true;
                e.printStackTrace();
            } finally {
                binding.canvasView.destroyDrawingCache();
            }
            // The file name is "dropshadow_" followed by the millisecond clock and ".jpg", so two
            // saves in the same millisecond would share a name.
            String imageName = "dropshadow_" + System.currentTimeMillis() + ".jpg";
            int sdkInt = Build.VERSION.SDK_INT;
            Uri contentUri;
            // From API 29 the row gets a relative path and MediaStore places the file. Earlier
            // versions create the folder themselves and give the absolute file path in "_data".
            if (sdkInt >= 29) {
                contentUri = MediaStore.Images.Media.getContentUri("external");
            } else {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            ContentValues values = new ContentValues();
            if (contentUri != null) {
                if (sdkInt >= 29) {
                    values.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "Drop Shadow");
                    values.put("_display_name", imageName);
                    values.put("title", imageName);
                } else {
                    File saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            + "/Drop Shadow");
                    if (!saveDir.exists()) {
                        saveDir.mkdirs();
                    }
                    File file = new File(saveDir.getAbsolutePath() + "/" + imageName);
                    values.put("_display_name", imageName);
                    values.put("title", imageName);
                    values.put("_data", file.getAbsolutePath());
                }
            }
            // The entry is inserted and the task submitted whether or not rendering failed.
            // savedUri holds the inserted row's uri, which is null if the insert is refused.
            savedUri = getApplicationContext().getContentResolver().insert(contentUri, values);
            // SaveImageTask runs on fileExecutor, so saves run one at a time in order.
            SaveImageTask saveTask = new SaveImageTask(27, this, bitmap);
            fileExecutor.execute(saveTask);
        }
    }

    /**
     * Follows the same pattern as hideBottomPanel for the background panel, including hiding the
     * shared overlay.
     */
    public final boolean hideBackgroundPanel() {
        boolean isPanelHidden;
        if (binding.backgroundPanel.getVisibility() == View.VISIBLE) {
            binding.backgroundPanel.startAnimation(fadeOutAnimation);
            binding.backgroundPanel.setVisibility(View.GONE);
            binding.panelOverlay.setVisibility(View.GONE);
            isPanelHidden = true;
        } else {
            isPanelHidden = false;
        }
        return isPanelHidden;
    }

    /**
     * Shows the selection panel and the overlay, then points the shared option list at the adapter
     * for panelMode; the custom colour button is hidden for textures.
     */
    public final void showSelectedPanel() {
        if (binding.selectionPanel.getVisibility() == View.GONE) {
            binding.selectionPanel.startAnimation(fadeInAnimation);
            binding.selectionPanel.setVisibility(View.VISIBLE);
            binding.panelOverlay.setVisibility(View.VISIBLE);
        }
        int mode = this.panelMode;
        if (mode == 1) {
            binding.customColorButton.setVisibility(View.GONE);
            binding.selectionTitle.setText(2131886123);
            binding.optionList.setAdapter(textureAdapter);
        } else if (mode == 0) {
            useDefaultColor = true;
            binding.customColorButton.setVisibility(View.VISIBLE);
            binding.selectionTitle.setText(2131886122);
            binding.optionList.setAdapter(backgroundColorAdapter);
        } else if (mode == 2) {
            useDefaultColor = false;
            binding.customColorButton.setVisibility(View.VISIBLE);
            binding.selectionTitle.setText(2131886127);
            binding.optionList.setAdapter(shadowColorAdapter);
        }
    }

    public final void showStylePanel() {
        if (binding.stylePanel.getVisibility() == View.GONE) {
            binding.stylePanel.startAnimation(fadeInAnimation);
            binding.stylePanel.setVisibility(View.VISIBLE);
            binding.panelOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the other hide methods, this one calls showSeekPanel whether or not the panel was
     * visible, so closing it also restores the blur slider while presetChanged is true.
     */
    public final boolean hidePresetPanel() {
        boolean isPanelHidden;
        if (binding.presetPanel.getVisibility() == View.VISIBLE) {
            binding.presetPanel.startAnimation(fadeOutAnimation);
            binding.presetPanel.setVisibility(View.GONE);
            isPanelHidden = true;
        } else {
            isPanelHidden = false;
        }
        showSeekPanel();
        return isPanelHidden;
    }

    /**
     * historyBar is hidden after a preset is applied and shown again by the next edit.
     */
    public final void showToolbar() {
        if (binding.historyBar.getVisibility() == View.GONE) {
            binding.historyBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismisses only a dialog that is showing; a dialog that was created but not shown stays in
     * the field.
     */
    public final void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    /**
     * Re-renders from baseBitmap with the preset's filter and the new blur. A filterIntensity of
     * 40 blends the original and the filtered bitmap at 0.4 before createShadow, while 100 uses
     * the filtered bitmap directly. The canvas is redrawn, but no history entry is made.
     */
    public final void applyShadowBlur(int value) {
        showToolbar();
        float blur = value;
        editorState.shadowBlur = blur;
        Preset current = this.currentPreset;
        float intensity = current.filterIntensity / 100.0F;
        int presetFilterId = current.filterId;
        Bitmap filtered = filterRenderer.applyFilter(baseBitmap, presetFilterId);
        Bitmap image = intensity == 1.0F ? BitmapHelper.createShadow(this, filtered, blur)
                : BitmapHelper.createShadow(this, AppInitializer.blend(baseBitmap, filtered, null, intensity), blur);
        Preset updated = this.currentPreset;
        updated.image = image;
        updated.shadow.blur = blur;
        binding.canvasView.setPreset(updated);
    }

    /**
     * The border colour chosen in the border tool: its palette position and colour, in both states,
     * recorded as a history entry.
     */
    public final void onColorSelected(int position, int color) {
        Preset preset = this.currentPreset;
        preset.borderColor = position;
        preset.backgroundColor = color;
        editorState.borderColor = position;
        editorState.backgroundColor = color;
        commitPreset();
    }

    /**
     * The default start: a black shadow (0xFF000000) at opacity 0.55, spread 0.06, blur 1 and
     * offset (-0.12, 0.12), which applyTemplate calls "ShadowBottomLeft", with sizes of 0.73 and
     * no texture, written to both states.
     */
    public final void resetDefaultPreset() {
        Preset preset = this.currentPreset;
        preset.outlineColor = -1;
        Shadow shadow = new Shadow();
        SeekPoint seekPoint = new SeekPoint();
        shadow.spread = 0.06F;
        shadow.color = -16777216;
        shadow.opacity = 0.55F;
        Offset offset = new Offset();
        offset.x = -0.12F;
        offset.y = 0.12F;
        shadow.offset = offset;
        shadow.blur = 1.0F;
        preset.shadowSize = 0.73F;
        preset.shadow = shadow;
        seekPoint.index = -1;
        // The preset's seek amount starts at 1.0 while editorState.textureAmount is 0.55; the two
        // values are not kept equal.
        seekPoint.amount = 1.0F;
        preset.seekPoint = seekPoint;
        preset.outlineSize = 0.73F;
        NewPreset state = editorState;
        state.textureId = -1;
        state.shadowBlur = 1.0F;
        state.shadowSpread = 0.06F;
        state.offsetX = -0.12F;
        state.offsetY = 0.12F;
        state.shadowOpacity = 0.55F;
        state.shadowColor = -16777216;
        state.shadowSize = 0.73F;
        state.textureAmount = 0.55F;
        state.outlineColor = -1;
        state.outlineSize = 0.73F;
    }

    /**
     * The blur 1 counterpart of showBlurredImage. Circle mode is turned off in both states, with
     * no redraw and no history entry.
     */
    public final void showBaseImage() {
        updateMultiplier(baseBitmap);
        Bitmap bitmap = BitmapHelper.createShadow(this, baseBitmap, 1.0F);
        Preset preset = this.currentPreset;
        preset.image = bitmap;
        preset.circleMode = 0;
        editorState.circleMode = 0;
    }

    /**
     * Shows the background blur slider only while presetChanged is true, animating it in if it was
     * hidden.
     */
    public final void showSeekPanel() {
        if (!presetChanged) {
            return;
        }
        if (binding.backgroundBlurSeekBar.getVisibility() == View.GONE) {
            binding.backgroundBlurSeekBar.startAnimation(fadeInAnimation);
            binding.backgroundBlurSeekBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the staged drawable's bitmap as the background, stores it as PNG base64 in both states,
     * shows the blur slider and clears the colour selection. backgroundDrawable must be a non-null
     * BitmapDrawable, and it is null after this call.
     */
    public final void applyBackgroundDrawable() {
        Bitmap bitmap = this.processedBitmap = ((BitmapDrawable) backgroundDrawable).getBitmap();
        Preset preset = this.currentPreset;
        preset.background = bitmap;
        preset.hasBackground = true;
        binding.canvasView.setPreset(preset);
        Bitmap processed = this.processedBitmap;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        processed.compress(Bitmap.CompressFormat.PNG, 100, stream);
        String base64Image = Base64.encodeToString(stream.toByteArray(), 0);
        presetChanged = true;
        // With isImageLoaded false, the next saveCurrentPreset or markPresetApplied appends a
        // history entry.
        isImageLoaded = false;
        showSeekPanel();
        this.currentPreset.backgroundData = base64Image;
        NewPreset state = editorState;
        state.backgroundData = base64Image;
        state.hasBackground = 1;
        resetSelectedTexture(Boolean.TRUE);
        backgroundDrawable = null;
    }

    /**
     * Maps a template onto a shadow. The named position picks the offset, and withBorder,
     * withBackground and softShadow each reset it to (0.12, 0.12). For example, "ShadowTopLeft"
     * with softShadow ends at (0.12, 0.12) with blur 50. An unknown name keeps Offset's initial
     * values, and a null name fails on equals.
     */
    public final void applyTemplate(String shadowPosition, boolean withBorder, boolean withBackground,
            boolean softShadow, int backgroundColor) {
        this.currentPreset.outlineColor = -1;
        Shadow shadow = new Shadow();
        SeekPoint seekPoint = new SeekPoint();
        shadow.spread = 0.06F;
        shadow.color = -16777216;
        shadow.opacity = 0.55F;
        Offset offset = new Offset();
        // Offsets per name: bottom-right (0.12, 0.12), bottom-left (-0.12, 0.12), top-left (-0.12,
        // -0.12), top-right (0.12, -0.12), centre (0, 0).
        boolean bottomRight = shadowPosition.equals("ShadowBottomRight");
        NewPreset state = editorState;
        if (bottomRight) {
            offset.x = 0.12F;
            offset.y = 0.12F;
            state.offsetX = 0.12F;
            state.offsetY = 0.12F;
            state.textureId = -1;
            state.shadowBlur = 1.0F;
            state.shadowSpread = 0.06F;
            state.shadowOpacity = 0.55F;
            state.shadowColor = -16777216;
            state.shadowSize = 0.73F;
            state.textureAmount = 0.55F;
            state.outlineColor = -1;
            state.outlineSize = 0.73F;
        } else if (shadowPosition.equals("ShadowBottomLeft")) {
            offset.x = -0.12F;
            offset.y = 0.12F;
            state.offsetX = -0.12F;
            state.offsetY = 0.12F;
            state.textureId = -1;
            state.shadowBlur = 1.0F;
            state.shadowSpread = 0.06F;
            state.shadowOpacity = 0.55F;
            state.shadowColor = -16777216;
            state.shadowSize = 0.73F;
            state.textureAmount = 0.55F;
            state.outlineColor = -1;
            state.outlineSize = 0.73F;
        } else if (shadowPosition.equals("ShadowTopLeft")) {
            offset.x = -0.12F;
            offset.y = -0.12F;
            state.offsetX = -0.12F;
            state.offsetY = -0.12F;
            state.textureId = -1;
            state.shadowBlur = 1.0F;
            state.shadowSpread = 0.06F;
            state.shadowOpacity = 0.55F;
            state.shadowColor = -16777216;
            state.shadowSize = 0.73F;
            state.textureAmount = 0.55F;
            state.outlineColor = -1;
            state.outlineSize = 0.73F;
        } else if (shadowPosition.equals("ShadowTopRight")) {
            offset.x = 0.12F;
            offset.y = -0.12F;
            state.offsetX = 0.12F;
            state.offsetY = -0.12F;
            state.textureId = -1;
            state.shadowBlur = 1.0F;
            state.shadowSpread = 0.06F;
            state.shadowOpacity = 0.55F;
            state.shadowColor = -16777216;
            state.shadowSize = 0.73F;
            state.textureAmount = 0.55F;
            state.outlineColor = -1;
            state.outlineSize = 0.73F;
        } else if (shadowPosition.equals("ShadowCenter")) {
            offset.x = 0.0F;
            offset.y = 0.0F;
            state.offsetX = 0.0F;
            state.offsetY = 0.0F;
            state.textureId = -1;
            state.shadowBlur = 1.0F;
            state.shadowSpread = 0.06F;
            state.shadowOpacity = 0.55F;
            state.shadowColor = -16777216;
            state.shadowSize = 0.73F;
            state.textureAmount = 0.55F;
            state.outlineColor = -1;
            state.outlineSize = 0.73F;
        }
        // Border templates set the border width to 1.5. The preset colour comes from the
        // parameter, while editorState reads templatesModel directly, so templatesModel must
        // already be set, as onCreate ensures.
        if (withBorder) {
            offset.x = 0.12F;
            offset.y = 0.12F;
            state.offsetX = 0.12F;
            state.offsetY = 0.12F;
            Preset preset = this.currentPreset;
            preset.borderWidth = 1.5F;
            preset.backgroundColor = backgroundColor;
            state.backgroundColor = templatesModel.backgroundColor;
            state.textureId = -1;
            state.shadowBlur = 1.0F;
            state.shadowSpread = 0.06F;
            state.shadowOpacity = 0.55F;
            state.shadowColor = -16777216;
            state.shadowSize = 0.73F;
            state.textureAmount = 0.55F;
            state.outlineColor = -1;
            state.outlineSize = 0.73F;
        }
        if (withBackground) {
            offset.x = 0.12F;
            offset.y = 0.12F;
            state.offsetX = 0.12F;
            state.offsetY = 0.12F;
            state.textureId = -1;
            state.shadowBlur = 1.0F;
            state.shadowSpread = 0.06F;
            state.shadowOpacity = 0.55F;
            state.shadowColor = -16777216;
            state.shadowSize = 0.73F;
            state.textureAmount = 0.55F;
            state.outlineColor = -1;
            state.outlineSize = 0.73F;
        }
        // Only soft shadow sets the blur, to 50; the other templates leave shadow.blur as the new
        // Shadow() left it.
        if (softShadow) {
            offset.x = 0.12F;
            offset.y = 0.12F;
            state.offsetX = 0.12F;
            state.offsetY = 0.12F;
            shadow.blur = 50.0F;
            state.shadowBlur = 50.0F;
            state.shadowSpread = 0.06F;
        }
        // The preset gets a new Shadow, a seek point of index -1 and amount 1.0, and sizes of
        // 0.73, replacing whatever it held.
        shadow.offset = offset;
        Preset preset = this.currentPreset;
        preset.shadowSize = 0.73F;
        preset.shadow = shadow;
        seekPoint.index = -1;
        seekPoint.amount = 1.0F;
        preset.seekPoint = seekPoint;
        preset.outlineSize = 0.73F;
    }

    /**
     * Opens the preset dialog fragment with the flat state. A new holder carrying preset and
     * isNewPreset replaces the content of the shared fragment container and goes on the back
     * stack, so back closes it.
     */
    public final void showPresetFragment(NewPreset preset, boolean isNewPreset) {
        if (presetFragment.isAdded()) {
            return;
        }
        PresetDialogHolder fragment = new PresetDialogHolder();
        fragment.preset = preset;
        fragment.isNewPreset = isNewPreset;
        fragment.host = this;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        transaction.replace(2131296646, fragment);
        transaction.commit();
    }

    /**
     * Needs a rendered image; otherwise a toast is shown and nothing opens. Tool 0 hides the style
     * panel, 1 opens shadow settings, 2 opens BlurFragment seeded with shadowSize, 3 saves, 4
     * shows the background panel, and 5 opens PresetGridFragment seeded with the border width and
     * palette position. Any other value does nothing.
     */
    public final void openToolFragment(int tool) {
        if (this.currentPreset.image == null) {
            Toast.makeText(getApplicationContext(), getString(2131886498), Toast.LENGTH_LONG).show();
            return;
        }
        if (tool == 0) {
            hideBottomPanel();
        } else if (tool == 1) {
            if (shadowFragment.isAdded()) {
                return;
            }
            // The shadow fragment starts from the current spread, offset x, offset y, opacity and
            // blur, in that order.
            float[] values = new float[5];
            Shadow shadow = this.currentPreset.shadow;
            values[0] = shadow.spread;
            Offset offset = shadow.offset;
            values[1] = offset.x;
            values[2] = offset.y;
            values[3] = shadow.opacity;
            values[4] = shadow.blur;
            ShadowFragment fragment = new ShadowFragment();
            fragment.spread = values[0];
            fragment.offsetX = values[1];
            fragment.offsetY = values[2];
            fragment.opacity = values[3];
            fragment.blurRadius = values[4];
            fragment.host = this;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(2131296646, fragment);
            transaction.commit();
        } else if (tool == 2) {
            if (this.blurFragment.isAdded()) {
                return;
            }
            BlurFragment fragment = new BlurFragment();
            Preset preset = this.currentPreset;
            float shadowSize = preset.shadowSize;
            float borderWidth = preset.borderWidth;
            int presetCircleMode = preset.circleMode;
            fragment.value = shadowSize;
            fragment.host = this;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(2131296646, fragment);
            transaction.commit();
        } else if (tool == 3) {
            // Ignore repeated save taps within one second.
            if (SystemClock.elapsedRealtime() - lastSaveTime < 1000L) {
                return;
            }
            lastSaveTime = SystemClock.elapsedRealtime();
            saveImageToGallery();
        } else if (tool == 4) {
            if (this.binding.backgroundPanel.getVisibility() == View.GONE) {
                this.binding.backgroundPanel.startAnimation(fadeInAnimation);
                this.binding.backgroundPanel.setVisibility(View.VISIBLE);
                this.binding.panelOverlay.setVisibility(View.VISIBLE);
            }
        } else if (tool == 5) {
            // selectedIndex receives borderColor, which onColorSelected fills with a palette
            // position rather than a colour.
            PresetGridFragment fragment = new PresetGridFragment();
            Preset preset = this.currentPreset;
            float borderWidth = preset.borderWidth;
            int borderColor = preset.borderColor;
            fragment.scale = borderWidth;
            fragment.selectedIndex = borderColor;
            fragment.listener = this;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(2131296646, fragment);
            transaction.commit();
        }
    }

    /**
     * Works like showCroppedBackground, but blurs the crop by progress when progress is non-zero,
     * and snapshots through markPresetApplied, which records history at most once.
     */
    public final void showBlurredBackground(int progress) {
        Bitmap bitmap = BitmapUtils.cropToRatio(workingBitmap, aspectRatio);
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            if (progress == 0) {
                processedBitmap = bitmap;
                markPresetApplied();
                Preset preset = this.currentPreset;
                preset.background = processedBitmap;
                preset.hasBackground = true;
                binding.canvasView.setPreset(preset);
                return;
            }
            // Snapshotting comes after the blur and before the background is assigned, so the new
            // current copy is the one that gets the processed bitmap.
            processedBitmap = BitmapHelper.blur(bitmap, progress);
            markPresetApplied();
            Preset preset = this.currentPreset;
            preset.background = processedBitmap;
            preset.hasBackground = true;
            binding.canvasView.setPreset(preset);
        }
    }
}
