/*
 * Robolectric tests with native graphics drive ImageEditorActivity's preset flow through its
 * fragments and check the rows in the Room-backed PresetDatabase. Before and after every test, the
 * single database instance is closed and cleared, along with two static editor fields. Editors
 * come from ImageEditorTest.open, and asynchronous results are awaited with conditions passed to
 * ImageEditorTest.settle. Clicks are followed by idling the main looper so fragment transactions
 * finish. Drawing is checked by pixels: the rendered canvas shows which side the shadow falls on,
 * and the centre pixel of the current image shows which filter is applied.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static drop.shadow.dropshadow.ImageEditorTest.open;
import static drop.shadow.dropshadow.ImageEditorTest.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SwipeRevealBaseBinding;
import app.ui.fragment.PresetDialogHolder;
import app.ui.fragment.PresetListFragment;
import app.ui.fragment.ShadowFragment;

import dao.GrsCacheHolder;

import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.comman.CanvasView;
import drop.shadow.dropshadow.database.PresetDatabase;

import editor.preset.NewPreset;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The editor's presets: save the shadow settings under a name, list, apply, rename, delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PresetsTest {
    /**
     * The Robolectric application, used as the context for PresetDatabase.getInstance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The database is one per process: each test starts with none open. */
    @Before
    @After
    public void closeDatabase() {
        // Closing and then nulling the shared instance makes the next getInstance open a new one
        // on the same stored data.
        if (PresetDatabase.instance != null) {
            PresetDatabase.instance.close();
            PresetDatabase.instance = null;
        }
        // Static editor state would otherwise carry from one test into the next.
        ImageEditorActivity.sourceBitmap = null;
        ShadowFragment.selectedTool = 0;
    }

    /** Room refuses the main thread: the queries run on a worker, as the app's own do. */
    private static <T> T off(Callable<T> work) throws Exception {
        // Each call makes a single-thread executor and blocks on get(). A failure in the work
        // comes back wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static List<NewPreset> stored() throws Exception {
        // All stored presets, read through the DAO on the worker thread.
        return off(() -> PresetDatabase.getInstance(RuntimeEnvironment.getApplication()).getPresetDao().getAll());
    }

    /** Whether the drawn shadow shows just below the image on its right (else on its left). */
    private static boolean shadowOnTheRight(CanvasView canvas) {
        // The whole canvas view is drawn into a bitmap the same size as the view.
        Bitmap shown = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(shown));
        // Samples a row 10 px below the image's bottom edge.
        int y = (int) canvas.getRectBottom() + 10;
        // Samples 10 px beyond the left edge and 10 px beyond the right edge of the image.
        int left = shown.getPixel((int) canvas.getRectXPos() - 10, y);
        int right = shown.getPixel((int) canvas.getRectRight() + 10, y);
        // Exactly one side may be white: the shadow must fall on one side only.
        assertTrue(left == Color.WHITE ^ right == Color.WHITE);
        // A white left pixel means the shadow is on the right. For example, a bottom-right shadow
        // leaves the left sample white and shades the right one.
        return left == Color.WHITE;
    }

    private static void click(ImageEditorActivity activity, int id) {
        // Idling after the click lets fragment transactions and posted listeners finish before the
        // caller looks.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T shownFragment(ImageEditorActivity activity) {
        // Unchecked cast to whatever type the caller assigns. If another fragment is shown, the
        // caller's assignment throws ClassCastException.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.editor_frame52);
    }

    /** Types the name into the preset name dialog and presses its button. */
    private static void enterName(ImageEditorActivity activity, String name) {
        PresetDialogHolder dialog = shownFragment(activity);
        dialog.binding.inputEditText.setText(name);
        dialog.binding.button.performClick();
    }

    private static SwipeRevealBaseBinding row(ImageEditorActivity activity, int position) throws Exception {
        // Opens the preset list afresh on each call, so a second call reflects later changes.
        click(activity, R.id.imgPresetList);
        PresetListFragment list = shownFragment(activity);
        // The list's adapter is not set at once, so the wait holds until it is.
        settle(() -> list.adapter != null);
        RecyclerView rows = list.binding.recyclerView;
        // Exact measure specs and a layout make row view holders exist; without them,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        return ((app.ui.ItemAdapter.Holder) rows.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void savedPresetIsListedAppliedRenamedAndDeleted() throws Exception {
        ImageEditorActivity activity = open(0);
        // The shadow moved to the bottom right, then saved as "Right".
        click(activity, R.id.imgShadow);
        ((ShadowFragment) shownFragment(activity)).binding.secondButton.performClick();
        // Back closes the shadow fragment before the save button is used.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.iv_save_preset);
        enterName(activity, "Right");
        // Saving runs off the main thread; the toast marks that the row is stored.
        settle(() -> "Preset Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Right", stored().get(0).presetName);
        // The bottom-right choice is stored as an x offset of 0.12.
        assertEquals(0.12f, stored().get(0).offsetX, 0.001f);

        // Back to bottom left; applying the preset puts the shadow bottom right again.
        click(activity, R.id.imgShadow);
        ((ShadowFragment) shownFragment(activity)).binding.firstButton.performClick();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the shadow is on the left before the preset is applied, so the later check
        // shows a real change.
        assertFalse(shadowOnTheRight(activity.binding.canvasView));
        SwipeRevealBaseBinding right = row(activity, 0);
        assertEquals("Right", right.titleText.getText().toString());
        // Tapping a row's title applies that preset to the editor.
        right.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOnTheRight(activity.binding.canvasView));

        // Rename through the row's edit button.
        row(activity, 0).rightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rename dialog opens filled in with the preset's current name.
        PresetDialogHolder dialog = shownFragment(activity);
        assertEquals("Right", dialog.binding.inputEditText.getText().toString());
        // Clears the earlier toast, so the wait below cannot pass on the first save's message.
        ShadowToast.reset();
        enterName(activity, "Bottom right");
        settle(() -> "Preset Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The rename changes the existing row: it is still the only preset, at index 0.
        assertEquals("Bottom right", stored().get(0).presetName);
        // Back closes the name dialog before the list is opened again.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Delete through the row's delete button.
        SwipeRevealBaseBinding renamed = row(activity, 0);
        assertEquals("Bottom right", renamed.titleText.getText().toString());
        // The row's left button deletes the preset.
        renamed.leftButton.performClick();
        // stored() declares Exception, so any failure inside the condition is rethrown unchecked
        // as an AssertionError.
        settle(() -> {
            try {
                return stored().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        PresetListFragment list = shownFragment(activity);
        // The list still shown has dropped the deleted row.
        assertEquals(0, list.adapter.getItemCount());
    }

    /**
     * A hard style and then the soft one, a filter, saved: the preset holds the soft corner and the
     * spread that is drawn, and applying it brings its filter back over another one.
     */
    @Test
    public void presetKeepsTheShownStyleAndFilter() throws Exception {
        ImageEditorActivity activity = open(0);
        // Opens the style choices; editor_image26 is the hard style and editor_image39 the soft
        // one.
        click(activity, R.id.imgRatio);
        click(activity, R.id.editor_image26);
        // Each style change shows a progress dialog, and the next step waits until it is gone.
        settle(() -> activity.progressDialog == null);
        click(activity, R.id.editor_image39);
        // The soft style is in place once the shadow's blur reaches 50.
        settle(() -> activity.progressDialog == null && activity.currentPreset.shadow.blur == 50.0f);
        activity.filterAdapter.onItemClick(1);
        Bitmap filtered = activity.currentPreset.image;
        // The centre pixel of the filtered image serves as the filter's signature.
        int centre = filtered.getPixel(filtered.getWidth() / 2, filtered.getHeight() / 2);
        click(activity, R.id.iv_save_preset);
        enterName(activity, "Soft");
        settle(() -> "Preset Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        NewPreset saved = stored().get(0);
        assertEquals(50.0f, saved.shadowBlur, 0.0f);
        // The saved spread must equal the spread currently drawn, not a value left over from the
        // hard style.
        assertEquals(activity.currentPreset.shadow.spread, saved.shadowSpread, 0.0f);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Filter 0 changes the centre pixel, so restoring it below proves the preset brought
        // filter 1 back.
        activity.filterAdapter.onItemClick(0);
        Bitmap plain = activity.currentPreset.image;
        assertNotEquals(centre, plain.getPixel(plain.getWidth() / 2, plain.getHeight() / 2));
        // Applying the preset should restore the filtered centre pixel exactly.
        row(activity, 0).titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap applied = activity.currentPreset.image;
        assertEquals(centre, applied.getPixel(applied.getWidth() / 2, applied.getHeight() / 2));
    }

    @Test
    public void nameDialogRefusesBlankAndTakenNames() throws Exception {
        ImageEditorActivity activity = open(0);
        click(activity, R.id.iv_save_preset);
        PresetDialogHolder dialog = shownFragment(activity);
        // A name of only spaces counts as blank: an error is shown and nothing is saved.
        enterName(activity, "   ");
        assertEquals("Enter Preset name..", dialog.binding.inputLayout.getError().toString());

        enterName(activity, "Mine");
        settle(() -> "Preset Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The same dialog is used again, with the name just saved.
        enterName(activity, "Mine");
        // The error text is null until the name check has run, so both parts are checked.
        settle(() -> dialog.binding.inputLayout.getError() != null
                && "Preset name already available".equals(dialog.binding.inputLayout.getError().toString()));
        // A taken name leaves the text in place, and the count below proves no second row was
        // added.
        assertEquals("Mine", dialog.binding.inputEditText.getText().toString());
        assertEquals(1, stored().size());
    }

    @Test
    public void presetQueriesAndANewDatabaseInstance() throws Exception {
        // The DAO is used directly here, and each call goes through off() on a worker thread.
        GrsCacheHolder dao = PresetDatabase.getInstance(app).getPresetDao();
        NewPreset square = new NewPreset();
        square.presetName = "Square";
        square.shadowOpacity = 0.4f;
        NewPreset round = new NewPreset();
        round.presetName = "Round";
        round.circleMode = 1;
        // The generated row id is kept to check it survives reopening and to delete by it.
        long squareId = off(() -> dao.insert(square));
        off(() -> dao.insert(round));

        // getPresets(1) returns Round, the row with circleMode 1. getPresets(0) returns one row,
        // which later proves to be Square.
        assertEquals("Round", off(() -> dao.getPresets(1)).get(0).presetName);
        assertEquals(1, off(() -> dao.getPresets(0)).size());
        assertTrue(off(() -> dao.isNameTaken("Square")));
        assertFalse(off(() -> dao.isNameTaken("Oval")));
        off(() -> {
            // Takes the new name first and the old one second: "Round" becomes "Oval".
            dao.rename("Oval", "Round");
            return null;
        });
        assertTrue(off(() -> dao.isNameTaken("Oval")));
        assertFalse(off(() -> dao.isNameTaken("Round")));

        // Closed and opened again: the rows are still there, with their values.
        closeDatabase();
        List<NewPreset> reopened = stored();
        assertEquals(2, reopened.size());
        NewPreset again = off(() -> PresetDatabase.getInstance(app).getPresetDao().getPresets(0)).get(0);
        assertEquals("Square", again.presetName);
        assertEquals(0.4f, again.shadowOpacity, 0.0f);
        assertEquals(squareId, again.id);

        off(() -> {
            // delete takes an int id, so the long row id is narrowed.
            PresetDatabase.getInstance(app).getPresetDao().delete((int) squareId);
            return null;
        });
        // Only the renamed Oval row is left after Square is deleted.
        assertEquals("Oval", stored().get(0).presetName);
        off(() -> {
            PresetDatabase.getInstance(app).getPresetDao().deleteAll();
            return null;
        });
        assertTrue(stored().isEmpty());
    }
}
