/*
 * Drives MainActivity under Robolectric through the licence and update flows, using the real
 * managers and real HTTPS attempts whose hosts never resolve. Each test starts from reset manager
 * statics: freshProcess runs both before and after every test. It then starts the activity, waits
 * for the start-up update check to fail, and clicks through Compose semantics. Update policies are
 * handed straight to applyUpdatePolicy by reflection. Where it matters which thread opens a
 * connection, the default SSL socket factory is swapped for Sockets, and the After step puts the
 * host's factory back before the statics are reset.
 */
package com.belviria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

import android.app.Application;
import android.os.Looper;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;
import app.license.DeviceKeys;
import app.license.LicenseManager;
import app.license.LicenseState;
import app.update.UpdateManager;
import app.update.UpdateState;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The licence and update jobs through MainActivity. No server stands in: the licence and update
 * servers fail at the unknown host; a policy the update server would sign is handed to
 * applyUpdatePolicy by the test's own call.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenceUpdateTest {
    /**
     * The host-failure text that both a failed check and a failed download end with; start() waits
     * for the check-failure prefix followed by this text.
     */
    private static final String UNREACHABLE = "无法连接更新域名，请检查网络或 DNS";
    /**
     * Shown on the activation screen after activating against a signature block, and taken on as
     * the licence status once the existing-licence check runs.
     */
    private static final String TAMPERED = "检测到软件篡改，请使用官方安装包并联系管理员";
    /**
     * Taken when the test instance is built, before any test installs Sockets, so leave() can
     * restore the JDK's own factory.
     */
    private final SSLSocketFactory hostFactory = HttpsURLConnection.getDefaultSSLSocketFactory();

    @Before
    public void host() {
        // Resetting before as well as after gives each test the same manager state, whatever ran
        // earlier in this JVM.
        freshProcess();
        AppHost.prepare();
    }

    @After
    public void leave() {
        // Restored first, so a later test opens plain sockets rather than going through a factory
        // with a latch that may still be closed.
        HttpsURLConnection.setDefaultSSLSocketFactory(hostFactory);
        freshProcess();
    }

    /** A new process as far as the two managers go: Kotlin objects, whose statics outlive an activity. */
    private static void freshProcess() {
        // Each name must match a static field of LicenseManager; null drops the context, lease and
        // any status override kept from an earlier test.
        for (String f : new String[] {"appContext", "lease", "statusOverride"}) setStaticField(LicenseManager.class, f, null);
        // Clears a denial, a clock doubt or a pending auto-verify, so none of them carries into
        // the next start.
        for (String f : new String[] {"denied", "clockSuspect", "autoVerifying"}) setStaticField(LicenseManager.class, f, false);
        // The time fields go back to -1. The activation test later sets lastRefreshTime far ahead
        // instead, so that the scan counts as just run.
        for (String f : new String[] {"lastNotifyTime", "lastRefreshTime", "lastHeartbeatTime"}) setStaticField(LicenseManager.class, f, -1L);
        // An empty object rather than null, because tests read events and localBlock straight out
        // of the cache.
        setStaticField(LicenseManager.class, "cache", new JSONObject());
        setStaticField(UpdateManager.class, "appContext", null);
        setStaticField(UpdateManager.class, "forceUpdate", false);
        // A zero next-check time and a new UpdateState leave no release, dialog or forced flag
        // from an earlier offer.
        setStaticField(UpdateManager.class, "nextCheckAt", 0L);
        UpdateManager.state.setValue(new UpdateState());
    }

    /** Starts MainActivity and waits for the update check its start runs (it fails at the unknown host). */
    private static ActivityController<MainActivity> start() throws InterruptedException {
        // setup() runs the lifecycle through resume and makes the activity visible, which starts
        // the update check on a background thread.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for this exact status means every test begins with the start-up check finished,
        // so its state change can't race the test's own offers and clicks.
        waitUntil(() -> UpdateManager.state.getValue().statusMessage.equals("检查更新失败：" + UNREACHABLE));
        return controller;
    }

    /** Real time for the IO threads, with the main looper run (and its clock moved on) in between. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s named in the message. Each round also moves the
        // Robolectric clock on by 100 ms, so posted UI work runs between polls.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ComposeSemantics.idle();
        }
        // Checked again after the loop, so a condition that became true on the last round still
        // passes.
        assertTrue("waited 10 s", done.getAsBoolean());
    }

    /** The policy the update server would sign: release 1.9.0 (versionCode 32) on its download route. */
    private static JSONObject policy(int minimumVersionCode, String downloadUrl) throws Exception {
        // versionCode 32 is the number the tests compare minimumVersionCode against: 32 forces the
        // offer and 0 leaves it optional. signerHash is the running app's own signature hash, so
        // the release names this build's signer.
        JSONObject release = new JSONObject().put("versionCode", 32).put("versionName", "1.9.0").put("notes", "修复若干问题")
                .put("size", 5_000_000L).put("sha256", "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef")
                .put("signerHash", DeviceKeys.appSignatureHash(RuntimeEnvironment.getApplication())).put("minSdk", 26)
                .put("downloadUrl", downloadUrl).put("channel", "stable").put("packageName", "com.belviria.app");
        // The verified payload is shaped as ok plus data holding minimumVersionCode and release,
        // and offer() passes it on unchanged.
        return new JSONObject().put("ok", true).put("data", new JSONObject().put("minimumVersionCode", minimumVersionCode).put("release", release));
    }

    private static JSONObject policy(int minimumVersionCode) throws Exception {
        // The default download route is on updates.example;
        // aReleaseDownloadedFromAnotherHostIsRefused keeps the path and changes only the host.
        return policy(minimumVersionCode, "https://updates.example/api/releases/AbCdEfGhIjKlMnOpQrStUv/apk");
    }

    /** Behind the signature check: the verified payload goes to applyUpdatePolicy (an internal member). */
    private static void offer(JSONObject policy, boolean notify) {
        // Kotlin adds the module name to an internal member's JVM name, hence the suffix. The
        // parameter types must be exactly JSONObject and boolean for the lookup to succeed. An
        // exception thrown inside reaches the caller, which the foreign-host test asserts on.
        ReflectionHelpers.callInstanceMethod(UpdateManager.INSTANCE, "applyUpdatePolicy$belviria",
                ClassParameter.from(JSONObject.class, policy), ClassParameter.from(boolean.class, notify));
        // Idled so any dialog the new state brings up is composed before the caller reads the
        // texts.
        ComposeSemantics.idle();
    }

    private static JSONObject licenceCache() {
        // Returns the live static object, so edits made to it in a test act on the manager's cache
        // directly.
        return ReflectionHelpers.getStaticField(LicenseManager.class, "cache");
    }

    private static String licenceStatus() {
        return ((LicenseState) LicenseManager.statusState.getValue()).message;
    }

    @SuppressWarnings("unchecked")
    private static void type(MainActivity activity, String text) {
        // Types into the first node in tree order that accepts SetText. If there is none, the
        // method returns silently and a later wait is what fails.
        for (SemanticsNode n : ComposeSemantics.nodes(activity)) {
            if (!n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) continue;
            ((AccessibilityAction<Function1<AnnotatedString, Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getSetText()))
                    .getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
            // Idled so the field's new value is composed before the next click reads it.
            ComposeSemantics.idle();
            return;
        }
    }

    /**
     * The host's HTTPS sockets, as the JDK makes them before it resolves the host: each is noted
     * with the job that opens it and whether the main thread does; the download's waits until let go.
     */
    private static final class Sockets extends SSLSocketFactory {
        /**
         * Read when a Sockets is constructed, which the tests do before installing it, so it wraps
         * the previous default and not itself.
         */
        final SSLSocketFactory real = HttpsURLConnection.getDefaultSSLSocketFactory();
        /**
         * Copy-on-write because IO threads append to it while the test thread reads it at the end.
         */
        final List<String> opened = new CopyOnWriteArrayList<>();
        /**
         * Counted down when the download starts making its socket, so the test can check the
         * downloading state while that socket is held back.
         */
        final CountDownLatch downloadOpening = new CountDownLatch(1);
        /**
         * Counted down by the test; until then the download's socket creation waits, for at most
         * 10 s.
         */
        final CountDownLatch letGo = new CountDownLatch(1);

        /**
         * A job is recognised by a class name on the current stack. The main-thread mark makes a
         * connection opened on the UI thread show up as a different list entry, which fails the
         * final comparison.
         */
        @Override public Socket createSocket() throws IOException {
            // Each job name is preceded by a dot so it matches only as the start of a class's
            // simple name. One socket adds each matching job at most once, since presence on the
            // stack is all that is tested.
            for (String job : new String[] {"ActivateLambda", "LicenseCheckLambda", "UpdateCheckTaskKt"}) {
                if (openedBy("." + job)) opened.add(job + (Looper.getMainLooper().isCurrentThread() ? " on the main thread" : ""));
            }
            // Only download sockets are held; sockets made for every other job go straight to the
            // real factory.
            if (openedBy("app.update.UpdateDownloader")) {
                downloadOpening.countDown();
                try {
                    // The await's result is ignored, so after 10 s the socket is made anyway and a
                    // test that never releases the latch cannot hang.
                    letGo.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return real.createSocket();
        }
        /**
         * The remaining overloads only delegate and record nothing.
         */
        @Override public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException { return real.createSocket(s, host, port, autoClose); }
        @Override public Socket createSocket(String host, int port) throws IOException { return real.createSocket(host, port); }
        @Override public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException { return real.createSocket(host, port, local, localPort); }
        @Override public Socket createSocket(InetAddress host, int port) throws IOException { return real.createSocket(host, port); }
        @Override public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException { return real.createSocket(host, port, local, localPort); }
        @Override public String[] getDefaultCipherSuites() { return real.getDefaultCipherSuites(); }
        @Override public String[] getSupportedCipherSuites() { return real.getSupportedCipherSuites(); }

        private static boolean openedBy(String code) {
            // A new Throwable captures the calling thread's stack at this point, so a matching
            // class anywhere below this frame counts.
            return Arrays.stream(new Throwable().getStackTrace()).anyMatch(e -> e.getClassName().contains(code));
        }
    }

    @Test
    public void checkingForUpdatesInSettingsToastsThatTheUpdateHostIsUnreachable() throws Exception {
        MainActivity activity = start().get();
        assertTrue(ComposeSemantics.click(activity, "设置"));
        // Counted just before the click, so only a toast shown after it ends the wait.
        int toasts = ShadowToast.shownToastCount();
        assertTrue(ComposeSemantics.click(activity, "1.8.0 · 点击检查更新"));
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("检查更新失败：" + UNREACHABLE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aForcedUpdateShowsItsDialogRefusesCaptureAndItsExitFinishes() throws Exception {
        MainActivity activity = start().get();
        // A minimum equal to the release's own code makes the offer forced; the dialog appears
        // even though notify is false.
        offer(policy(32), false);
        assertTrue(ComposeSemantics.texts(activity).containsAll(List.of("请更新后继续使用", "当前 1.8.0 → 1.9.0", "修复若干问题", "下载并更新", "退出应用")));

        // Counting the update logs first lets the wait see a new check that the capture click
        // starts, rather than a service start.
        int checks = ShadowLog.getLogsForTag("BelviRiaUpdate").size();
        assertTrue(ComposeSemantics.click(activity, "开启采集"));
        waitUntil(() -> ShadowLog.getLogsForTag("BelviRiaUpdate").size() > checks && !UpdateManager.state.getValue().checking);
        // Null means no service was started from this activity at all.
        assertNull("capture must not start while an update is forced", shadowOf(activity).getNextStartedService());
        assertTrue(ComposeSemantics.texts(activity).contains("请更新后继续使用"));

        assertTrue(ComposeSemantics.click(activity, "退出应用"));
        // The exit button finishes the activity, not just the dialog.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReleaseDownloadedFromAnotherHostIsRefused() throws Exception {
        MainActivity activity = start().get();
        JSONObject foreign = policy(32, "https://downloads.example/api/releases/AbCdEfGhIjKlMnOpQrStUv/apk");
        // The offer is refused with this message before any state changes: afterwards there is no
        // release and no download button.
        assertEquals("更新下载地址无效", assertThrows(IllegalStateException.class, () -> offer(foreign, true)).getMessage());
        assertNull(UpdateManager.state.getValue().release);
        assertFalse(ComposeSemantics.texts(activity).contains("下载并更新"));
    }

    @Test
    public void downloadAndUpdateStartsTheDownload() throws Exception {
        MainActivity activity = start().get();
        // Installed after start(), so the start-up check is neither held nor recorded, and only
        // the download waits on the latch.
        Sockets sockets = new Sockets();
        HttpsURLConnection.setDefaultSSLSocketFactory(sockets);
        offer(policy(32), false);
        assertTrue(ComposeSemantics.click(activity, "下载并更新"));
        // Reaching this point means the click started a download that got as far as making its
        // socket.
        assertTrue(sockets.downloadOpening.await(10, TimeUnit.SECONDS));
        // Idled again so the downloading state reaches the screen before it is read.
        ComposeSemantics.idle();
        assertTrue(UpdateManager.state.getValue().downloading);
        assertTrue(ComposeSemantics.texts(activity).contains("正在下载更新…"));

        // Once released, the socket is made and the connection fails at the host; the wait then
        // sees downloading end and the failure text.
        sockets.letGo.countDown();
        waitUntil(() -> !UpdateManager.state.getValue().downloading);
        assertTrue(ComposeSemantics.texts(activity).contains("下载更新失败：" + UNREACHABLE));
    }

    @Test
    public void thisBuildsSignatureBlocksTheLicenceAndTheBlockIsKeptEncrypted() throws Exception {
        // At start-up this build's signature already yields a signature_mismatch event and a
        // disabled-device status, before any click.
        ActivityController<MainActivity> first = start();
        MainActivity activity = first.get();
        JSONObject event = licenceCache().getJSONArray("events").getJSONObject(0);
        assertEquals("signature_mismatch", event.getString("type"));
        assertEquals("设备或授权已停用，请联网核验或联系管理员", licenceStatus());
        assertTrue(ComposeSemantics.click(activity, "设置"));
        assertTrue(ComposeSemantics.texts(activity).contains("设备或授权已停用，请联网核验或联系管理员"));

        // Activation shows the tamper text but leaves the status as it was; the existing-licence
        // check, run with an emptied field, changes the status to it.
        assertTrue(ComposeSemantics.click(activity, "激活信息"));
        type(activity, "ab12-cd34");
        assertTrue(ComposeSemantics.click(activity, "联网激活"));
        waitUntil(() -> ComposeSemantics.texts(activity).contains(TAMPERED));
        assertEquals("设备或授权已停用，请联网核验或联系管理员", licenceStatus());
        type(activity, "");
        assertTrue(ComposeSemantics.click(activity, "已有授权核验"));
        waitUntil(() -> TAMPERED.equals(licenceStatus()));

        Application app = RuntimeEnvironment.getApplication();
        // license.v1 in no-backup storage must not show the field name in its raw bytes.
        byte[] raw = Files.readAllBytes(new File(app.getNoBackupFilesDir(), "license.v1").toPath());
        assertFalse(new String(raw, StandardCharsets.ISO_8859_1).contains("localBlock"));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The file is laid out as a 12-byte IV followed by the ciphertext and its 128-bit GCM tag,
        // under the device storage key.
        cipher.init(Cipher.DECRYPT_MODE, DeviceKeys.INSTANCE.getStorageKey(), new GCMParameterSpec(128, raw, 0, 12));
        JSONObject saved = new JSONObject(new String(cipher.doFinal(raw, 12, raw.length - 12), StandardCharsets.UTF_8));
        assertTrue(saved.getBoolean("localBlock"));
        // The saved event carries the same id as the one in memory.
        assertEquals(event.getString("id"), saved.getJSONArray("events").getJSONObject(0).getString("id"));

        // Destroying the activity and resetting the statics stands for a new process, so the next
        // start must read the block and the event back from the file.
        first.pause().stop().destroy();
        freshProcess();
        start();
        JSONArray events = licenceCache().getJSONArray("events");
        assertEquals("the event read back keeps its id", event.getString("id"), events.getJSONObject(0).getString("id"));
        assertTrue(licenceCache().getBoolean("localBlock"));
        assertEquals("设备或授权已停用，请联网核验或联系管理员", licenceStatus());
    }

    @Test
    public void aNotForcedOfferShowsItsDialogAndLaterDismissesIt() throws Exception {
        MainActivity activity = start().get();
        // A minimum of 0 makes the offer optional, and notify true shows its dialog with a later
        // option.
        offer(policy(0), true);
        assertTrue(ComposeSemantics.texts(activity).containsAll(List.of("发现正式版本 1.9.0", "下载并更新", "稍后更新")));

        assertTrue(ComposeSemantics.click(activity, "稍后更新"));
        assertFalse(UpdateManager.state.getValue().showDialog);
        assertFalse(ComposeSemantics.texts(activity).contains("发现正式版本 1.9.0"));
    }

    @Test
    public void activationLicenceCheckAndUpdateCheckOpenTheirConnectionsOffTheMainThread() throws Exception {
        MainActivity activity = start().get();
        Sockets sockets = new Sockets();
        HttpsURLConnection.setDefaultSSLSocketFactory(sockets);
        assertTrue(ComposeSemantics.click(activity, "设置"));
        assertTrue(ComposeSemantics.click(activity, "激活信息"));
        // The block is lifted and the scan is marked as just run. A quarter of Long.MAX_VALUE lies
        // far beyond any clock reading while leaving room to add intervals without overflowing a
        // long.
        synchronized (LicenseManager.INSTANCE) { // behind the tamper block: the test lifts it, and the scan counts as just run
            licenceCache().remove("localBlock");
            setStaticField(LicenseManager.class, "denied", false);
            setStaticField(LicenseManager.class, "lastRefreshTime", Long.MAX_VALUE / 4);
        }
        type(activity, "ab12-cd34");
        assertTrue(ComposeSemantics.click(activity, "联网激活"));
        // Any text naming the license.example host means activation reached its network failure.
        waitUntil(() -> ComposeSemantics.texts(activity).stream().anyMatch(t -> t.contains("license.example"))); // the unknown host
        type(activity, "");
        assertTrue(ComposeSemantics.click(activity, "已有授权核验"));
        waitUntil(() -> licenceStatus().equals("暂时无法连接激活服务器，请检查网络后重试"));
        // Closes the activation dialog so that the version line in Settings can be clicked.
        assertTrue(ComposeSemantics.click(activity, "继续预览"));
        int toasts = ShadowToast.shownToastCount();
        assertTrue(ComposeSemantics.click(activity, "1.8.0 · 点击检查更新"));
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);

        // The exact order, with no main-thread marks, shows that each of the three jobs opened one
        // socket off the UI thread. The start-up check is absent because it ran before the factory
        // was installed.
        assertEquals(List.of("ActivateLambda", "LicenseCheckLambda", "UpdateCheckTaskKt"), sockets.opened);
    }
}
