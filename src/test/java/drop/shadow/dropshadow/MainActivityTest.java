package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import drop.shadow.dropshadow.activity.ImageSelectionActivity;
import drop.shadow.dropshadow.activity.MainActivity;
import drop.shadow.dropshadow.comman.CanvasView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity started by intent with "imageUri" (a red photo). Native graphics draws real
 * pixels: the canvas view drawn into a bitmap shows the white canvas, the red image and the default
 * shadow, black at 55% (SHADOW where it falls on white).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Black at 55% over white: 255 x (1 - 0.55) = 114.75, which rounds to 0x73 per channel.
     */
    private static final int SHADOW = 0xFF737373;

    @Test
    public void editsChangeTheDrawnCanvasAndSaveWritesThePicture() throws Exception {
        MainActivity a = start(png("photo.png", 200, 120, Color.RED, Color.RED));
        CanvasView view = a.binding.canvasView;
        int size = view.getWidth();
        // white square canvas, image at 0.73, black shadow at 55% moved by -0.12/0.12 of the image
        Bitmap shown = render(view);
        // The canvas starts square, its side equal to the view's width.
        assertEquals(size, view.getHeight());
        assertEquals(Color.WHITE, shown.getPixel(0, 0));
        // The photo is 200 x 120, so its width is the long side. The red run across the middle row
        // is 0.73 of the canvas side, within 2 px for edge pixels.
        assertEquals(0.73f * size, redWidth(shown), 2);
        assertShadow(view, true);

        // shadow sheet: the centre button puts the shadow under the image; undo and redo
        click(a, R.id.imgShadow);
        a.shadowFragment.binding.thirdButton.performClick();
        a.shadowFragment.dismiss();
        idle();
        assertShadow(view, false);
        click(a, R.id.imgUndo);
        assertShadow(view, true);
        click(a, R.id.imgRedo);
        assertShadow(view, false);

        // scale sheet: the bar dragged to its middle halves the image's box
        click(a, R.id.imgScaling);
        View scaleBar = a.scalingFragment.getView().findViewById(R.id.scale_seekbar3);
        touch(scaleBar, scaleBar.getWidth() / 2f);
        a.scalingFragment.dismiss();
        idle();
        assertEquals(0.5f * size, redWidth(render(view)), 2);

        // colour sheet: the first swatch is the image's own colour
        click(a, R.id.ivColor);
        RecyclerView colours = a.colorPickerFragment.getView().findViewById(R.id.color_list);
        colours.getChildAt(0).findViewById(R.id.color_item_image1).performClick();
        idle();
        // Pixel (0, 0) is canvas background, so the first swatch (the photo's red) turns it red.
        assertEquals(Color.RED, render(view).getPixel(0, 0));

        // ratio 16:9
        click(a, R.id.imgRatio);
        click(a, R.id.button16_9);
        // Integer division; e.g. a 480 px side gives 270.
        int height = size * 9 / 16;
        assertEquals(height, view.getHeight());

        // background picked from the image selection: drawn over the whole canvas, blurred
        click(a, R.id.ivGallery);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageSelectionActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("change_background", false));
        File background = png("background.png", 300, 300, Color.GREEN, Color.BLUE);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", background.getAbsolutePath()));
        idle();
        shown = render(view);
        // The background is green on the left half and blue on the right. The bottom-left pixel
        // lies deep in green, so no blue reaches it. The top-centre pixel sits on the seam, where
        // the blur mixes both colours.
        int edge = shown.getPixel(0, height - 1);
        int middle = shown.getPixel(size / 2, 0);
        assertTrue(Integer.toHexString(edge), Color.green(edge) > 60 && Color.blue(edge) == 0);
        assertTrue(Integer.toHexString(middle), Color.green(middle) > 60 && Color.blue(middle) > 60);

        // save: a MediaStore row in Pictures/Drop Shadow whose file decodes at the image's scale
        click(a, R.id.save);
        // Saving finishes off the main thread, so this waits for its toast.
        waitUntil(() -> "Image saved to Pictures/Drop Shadow".equals(ShadowToast.getTextOfLatestToast()));
        try (Cursor row = a.getContentResolver().query(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertTrue(row.getString(0), row.getString(0).matches("dropshadow_\\d+\\.jpg"));
            assertTrue(row.getString(1), row.getString(1).startsWith("Pictures/Drop Shadow"));
            File saved = new File(row.getString(2));
            assertTrue(saved.getPath(), saved.isFile());
            Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
            assertEquals(200, picture.getWidth());
            // The output's width is the photo's long side (200) and keeps the canvas ratio; e.g.
            // 200 x 270 / 480 = 112.
            assertEquals(200 * height / size, picture.getHeight());
        }
    }

    @Test
    public void presetsAreSavedAppliedRenamedAndDeleted() throws Exception {
        MainActivity a = start(png("photo.png", 200, 120, Color.RED, Color.RED));
        CanvasView view = a.binding.canvasView;
        // the current (default) shadow stored as "Soft"
        click(a, R.id.iv_save_preset);
        a.presetSaveFragment.binding.inputEditText.setText("Soft");
        a.presetSaveFragment.binding.button.performClick();
        waitUntil(() -> "Preset Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // then the shadow centred
        click(a, R.id.imgShadow);
        a.shadowFragment.binding.thirdButton.performClick();
        a.shadowFragment.dismiss();
        idle();
        assertShadow(view, false);

        // a tap on the row applies it
        presetRow(a, "Soft").findViewById(R.id.preset_item_text4).performClick();
        idle();
        assertShadow(view, true);

        // Edit: the name sheet opens with the preset's name, saving renames it
        presetRow(a, "Soft").findViewById(R.id.preset_item_button1).performClick();
        idle();
        assertTrue(a.presetSaveFragment.getDialog().isShowing());
        assertEquals("Soft", String.valueOf(a.presetSaveFragment.binding.inputEditText.getText()));
        a.presetSaveFragment.binding.inputEditText.setText("Hard");
        a.presetSaveFragment.binding.button.performClick();
        idle();

        // Delete
        presetRow(a, "Hard").findViewById(R.id.preset_item_button5).performClick();
        RecyclerView rows = a.presetListFragment.binding.recyclerView;
        // Deletion updates the list asynchronously.
        waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, a.presetListFragment.binding.textView.getVisibility());
        assertEquals("No presets saved yet", a.presetListFragment.binding.textView.getText().toString());
    }

    @Test
    public void renderOutputScalesToTheImageAndHistoryKeepsOneEntryPerEdit() throws Exception {
        MainActivity a = start(png("photo.png", 200, 120, Color.RED, Color.RED));
        CanvasView view = a.binding.canvasView;
        int size = view.getWidth();
        Bitmap first = render(view);

        // Undo of the only entry empties the history and leaves the canvas as it is; redo restores it.
        click(a, R.id.imgUndo);
        // Undoing the only entry leaves the drawing unchanged instead of clearing it.
        assertTrue(render(view).sameAs(first));
        click(a, R.id.imgRedo);
        assertTrue(render(view).sameAs(first));

        // The output has the image's long side, and the shadow layer grows by the same factor:
        // its left and bottom edges lie where the on-screen ones do, times the factor.
        Bitmap out = a.renderOutput();
        assertEquals(200, out.getWidth());
        assertEquals(200, out.getHeight());
        // Output pixels per screen pixel; e.g. a 480 px canvas gives 200 / 480 = 0.417.
        float factor = 200f / size;
        float[] shadow = view.getShadowValues();
        // shadow[1] is added to the image's left edge and shadow[2] to its bottom. shadow[0] is
        // compared with the paint's shadow radius below.
        int left = (int) ((view.getRectXPos() + shadow[1]) * factor);
        int bottom = (int) ((view.getRectBottom() + shadow[2]) * factor);
        // Probes 3 px inside and outside the shadow's bottom-left corner, scaled to the output.
        assertEquals(SHADOW, out.getPixel(left + 3, bottom - 3));
        assertEquals(Color.WHITE, out.getPixel(left - 3, bottom - 3));
        assertEquals(Color.WHITE, out.getPixel(left + 3, bottom + 3));
        assertEquals(shadow[0] * factor, a.paint.getShadowLayerRadius(), 0.01f);

        // A background pick is one history entry however often its blur bar is moved after it.
        click(a, R.id.ivGallery);
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", png("background.png", 300, 300, Color.GREEN, Color.BLUE).getAbsolutePath()));
        idle();
        Bitmap firstBlur = view.canvasState.backgroundImage;
        View blurBar = a.binding.backgroundBlurSeekBar;
        // Moves the blur bar to 30% of its width.
        touch(blurBar, blurBar.getWidth() * 0.3f);
        assertNotEquals(Color.WHITE, render(view).getPixel(0, 0));
        click(a, R.id.imgUndo);
        // A single undo returns to the white canvas from before the pick, so the blur move added
        // no entry of its own.
        assertEquals(Color.WHITE, render(view).getPixel(0, 0));
        click(a, R.id.imgRedo);
        assertNotEquals(Color.WHITE, render(view).getPixel(0, 0));
        // Redo restores the same bitmap object, not a re-decoded or re-blurred copy.
        assertTrue(view.canvasState.backgroundImage == firstBlur);

        // A colour chosen straight after a new pick is its own entry: undo shows that picture again.
        click(a, R.id.ivGallery);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", png("second.png", 300, 300, Color.BLUE, Color.BLUE).getAbsolutePath()));
        idle();
        Bitmap picked = view.canvasState.backgroundImage;
        click(a, R.id.ivColor);
        RecyclerView colours = a.colorPickerFragment.getView().findViewById(R.id.color_list);
        colours.getChildAt(0).findViewById(R.id.color_item_image1).performClick();
        idle();
        assertEquals(Color.RED, render(view).getPixel(0, 0));
        click(a, R.id.imgUndo);
        assertTrue(view.canvasState.useBackgroundImage);
        assertTrue(view.canvasState.backgroundImage == picked);

        // At 9:16 the canvas is narrower than the screen; the shadow still grows as the image does.
        click(a, R.id.imgRatio);
        click(a, R.id.button9_16);
        a.renderOutput();
        // The divisor is the screen width, not the narrower 9:16 canvas width.
        assertEquals(view.getShadowValues()[0] * 200f / a.screenWidth, a.paint.getShadowLayerRadius(), 0.01f);
    }

    @Test
    public void withoutImageShowsToastAndCloses() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        assertEquals("Image not Supported. Please try another Image.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    private static MainActivity start(File image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("imageUri", image.getAbsolutePath());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // loaded, and the image's own colours put before the twelve fixed ones
        waitUntil(() -> a.binding.canvasView.canvasState.image != null && a.currentState.colors.size() > 12);
        return a;
    }

    /** Opens the preset list and returns the row that shows the name. */
    private static View presetRow(MainActivity a, String name) {
        click(a, R.id.imgPresetList);
        RecyclerView rows = a.presetListFragment.binding.recyclerView;
        // These tests hold at most one preset, so the list is awaited at exactly one row.
        waitUntil(() -> rows.getChildCount() == 1);
        waitUntil(() -> name.equals(((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.preset_item_text4)).getText().toString()));
        return rows.getChildAt(0);
    }

    /** A w x h PNG in the app's cache dir, left half one colour, right half the other. */
    private static File png(String name, int w, int h, int left, int right) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // For w = 200, columns 0 to 99 get the left colour and 100 to 199 the right.
                b.setPixel(x, y, x < w / 2 ? left : right);
            }
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The canvas view drawn into a bitmap of its size. */
    private static Bitmap render(CanvasView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** How many pixels of the middle row are the image's red. */
    private static int redWidth(Bitmap shown) {
        // Counts only exact Color.RED, so anti-aliased edge pixels drop out; callers allow 2 px
        // for them.
        return (int) IntStream.range(0, shown.getWidth()).filter(x -> shown.getPixel(x, shown.getHeight() / 2) == Color.RED).count();
    }

    /** The shadow below the image: by the default offset 0.12 of its width left of it, centred right of it too. */
    private static void assertShadow(CanvasView view, boolean offset) {
        Bitmap shown = render(view);
        float w = view.getRectRight() - view.getRectXPos();
        // Probes 0.03 of the image width below its bottom edge. The left probe, 0.12 w left of the
        // image, falls only in the offset shadow. The right probe, 0.03 w past the image's right
        // edge, falls only in the centred one.
        int y = (int) (view.getRectBottom() + 0.03f * w);
        assertEquals(offset ? SHADOW : Color.WHITE, shown.getPixel((int) (view.getRectXPos() - 0.12f * w), y));
        assertEquals(offset ? Color.WHITE : SHADOW, shown.getPixel((int) (view.getRectRight() + 0.03f * w), y));
    }

    private static void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void touch(View bar, float x) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same x move the bar to that point.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 5, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier done) {
        // Polls for up to 500 x 20 ms = 10 s, idling between tries so main-thread posts run. The
        // final assert fails if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
