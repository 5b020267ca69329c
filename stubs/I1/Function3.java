// Stand-in for the name I1.Function3: kotlin.jvm.functions.Function3 under its own invoke.
package I1;

@SuppressWarnings("rawtypes")
public interface Function3 extends kotlin.jvm.functions.Function3 {
}
