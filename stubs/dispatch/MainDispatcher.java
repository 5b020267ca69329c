// Stand-in for the invented name dispatch.MainDispatcher: kotlinx.coroutines Dispatchers.Main
// (INSTANCE); immediate is its real getImmediate().
package dispatch;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcher {
    public static final MainDispatcher INSTANCE = new MainDispatcher();

    public final MainCoroutineDispatcher immediate = Dispatchers.getMain().getImmediate();

    private MainDispatcher() {
    }
}
