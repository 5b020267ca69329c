// Stand-in for the minified name J1.q_2: kotlin.jvm.internal.Ref.BooleanRef (final, so not
// extended): the captured boolean, its element read and written as the field d.
package J1;

public final class q_2 {
    public boolean d;
}
