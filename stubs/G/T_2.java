// Stand-in for the minified name G.T_2 (LaunchedEffectImpl): the remembered effect that launches
// its block in the composition's context when remembered and cancels it when forgotten; hands on
// to the real one.
package G;

import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.RememberObserver;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class T_2 implements RememberObserver {
    private final LaunchedEffectImpl real;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public T_2(CoroutineContext context, Function2 task) {
        this.real = new LaunchedEffectImpl(context, task);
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
