/*
 * Checks that exiting is confirmed by a dialog before the launcher finishes, and that lifecycle
 * events reach the right stub. The Exit and Cancel clicks hand their work to libGDX's runnable
 * queue, which renderThreadRuns drains by hand. That lets the assertions see the result
 * synchronously. Pausing must reach only analytics, while billing hears of leaving only at
 * destroy.
 */
package com.telteren.bubble.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitAndLifecycleTest {

    @Test
    public void exitAsksFirstAndQuitsOnlyWhenConfirmed() {
        AndroidLauncher launcher = AndroidLauncherTest.launch().get();

        // Each ask builds a new Connect and a new dialog, so the cancelled and confirmed dialogs
        // are separate objects.
        AlertDialog cancelled = askToExit();
        // Cancelling must close the dialog yet leave the activity running.
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        renderThreadRuns();
        assertFalse(cancelled.isShowing());
        assertFalse(launcher.isFinishing());

        AlertDialog confirmed = askToExit();
        assertEquals("Bubble", shadowOf(confirmed).getTitle().toString());
        assertEquals("确定要退出游戏吗?", shadowOf(confirmed).getMessage().toString());
        // Only the positive button may finish the launcher.
        confirmed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        renderThreadRuns();
        assertFalse(confirmed.isShowing());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void pauseTellsAnalyticsAndDestroyTellsBilling() {
        ActivityController<AndroidLauncher> controller = AndroidLauncherTest.launch();

        controller.pause();
        assertTrue(AndroidLauncherTest.logged("UMGameAgent", "onPause com.telteren.bubble.android"));
        // Pausing alone must not count as leaving the game for billing.
        assertFalse(AndroidLauncherTest.logged("GeUtl", "onExitGame AndroidLauncher"));
        // Android's lifecycle order puts stop between pause and destroy, and only destroy should
        // log onExitGame.
        controller.stop().destroy();
        assertTrue(AndroidLauncherTest.logged("GeUtl", "onExitGame AndroidLauncher"));
    }

    private static AlertDialog askToExit() {
        new Connect(new NoticeDialog()).exitGame();
        // Idling lets a dialog posted to the main thread show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The click reaches its listener on the main thread; libGDX's render thread then runs what was posted to it. */
    private static void renderThreadRuns() {
        shadowOf(Looper.getMainLooper()).idle();
        // The posted runnables are run here directly rather than waiting on libGDX's render loop.
        // The list is then cleared so a later call cannot run them twice.
        for (Runnable runnable : ((AndroidApplication) Gdx.app).getRunnables()) {
            runnable.run();
        }
        ((AndroidApplication) Gdx.app).getRunnables().clear();
        // Idles again for anything those runnables posted back to the main thread, such as a
        // dismissal or finish.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
