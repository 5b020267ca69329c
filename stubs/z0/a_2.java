// Stand-in for the minified name z0.a_2 (the enum ToggleableState, final): the same constants,
// each holding the real one; y0.s_2 hands the real one on.
package z0;

import androidx.compose.ui.state.ToggleableState;

public enum a_2 {
    On(ToggleableState.On),
    Off(ToggleableState.Off),
    Indeterminate(ToggleableState.Indeterminate);

    public final ToggleableState real;

    a_2(ToggleableState real) {
        this.real = real;
    }
}
