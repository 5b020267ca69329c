// Stand-in for the minified name G.y_2 (CompositionScopedCoroutineScopeCanceller): the remembered
// holder of a composition's coroutine scope d; hands on to the real canceller.
package G;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.RememberObserver;

public final class y_2 implements RememberObserver {
    public final X1.d_2 d;
    private final CompositionScopedCoroutineScopeCanceller real;

    public y_2(X1.d_2 scope) {
        this.d = scope;
        this.real = new CompositionScopedCoroutineScopeCanceller(scope);
    }

    @Override
    public void onRemembered() {
        real.onRemembered();
    }

    @Override
    public void onForgotten() {
        real.onForgotten();
    }

    @Override
    public void onAbandoned() {
        real.onAbandoned();
    }
}
