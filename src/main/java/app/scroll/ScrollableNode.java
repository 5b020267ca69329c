/*
 * Answers bring-into-view requests. bringIntoView runs StateSyncCoroutine inside coroutineScope,
 * which returns only after every child coroutine launched in it has finished.
 * computeBringIntoViewTarget shifts the provided bounds by the child's position relative to this
 * node's coordinates. The attached flag, set by N, must be true before that shift produces
 * anything.
 */
package app.scroll;

import S.n_2;

import kotlinx.coroutines.CoroutineScopeKt;
import androidx.compose.ui.geometry.OffsetKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import n.o_2;

import p.k_2;

import p0.p_2;

import r0.Y_2;
import r0.o0;
import r0.v_2;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollableNode extends n_2 implements BringIntoViewHandler, v_2, o0 {
    public static final F0.a_2 DEFAULT_INSTANCE = new F0.a_2(27);
    public k_2 store;
    /**
     * Starts false and becomes true on the first call to N; nothing in this class resets it.
     */
    public boolean attached;

    @Override
    public final Object J() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void N(p_2 placed) {
        this.attached = true;
    }

    @Override
    public final boolean q0() {
        return false;
    }

    /**
     * Returns COROUTINE_SUSPENDED when coroutineScope suspends. Otherwise it returns Unit.
     */
    @Override
    public final Object bringIntoView(Y_2 target, Function0 bounds, ContinuationImpl continuation) {
        o_2 state = new o_2(this, target, bounds);
        StateSyncCoroutine coroutine = new StateSyncCoroutine(this, target, bounds, state, null);
        Object result = CoroutineScopeKt.coroutineScope(coroutine, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Y.d_2 computeBringIntoViewTarget(ScrollableNode node, Y_2 coordinates, Function0 boundsProvider) {
        // Gives no target unless both p_3 and attached are true, and null tells the caller there
        // is nothing to bring into view.
        if (!node.p_3 || !node.attached) {
            return null;
        } else {
            Y_2 parent = r0.f_2.t(node);
            Y_2 childCoordinates = coordinates;
            // Coordinates whose O0().p_3 is false are treated the same as missing ones.
            if (!coordinates.O0().p_3) {
                childCoordinates = null;
            }
            if (childCoordinates == null) {
                return null;
            } else {
                Y.d_2 rect = (Y.d_2) boundsProvider.invoke();
                if (rect == null) {
                    return null;
                } else {
                    // Fields a_3 and b of the result from parent.G form the Offset that h applies
                    // to the provided value.
                    Y.d_2 childBounds = parent.G(childCoordinates, false);
                    return rect.h(OffsetKt.Offset(childBounds.a_3, childBounds.b));
                }
            }
        }
    }
}
