/*
 * Opens TemplatesActivity with isTemplates set, the way the dashboard does. The test checks that
 * the grid holds 28 template cells in two columns, each with a preview drawn. Tapping cell 5 must
 * start ImageSelectionActivity with the template's position and its TemplatesModel. The back image
 * must finish the screen.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.PresetAdapter;

import drop.shadow.dropshadow.activity.ImageSelectionActivity;
import drop.shadow.dropshadow.activity.TemplatesActivity;

import editor.preset.TemplatesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The templates grid; a tap goes on to pick a photo for that template, back closes. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    @Test
    public void gridOfTemplatesTapPicksPhoto() {
        // As the dashboard's templates button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplatesActivity.class).putExtra("isTemplates", true);
        TemplatesActivity activity = Robolectric.buildActivity(TemplatesActivity.class, intent).setup().get();

        RecyclerView grid = activity.binding.recyclerView;
        // The adapter is expected to hold exactly 28 templates.
        assertEquals(28, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // A RecyclerView only binds holders for the cells that fit inside its laid-out area. A
        // 1080 by 20000 pixel box fits all 14 rows of two, so no holder in the loop below is null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        for (int i = 0; i < 28; i++) {
            PresetAdapter.Holder cell = (PresetAdapter.Holder) grid.findViewHolderForAdapterPosition(i);
            // Every template must have set a preview image on its cell.
            assertNotNull("preview " + i, cell.binding.iconView.getDrawable());
        }

        // Position 5 is the sixth template, the one whose drawable is img_neumorphic_three.
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isTemplates", false));
        // The default is true, so this passes only if isProfile was actually sent as false.
        assertFalse(next.getBooleanExtra("isProfile", true));
        // The default of -1 tells a missing position apart from the tapped index 5.
        assertEquals(5, next.getIntExtra("position", -1));
        TemplatesModel model = (TemplatesModel) next.getSerializableExtra("templatesModel");
        assertEquals(R.drawable.img_neumorphic_three, model.templatesDrawable);

        // The image view acts as the back control.
        activity.binding.image.performClick();
        assertTrue(activity.isFinishing());
    }
}
