// Stand-in for the minified name r0.l0_2 (SemanticsModifierNode): v() is
// getShouldMergeDescendantSemantics.
package r0;

import androidx.compose.ui.node.SemanticsModifierNode;

public interface l0_2 extends SemanticsModifierNode {
    default boolean v() {
        return getShouldMergeDescendantSemantics();
    }
}
