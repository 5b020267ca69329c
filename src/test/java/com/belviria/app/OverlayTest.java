/*
 * Drives the overlay feature end to end in a Robolectric host whose screen is 1080x2400 px
 * (360x800 dp at 3x). Each test seeds the preference file, builds MainActivity, and acts on it in
 * one of two ways: it clicks Compose nodes found by their Chinese labels, or it sends touch events
 * straight into the overlay's root view. The window is found among WindowManagerGlobal's root
 * views by its TYPE_APPLICATION_OVERLAY type, and its LayoutParams carry the position, size, flags
 * and alpha that the assertions read. Rotation and system-setting changes are replayed by hand,
 * and the main looper is idled after each step so queued work runs before the checks.
 */
package com.belviria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import app.mic.VisualizerSettings;
import app.overlay.OverlayManager;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The floating overlay's jobs, through MainActivity and the overlay window as the Android host runs them (1080x2400 px). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class OverlayTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same file the tests seed in start and read back after each action, so the app must
     * persist its overlay settings here.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("belviria_settings", 0);

    @Before
    public void host() {
        AppHost.prepare();
        // Granted by default so every test gets its window; the first test revokes it to reach the
        // refusal path.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** The overlay and its settings live in statics, which outlive the test's host. */
    @After
    public void closeOverlay() {
        OverlayManager.removeOverlay(app);
        // Resets the shared settings one test changes (the lock, the sliders), so the next test
        // starts from the same values whatever order the runner picks.
        VisualizerSettings.overlayLocked.setValue(false);
        VisualizerSettings.widthScale.setValue(1f);
        VisualizerSettings.heightScale.setValue(1f);
        VisualizerSettings.overlayAlpha.setValue(0.9f);
    }

    private MainActivity start(boolean overlayEnabled) {
        // commit returns after the write, so both flags are stored before the activity is built
        // and reads them.
        prefs.edit().putBoolean("ready", true).putBoolean("overlay_enabled", overlayEnabled).commit();
        // setup() drives the activity through create, start and resume, so it is on screen when
        // the clicks begin.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeSemantics.idle();
        return activity;
    }

    @Test
    public void enablingWithoutThePermissionAsksForItAndWithItAddsTheOverlayWindow() {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity activity = start(false);
        assertTrue(ComposeSemantics.clickAfter(activity, "显示与悬浮窗", "展开"));
        assertTrue(ComposeSemantics.click(activity, "悬浮窗频谱"));
        // The shadow records the started intent instead of opening a settings screen, so the test
        // can inspect it.
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:com.belviria.app", asked.getDataString());
        assertEquals("请允许显示悬浮窗后再开启", ShadowToast.getTextOfLatestToast());
        // Without the permission no window of the overlay type may exist.
        assertNull(overlay());

        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(ComposeSemantics.click(activity, "悬浮窗频谱")); // off, and on again
        assertTrue(ComposeSemantics.click(activity, "悬浮窗频谱"));
        // params() dereferences overlay(), so this line also fails if the window was not added.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params().type);
    }

    @Test
    public void lockingLetsTouchesThroughAndOnlyAMusicVolumeChangeUnlocks() {
        MainActivity activity = start(true);
        assertTrue(ComposeSemantics.click(activity, "锁定"));
        assertEquals("悬浮窗已锁定，可通过音量键解除锁定", ShadowToast.getTextOfLatestToast());
        // FLAG_NOT_TOUCHABLE sends every touch to the windows underneath.
        assertTrue((params().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertTrue(prefs.getBoolean("overlay_locked", false));

        // A change to an unrelated setting reaches the same observer path and must leave the lock
        // in place.
        systemSettingChanged("screen_brightness", 77);
        assertTrue((params().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        // The stream volume is set before the notification, as the system does, so whatever the
        // app reads on the notification is already 5.
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        systemSettingChanged("volume_music_speaker", 5);
        assertEquals("已通过音量键解锁悬浮窗", ShadowToast.getTextOfLatestToast());
        assertEquals(0, params().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertFalse(prefs.getBoolean("overlay_locked", true));
    }

    @Test
    public void aDragMovesTheWindowAndLandscapePinsItLeftAtFullWidthUntilPortraitRestoresIt() {
        start(true);
        WindowManager.LayoutParams p = params();
        int x = p.x, y = p.y;
        // Starting at a third of the width and half the height keeps the finger out of the resize
        // handle in the bottom-right corner.
        drag(p.width / 3f, p.height / 2f, 120, 200);
        assertTrue(params().x > x && params().y > y);
        x = params().x;
        y = params().y;
        // The position after the drag is also kept in OverlayManager's statics, which the portrait
        // restore below returns to.
        assertEquals(x, OverlayManager.savedX);
        assertEquals(y, OverlayManager.savedY);

        // The '+' keeps the other qualifiers and changes only the orientation, so the landscape
        // screen is 2400 px wide and full width is 2400.
        rotate("+land");
        assertEquals(0, params().x);
        assertEquals(2400, params().width);
        rotate("+port");
        assertEquals(x, params().x);
        assertEquals(y, params().y);
    }

    @Test
    public void theHandleAndTheSlidersResizeWithinTheirRangesAndAreSaved() {
        MainActivity activity = start(true);
        WindowManager.LayoutParams p = params();
        int width = p.width, height = p.height;
        // At 3x, 51 px is 17 dp in from each edge, inside the 90 px handle; moving -150 px in x
        // narrows the window and +120 px in y makes it taller.
        drag(width - 51, height - 51, -150, 120); // the ↘ handle, 30 dp in the bottom-right corner
        assertTrue(params().width < width && params().height > height);
        assertTrue(prefs.getFloat("overlay_width", 1f) < 1f && prefs.getFloat("overlay_height", 1f) > 1f);

        assertTrue(ComposeSemantics.clickAfter(activity, "显示与悬浮窗", "展开"));
        // 5 lies above the slider's range, so the value is held to its top (3, per the saved value
        // below); 0 for the height is held to 0.5 in the same way.
        assertTrue(ComposeSemantics.setProgress(activity, "宽度", 5f));
        assertTrue(ComposeSemantics.setProgress(activity, "高度", 0f));
        assertTrue(ComposeSemantics.setProgress(activity, "透明度", 0.5f));
        assertEquals(1080, params().width); // 300 % of 929 px, held to the screen
        assertEquals(209, params().height); // 50 % of 418 px
        assertEquals(1f, params().alpha, 0f); // an unlocked overlay stays opaque
        assertEquals(3f, prefs.getFloat("overlay_width", 0f), 0f);
        assertEquals(0.5f, prefs.getFloat("overlay_height", 0f), 0f);
        assertEquals(0.5f, prefs.getFloat("overlay_alpha", 0f), 0f);
        assertTrue(ComposeSemantics.click(activity, "锁定"));
        // The stored 0.5 alpha takes effect only once the overlay is locked.
        assertEquals(0.5f, params().alpha, 0f);
    }

    /**
     * Returns null when no overlay is shown, which the first test relies on; the activity's own
     * window has another type and is skipped.
     */
    private static View overlay() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) return root;
        }
        return null;
    }

    private static WindowManager.LayoutParams params() {
        return (WindowManager.LayoutParams) overlay().getLayoutParams();
    }

    /** A finger on the overlay window at (x, y), moved by (dx, dy) over ten frames. */
    private static void drag(float x, float y, float dx, float dy) {
        View window = overlay();
        // Every event shares one down time, so the view sees them as a single gesture.
        long down = SystemClock.uptimeMillis();
        touch(window, down, MotionEvent.ACTION_DOWN, x, y);
        // Each step moves a tenth of the way; for dx 120 the x goes x+12, x+24 … x+120.
        for (int i = 1; i <= 10; i++) touch(window, down, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10);
        touch(window, down, MotionEvent.ACTION_UP, x + dx, y + dy);
        ComposeSemantics.idle();
    }

    private static void touch(View window, long down, int action, float x, float y) {
        // Advancing the clock 16 ms per event gives each event a later time and runs the work
        // queued between frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(e);
        // recycle hands the event back to MotionEvent's pool once the view has handled it.
        e.recycle();
    }

    /** As the system writes a setting (the music volume among them): the value, then a notification. */
    private void systemSettingChanged(String name, int value) {
        Settings.System.putInt(app.getContentResolver(), name, value);
        app.getContentResolver().notifyChange(Settings.System.getUriFor(name), null);
        ComposeSemantics.idle();
    }

    private void rotate(String orientation) {
        RuntimeEnvironment.setQualifiers(orientation);
        // What the system then does for the application's component callbacks; Robolectric leaves it out.
        app.onConfigurationChanged(new Configuration(app.getResources().getConfiguration()));
        ComposeSemantics.idle();
        ComposeSemantics.idle(); // the second pass, 200 ms later
    }
}
