// Stand-in for the minified name l1.e_2 (androidx.savedstate SavedStateRegistry, a final class):
// holds the real registry.
package l1;

import androidx.savedstate.SavedStateRegistry;

public final class e_2 {
    public final SavedStateRegistry real;

    public e_2(SavedStateRegistry real) {
        this.real = real;
    }
}
