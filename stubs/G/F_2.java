// Stand-in for the minified name G.F_2 (DerivedSnapshotState).
package G;

import androidx.compose.runtime.DerivedState;

public interface F_2 extends DerivedState<Object> {
}
