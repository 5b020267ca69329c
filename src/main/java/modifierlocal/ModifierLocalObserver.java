/*
 * Single-method callback that receives a ModifierLocalReadScope; findSubtreeProviders collects
 * provider nodes whose q implements it.
 */
package modifierlocal;

import S.m_2;

public interface ModifierLocalObserver extends m_2 {
    void onModifierLocalChanged(ModifierLocalReadScope modifierLocalReadScope);
}
