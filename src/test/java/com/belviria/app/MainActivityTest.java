/*
 * Runs MainActivity under Robolectric and checks the main screen by reading and clicking its
 * Compose semantics. Each test calls AppHost.prepare, then starts a new activity with setup()
 * followed by one idle so the first frames are composed. Results are read from three places: the
 * screen texts, the belviria_settings preferences and VisualizerSettings values. Some tests seed
 * those preferences or the display modes before the start, and one restarts the activity to see
 * saved values loaded. The flows covered are tabs, the licence gate on capture, the overlay
 * window, routes, full screen and the back order.
 */
package com.belviria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import app.mic.InputRoute;
import app.mic.OutputRoute;
import app.mic.VisualizerSettings;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The start and the main screen's jobs, through MainActivity as the Android host runs it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void host() {
        AppHost.prepare();
    }

    private static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets posted work and the first frames run before any test reads the tree.
        ComposeSemantics.idle();
        return controller;
    }

    @Test
    public void startShowsTheSpectrumTabAndSwitchingTabsShowsTheirCards() {
        MainActivity activity = start().get();
        List<String> texts = ComposeSemantics.texts(activity);
        // Both the tab labels and the spectrum tab's cards appear without any click, so the
        // spectrum tab is the one shown on start.
        assertTrue(texts.containsAll(List.of("频谱", "麦克风", "设置", "开启采集", "输入来源", "样式与段数")));

        assertTrue(ComposeSemantics.click(activity, "麦克风"));
        assertTrue(ComposeSemantics.texts(activity).containsAll(List.of("仅显示模式", "输入与输出", "声音处理")));
        assertTrue(ComposeSemantics.click(activity, "设置"));
        texts = ComposeSemantics.texts(activity);
        assertTrue(texts.containsAll(List.of("保持屏幕常亮", "恢复全部默认值", "激活信息")));
        // Opening Settings replaces the spectrum tab's cards instead of adding to them.
        assertFalse(texts.contains("样式与段数"));
    }

    @Test
    public void unlicensedStartOpensTheActivationDialogAndContinuingPreviewClosesIt() {
        MainActivity activity = start().get();
        // Without a licence, the capture button opens the activation dialog instead of starting a
        // service.
        assertTrue(ComposeSemantics.click(activity, "开启采集"));
        List<String> texts = ComposeSemantics.texts(activity);
        assertTrue(texts.containsAll(List.of("激活全功能麦克风", "联网激活", "继续预览")));
        assertNull("capture must not start without a licence", shadowOf(activity).getNextStartedService());

        assertTrue(ComposeSemantics.click(activity, "继续预览"));
        assertFalse(ComposeSemantics.texts(activity).contains("激活全功能麦克风"));
    }

    @Test
    public void aSettingChangedOnScreenIsSavedAndLoadedOnTheNextStart() {
        ActivityController<MainActivity> first = start();
        // Clicking the band choice 64 saves it at once, and the ready flag is set along with it.
        assertTrue(ComposeSemantics.click(first.get(), "64"));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("belviria_settings", 0);
        assertEquals(64, prefs.getInt("bands", 0));
        assertTrue(prefs.getBoolean("ready", false));
        first.pause().stop().destroy();

        VisualizerSettings.bandCount.setValue(128); // the process' value goes; the saved one stays
        MainActivity next = start().get();
        // The restarted activity loads 64 from preferences over the 128 left in memory, and its
        // header shows it.
        assertEquals(64, ((Number) VisualizerSettings.bandCount.getValue()).intValue());
        assertTrue(ComposeSemantics.texts(next).contains("LED 频谱 · 64 段"));
    }

    @Test
    public void anEnabledOverlayShowsOnStartAndClosingItTurnsItOff() {
        ShadowSettings.setCanDrawOverlays(true);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("belviria_settings", 0);
        // commit() writes synchronously, so the values are in place before the activity reads them
        // on start.
        prefs.edit().putBoolean("ready", true).putBoolean("overlay_enabled", true).commit();
        MainActivity activity = start().get();
        // These overlay labels are found because ComposeSemantics also walks window roots other
        // than the activity's.
        assertTrue(ComposeSemantics.texts(activity).containsAll(List.of("锁定", "关闭")));

        assertTrue(ComposeSemantics.click(activity, "关闭"));
        assertFalse(ComposeSemantics.texts(activity).contains("锁定"));
        // Closing the overlay both removes it and stores overlay_enabled as false.
        assertFalse(prefs.getBoolean("overlay_enabled", true));
    }

    @Test
    public void choosingRoutesOnScreenSetsThemAndRestoringAllDefaultsResetsThem() {
        MainActivity activity = start().get();
        assertTrue(ComposeSemantics.click(activity, "蓝牙")); // the spectrum tab's input chips
        assertEquals(InputRoute.BLUETOOTH, VisualizerSettings.route.getValue());
        assertTrue(ComposeSemantics.texts(activity).contains("当前：蓝牙"));
        assertTrue(ComposeSemantics.click(activity, "麦克风"));
        // On the microphone tab, this chip sets the output route.
        assertTrue(ComposeSemantics.click(activity, "听筒"));
        assertEquals(OutputRoute.EARPIECE, VisualizerSettings.outputRoute.getValue());

        assertTrue(ComposeSemantics.click(activity, "设置"));
        assertTrue(ComposeSemantics.click(activity, "恢复全部默认值"));
        // Restoring defaults puts the input route back to built-in and the output route back to
        // the speaker.
        assertEquals(InputRoute.BUILTIN, VisualizerSettings.route.getValue());
        assertEquals(OutputRoute.SPEAKER, VisualizerSettings.outputRoute.getValue());
    }

    @Test
    public void fullScreenShowsTheSpectrumAloneAndItsPromptAsksForActivation() {
        MainActivity activity = start().get();
        assertTrue(ComposeSemantics.click(activity, "全屏显示"));
        // The exact one-item list shows that full screen hides the tabs and every card, leaving
        // only the prompt.
        assertEquals(List.of("麦克风未开启"), ComposeSemantics.texts(activity));

        assertTrue(ComposeSemantics.click(activity, "麦克风未开启"));
        assertTrue(ComposeSemantics.texts(activity).contains("激活全功能麦克风"));
    }

    @Test
    public void backClosesTheFullScreenMenuThenTheControlsThenFullScreen() {
        // The display offers 60 and 120 Hz; high frame rate (on by default) asks for 120.
        Display.Mode now = RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY).getMode();
        // Mode id 1 at the current resolution and 120 Hz is offered alongside the mode in use.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, now, ReflectionHelpers.callConstructor(Display.Mode.class, ClassParameter.from(int.class, 1),
                ClassParameter.from(int.class, now.getPhysicalWidth()), ClassParameter.from(int.class, now.getPhysicalHeight()), ClassParameter.from(float.class, 120f)));
        MainActivity activity = start().get();
        assertTrue(ComposeSemantics.click(activity, "全屏显示"));
        View screen = activity.getWindow().getDecorView();
        // Down and up share one timestamp, making a plain tap, placed mid-width a third of the way
        // down, that brings up the full-screen controls.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t, action, screen.getWidth() / 2f, screen.getHeight() / 3f, 0));
        }
        ComposeSemantics.idle();
        assertTrue(ComposeSemantics.click(activity, "打开调节菜单"));
        assertTrue(ComposeSemantics.texts(activity).containsAll(List.of("隐藏", "退出全屏")));

        // Each back press closes one layer: first the menu, then the controls, then full screen
        // itself. None of them finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ComposeSemantics.idle();
        List<String> texts = ComposeSemantics.texts(activity);
        assertFalse(texts.contains("隐藏"));
        assertTrue(texts.contains("打开调节菜单"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        ComposeSemantics.idle();
        assertEquals(List.of("麦克风未开启"), ComposeSemantics.texts(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        ComposeSemantics.idle();
        assertTrue(ComposeSemantics.texts(activity).containsAll(List.of("频谱", "麦克风", "设置")));
        assertFalse(activity.isFinishing());
        // Leaving full screen shows the system bars again (high frame rate, on by default, stays on).
        int bars = WindowInsets.Type.systemBars();
        // Masked with systemBars so that other requested types don't affect the comparison.
        assertEquals(bars, activity.getWindow().getInsetsController().getRequestedVisibleTypes() & bars);
        // Exactly 120 shows that the 120 Hz mode is still the one requested after leaving full
        // screen.
        assertEquals(120f, activity.getWindow().getAttributes().preferredRefreshRate, 0f);
    }
}
