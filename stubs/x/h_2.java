// Stand-in for the minified name x.h_2 (foundation.text.input.internal Api34StartStylusHandwriting):
// a is the instance, a(imm, view) startStylusHandwriting.
package x;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.compose.foundation.text.input.internal.Api34StartStylusHandwriting;

public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }

    public void a(InputMethodManager imm, View view) {
        Api34StartStylusHandwriting.INSTANCE.startStylusHandwriting(imm, view);
    }
}
