package app.mic;

import S1.w_2;

import java.io.File;

import app.update.ReleaseInfo;
import app.update.UpdateManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body of arity 2 whose only work is UpdateManager.verifyApk on file and source.
 */
public final class FileCopyJob
extends B1.j_2
implements Function2<Object, Object, Object> {
    public final File file;
    public final ReleaseInfo source;

    public FileCopyJob(File file, ReleaseInfo source, z1.d_2 continuation) {
        super(2, continuation);
        this.file = file;
        this.source = source;
    }

    @Override
    public final z1.d_2 b(Object object, z1.d_2 continuation) {
        // Each start gets a new instance with the same file and source; the first argument is
        // ignored.
        return new FileCopyJob(this.file, this.source, continuation);
    }

    @Override
    public final Object g(Object object, Object object2) {
        FileCopyJob job = (FileCopyJob)this.b((w_2)object, (z1.d_2)object2);
        kotlin.Unit a = Unit.INSTANCE;
        job.j(a);
        return a;
    }

    @Override
    public final Object j(Object object) {
        ResultKt.throwOnFailure(object);
        // Runs in one step with no suspension point; an exception from verifyApk propagates out of
        // j.
        UpdateManager.INSTANCE.verifyApk(this.file, this.source);
        return Unit.INSTANCE;
    }
}
