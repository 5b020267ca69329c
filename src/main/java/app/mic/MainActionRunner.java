/*
 * Runs the main screen's button actions against MainActivity and the shared VisualizerSettings
 * flows. These actions toggle capture, open and close the activation dialog, launch status and
 * update-check coroutines on the activity's lifecycle scope, restore defaults and exit. Kinds 2
 * and 7 share activity.startAfterActivation: kind 2 clears it before showing the dialog, and kind
 * 7 reads it after hiding the dialog.
 */
package app.mic;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.media.AudioManager;

import androidx.lifecycle.LifecycleOwnerKt;

import com.belviria.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Parameterless actions for MainActivity, chosen by kind; kind 0 returns the AudioManager, every
 * other kind returns Unit.INSTANCE, and any kind above 6 takes the default branch.
 */
public final class MainActionRunner implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActionRunner(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getSystemService(AudioManager.class);
            case 1:
                // The toggle stops capture when it is running, starting or initialized, and
                // otherwise requests recording.
                if ((Boolean) VisualizerSettings.isCapturing.getValue() || (Boolean) VisualizerSettings.isStarting.getValue() || VisualizerSettings.initialized) activity.stopCapture();
                else activity.requestRecording();
                return Unit.INSTANCE;
            case 2:
                // Cleared before the dialog opens; the default branch calls requestRecording only
                // if startAfterActivation is true when it runs.
                activity.startAfterActivation = false;
                activity.showActivationDialog.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                // The coroutine runs on the activity's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed. launch returns at once, so invoke does not wait for
                // the toast.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowStatusToast(activity, null));
                return Unit.INSTANCE;
            case 4:
                // restore the default settings, restarting capture if it was running
                boolean wasCapturing = (Boolean) VisualizerSettings.isCapturing.getValue() || (Boolean) VisualizerSettings.isStarting.getValue() || VisualizerSettings.initialized;
                // Capture is stopped before any setting changes and requested again only at the
                // end, after resetCounter has been bumped, so the restarted capture sees every
                // default.
                if (wasCapturing) activity.stopCapture();
                // Defaults: sensitivity 1.8, speaker output, built-in input, echo cancellation on,
                // noise suppression and auto gain off, display-only on, Bluetooth sync off with a
                // 0 ms offset.
                VisualizerSettings.sensitivity.setValue(1.8F);
                VisualizerSettings.outputRoute.setValue(OutputRoute.SPEAKER);
                VisualizerSettings.route.setValue(InputRoute.BUILTIN);
                VisualizerSettings.echoCancel.setValue(Boolean.TRUE);
                VisualizerSettings.noiseSuppress.setValue(Boolean.FALSE);
                VisualizerSettings.autoGain.setValue(Boolean.FALSE);
                VisualizerSettings.displayOnly.setValue(Boolean.TRUE);
                VisualizerSettings.bluetoothSync.setValue(Boolean.FALSE);
                VisualizerSettings.bluetoothSyncOffsetMs.setValue(0.0F);
                // keepScreenOn is written after resetDefaults, so FALSE holds
                // whatever that call sets.
                VisualizerSettings.resetDefaults();
                VisualizerSettings.keepScreenOn.setValue(Boolean.FALSE);
                MutableStateFlow resetCounter = VisualizerSettings.resetCounter;
                // resetCounter rises by one per reset, so 3 becomes 4. The value changes on every
                // reset, even when all settings already held their defaults.
                resetCounter.setValue(((Number) resetCounter.getValue()).intValue() + 1);
                if (wasCapturing) activity.requestRecording();
                return Unit.INSTANCE;
            case 5:
                // Kind 5 stops capture without checking whether it was running, and only then
                // finishes the activity.
                activity.stopCapture();
                activity.finish();
                return Unit.INSTANCE;
            case 6:
                activity.showActivationDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                activity.showActivationDialog.setValue(Boolean.FALSE);
                // UpdateCheck is built with argument 2 and a null continuation. With the default
                // start, launch returns immediately, so requestRecording is not held back by the
                // update check.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateCheck(2, null));
                if (activity.startAfterActivation) activity.requestRecording();
                return Unit.INSTANCE;
        }
    }
}
