// Stand-in for the minified name G.u_2 (NodeChain, placed in G by R8): e and f are the chain's
// tail and head nodes (as r0.D_2 found them).
package G;

import androidx.compose.ui.Modifier;

public final class u_2 {
    public final Modifier.Node e;
    public final Modifier.Node f;

    public u_2(Modifier.Node head, Modifier.Node tail) {
        this.f = head;
        this.e = tail;
    }
}
