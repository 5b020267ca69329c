// Stand-in for the minified name X.u_2 (androidx.savedstate SavedStateRegistryController, placed
// in package X by R8): holds the real controller; d() performAttach(), field d its registry (as
// the l1.e_2 stand-in), e(bundle) performRestore(bundle).
package X;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistryController;

public final class u_2 {
    public final SavedStateRegistryController real;
    public final l1.e_2 d;

    public u_2(l1.f_2 owner) {
        real = SavedStateRegistryController.create(owner);
        d = new l1.e_2(real.getSavedStateRegistry());
    }

    public void d() {
        real.performAttach();
    }

    public void e(Bundle savedState) {
        real.performRestore(savedState);
    }
}
