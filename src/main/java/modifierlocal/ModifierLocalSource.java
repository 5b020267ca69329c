/*
 * Key source that matches only the key n0_2.a and, for it, returns the current value of holder.c,
 * cast to j0_2. x sends any other key to w_2.E. Both methods call getClass on holder first, so a
 * null holder throws NullPointerException.
 */
package modifierlocal;

import r.O_2;
import r.j0_2;
import r.n0_2;

import app.capture.ui.w_2;

public final class ModifierLocalSource extends m0.d_2 {
    public O_2 holder;

    @Override
    public final boolean u(ModifierLocal modifierLocalKey) {
        this.holder.getClass();
        return modifierLocalKey == n0_2.a;
    }

    @Override
    public final Object x(ModifierLocal modifierLocalKey) {
        this.holder.getClass();
        if (modifierLocalKey != n0_2.a) {
            w_2.E("Check failed.");
            throw null;
        }
        return (j0_2) this.holder.c.getValue();
    }
}
