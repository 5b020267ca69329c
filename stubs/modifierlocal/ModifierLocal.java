// Stand-in for the name modifierlocal.ModifierLocal (androidx.compose.ui.modifier.ModifierLocal, a
// sealed class, so the copied modifierlocal/ classes can never hold a real one): a key with the
// defaultFactory (a Function0) that the copied ModifierLocalNode reads when no ancestor provides it.
package modifierlocal;

public class ModifierLocal {
    public final Object defaultFactory;

    public ModifierLocal(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
