// Stand-in for the invented name notification.NotificationBuilder (androidx.core.app
// NotificationCompat.Builder): a real builder; the Java code writes its fields under readable
// names. notification and actions are the builder's own template and action list; contentTitle,
// contentText, contentIntent and priority are handed to the builder when bandplan.BandPlan builds.
package notification;

import java.lang.reflect.Field;
import java.util.ArrayList;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;

public final class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification;
    public final ArrayList<NotificationCompat.Action> actions;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        try {
            Field field = NotificationCompat.Builder.class.getDeclaredField("mNotification");
            field.setAccessible(true);
            notification = (Notification) field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        actions = mActions;
    }

    /** limitCharSequenceLength(text). */
    public static CharSequence styled(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /** setFlag(mask, true). */
    public void setFlag(int mask) {
        notification.flags |= mask;
    }

    /** Hands the fields the Java code wrote on to the builder. */
    public void apply() {
        setContentTitle(contentTitle);
        setContentText(contentText);
        setContentIntent(contentIntent);
        setPriority(priority);
    }
}
