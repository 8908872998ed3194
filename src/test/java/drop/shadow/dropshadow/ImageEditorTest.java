/*
 * Exercises ImageEditorActivity's drawing under native graphics. open writes a 200x200 one-colour
 * PNG, launches the editor with the crop screen's extras, and waits until the canvas is laid out
 * and the current preset has an image. Tests render the CanvasView into a bitmap and sample pixels
 * at the centre, near corners and just outside the image rectangle, before and after tool changes,
 * undo and redo. reset clears static editor state before each test. The last test starts a local
 * templates server and swaps remote config through a file. It clears ApiClient.service and
 * ServiceHolder.instance before and after the run.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragment.ShadowFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.activity.ShareActivity;
import drop.shadow.dropshadow.comman.CanvasView;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

import editor.preset.TemplatesModel;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import network.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import service.ServiceHolder;

import templatesserver.TemplatesServer;

/** The shadow editor: the tools change the drawn picture, undo/redo, save then share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorTest {

    /**
     * Every pixel of the test photo has this colour, so a sampled pixel equal to it means the
     * photo is drawn there unchanged.
     */
    private static final int PHOTO = 0xFF2E8B57;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // These statics belong to the class, not to an activity, so a bitmap or tool left by one
        // test would otherwise reach the next.
        ImageEditorActivity.sourceBitmap = null;
        ShadowFragment.selectedTool = 0;
    }

    /**
     * Up to 200 rounds, each a 50 ms real sleep plus 50 ms of main-looper time, so both off-thread
     * work and delayed main-thread posts move on. It fails if done is still false after about 10
     * s.
     */
    static void settle(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private ImageEditorActivity open() throws Exception {
        return open(0);
    }

    /** Opens the editor with what the crop screen hands over: the cropped file, its ratio, oval or not. */
    static ImageEditorActivity open(int isCircle) throws Exception {
        // Static so other tests can reuse it. The wait needs both a laid-out canvas (width > 0)
        // and a decoded image in the preset before pixels mean anything.
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getExternalFilesDir(null), "cropped.png");
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, ImageEditorActivity.class).putExtra("isCircle", isCircle).putExtra("ratio_save", "1:1")
                .putExtra("imageUri", file.getAbsolutePath()).putExtra("position", 0);
        ImageEditorActivity activity = Robolectric.buildActivity(ImageEditorActivity.class, intent).setup().get();
        settle(() -> activity.binding.canvasView.getWidth() > 0 && activity.currentPreset.image != null);
        return activity;
    }

    /**
     * Draws the view's current state into an off-screen ARGB bitmap of the view's size. Later
     * renders can then be compared pixel for pixel with sameAs.
     */
    private static Bitmap render(CanvasView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A drag on the slider to value, let go there. */
    private static void slide(IndicatorSeekBar bar, float value) {
        // setProgress sets the value. The single ACTION_UP is the release of a drag, which the
        // tests need so the change counts as one finished step.
        bar.setProgress(value);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static void click(ImageEditorActivity activity, int id) {
        // Idling after the click runs whatever the click posted before the caller looks at the
        // activity or its fragments.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int photoCentre(Bitmap picture) {
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    /** Just below the image, left of it (where the default shadow falls) and right of it. */
    private static int belowLeft(CanvasView canvas, Bitmap picture) {
        // Samples 10 px outside the rectangle's left and bottom edges. The rect values are in the
        // canvas's coordinates, and render draws at those same coordinates, so they index the
        // rendered bitmap directly.
        return picture.getPixel((int) canvas.getRectXPos() - 10, (int) canvas.getRectBottom() + 10);
    }

    private static int belowRight(CanvasView canvas, Bitmap picture) {
        return picture.getPixel((int) canvas.getRectRight() + 10, (int) canvas.getRectBottom() + 10);
    }

    /**
     * Registers MediaStoreProvider under the MediaStore authority so the save has somewhere to
     * insert a row. The test checks the first render, then saves and follows the share intent's
     * content Uri back to a file in Pictures/Drop Shadow. That file's pixels must equal a fresh
     * render of the canvas.
     */
    @Test
    public void cropHandOverShowsTheShadowedImageAndSaveOpensShare() throws Exception {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        ImageEditorActivity activity = open();
        CanvasView canvas = activity.binding.canvasView;
        Bitmap shown = render(canvas);
        assertEquals(PHOTO, photoCentre(shown));
        assertEquals(Color.WHITE, shown.getPixel(1, 1));
        // The default shadow: black at 55% on white, below and left of the image.
        assertEquals(0xFF737373, belowLeft(canvas, shown));
        assertEquals(Color.WHITE, belowRight(canvas, shown));

        click(activity, R.id.save);
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Uri row = share.getParcelableExtra("file_path_uri");
        // Id 1 in the external images table means the save made the first insert into this test's
        // provider.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), 1), row);
        File saved;
        // The _data column holds the row's file path, which locates the saved picture on disk.
        try (Cursor c = app.getContentResolver().query(row, new String[]{"_data"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            saved = new File(c.getString(0));
        }
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Drop Shadow"),
                saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(canvas.getWidth(), picture.getWidth());
        assertEquals(canvas.getHeight(), picture.getHeight());
        // sameAs compares size, config and every pixel, so any change to the pixels on saving
        // would fail here.
        assertTrue(picture.sameAs(render(canvas)));
    }

    /**
     * Applies the shadow tool's position, opacity and corner blur, then a background swatch, and
     * checks each change in pixels. Undo and redo must give back the exact earlier renders. From
     * the coloured state that is four steps (move, opacity, blur, colour), so undo, redo and four
     * undos reach the start.
     */
    @Test
    public void eachToolChangesThePictureAndUndoRedoRestoreIt() throws Exception {
        ImageEditorActivity activity = open();
        CanvasView canvas = activity.binding.canvasView;
        Bitmap start = render(canvas);

        click(activity, R.id.imgShadow);
        ShadowFragment tool = (ShadowFragment) activity.getSupportFragmentManager().findFragmentById(R.id.editor_frame52);
        // Bottom right: the shadow moves from the left of the image to its right.
        tool.binding.secondButton.performClick();
        Bitmap moved = render(canvas);
        assertEquals(Color.WHITE, belowLeft(canvas, moved));
        assertEquals(0xFF737373, belowRight(canvas, moved));
        // Opacity 100%: the shadow turns solid black.
        slide(tool.binding.thirdSeekBar, 100);
        Bitmap opaque = render(canvas);
        assertEquals(Color.BLACK, belowRight(canvas, opaque));
        // Blur (corner) 30: the shadow's edge softens and the image's corner is rounded off.
        int edgeX = canvas.getWidth() - 8;
        int edgeY = canvas.getHeight() / 2;
        assertEquals(Color.BLACK, opaque.getPixel(edgeX, edgeY));
        slide(tool.binding.firstSeekBar, 30);
        Bitmap soft = render(canvas);
        assertTrue(Color.red(soft.getPixel(edgeX, edgeY)) > 0x20);
        // Two px inside the image's top-left corner: the photo's colour before blur, something
        // else once the corner is rounded.
        int cornerX = (int) canvas.getRectXPos() + 2;
        int cornerY = (int) canvas.getRectYPos() + 2;
        assertEquals(PHOTO, opaque.getPixel(cornerX, cornerY));
        assertNotEquals(PHOTO, soft.getPixel(cornerX, cornerY));

        // Background colour: the first swatch washes the corners.
        activity.onBackPressed();
        click(activity, R.id.editor_image60);
        RecyclerView swatches = activity.binding.optionList;
        // Measured and laid out at 1000x2000 so the holder at position 0 exists before it is
        // clicked.
        swatches.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        swatches.layout(0, 0, 1000, 2000);
        View swatch = swatches.findViewHolderForAdapterPosition(0).itemView;
        swatch.performClick();
        Bitmap coloured = render(canvas);
        // The expected corner colour is read from the swatch's own background, so the palette is
        // not written into the test. The next line checks that the photo itself is untouched.
        assertEquals(((ColorDrawable) swatch.findViewById(R.id.color_item_image1).getBackground()).getColor(),
                coloured.getPixel(1, 1));
        assertEquals(photoCentre(start), photoCentre(coloured));

        click(activity, R.id.imgUndo);
        assertTrue(render(canvas).sameAs(soft));
        click(activity, R.id.imgRedo);
        assertTrue(render(canvas).sameAs(coloured));
        // Back through the blur, the opacity and the move to the picture the editor opened with.
        for (int i = 0; i < 4; i++) {
            click(activity, R.id.imgUndo);
        }
        assertTrue(render(canvas).sameAs(start));

        // Ratio 16:9: the canvas takes the screen's width and 9/16 of it as height.
        click(activity, R.id.button16_9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(activity.screenWidth, canvas.getWidth());
        // The height uses int division. On a 1080-wide screen that is 1080 * 9 / 16 = 9720 / 16 =
        // 607.
        assertEquals(activity.screenWidth * 9 / 16, canvas.getHeight());
        assertEquals(PHOTO, photoCentre(render(canvas)));
    }

    /** An oval crop: the image is drawn round, and the shadow tool has no corner slider. */
    @Test
    public void ovalCropIsDrawnRound() throws Exception {
        ImageEditorActivity activity = open(1);
        CanvasView canvas = activity.binding.canvasView;
        Bitmap shown = render(canvas);
        assertEquals(PHOTO, photoCentre(shown));
        // Two px in from the corner of the bounding rectangle lies outside the inscribed circle,
        // so it shows white background, not the photo.
        assertEquals(Color.WHITE, shown.getPixel((int) canvas.getRectXPos() + 2, (int) canvas.getRectYPos() + 2));
        click(activity, R.id.imgShadow);
        ShadowFragment tool = (ShadowFragment) activity.getSupportFragmentManager().findFragmentById(R.id.editor_frame52);
        assertEquals(View.GONE, tool.binding.firstSeekBar.getVisibility());
    }

    /** The crop screen's hand-over without a uri and without the bitmap it should have left behind. */
    @Test
    public void withoutAnImageItSaysSoAndCloses() {
        // With no imageUri extra, and sourceBitmap cleared by reset, the editor has neither source
        // for a picture.
        Intent intent = new Intent(app, ImageEditorActivity.class).putExtra("isCircle", 0).putExtra("position", 0);
        ImageEditorActivity activity = Robolectric.buildActivity(ImageEditorActivity.class, intent).setup().get();
        assertEquals("Image not Supported. Please try another Image.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** A template launch whose picture does not decode still opens the editor, on a blank canvas. */
    @Test
    public void templateWithAnUndecodableImageStillOpens() throws Exception {
        File file = new File(app.getExternalFilesDir(null), "broken.png");
        // The file exists but holds text, so the failure is in decoding, not in finding the file.
        Files.write(file.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        TemplatesModel template = new TemplatesModel("ShadowBottomRight", true, false, false, 0, R.drawable.img_neumorphic_three);
        Intent intent = new Intent(app, ImageEditorActivity.class).putExtra("isCircle", 0).putExtra("position", 0)
                .putExtra("imageUri", file.getAbsolutePath()).putExtra("isTemplates", true).putExtra("templatesModel", template);
        ImageEditorActivity activity = Robolectric.buildActivity(ImageEditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A delta of 0 asks for the exact multiplier value.
        assertEquals(2.63f, activity.multiplier, 0.0f);
        assertEquals(Color.WHITE, render(activity.binding.canvasView).getPixel(1, 1));
    }

    /** The outline colour and the outline width dragged after it are two steps of the history. */
    @Test
    public void outlineColourThenWidthUndoOneAtATime() throws Exception {
        // Picks outline swatch 3, then drags the width to 80. One undo must return to the coloured
        // render and one redo to the wide one, so the two changes are separate steps.
        ImageEditorActivity activity = open();
        CanvasView canvas = activity.binding.canvasView;
        click(activity, R.id.editor_image61);
        RecyclerView swatches = activity.binding.optionList;
        swatches.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        swatches.layout(0, 0, 1000, 2000);
        swatches.findViewHolderForAdapterPosition(3).itemView.performClick();
        Bitmap coloured = render(canvas);
        slide(activity.binding.outlineSeekBar, 80);
        Bitmap wide = render(canvas);
        // The drag must change pixels, otherwise the undo check after it would prove nothing.
        assertTrue(!wide.sameAs(coloured));
        click(activity, R.id.imgUndo);
        assertTrue(render(canvas).sameAs(coloured));
        click(activity, R.id.imgRedo);
        assertTrue(render(canvas).sameAs(wide));
    }

    /**
     * Writes the JSON to the file, points FirebaseRemoteConfig.FILE_PROPERTY at it and activates,
     * then idles so the fetch callbacks run. Each call overwrites the same file, so the latest
     * JSON replaces the earlier values.
     */
    private static void useRemoteConfig(File file, String json) throws Exception {
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With API_URL empty nothing is asked; with API_URL pointing at the templates server the texture
     * list gets its first page (the server answers only a request it decrypts with the key in
     * remote config "ED").
     */
    @Test
    public void texturesFillFromTheTemplatesServerUnlessApiUrlIsEmpty() throws Exception {
        String key = "DropShadowKey123";
        String data = "stubs/templatesserver/templates.json";
        // Port 0 lets the system pick a free port, and baseUrl gives the address actually bound.
        TemplatesServer server = new TemplatesServer(0, key, data);
        AtomicInteger asked = new AtomicInteger();
        // The /templates context is replaced by a wrapper that counts each request and then hands
        // it to the server's own handler, so the test can tell whether the editor asked.
        server.server.removeContext("/templates");
        server.server.createContext("/templates", exchange -> {
            asked.incrementAndGet();
            server.handle(exchange);
        });
        server.start();
        File config = new File(app.getCacheDir(), "remote_config.json");
        try {
            // Both statics are cleared so this run starts without a client built earlier.
            ApiClient.service = null;
            ServiceHolder.instance = null;
            useRemoteConfig(config, new JSONObject().put("API_URL", "").put("ED", key).toString());
            ImageEditorActivity offline = open();
            // There is no event to wait for, so a fixed half-second sleep gives any request time
            // to happen before asked is checked as 0.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, asked.get());
            // The number of textures available without the server, used as the offset for the
            // fetched entries.
            int local = offline.textureNames.size();

            useRemoteConfig(config, new JSONObject().put("API_URL", server.baseUrl()).put("ED", key).toString());
            ImageEditorActivity activity = open();
            // The first page adds three entries after the local ones, in the order of
            // templates.json, as the loop below checks.
            settle(() -> activity.textureNames.size() == local + 3);
            assertEquals(1, asked.get());
            JSONArray templates = new JSONArray(new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8));
            for (int i = 0; i < 3; i++) {
                assertEquals(templates.getJSONObject(i).getString("url"), activity.textureNames.get(local + i));
            }
            // Opening the texture tool must list local and fetched textures together.
            click(activity, R.id.editor_image58);
            assertEquals(local + 3, activity.binding.optionList.getAdapter().getItemCount());
        } finally {
            // Stops the server and restores the static clients and remote config even when an
            // assertion fails. "{}" leaves remote config with no keys.
            server.stop();
            ApiClient.service = null;
            ServiceHolder.instance = null;
            useRemoteConfig(config, "{}");
            System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        }
    }
}
