/*
 * Launches AndroidLauncher under Robolectric and checks startup through what the billing and
 * analytics stubs log. It also checks that startup makes the activity libGDX's Gdx.app running
 * BubbleGameMain, and that it sets ConfigParameter's values. launch and logged are shared with the
 * other test classes: launch drives a fresh activity through Robolectric's setup (create, start,
 * resume and the rest), and logged scans ShadowLog for one exact message under a tag.
 */
package com.telteren.bubble.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.sfox.game.bubble.BubbleGameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void launchStartsTheGameBillingAndAnalytics() {
        AndroidLauncher launcher = launch().get();

        assertTrue(logged("GeUtl", "startCocoGame com.telteren.bubble.android"));
        // The activity itself becomes libGDX's application, so tests can reach it through Gdx.app.
        assertSame(launcher, Gdx.app);
        assertTrue(((AndroidApplication) Gdx.app).getApplicationListener() instanceof BubbleGameMain);
        assertArrayEquals(new int[15], ConfigParameter.SHOW_POS);
        assertEquals(2524582861L, ConfigParameter.desTime);
        assertTrue(logged("GeUtl", "onEnterGame AndroidLauncher"));
        assertTrue(logged("UMGameAgent", "init com.telteren.bubble.android"));
    }

    /** Starts the launcher as Android would. libGDX's natives are not needed under Robolectric. */
    static ActivityController<AndroidLauncher> launch() {
        GdxNativesLoader.disableNativesLoading = true;
        return Robolectric.buildActivity(AndroidLauncher.class).setup();
    }

    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only an exact match counts, so the stubs' message text and these assertions must
            // agree character for character.
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
