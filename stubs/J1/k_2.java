// Stand-in for the minified name J1.k_2: kotlin.jvm.internal.Lambda, the base of compiled lambda
// classes, which only carries the arity. The real class's function supertype would clash with the
// function types (raw or not) its subclasses implement, so this one holds the arity itself.
package J1;

public abstract class k_2 {
    private final int arity;

    public k_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
