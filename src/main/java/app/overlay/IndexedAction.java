package app.overlay;

import kotlin.jvm.functions.Function1;
import app.mic.InputRoute;
import kotlin.Unit;

/// Maps an integer index to an InputRoute and passes it to the target,
/// or forwards a long value to the target state.
public final class IndexedAction implements Function1 {
  public final int kind;
  public final Object target;

  public IndexedAction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final Object invoke(Object input) {
    int kind = this.kind;
    Object obj = this.target;
    switch (kind) {
      case 0: {
        // Kinds 0 and 1 behave the same way. The index is looked up in InputRoute.routes, and the
        // result is passed to target, a Kotlin Function1.
        int raw = (Integer) input;
        Object inputRoute = InputRoute.entries.get(raw);
        ((kotlin.jvm.functions.Function1) obj).invoke(inputRoute);
        return Unit.INSTANCE;
      }
      case 1: {
        int raw = (Integer) input;
        Object inputRoute = InputRoute.entries.get(raw);
        ((kotlin.jvm.functions.Function1) obj).invoke(inputRoute);
        return Unit.INSTANCE;
      }
      default: {
        // Any other kind expects a Long input and a G.h0_2 target. Another type throws
        // ClassCastException, and a null input throws on unboxing.
        long value = (Long) input;
        ((G.h0_2) obj).h(value);
        return Unit.INSTANCE;
      }
    }
  }
}
