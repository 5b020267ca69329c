// Stand-in for the invented name bandplan.BandPlan: androidx.core NotificationCompatBuilder (not
// public), which turns a NotificationCompat.Builder into a platform Notification.Builder. The fields
// the code wrote on notification.NotificationBuilder are handed to the real builder's setters; the
// real build() makes the notification, and platformBuilder is recovered from it.
package bandplan;

import android.app.Notification;

import notification.NotificationBuilder;

public final class BandPlan {
    public final Object platformBuilder;

    public BandPlan(NotificationBuilder builder) {
        Notification template = builder.notification;
        builder.setSmallIcon(template.icon);
        builder.setOngoing((template.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        builder.setOnlyAlertOnce((template.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        builder.setContentTitle(builder.contentTitle);
        builder.setContentText(builder.contentText);
        builder.setContentIntent(builder.contentIntent);
        builder.setPriority(builder.priority);
        this.platformBuilder = Notification.Builder.recoverBuilder(builder.mContext, builder.build());
    }
}
