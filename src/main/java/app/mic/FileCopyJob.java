/*
 * Coroutine body that checks a downloaded file against release information. invoke builds a fresh
 * copy through create with the given continuation and runs invokeSuspend on it. invokeSuspend
 * rethrows a failed incoming result and then calls UpdateManager.verifyApk with the stored file
 * and source. invoke returns Unit.INSTANCE directly, since the body never suspends.
 */
package app.mic;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import app.update.ReleaseInfo;
import app.update.UpdateManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FileCopyJob
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final File file;
    public final ReleaseInfo source;

    public FileCopyJob(File file, ReleaseInfo source, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives and casts.
        super(2, continuation);
        this.file = file;
        this.source = source;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each run gets its own instance that carries the same file and source, so this object is
        // not reused across launches.
        return new FileCopyJob(this.file, this.source, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        FileCopyJob job = (FileCopyJob)this.create((CoroutineScope)object, (Continuation)object2);
        kotlin.Unit a = Unit.INSTANCE;
        job.invokeSuspend(a);
        return a;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // Runs in one step with no suspension point; an exception from verifyApk propagates out of
        // invokeSuspend.
        UpdateManager.INSTANCE.verifyApk(this.file, this.source);
        return Unit.INSTANCE;
    }
}
