// Stand-in for the minified name r0.n_2 (DelegatingNode): the copies in modifierlocal/ and
// app/ui/audio test nodes for it and read its first delegate as r. The real DelegatingNode is an
// abstract Modifier.Node that cannot also be an S.n_2, so this is a stand-in node (S.n_2) whose r
// is the delegate it was given.
package r0;

public abstract class n_2 extends S.n_2 {
    public S.n_2 r;
}
