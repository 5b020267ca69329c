// Stand-in for the name I1.Function1: kotlin.jvm.functions.Function1 under its own invoke.
package I1;

@SuppressWarnings("rawtypes")
public interface Function1 extends kotlin.jvm.functions.Function1 {
}
