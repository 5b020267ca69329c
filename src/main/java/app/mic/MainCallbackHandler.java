/*
 * Routes activity results back into MainActivity by kind. Kinds 1, 2 and the default act only
 * while isCurrentRequest is true, so a result arriving after its request was superseded is
 * dropped. Kind 0 rechecks the install permission itself rather than reading the result value.
 */
package app.mic;

import androidx.activity.result.ActivityResultCallback;
import com.belviria.app.MainActivity;

import app.update.UpdateManager;

@SuppressWarnings("rawtypes")
public final class MainCallbackHandler implements ActivityResultCallback {
    public final int kind;
    public final MainActivity activity;

    public MainCallbackHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        handle(value);
    }

    public final void handle(Object value) {
        MainActivity a = activity;
        switch (kind) {
            case 0: // result of the unknown-sources install permission screen
                // The permission is queried again on return, because the result value says nothing
                // about what the user chose on that screen.
                if (a.getPackageManager().canRequestPackageInstalls()) a.installVerifiedUpdate();
                else UpdateManager.INSTANCE.showStatus("安装更新需要允许本应用安装未知来源应用，可点击安装更新重试");
                return;
            case 1: // record audio permission result
                boolean granted = (Boolean) value;
                if (a.isCurrentRequest()) {
                    if (granted) a.checkNotificationAndStart();
                    else a.showToast("需要录音权限才能采集麦克风或系统声音");
                }
                return;
            case 2:
                ((Boolean) value).booleanValue();
                if (a.isCurrentRequest()) a.requestSystemAudio();
                return;
            default: // system audio authorization result
                e.b_2 result = e.b_2.of(value);
                // The projection prompt's request is cleared before the checks, so each
                // authorization result is consumed once, even when it is ignored.
                long p = a.projectionRequest;
                a.projectionRequest = -1L;
                // All three checks must hold: the prompt belongs to the pending start, the request
                // is current, and the route is still SYSTEM_AUDIO. If the route changed while the
                // prompt was open, the result is ignored.
                if (p == a.pendingStartRequest && a.isCurrentRequest() && VisualizerSettings.route.getValue() == InputRoute.SYSTEM_AUDIO) {
                    // Capture starts only when d is -1 and e is non-null; any other outcome shows
                    // the cancellation toast.
                    if (result.d == -1 && result.e != null) a.startCapture(result.e);
                    else a.showToast("已取消系统声音授权，点击开启可重新授权");
                }
        }
    }
}
