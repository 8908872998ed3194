package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeTest {
    @Test
    public void loads() {
        assertEquals("Drop Shadow", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        RuntimeEnvironment.getApplication().obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary}).recycle();
    }
}
