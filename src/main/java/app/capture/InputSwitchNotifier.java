/*
 * Runnable posted to the main handler by AudioDeviceSwitcher when the input moves into or out of
 * system audio. If its session id and run request are still current, it stops the service with a
 * fixed message.
 */
package app.capture;

import com.belviria.app.service.MicForegroundService;

public final class InputSwitchNotifier implements Runnable {
    public final MicForegroundService service;
    public final long sessionId;
    public final long runRequest;

    public InputSwitchNotifier(MicForegroundService service, long sessionId, long runRequest) {
        this.service = service;
        this.sessionId = sessionId;
        this.runRequest = runRequest;
    }

    @Override
    public final void run() {
        MicForegroundService micForegroundService = this.service;
        long session = this.sessionId;
        long request = this.runRequest;
        if (MicForegroundService.isCurrentSession(micForegroundService, session, request)) {
            MicForegroundService.stopWithReason(micForegroundService, "输入已切换，请点击开启并授权");
        }
    }
}
