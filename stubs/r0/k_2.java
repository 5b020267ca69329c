// Stand-in for the minified name r0.k_2 (ComposeUiNode): c is its Companion.
package r0;

import androidx.compose.ui.node.ComposeUiNode;

public final class k_2 {
    public static final ComposeUiNode.Companion c = ComposeUiNode.Companion;

    private k_2() {
    }
}
