// Stand-in for the invented name notification.NotificationBuilder: androidx.core
// NotificationCompat.Builder, whose package-private fields the code writes directly. The fields
// here are handed on to the real builder by bandplan.BandPlan; actions is the real mActions.
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public final ArrayList<NotificationCompat.Action> actions = mActions;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence styled(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public void setFlag(int mask) {
        notification.flags |= mask;
    }
}
