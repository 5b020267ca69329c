// Stand-in for the name app.scroll.CoordinatesCoroutine (foundation's bring-into-view launch
// block that follows the node's coordinates; the copied StateSyncCoroutine launches it): a
// suspend block (a Function2 taking the scope and the continuation) that the real library's own
// node replaces, so it completes at once.
package app.scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class CoordinatesCoroutine implements Function2<Object, Object, Object> {
    public CoordinatesCoroutine(ScrollableNode node, r0.Y_2 state, Function0 flow, Continuation completion) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
