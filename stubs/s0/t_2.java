// Stand-in for the minified name s0.t_2 (AndroidComposeView, internal and final, so no stand-in
// can be the real view): the type that the library copies (InputRouteReference's focus case,
// modifierlocal/ModifierLocalManager) cast their owner view to; a ViewGroup with
// onFetchFocusRect() as v() (the bounds as Y.d_2), and s0_3 its endApplyChangesListeners (as the
// I.d_2 stand-in).
package s0;

import android.content.Context;
import android.view.ViewGroup;

public abstract class t_2 extends ViewGroup {
    public final I.d_2 s0_3 = new I.d_2(new Object[16]);

    public t_2(Context context) {
        super(context);
    }

    public abstract Y.d_2 v();
}
