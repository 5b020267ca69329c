// Stand-in for the minified name G0.a_2 (CommitTextCommand, final): holds the real command made
// from (text, newCursorPosition).
package G0;

import androidx.compose.ui.text.input.CommitTextCommand;

public final class a_2 {
    public final CommitTextCommand real;

    public a_2(String text, int newCursorPosition) {
        this.real = new CommitTextCommand(text, newCursorPosition);
    }
}
