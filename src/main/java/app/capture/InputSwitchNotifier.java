package app.capture;

import com.belviria.app.service.MicForegroundService;

/**
 * Posted when the input moves to or from system audio. In-place switching cannot get a new
 * projection, so the session is stopped and the user must restart.
 */
public final class InputSwitchNotifier implements Runnable {
    public final MicForegroundService service;
    public final long lifecycleSequence;
    public final long captureStartGeneration;

    public InputSwitchNotifier(MicForegroundService service, long lifecycleSequence, long captureStartGeneration) {
        this.service = service;
        this.lifecycleSequence = lifecycleSequence;
        this.captureStartGeneration = captureStartGeneration;
    }

    @Override
    public final void run() {
        MicForegroundService micForegroundService = this.service;
        long sequence = this.lifecycleSequence;
        long generation = this.captureStartGeneration;
        if (MicForegroundService.isCurrentSession(micForegroundService, sequence, generation)) {
            MicForegroundService.stopWithReason(micForegroundService, "输入已切换，请点击开启并授权");
        }
    }
}
