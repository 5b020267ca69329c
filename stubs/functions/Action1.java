// Stand-in for the invented name functions.Action1: kotlin.jvm.functions.Function1 (which callers
// cast an onDraw block to) with its invoke named draw.
package functions;

@SuppressWarnings("rawtypes")
public interface Action1 extends kotlin.jvm.functions.Function1 {
    Object draw(Object receiver);

    @Override
    default Object invoke(Object receiver) {
        return draw(receiver);
    }
}
