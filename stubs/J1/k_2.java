// Stand-in for the minified name J1.k_2: kotlin.jvm.internal.Lambda, the base of lambda classes
// (the constructor takes the arity).
package J1;

import kotlin.jvm.internal.Lambda;

public abstract class k_2 extends Lambda<Object> {
    public k_2(int arity) {
        super(arity);
    }
}
