// Stand-in for the minified name r0.f_2 (DelegatableNodeKt + DelegatableNode_androidKt statics): e
// is pop (of the I.d_2 stand-in; null when it is null or empty), t requireLayoutCoordinates (as
// r0.Y_2), u requireLayoutNode (as r0.D_2), x requireView.
package r0;

import android.view.View;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatableNode_androidKt;

public final class f_2 {
    private f_2() {
    }

    public static S.n_2 e(I.d_2 vector) {
        return vector == null || vector.f == 0 ? null : (S.n_2) vector.n(vector.f - 1);
    }

    public static Y_2 t(DelegatableNode node) {
        return Y_2.of(DelegatableNodeKt.requireLayoutCoordinates(node));
    }

    public static D_2 u(DelegatableNode node) {
        return new D_2(DelegatableNodeKt.requireLayoutNode(node));
    }

    public static View x(DelegatableNode node) {
        return DelegatableNode_androidKt.requireView(node);
    }
}
