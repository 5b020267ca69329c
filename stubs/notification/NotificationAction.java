// Stand-in for the invented name notification.NotificationAction (androidx.core.app
// NotificationCompat.Action): R8 folded the icon and title, leaving the stop PendingIntent; the
// title is taken as "停止" (stop) with no icon.
package notification;

import android.app.PendingIntent;
import androidx.core.app.NotificationCompat;

public final class NotificationAction extends NotificationCompat.Action {
    public NotificationAction(PendingIntent intent) {
        super(0, "停止", intent);
    }
}
