/*
 * Tests the share screen opened after a save. A @Before step inserts a row under Pictures/Drop
 * Shadow into a fake media provider and writes a small JPEG at the path the provider reports. open
 * starts ShareActivity with that URI and a ratepop flag. sent unwraps and checks the chooser's
 * ACTION_SEND, which must carry the FileProvider URI of that same file. The tests cover sharing to
 * WhatsApp, sharing to any app, and the missing-Instagram toast. They also cover the home button,
 * the rate prompt on the first and fifth opens until "rate now" is tapped, and the more-apps pager
 * fed from a local HTTP list through remote config.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drop.shadow.dropshadow.activity.ShareActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/** The share screen after a save: the image, share to one app or any, the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Content URI of the inserted media row. It is set fresh before every test and passed to the
     * activity as file_path_uri.
     */
    private Uri saved;
    /**
     * File name the provider chose for the row, which may differ from the requested display name.
     * The FileProvider path check matches against it.
     */
    private String name;

    /** The editor's save: a media-store row in Pictures/Drop Shadow and the file behind it. */
    @Before
    public void save() throws Exception {
        // Registers the fake provider under the "media" authority, so MediaStore insert and query
        // calls resolve in this test.
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        // FileProvider keeps its roots per process; this test's storage folder is new.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("relative_path", "Pictures/Drop Shadow");
        values.put("_display_name", "dropshadow_1.jpg");
        saved = resolver.insert(MediaStore.Images.Media.getContentUri("external"), values);
        String path;
        // Reads back the _data column to learn the on-disk path the provider assigned to the new
        // row.
        try (Cursor c = resolver.query(saved, new String[]{"_data"}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        name = new File(path).getName();
        // The provider only reports a path, so the folders are created here before the JPEG is
        // written.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A 40×30 bitmap compressed as JPEG at quality 90 gives the screen a real decodable
            // image to load.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Starts the share screen with the saved URI and the ratepop extra, then idles the main looper
     * so posted work, such as showing the rate dialog, has run before returning.
     */
    private ShareActivity open(boolean ratepop) {
        Intent intent = new Intent(app, ShareActivity.class).putExtra("file_path_uri", saved).putExtra("ratepop", ratepop);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return share;
    }

    private Intent sent(ShareActivity share) {
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("Created by Drop Shadow App", send.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("drop.shadow.dropshadow.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Pictures/Drop Shadow/" + name));
        return send;
    }

    @Test
    public void savedImageSharesToChosenAppOrAny_rateLater_home() throws Exception {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing a package named com.whatsapp lets the submit button find that app and target
        // it.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        ShareActivity share = open(true);

        // The first save asks for a rating; "later" closes the prompt.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.later_cardview).performClick();
        assertFalse(rate.isShowing());

        ImageView image = share.findViewById(R.id.mcropimageview);
        // Polls up to 50 times at 100 ms, about 5 seconds, since the image reaches the view
        // asynchronously.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertNotNull(image.getDrawable());

        share.findViewById(R.id.textView_submitpicture).performClick();
        assertEquals("com.whatsapp", sent(share).getPackage());
        share.findViewById(R.id.textView_share_others).performClick();
        // A null package means the send is left open to any app the chooser offers.
        assertNull(sent(share).getPackage());
        share.findViewById(R.id.your_profile).performClick();
        // Without Instagram installed, the profile button only shows a toast and must start no
        // activity.
        assertEquals("Instagram have not been installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());

        share.findViewById(R.id.imageView_toolbar_home).performClick();
        assertTrue(share.isFinishing());
        // -1 is Activity.RESULT_OK, so the home button finishes with an OK result.
        assertEquals(-1, shadowOf(share).getResultCode());
    }

    @Test
    public void ratePromptOnFirstAndEveryFifthShare_untilRated() {
        // Each entry is the number of new dialogs expected on that open: one on the first and
        // fifth opens, none on opens 2 to 4. The count survives across separate activity
        // instances, so it is kept outside the activity.
        int[] expected = {1, 0, 0, 0, 1};
        ShareActivity share = null;
        for (int n = 0; n < 5; n++) {
            // Compared as a difference because the shown-dialog list keeps growing for the whole
            // test.
            int before = ShadowDialog.getShownDialogs().size();
            share = open(true);
            assertEquals("share " + (n + 1), expected[n], ShadowDialog.getShownDialogs().size() - before);
        }
        // Rate now: the store opens, the prompt closes and never comes back.
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.rateapp_cardview).performClick();
        assertFalse(rate.isShowing());
        Intent store = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=drop.shadow.dropshadow", store.getDataString());
        // Rating sets ratepopupshown in the shared preferences, which stops the prompt on all
        // later opens.
        assertTrue(MyApp.preferences.getBoolean("ratepopupshown", false));
        int before = ShadowDialog.getShownDialogs().size();
        // Five more opens with ratepop true, which would reach another fifth open, plus one with
        // ratepop false. None of them may show a dialog.
        for (int n = 0; n < 5; n++) open(true);
        open(false);
        assertEquals(before, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given string, or null.
     * contentEquals compares the CharSequence directly, so styled text still matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void moreAppsListFromRemoteConfig_tapOpensTheApp() throws Exception {
        // Two entries with empty image fields and distinct https links, so the tapped entry can be
        // told apart by its URL.
        byte[] list = "[{\"link\":\"https://example.com/one\",\"desc_text\":\"First app\",\"image\":\"\"},"
                .concat("{\"link\":\"https://example.com/two\",\"desc_text\":\"Second app\",\"image\":\"\"}]")
                .getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps.json", exchange -> {
            exchange.sendResponseHeaders(200, list.length);
            exchange.getResponseBody().write(list);
            exchange.close();
        });
        server.start();
        File config = File.createTempFile("remote_config", ".json");
        // The config is built with JSONObject so the URL is written as a properly quoted JSON
        // value.
        Files.write(config.toPath(), new JSONObject().put("MORE_APP_URL",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/apps.json").toString().getBytes(StandardCharsets.UTF_8));
        try {
            // The splash's fetch of the published values.
            System.setProperty("remoteconfig.file", config.getPath());
            // Loads the values from the temp file, the step the splash would normally perform
            // before this screen opens.
            FirebaseRemoteConfig.getInstance().fetchAndActivate();
            ShadowLooper.idleMainLooper();

            ShareActivity share = open(false);
            View first = null;
            // Polls up to 50 times at 100 ms, searching the pager each time, until a view showing
            // "First app" appears.
            for (int i = 0; i < 50 && first == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                first = findText(share.binding.pager, "First app");
            }
            assertNotNull(first);
            while (!first.hasOnClickListeners()) first = (View) first.getParent();
            first.performClick();
            Intent open = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("https://example.com/one", open.getDataString());
        } finally {
            server.stop(0);
            System.clearProperty("remoteconfig.file");
            FirebaseRemoteConfig.getInstance().fetchAndActivate();
            ShadowLooper.idleMainLooper();
        }
    }
}
