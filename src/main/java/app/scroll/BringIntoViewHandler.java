/*
 * Contract for bringing a region into view as a suspending call, given target coordinates and a
 * bounds value that is supplied lazily.
 */
package app.scroll;

import kotlin.jvm.functions.Function0;
import r0.Y_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface BringIntoViewHandler {
   Object bringIntoView(Y_2 target, Function0 bounds, ContinuationImpl continuation);
}
