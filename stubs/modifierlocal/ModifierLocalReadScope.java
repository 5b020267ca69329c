// Stand-in for the name modifierlocal.ModifierLocalReadScope
// (androidx.compose.ui.modifier.ModifierLocalReadScope, whose getCurrent takes the real sealed
// ModifierLocal): the read scope of the copied modifierlocal/ classes, over the ModifierLocal
// stand-in.
package modifierlocal;

public interface ModifierLocalReadScope {
    Object getModifierLocal(ModifierLocal modifierLocalKey);
}
