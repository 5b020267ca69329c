// Stand-in for the minified name e.b_2 (androidx.activity.result ActivityResult, a final class):
// holds the real result; d resultCode, e data. of() takes a real result (or a stand-in).
package e;

import android.content.Intent;
import androidx.activity.result.ActivityResult;

public final class b_2 {
    public final ActivityResult real;
    public final int d;
    public final Intent e;

    public b_2(ActivityResult real) {
        this.real = real;
        this.d = real.getResultCode();
        this.e = real.getData();
    }

    public static b_2 of(Object value) {
        return value instanceof b_2 ? (b_2) value : new b_2((ActivityResult) value);
    }
}
