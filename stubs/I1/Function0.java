// Stand-in for the name I1.Function0: kotlin.jvm.functions.Function0 under its own invoke.
package I1;

@SuppressWarnings("rawtypes")
public interface Function0 extends kotlin.jvm.functions.Function0 {
}
