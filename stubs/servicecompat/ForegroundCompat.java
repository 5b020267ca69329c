// Stand-in for the invented name servicecompat.ForegroundCompat: hands on to androidx.core
// ServiceCompat.startForeground (the folded notification id is 42, as in the call site's
// pre-29 branch).
package servicecompat;

import android.app.Notification;
import android.app.Service;

import androidx.core.app.ServiceCompat;

public final class ForegroundCompat {
    private ForegroundCompat() {
    }

    public static void startForeground(Service service, Notification notification, int foregroundServiceType) {
        ServiceCompat.startForeground(service, 42, notification, foregroundServiceType);
    }
}
