// Stand-in for the minified name J1.h_2: kotlin.jvm.internal.FunctionReferenceImpl (a bound
// function reference); the constructor takes its arguments in R8's order.
package J1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class h_2 extends FunctionReferenceImpl {
    public h_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
