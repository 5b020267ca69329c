// Stand-in for the invented name servicecompat.ForegroundCompat (androidx.core.app ServiceCompat):
// startForeground with the notification id R8 folded (42, the service's notification id).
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
