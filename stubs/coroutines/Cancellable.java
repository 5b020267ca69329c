// Stand-in for the invented name coroutines.Cancellable: a kotlinx.coroutines Job as far as the
// code uses it (cancel).
package coroutines;

import java.util.concurrent.CancellationException;

public interface Cancellable {
    void cancel(CancellationException cause);
}
