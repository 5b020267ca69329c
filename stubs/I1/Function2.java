// Stand-in for the name I1.Function2: kotlin.jvm.functions.Function2 under its own invoke.
package I1;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
