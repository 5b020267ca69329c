// Stand-in for the minified name r0.f_2 (DelegatableNodeKt + DelegatableNode_androidKt statics): e
// is pop (of the I.d_2 stand-in; null when it is null or empty), b addLayoutNodeChildren (pushes
// the head nodes of the node's layout-node children onto the I.d_2 stand-in), t requireLayoutCoordinates (as
// r0.Y_2), u requireLayoutNode (as r0.D_2), x requireView.
package r0;

import android.view.View;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatableNode_androidKt;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;

public final class f_2 {
    private f_2() {
    }

    public static S.n_2 e(I.d_2 vector) {
        return vector == null || vector.f == 0 ? null : (S.n_2) vector.n(vector.f - 1);
    }

    public static void b(I.d_2 vector, S.n_2 node) {
        MutableVector<Modifier.Node> children = new MutableVector<>(new Modifier.Node[16], 0);
        try {
            // synthetic, so javac does not see it
            DelegatableNodeKt.class.getMethod("access$addLayoutNodeChildren", MutableVector.class, Modifier.Node.class)
                    .invoke(null, children, node);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (int k = 0; k < children.getSize(); k++) {
            vector.b(children.get(k));
        }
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
