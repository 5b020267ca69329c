/*
 * Keeps four I.d_2 vectors for providers, consumer keys, layout nodes and pending keys, all
 * created with room for 16 entries. It also batches invalidation through the dirty flag.
 * findSubtreeProviders searches the modifier-node tree below an attached node and fills a
 * caller-supplied set with the provider nodes that observe a given key.
 */
package modifierlocal;

import S.n_2;

import java.util.HashSet;

import r0.D_2;

import s0.t_2;

import app.capture.ui.w_2;

public final class ModifierLocalManager {
    public final t_2 owner;
    public boolean dirty;
    public final I.d_2 providers = new I.d_2(new r0.c_2[16]);
    public final I.d_2 consumerKeys = new I.d_2(new ModifierLocal[16]);
    public final I.d_2 layoutNodes = new I.d_2(new D_2[16]);
    public final I.d_2 pendingKeys = new I.d_2(new ModifierLocal[16]);

    public ModifierLocalManager(t_2 owner) {
        this.owner = owner;
    }

    // Collects the subtree's nodes whose observing element reads the key; a branch is not
    // searched further once a node in it provides the key itself.
    public static void findSubtreeProviders(n_2 node, ModifierLocal key, HashSet set) {
        n_2 node2 = node.d;
        // The start node's d must have p_3 set; otherwise w_2.E is called and null is thrown.
        if (!node2.p_3) {
            w_2.E("visitSubtreeIf called on an unattached node");
            throw null;
        }
        I.d_2 mutableVector = new I.d_2(new n_2[16]);
        n_2 modifierNode = node2.i;
        if (modifierNode == null) {
            r0.f_2.b(mutableVector, node2);
        } else {
            mutableVector.b(modifierNode);
        }
        loop1:
        while (mutableVector.l()) {
            // Taking the last element makes this a depth-first walk over an explicit stack instead
            // of recursion.
            n_2 poppedNode = (n_2) mutableVector.n(mutableVector.f - 1);
            // Nodes whose g lacks bit 32 are not scanned themselves, but r0.f_2.b is still called
            // for them at the end of the loop.
            if ((poppedNode.g & 32) != 0) {
                for (n_2 nodeChild = poppedNode; nodeChild != null; nodeChild = nodeChild.i) {
                    if ((nodeChild.f & 32) != 0) {
                        I.d_2 mutableVector2 = null;
                        n_2 currentNode = nodeChild;
                        while (currentNode != null) {
                            if (currentNode instanceof ModifierLocalNode) {
                                ModifierLocalNode modifierLocalNode = (ModifierLocalNode) currentNode;
                                if (modifierLocalNode instanceof r0.c_2) {
                                    r0.c_2 modifierLocalProviderNode = (r0.c_2) modifierLocalNode;
                                    // A provider is collected only when its q is a
                                    // ModifierLocalObserver and its s contains the key.
                                    if ((modifierLocalProviderNode.q instanceof ModifierLocalObserver) && modifierLocalProviderNode.s.contains(key)) {
                                        set.add(modifierLocalNode);
                                    }
                                }
                                if (modifierLocalNode.getModifierLocalKey().u(key)) {
                                    // Jumping to the outer loop skips the r0.f_2.b call for
                                    // poppedNode, so nothing more is added from this branch.
                                    continue loop1;
                                }
                            } else if ((currentNode.f & 32) != 0 && (currentNode instanceof r0.n_2)) {
                                n_2 modifierNode2 = ((r0.n_2) currentNode).r;
                                int i = 0;
                                while (modifierNode2 != null) {
                                    if ((modifierNode2.f & 32) != 0) {
                                        i++;
                                        if (i == 1) {
                                            currentNode = modifierNode2;
                                        } else {
                                            if (mutableVector2 == null) {
                                                mutableVector2 = new I.d_2(new n_2[16]);
                                            }
                                            if (currentNode != null) {
                                                mutableVector2.b(currentNode);
                                                currentNode = null;
                                            }
                                            mutableVector2.b(modifierNode2);
                                        }
                                    }
                                    modifierNode2 = modifierNode2.i;
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            currentNode = r0.f_2.e(mutableVector2);
                        }
                    }
                }
            }
            r0.f_2.b(mutableVector, poppedNode);
        }
    }

    /**
     * Only a call made while dirty is false builds the C.a_2 task with code 23; later calls add
     * nothing until dirty is set to false again.
     */
    public final void scheduleInvalidate() {
        if (!this.dirty) {
            this.dirty = true;
            C.a_2 task = new C.a_2(23, this);
            I.d_2 pendingTasks = this.owner.s0_3;
            // The task is added through b only when pendingTasks.h returns false for it.
            if (!pendingTasks.h(task)) {
                pendingTasks.b(task);
            }
        }
    }
}
