// Stand-in for the minified name J1.h_2: kotlin.jvm.internal.FunctionReferenceImpl (a bound
// function reference); the constructor takes its arguments in R8's order. The real class's raw
// supertypes clash with the generic function types its subclasses implement, so this holds a real
// reference (equal by owner, name, signature and receiver) and keeps the receiver in e.
package J1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class h_2 {
    public final Object e;
    private final FunctionReferenceImpl reference;

    public h_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.e = receiver;
        this.reference = new FunctionReferenceImpl(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && reference.equals(((h_2) other).reference);
    }

    @Override
    public int hashCode() {
        return reference.hashCode();
    }
}
