package app.capture;

import app.mic.InputRoute;
import app.mic.OutputRoute;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

public final class AudioRouteCoroutine extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public InputRoute input;
    public OutputRoute output;
    public boolean echoCancel;
    public boolean displayOnly;
    public long revision;

    public AudioRouteCoroutine(Continuation continuation) {
        // Arity 6 is five inputs plus the continuation.
        super(6, continuation);
    }

    /** A fresh block for one set of the five settings, run at once: the transform never suspends. */
    @Override
    public final Object invoke(Object input, Object output, Object echoCancel, Object displayOnly, Object revision, Object continuation) {
        AudioRouteCoroutine block = new AudioRouteCoroutine((Continuation) continuation);
        block.input = (InputRoute) input;
        block.output = (OutputRoute) output;
        block.echoCancel = (Boolean) echoCancel;
        block.displayOnly = (Boolean) displayOnly;
        block.revision = ((Number) revision).longValue();
        return block.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        InputRoute input = this.input;
        OutputRoute output = this.output;
        boolean echoCancel = this.echoCancel;
        boolean displayOnly = this.displayOnly;
        long revision = this.revision;
        // Builds a five-item list. The fourth item is forced true for system audio. For example,
        // displayOnly=false with SYSTEM_AUDIO gives true.
        return CollectionsKt.listOf(input, output, echoCancel, displayOnly || input == InputRoute.SYSTEM_AUDIO, Long.valueOf(revision));
    }
}
