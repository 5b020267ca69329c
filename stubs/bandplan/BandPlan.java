// Stand-in for the invented name bandplan.BandPlan (androidx.core.app NotificationCompatBuilder,
// whose constructor and platform builder the library keeps package-private): the real one built
// from the notification.NotificationBuilder; platformBuilder is its Notification.Builder.
package bandplan;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import android.app.Notification;
import androidx.core.app.NotificationCompat;
import notification.NotificationBuilder;

public final class BandPlan {
    public final Object real;
    public final Notification.Builder platformBuilder;

    public BandPlan(NotificationBuilder builder) {
        builder.apply();
        try {
            Class<?> type = Class.forName("androidx.core.app.NotificationCompatBuilder");
            Constructor<?> constructor = type.getDeclaredConstructor(NotificationCompat.Builder.class);
            constructor.setAccessible(true);
            real = constructor.newInstance(builder);
            Field field = type.getDeclaredField("mBuilder");
            field.setAccessible(true);
            platformBuilder = (Notification.Builder) field.get(real);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
