// Stand-in for the minified name r0.o0 (TraversableNode): J is getTraverseKey.
package r0;

import androidx.compose.ui.node.TraversableNode;

public interface o0 extends TraversableNode {
    Object J();

    @Override
    default Object getTraverseKey() {
        return J();
    }
}
