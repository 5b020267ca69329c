/*
 * Small actions over c0_2 values. Kind 0 launches CheckInstallState on MainActivity's lifecycle
 * scope. Kind 1 sets both held values to false. Any other kind sets state to true only in
 * landscape and always clears VisualizerSettings.landscapeCheckPending. Kind 1 reads owner as a
 * c0_2, which only the two-value constructor provides.
 */
package app.mic;

import G.c0_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.lifecycle.LifecycleOwnerKt;

import com.belviria.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 2 hold an Activity in owner and kind 1 holds a second c0_2; invoke() casts owner
 * accordingly.
 */
public final class OrientationAction implements Function0 {
    public final int kind;
    public final c0_2 state;
    public final Object owner;

    // case 1 constructor: (c0_2, c0_2)
    public OrientationAction(c0_2 state, c0_2 owner) {
        this.kind = 1;
        this.state = state;
        this.owner = owner;
    }

    // case 0 or 2 constructor: (Activity, c0_2, kind)
    public OrientationAction(Activity activity, c0_2 state, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MainActivity a = (MainActivity) owner;
                // The coroutine gets the activity and the same state object that the update dialog
                // reads; launch returns at once.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(a), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckInstallState(a, state, null));
                return Unit.INSTANCE;
            case 1:
                state.setValue(Boolean.FALSE);
                ((c0_2) owner).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // In portrait or undefined orientation state is left as it was, but the pending
                // flag below is still cleared.
                if (((Activity) owner).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    state.setValue(Boolean.TRUE);
                }
                VisualizerSettings.landscapeCheckPending.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
