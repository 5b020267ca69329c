// Stand-in for the invented name functions.Action1: the I1.c_2 Function1 (which callers cast an
// onDraw block to) with its invoke named draw.
package functions;

public interface Action1 extends I1.c_2 {
    Object draw(Object receiver);

    @Override
    default Object i(Object receiver) {
        return draw(receiver);
    }
}
