/*
 * Runnable posted to the main handler after a failed capture start or device switch. If the
 * session id and run request are still current, it stops the service with the exception's message,
 * or with a fallback text chosen by kind when the message is null.
 */
package app.capture;

import com.belviria.app.service.MicForegroundService;

public final class ErrorReporter implements Runnable {
    /**
     * 0 marks a failed start, posted by CaptureStartCoroutine. Any other value, such as the 1 that
     * AudioDeviceSwitcher passes, marks a failed device switch.
     */
    public final int kind;
    public final MicForegroundService service;
    public final long sessionId;
    public final long runRequest;
    public final Exception error;

    public ErrorReporter(MicForegroundService micForegroundService, long sessionId, long runRequest, Exception exc, int kind) {
        this.kind = kind;
        this.service = micForegroundService;
        this.sessionId = sessionId;
        this.runRequest = runRequest;
        this.error = exc;
    }

    @Override
    public final void run() {
        MicForegroundService micForegroundService = this.service;
        long request = this.runRequest;
        Exception exc = this.error;
        long session = this.sessionId;
        switch (this.kind) {
            case 0:
                // A report from a stale session is dropped, so an old failure cannot stop a newer
                // run.
                if (MicForegroundService.isCurrentSession(micForegroundService, session, request)) {
                    String message = exc.getMessage();
                    if (message == null) {
                        message = "启动失败，请重新开启";
                    }
                    MicForegroundService.stopWithReason(micForegroundService, message);
                    return;
                }
                return;
            default:
                if (MicForegroundService.isCurrentSession(micForegroundService, session, request)) {
                    String message2 = exc.getMessage();
                    if (message2 == null) {
                        message2 = "切换音频设备失败";
                    }
                    MicForegroundService.stopWithReason(micForegroundService, message2);
                    return;
                }
                return;
        }
    }
}
