/*
 * Key source that matches no key: u returns false for every key, and x throws
 * IllegalStateException. ModifierLocalNode returns it by default.
 */
package modifierlocal;

public final class EmptyModifierLocal extends m0.d_2 {
    public static final EmptyModifierLocal INSTANCE = new EmptyModifierLocal();

    @Override
    public final boolean u(ModifierLocal modifierLocalKey) {
        return false;
    }

    @Override
    public final Object x(ModifierLocal modifierLocalKey) {
        throw new IllegalStateException("");
    }
}
