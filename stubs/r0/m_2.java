// Stand-in for the minified name r0.m_2 (DelegatableNode): a real DelegatableNode.
package r0;

import androidx.compose.ui.node.DelegatableNode;

public interface m_2 extends DelegatableNode {
}
