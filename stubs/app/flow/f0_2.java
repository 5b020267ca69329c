// Stand-in for the minified name app.flow.f0_2 (foundation.text TextFieldKeyInput, internal): its
// fields in declaration order as the copied hardware-key case of InputRouteReference reads them:
// state (a, whose d() is getLayoutResult), value (c), editable (d), preparedSelectionState (f),
// offsetMapping (g), undoManager (h), keyCombiner (i), keyMapping (j, whose a(event) is the key
// command's ordinal, 0 for none) and onValueChange (k); a(commands) is apply(commands), handed on
// to a real EditProcessor (composition finished first, as the real one does).
package app.flow;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import kotlin.jvm.functions.Function1;

public final class f0_2 {
    /** The field state (LegacyTextFieldState): d() is getLayoutResult. */
    public interface State {
        q0_2 d();
    }

    /** The key mapping: a(event) is map(event), the key command's ordinal (0 when none). */
    public interface KeyMapping {
        int a(android.view.KeyEvent event);
    }

    public final State a;
    public final G0.z_2 c;
    public final boolean d;
    public final z.P_2 f;
    public final G0.t_2 g;
    public final r0_2 h;
    public final E_2 i;
    public final KeyMapping j;
    public final Function1 k;

    public f0_2(State state, G0.z_2 value, boolean editable, z.P_2 preparedSelectionState, G0.t_2 offsetMapping,
            r0_2 undoManager, E_2 keyCombiner, KeyMapping keyMapping, Function1 onValueChange) {
        this.a = state;
        this.c = value;
        this.d = editable;
        this.f = preparedSelectionState;
        this.g = offsetMapping;
        this.h = undoManager;
        this.i = keyCombiner;
        this.j = keyMapping;
        this.k = onValueChange;
    }

    public void a(List<?> commands) {
        List<EditCommand> real = new ArrayList<>();
        real.add(new FinishComposingTextCommand());
        for (Object command : commands) {
            real.add(command instanceof G0.a_2 ? (CommitTextCommand) ((G0.a_2) command).real : (EditCommand) command);
        }
        EditProcessor processor = new EditProcessor();
        processor.reset(c.real, null);
        k.invoke(new G0.z_2(processor.apply(real)));
    }
}
