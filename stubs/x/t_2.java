// Stand-in for the minified name x.t_2 (foundation.text.input.internal ComposeInputMethodManagerImpl,
// internal): b is its view, n() requireImm(), the view's InputMethodManager.
package x;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class t_2 {
    public final View b;

    public t_2(View view) {
        this.b = view;
    }

    public InputMethodManager n() {
        return (InputMethodManager) b.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
