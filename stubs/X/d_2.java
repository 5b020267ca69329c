// Stand-in for the minified name X.d_2 (FocusInteropUtils_androidKt): I is toAndroidFocusDirection
// (of FocusDirection's int value; callers use requestInteropFocus itself).
package X;

public final class d_2 {
    private d_2() {
    }

    public static Integer I(int focusDirection) {
        return Focus.toAndroid(focusDirection);
    }
}
