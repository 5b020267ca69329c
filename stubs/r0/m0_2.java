// Stand-in for the minified name r0.m0_2 (TailModifierNode, internal): the type the copied
// ModifierLocalNode casts a chain's tail to; a stand-in node (S.n_2).
package r0;

public abstract class m0_2 extends S.n_2 {
}
