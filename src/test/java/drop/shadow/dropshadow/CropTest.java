/*
 * Drives CropImageViewActivity end to end under Robolectric with native graphics. Each test writes
 * a one-colour PNG into the app's external files directory and launches the screen with the extras
 * a caller would send. It waits until the crop view has an image, then taps ratio rows or the crop
 * menu item. It checks the cropper's state, the intent the screen starts or the result it returns.
 * The @Before step writes two static fields through reflection, so every test starts with the same
 * texture limit and an empty FileProvider root cache. await is the shared wait: loading and
 * cropping finish asynchronously, so it lets both real time and queued main-thread work pass.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;

import drop.shadow.dropshadow.activity.CropImageViewActivity;
import drop.shadow.dropshadow.activity.ImageEditorActivity;

import editor.preset.TemplatesModel;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Crop the picked image with a ratio, then on to the editor or back to the caller. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {
    /** The host has no EGL to probe: give the cropper the texture size its probe falls back to. */
    @Before
    public void setMaxTextureSize() throws Exception {
        // getDeclaredField finds the field whatever its access modifier, and setAccessible lets
        // the write through. Passing null as the target works because the field is static.
        Field size = com.canhub.cropper.BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        size.setAccessible(true);
        size.setInt(null, 2048);
        // FileProvider keeps each authority's roots in a static cache; every test has new app dirs.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // clear() needs no element types, so the unchecked wildcard cast is enough to empty the
        // map.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * JUnit makes a new instance of the class for each test, so this field is read again for every
     * test method.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes a width x height PNG filled with one opaque colour and returns its absolute path. The
     * file name is fixed, so each call overwrites the last picture. Because every pixel is the
     * same, any crop of it has that colour at its centre, which the editor check relies on.
     */
    private String writeImage(int width, int height) throws Exception {
        File file = new File(app.getExternalFilesDir(null), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E8B57);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the file decodes back to
            // exactly these pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Checks done before the first sleep, so a condition already true returns at once. Otherwise
     * it polls up to 200 times with 50 ms sleeps, about 10 s, idling the main looper after each
     * sleep so posted callbacks run. The closing assertTrue turns a timeout into a failure instead
     * of a silent pass.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Takes the activity through create, start and resume with the given intent. A non-null
     * whole-image rectangle is the sign that the picked image is loaded. The extra idle runs
     * whatever was posted alongside it.
     */
    private CropImageViewActivity open(Intent intent) throws Exception {
        CropImageViewActivity activity = Robolectric.buildActivity(CropImageViewActivity.class, intent).setup().get();
        await(() -> activity.binding.cropView.getWholeImageRect() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The laid-out ratio row at position. */
    private static View row(RecyclerView list, int position) {
        // Measures and lays the list out at a fixed 1080x200 first, so the holder for position
        // exists and has bounds. A position that is not laid out gives null, and the itemView call
        // then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap on the ratio row at position, as the list's item touch listener sees it. */
    private static void tapRatio(CropImageViewActivity activity, int position) {
        RecyclerView list = activity.binding.recyclerView;
        View row = row(list, position);
        // Row bounds are relative to the RecyclerView, and the events go to the list, so the row's
        // centre is already in the coordinates the list expects.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN, then UP 50 ms later at the same point, makes a tap. Sending both through the
        // list's dispatch lets its touch listener work out which position was hit.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * On a 400x300 picture from the selection flow: eight ratio rows, row 1 fixes 1:1, and
     * cropping starts the editor. The editor intent carries the ratio label, isCircle 0 and the
     * path of a square image. The centre's green channel must stay within 4 of 0x8B after the
     * lossy re-encode.
     */
    @Test
    public void cropWithRatioOpensEditor() throws Exception {
        String path = writeImage(400, 300);
        Intent fromSelection = new Intent(app, CropImageViewActivity.class).putExtra("path", path)
                .putExtra("isFromSelection", true).putExtra("position", 0).putExtra("isTemplates", false);
        CropImageViewActivity activity = open(fromSelection);
        CropImageView cropView = activity.binding.cropView;
        assertEquals(400, cropView.getWholeImageRect().width());
        assertEquals(300, cropView.getWholeImageRect().height());
        assertEquals(8, activity.binding.recyclerView.getAdapter().getItemCount());

        tapRatio(activity, 1);
        assertTrue(cropView.isFixAspectRatio());
        assertEquals(Pair.create(1, 1), cropView.getAspectRatio());

        shadowOf(activity).clickMenuItem(R.id.main_action_crop);
        // peek leaves the intent queued, so the next line's getNextStartedActivity can still take
        // it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("1:1", editor.getStringExtra("ratio_save"));
        assertEquals(0, editor.getIntExtra("isCircle", -1));
        Bitmap cropped = BitmapFactory.decodeFile(editor.getStringExtra("imageUri"));
        assertNotNull(cropped);
        // Only the equality of the sides is checked, not a pixel size, so the check holds whatever
        // extent the crop window has.
        assertEquals(cropped.getWidth(), cropped.getHeight());
        int pixel = cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2);
        assertEquals(0x8B, (pixel >> 8) & 0xFF, 4); // the picture's green, through JPEG
        assertTrue(activity.isFinishing());
    }

    /**
     * Row 4 gives 16:9 and marks its label with the selected-ratio colour. Row 7 turns the crop
     * oval at 1:1, row 2 goes back to a 4:3 rectangle, and row 0 unfixes the ratio. A template
     * launch at position 5 then checks the oval crop and the extras the editor receives.
     */
    @Test
    public void ratioRowsSetAspectAndShape() throws Exception {
        Intent fromSelection = new Intent(app, CropImageViewActivity.class).putExtra("path", writeImage(400, 300))
                .putExtra("isFromSelection", true).putExtra("position", 0).putExtra("isTemplates", false);
        CropImageViewActivity activity = open(fromSelection);
        CropImageView cropView = activity.binding.cropView;
        RecyclerView list = activity.binding.recyclerView;

        tapRatio(activity, 4);
        assertEquals(Pair.create(16, 9), cropView.getAspectRatio());
        assertEquals("16:9", activity.ratioForCrop);
        // The colour is resolved to an int from the resource, so the check follows whatever the
        // resource defines.
        int selected = ContextCompat.getColor(activity, R.color.selected_ratio);
        TextView label = row(list, 4).findViewById(R.id.ratio_text2);
        assertEquals(selected, label.getCurrentTextColor());

        tapRatio(activity, 7);
        assertEquals(CropImageView.CropShape.OVAL, cropView.getCropShape());
        assertEquals(Pair.create(1, 1), cropView.getAspectRatio());
        tapRatio(activity, 2);
        assertEquals(CropImageView.CropShape.RECTANGLE, cropView.getCropShape());
        assertEquals(Pair.create(4, 3), cropView.getAspectRatio());
        tapRatio(activity, 0);
        assertFalse(cropView.isFixAspectRatio());

        // A round template (positions 4 to 7) crops oval with no ratio list; the editor gets the
        // template and a circle.
        TemplatesModel template = new TemplatesModel("ShadowBottomRight", true, false, false, 0, R.drawable.img_neumorphic_three);
        // new Intent(fromSelection) copies every extra, so only position, isTemplates and
        // templatesModel differ from the first launch.
        CropImageViewActivity round = open(new Intent(fromSelection).putExtra("position", 5)
                .putExtra("isTemplates", true).putExtra("templatesModel", template));
        assertEquals(CropImageView.CropShape.OVAL, round.binding.cropView.getCropShape());
        assertEquals(null, round.binding.recyclerView.getAdapter());
        shadowOf(round).clickMenuItem(R.id.main_action_crop);
        await(() -> shadowOf(round).peekNextStartedActivity() != null);
        Intent editor = shadowOf(round).getNextStartedActivity();
        // Each default is a value the screen should not send (0, -1, false), so a missing extra
        // fails the check.
        assertEquals(1, editor.getIntExtra("isCircle", 0));
        assertEquals(5, editor.getIntExtra("position", -1));
        assertTrue(editor.getBooleanExtra("isTemplates", false));
        assertEquals(R.drawable.img_neumorphic_three, ((TemplatesModel) editor.getSerializableExtra("templatesModel")).templatesDrawable);
    }

    /**
     * With isFromSelection false the ratio comes from ratio_for_crop, and the cropped path goes
     * back as a result; -1 is Activity.RESULT_OK. The 16:9 check allows rounding. For example,
     * 400x225 gives 16*225 = 3600 = 9*400. Each pixel of height moves the left side by 16, so the
     * tolerance of 32 allows about two pixels.
     */
    @Test
    public void callerGetsCroppedPathWithItsRatio() throws Exception {
        Intent fromCaller = new Intent(app, CropImageViewActivity.class).putExtra("path", writeImage(400, 300))
                .putExtra("isFromSelection", false).putExtra("ratio_for_crop", "16:9");
        CropImageViewActivity activity = open(fromCaller);
        assertTrue(activity.binding.cropView.isFixAspectRatio());
        assertEquals(Pair.create(16, 9), activity.binding.cropView.getAspectRatio());

        shadowOf(activity).clickMenuItem(R.id.main_action_crop);
        await(activity::isFinishing);
        assertEquals(-1, shadowOf(activity).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("imageCroppedUri"));
        assertEquals(16 * cropped.getHeight(), 9 * cropped.getWidth(), 16 * 2);

        // Circle and Free are named values of ratio_for_crop rather than w:h pairs: Circle gives
        // an oval, Free an unfixed ratio.
        CropImageViewActivity circle = open(new Intent(fromCaller).putExtra("ratio_for_crop", "Circle"));
        assertEquals(CropImageView.CropShape.OVAL, circle.binding.cropView.getCropShape());
        CropImageViewActivity back = open(new Intent(fromCaller).putExtra("ratio_for_crop", "Free"));
        assertFalse(back.binding.cropView.isFixAspectRatio());
        // android.R.id.home is the toolbar's up button. The test expects result code 121 after it.
        shadowOf(back).clickMenuItem(android.R.id.home);
        assertEquals(121, shadowOf(back).getResultCode());
    }

    /** The picture is gone when the crop reads it again: a toast, and the screen takes touches again. */
    @Test
    public void failedCropSaysSoAndScreenTakesTouchesAgain() throws Exception {
        String path = writeImage(2000, 1500);
        CropImageViewActivity activity = open(new Intent(app, CropImageViewActivity.class).putExtra("path", path)
                .putExtra("isFromSelection", true).putExtra("position", 0).putExtra("isTemplates", false));
        // assertTrue on delete makes sure the file is really gone before the crop reads it again.
        assertTrue(new File(path).delete());
        shadowOf(activity).clickMenuItem(R.id.main_action_crop);
        await(() -> "Image crop failed".equals(ShadowToast.getTextOfLatestToast()));
        // flags & FLAG_NOT_TOUCHABLE is 0 only when that bit is off, so the window accepts touches
        // again after the failure.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertFalse(activity.isFinishing());
    }
}
