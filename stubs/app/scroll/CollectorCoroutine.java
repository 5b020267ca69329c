// Stand-in for the name app.scroll.CollectorCoroutine (foundation's bring-into-view launch block
// that hands the parent rect on; the copied StateSyncCoroutine launches it): a suspend block (a
// Function2 taking the scope and the continuation) that the real library's own node replaces, so
// it completes at once.
package app.scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class CollectorCoroutine implements Function2<Object, Object, Object> {
    public CollectorCoroutine(ScrollableNode node, n.o_2 collector, Continuation completion) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
