// Stand-in for the minified name r0.v_2 (LayoutAwareModifierNode): N is onPlaced, given the
// LayoutCoordinates stand-in p0.p_2.
package r0;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.LayoutAwareModifierNode;

public interface v_2 extends LayoutAwareModifierNode {
    default void N(p0.p_2 coordinates) {
    }

    @Override
    default void onPlaced(LayoutCoordinates coordinates) {
        N(p0.p_2.of(coordinates));
    }
}
