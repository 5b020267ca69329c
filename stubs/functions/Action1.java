// Stand-in for the invented name functions.Action1: kotlin.jvm.functions.Function1 with its invoke
// named draw (a Canvas onDraw block).
package functions;

public interface Action1 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object draw(Object receiver);

    @Override
    default Object invoke(Object receiver) {
        return draw(receiver);
    }
}
