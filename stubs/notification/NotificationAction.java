// Stand-in for the invented name notification.NotificationAction: androidx.core
// NotificationCompat.Action. Its icon and title were folded away by R8: icon 0 and the title
// "停止" (Stop) stand for them here (unconfirmed).
package notification;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

public final class NotificationAction extends NotificationCompat.Action {
    public NotificationAction(PendingIntent intent) {
        super(0, "停止", intent);
    }
}
