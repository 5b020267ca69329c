// Stand-in for the minified name b1.e_2 (androidx.core.view.accessibility
// AccessibilityNodeInfoCompat): holds the real one; a is the platform node info it wraps.
package b1;

import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class e_2 {
    public final AccessibilityNodeInfoCompat real;
    public final AccessibilityNodeInfo a;

    public e_2(AccessibilityNodeInfoCompat real) {
        this.real = real;
        this.a = real.unwrap();
    }
}
