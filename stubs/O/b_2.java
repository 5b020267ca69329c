// Stand-in for the minified name O.b_2 (Compose's internal IntRef): a is its element.
package O;

public final class b_2 {
    public int a;
}
