package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragment.ShadowFragment;

import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.activity.ShareActivity;
import drop.shadow.dropshadow.comman.CanvasView;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 9: the shadow editor: the tools change the drawn picture, undo/redo, save then share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorTest {

    /** The device's media store as the save uses it: a new row gets a file under its relative path. */
    public static class MediaProvider extends ContentProvider {
        static final ArrayList<File> files = new ArrayList<>();

        @Override public boolean onCreate() { files.clear(); return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            File dir = Environment.getExternalStoragePublicDirectory(values.getAsString("relative_path"));
            dir.mkdirs();
            files.add(new File(dir, values.getAsString("_display_name")));
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static final int PHOTO = 0xFF2E8B57;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        ImageEditorActivity.sourceBitmap = null;
        ShadowFragment.selectedTool = 0;
    }

    private static void settle(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the editor with what the crop screen hands over: the cropped file, its ratio, not a circle. */
    private ImageEditorActivity open() throws Exception {
        File file = new File(app.getExternalFilesDir(null), "cropped.png");
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, ImageEditorActivity.class).putExtra("isCircle", 0).putExtra("ratio_save", "1:1")
                .putExtra("imageUri", file.getAbsolutePath()).putExtra("position", 0);
        ImageEditorActivity activity = Robolectric.buildActivity(ImageEditorActivity.class, intent).setup().get();
        settle(() -> activity.binding.canvasView.getWidth() > 0 && activity.currentPreset.image != null);
        return activity;
    }

    private static Bitmap render(CanvasView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A drag on the slider to value, let go there. */
    private static void slide(IndicatorSeekBar bar, float value) {
        bar.setProgress(value);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static void click(ImageEditorActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void explore() throws Exception {
        ImageEditorActivity activity = open();
        CanvasView canvas = activity.binding.canvasView;
        Bitmap start = render(canvas);
        System.out.println("canvas " + canvas.getWidth() + "x" + canvas.getHeight() + " rect " + canvas.getRectXPos() + ","
                + canvas.getRectYPos() + "," + canvas.getRectRight() + "," + canvas.getRectBottom());
        int w = start.getWidth(), h = start.getHeight();
        for (int y = 0; y < h; y += h / 20) {
            StringBuilder row = new StringBuilder();
            for (int x = 0; x < w; x += w / 20) {
                row.append(String.format("%08x ", start.getPixel(x, y)));
            }
            System.out.println(row);
        }
        System.out.println("presets " + canvas.getPresets().size() + " shadow " + activity.currentPreset.shadow.offset.x + ","
                + activity.currentPreset.shadow.offset.y + " op " + activity.currentPreset.shadow.opacity + " blur "
                + activity.currentPreset.shadow.blur + " spread " + activity.currentPreset.shadow.spread);

        click(activity, R.id.imgShadow);
        ShadowFragment tool = (ShadowFragment) activity.getSupportFragmentManager().findFragmentById(R.id.editor_frame52);
        tool.binding.secondButton.performClick();
        Bitmap moved = render(canvas);
        System.out.println("after tool2 presets " + canvas.getPresets().size() + " shadow " + activity.currentPreset.shadow.offset.x);
        slide(tool.binding.thirdSeekBar, 100);
        Bitmap opaque = render(canvas);
        slide(tool.binding.firstSeekBar, 30);
        Bitmap soft = render(canvas);
        int sx = (int) (canvas.getRectRight() + 4), sy = (int) (canvas.getRectBottom() + 4);
        System.out.println(String.format("shadow px %08x %08x %08x %08x", start.getPixel(sx, sy), moved.getPixel(sx, sy),
                opaque.getPixel(sx, sy), soft.getPixel(sx, sy)));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.editor_image60);
        RecyclerView list = activity.binding.optionList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Bitmap coloured = render(canvas);
        System.out.println(String.format("corner %08x %08x", soft.getPixel(1, 1), coloured.getPixel(1, 1)));
        click(activity, R.id.imgUndo);
        System.out.println(String.format("undo corner %08x", render(canvas).getPixel(1, 1)));
        click(activity, R.id.imgRedo);
        System.out.println(String.format("redo corner %08x", render(canvas).getPixel(1, 1)));

        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaProvider.class).create(info);
        click(activity, R.id.save);
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        System.out.println("share " + share.getExtras() + " files " + MediaProvider.files);
        Bitmap saved = BitmapFactory.decodeFile(MediaProvider.files.get(0).getPath());
        System.out.println("saved " + saved.getWidth() + "x" + saved.getHeight());
    }
}
