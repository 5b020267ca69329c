/*
 * Runnable that stops the service with a reason chosen by kind: 0 uses the message of the current
 * LicenseManager state, and any other kind uses a fixed message. Unlike the other posted
 * runnables, it checks no session, so it stops whatever is running.
 */
package app.capture;

import app.license.LicenseManager;
import app.license.LicenseState;

import com.belviria.app.service.MicForegroundService;

public final class MessagePoster implements Runnable {
    public final int kind;
    public final MicForegroundService service;

    public MessagePoster(MicForegroundService micForegroundService, int kind) {
        this.kind = kind;
        this.service = micForegroundService;
    }

    @Override
    public final void run() {
        MicForegroundService micForegroundService = this.service;
        switch (this.kind) {
            case 0:
                MicForegroundService.stopWithReason(micForegroundService, ((LicenseState) LicenseManager.statusState.getValue()).message);
                return;
            default:
                MicForegroundService.stopWithReason(micForegroundService, "请先安装必需更新");
                return;
        }
    }
}
