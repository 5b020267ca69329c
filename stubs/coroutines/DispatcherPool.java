// Stand-in for the invented name coroutines.DispatcherPool: kotlinx.coroutines Dispatchers (IO and
// Default).
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import scheduling.SharedScheduler;

public final class DispatcherPool {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final SharedScheduler shared = new SharedScheduler(Dispatchers.getDefault());

    private DispatcherPool() {
    }
}
