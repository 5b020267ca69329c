/*
 * Interface for modifier nodes that can read modifier locals. getModifierLocal first scans earlier
 * nodes on the same layout node through h. It then moves to each parent layout node in turn, found
 * through s, and restarts from the e node of its y. Each candidate's key source is asked with u,
 * the first match supplies the value through x, and with no match the key's defaultFactory is
 * invoked. Because getModifierLocalKey defaults to EmptyModifierLocal, a node that does not
 * override it is never found as a provider.
 */
package modifierlocal;

import G.u_2;

import S.n_2;

import kotlin.jvm.functions.Function0;
import r0.D_2;
import r0.m0_2;
import r0.m_2;

import app.capture.ui.w_2;

public interface ModifierLocalNode extends ModifierLocalReadScope, m_2 {
    // Walks up through the ancestors for the nearest node providing the key,
    // falling back to the key's default value.
    @Override
    default Object getModifierLocal(ModifierLocal modifierLocalKey) {
        n_2 modifierNode = ((n_2) this).d;
        boolean isAttached = modifierNode.p_3;
        if (!isAttached) {
            // Reading from a node whose d lacks p_3 ends with w_2.D and a thrown null.
            w_2.D("ModifierLocal accessed from an unattached node");
            throw null;
        }
        if (!isAttached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        n_2 modifierNode2 = modifierNode.h;
        D_2 layoutNodeRequireLayoutNode = r0.f_2.u(this);
        while (layoutNodeRequireLayoutNode != null) {
            // A layout node's chain is scanned only when the node taken from y.f has bit 32 in g;
            // otherwise the walk goes straight to the parent.
            if ((((n_2) layoutNodeRequireLayoutNode.y.f).g & 32) != 0) {
                while (modifierNode2 != null) {
                    if ((modifierNode2.f & 32) != 0) {
                        n_2 modifierNode3 = modifierNode2;
                        I.d_2 mutableVector = null;
                        while (modifierNode3 != null) {
                            if (modifierNode3 instanceof ModifierLocalNode) {
                                ModifierLocalNode modifierLocalNode = (ModifierLocalNode) modifierNode3;
                                // The nearest match wins, since the scan stops at the first key
                                // source whose u accepts the key.
                                if (modifierLocalNode.getModifierLocalKey().u(modifierLocalKey)) {
                                    return modifierLocalNode.getModifierLocalKey().x(modifierLocalKey);
                                }
                            } else if ((modifierNode3.f & 32) != 0 && (modifierNode3 instanceof r0.n_2)) {
                                n_2 modifierNode4 = ((r0.n_2) modifierNode3).r;
                                int i = 0;
                                while (modifierNode4 != null) {
                                    if ((modifierNode4.f & 32) != 0) {
                                        i++;
                                        if (i == 1) {
                                            modifierNode3 = modifierNode4;
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = new I.d_2(new n_2[16]);
                                            }
                                            if (modifierNode3 != null) {
                                                mutableVector.b(modifierNode3);
                                                modifierNode3 = null;
                                            }
                                            mutableVector.b(modifierNode4);
                                        }
                                    }
                                    modifierNode4 = modifierNode4.i;
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            modifierNode3 = r0.f_2.e(mutableVector);
                        }
                    }
                    modifierNode2 = modifierNode2.h;
                }
            }
            // With no parent, or a parent whose y is null, modifierNode2 becomes null; the loop
            // ends once s returns null, which leads to the default value.
            layoutNodeRequireLayoutNode = layoutNodeRequireLayoutNode.s();
            if (layoutNodeRequireLayoutNode != null) {
                u_2 outerWrapper = layoutNodeRequireLayoutNode.y;
                if (outerWrapper != null) {
                    modifierNode2 = (m0_2) outerWrapper.e;
                    continue;
                }
            }
            modifierNode2 = null;
        }
        return ((Function0) modifierLocalKey.defaultFactory).invoke();
    }

    default m0.d_2 getModifierLocalKey() {
        return EmptyModifierLocal.INSTANCE;
    }
}
