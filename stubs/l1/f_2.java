// Stand-in for the minified name l1.f_2 (androidx.savedstate SavedStateRegistryOwner): a real one
// whose getSavedStateRegistry() is the implementer's b().
package l1;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public interface f_2 extends SavedStateRegistryOwner {
    e_2 b();

    @Override
    default SavedStateRegistry getSavedStateRegistry() {
        return b().real;
    }
}
