package app.capture;

import app.mic.InputRoute;
import app.mic.OutputRoute;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AudioRouteCoroutine extends SuspendLambda implements I1.h_2 {
    public InputRoute cachedInput;
    public OutputRoute output;
    public boolean firstToggle;
    public boolean secondToggle;
    public long revision;

    public AudioRouteCoroutine(Continuation continuation) {
        // Arity 6 is five inputs plus the continuation.
        super(6, continuation);
    }

    /** A fresh block for one set of the five settings, run at once: the transform never suspends. */
    @Override
    public final Object invoke(Object input, Object output, Object first, Object second, Object revision, Object continuation) {
        AudioRouteCoroutine block = new AudioRouteCoroutine((Continuation) continuation);
        block.cachedInput = (InputRoute) input;
        block.output = (OutputRoute) output;
        block.firstToggle = (Boolean) first;
        block.secondToggle = (Boolean) second;
        block.revision = ((Number) revision).longValue();
        return block.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        InputRoute input = this.cachedInput;
        OutputRoute output = this.output;
        boolean first = this.firstToggle;
        boolean second = this.secondToggle;
        long revision = this.revision;
        // Builds a five-item list. The fourth item is forced true for system audio. For example,
        // second=false with SYSTEM_AUDIO gives true.
        return CollectionsKt.listOf(input, output, first, second || input == InputRoute.SYSTEM_AUDIO, Long.valueOf(revision));
    }
}
