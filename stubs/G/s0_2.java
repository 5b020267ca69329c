// Stand-in for the minified name G.s0_2 (an R8 merged lambda in package G; here TextFieldKeyInput
// process's command lambda, built from the key command's ordinal, the key input and the consumed
// flag): invoke(preparedSelection) runs the command. The real TextFieldKeyInput does this work for
// the real library's text fields; this stand-in runs no command, so it leaves the selection as
// it is and marks the key as not consumed.
package G;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class s0_2 implements Function1 {
    public final int command;
    public final app.flow.f0_2 input;
    public final Ref.BooleanRef consumed;

    public s0_2(int command, app.flow.f0_2 input, Ref.BooleanRef consumed) {
        this.command = command;
        this.input = input;
        this.consumed = consumed;
    }

    @Override
    public Object invoke(Object preparedSelection) {
        consumed.element = false;
        return Unit.INSTANCE;
    }
}
