// Stand-in for the minified name X.d_2 (FocusInteropUtils_androidKt): E is requestInteropFocus, I
// is toAndroidFocusDirection (of FocusDirection's int value).
package X;

import android.view.View;
import androidx.compose.ui.focus.FocusInteropUtils_androidKt;

public final class d_2 {
    private d_2() {
    }

    public static boolean E(View view, Integer direction, android.graphics.Rect rect) {
        return FocusInteropUtils_androidKt.requestInteropFocus(view, direction, rect);
    }

    public static Integer I(int focusDirection) {
        return Focus.toAndroid(focusDirection);
    }
}
