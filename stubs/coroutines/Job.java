// Stand-in for the invented name coroutines.Job: hands on to a real kotlinx.coroutines Job (the one
// launch returned).
package coroutines;

import java.util.concurrent.CancellationException;

public final class Job implements Cancellable {
    private final kotlinx.coroutines.Job job;

    public Job(kotlinx.coroutines.Job job) {
        this.job = job;
    }

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
