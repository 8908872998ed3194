/*
 * Drives SettingActivity through Robolectric and checks the intent each settings row starts: the
 * store listing, a share chooser, the developer page, Instagram, the privacy page, and the
 * language screen with type 1. It also checks that the back image finishes the screen. A second
 * test serves a two-entry JSON list from a local HttpServer and points MORE_APP_URL at it through
 * a temp file named by the remoteconfig.file property. It then waits for the more-apps pager to
 * fill, and checks that tapping a page opens the link paired with its description.
 */
package drop.shadow.dropshadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import drop.shadow.dropshadow.activity.LanguageActivity;
import drop.shadow.dropshadow.activity.SettingActivity;

import java.io.File;
import java.io.FileWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Each settings row does its action; the more-apps pager fills from the remote-config list. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Held in a field so tearDown can stop it even when an assertion fails partway through the
     * test.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // Cleared so that later tests in the same JVM do not read this test's config file.
        System.clearProperty("remoteconfig.file");
        if (server != null) server.stop(0);
    }

    /**
     * Clicks the row and pops the next started activity. Each call consumes one recorded intent,
     * so the taps must stay in the same order as their assertions.
     */
    private static Intent tap(SettingActivity s, View row) {
        row.performClick();
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void rowsDoTheirActions() {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String store = "market://details?id=drop.shadow.dropshadow";
        // layoutOne and layoutSix must both lead to the same store listing URI.
        assertEquals(store, tap(s, s.binding.layoutOne).getDataString());
        Intent share = tap(s, s.binding.layoutTwo);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real ACTION_SEND intent under EXTRA_INTENT, which is unwrapped
        // here to check its action and text.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=drop.shadow.dropshadow"));
        assertTrue(tap(s, s.binding.layoutThree).getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        assertEquals("https://www.instagram.com/", tap(s, s.binding.layoutFour).getDataString());
        assertTrue(tap(s, s.binding.layoutFive).getDataString().endsWith("/privacy.html"));
        assertEquals(store, tap(s, s.binding.layoutSix).getDataString());

        Intent language = tap(s, s.binding.languageRow);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertEquals(1, language.getIntExtra("type", -1));
        // Opening the language screen must also finish settings, which is why the back-button
        // check uses a fresh instance.
        assertTrue(s.isFinishing());

        SettingActivity back = Robolectric.buildActivity(SettingActivity.class).setup().get();
        back.binding.imageView.performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void moreAppsPagerFillsFromRemoteConfigAndTapOpensListing() throws Exception {
        // Two entries with empty image fields, so the pager has text and links to show without
        // fetching any images.
        byte[] list = ("[{\"image\": \"\", \"link\": \"market://details?id=com.example.one\", \"desc_text\": \"App one\"},"
                + " {\"image\": \"\", \"link\": \"market://details?id=com.example.two\", \"desc_text\": \"App two\"}]")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the OS pick a free port. The real port is read back through
        // getAddress().getPort() when the config file is written.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps.json", exchange -> {
            // Sends exactly list.length bytes as the body length, then closes the exchange so the
            // client sees a complete response.
            exchange.sendResponseHeaders(200, list.length);
            exchange.getResponseBody().write(list);
            exchange.close();
        });
        server.start();
        File config = File.createTempFile("remoteconfig", ".json");
        config.deleteOnExit();
        try (FileWriter w = new FileWriter(config)) {
            w.write("{\"MORE_APP_URL\": \"http://127.0.0.1:" + server.getAddress().getPort() + "/apps.json\"}");
        }
        System.setProperty("remoteconfig.file", config.getPath());
        // Fetched and activated after the property is set, so MORE_APP_URL from the temp file is
        // the active value before the activity starts.
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        ShadowLooper.idleMainLooper();

        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Polls up to 100 times at 50 ms, about 5 seconds, until the adapter is set. Each idle
        // lets main-thread callbacks posted by the download run.
        for (int i = 0; i < 100 && s.binding.pager.viewPager.getAdapter() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // An extra 100 ms of looper time lets the pager lay out its first pages before children
        // are counted.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ViewGroup pages = s.binding.pager.viewPager;
        assertTrue(pages.getChildCount() > 0);
        View page = pages.getChildAt(0);
        String desc = ((TextView) page.findViewById(R.id.moreAppDesc)).getText().toString();
        // Either entry is accepted as the first child, so the test assumes nothing about page
        // order.
        assertTrue(desc.equals("App one") || desc.equals("App two"));
        page.performClick();
        // The expected link is chosen from the description that was read, so it works whichever
        // entry came first.
        assertEquals(desc.equals("App one") ? "market://details?id=com.example.one" : "market://details?id=com.example.two",
                shadowOf(s).getNextStartedActivity().getDataString());
    }
}
