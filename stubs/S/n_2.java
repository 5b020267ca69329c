// Stand-in for the minified name S.n_2 (Modifier.Node): a real Modifier.Node. The library copies
// (app/scroll, modifierlocal) read its fields node (d), kindSet (f), aggregateChildKindSet (g),
// parent (h), child (i) and isAttached (p_3); the real node keeps them private, so these mirror
// the real values, refreshed when the real node is attached, detached or reset (parent and child
// only where they are stand-in nodes too). q0() is getShouldAutoInvalidate().
package S;

import androidx.compose.ui.Modifier;

public abstract class n_2 extends Modifier.Node {
    public final n_2 d = this;
    public int f;
    public int g;
    public n_2 h;
    public n_2 i;
    public boolean p_3;

    public boolean q0() {
        return super.getShouldAutoInvalidate();
    }

    @Override
    public boolean getShouldAutoInvalidate() {
        return q0();
    }

    @Override
    public void markAsAttached$ui_release() {
        super.markAsAttached$ui_release();
        refresh();
    }

    @Override
    public void markAsDetached$ui_release() {
        super.markAsDetached$ui_release();
        refresh();
    }

    @Override
    public void reset$ui_release() {
        super.reset$ui_release();
        refresh();
    }

    private void refresh() {
        f = getKindSet$ui_release();
        g = getAggregateChildKindSet$ui_release();
        Modifier.Node parent = getParent$ui_release();
        h = parent instanceof n_2 ? (n_2) parent : null;
        Modifier.Node child = getChild$ui_release();
        i = child instanceof n_2 ? (n_2) child : null;
        p_3 = isAttached();
    }
}
