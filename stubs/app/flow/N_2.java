// Stand-in for the minified name app.flow.N_2 (foundation.text TextFieldScrollKt): h is
// getCursorRectInScroller(density, cursorOffset, transformedText, textLayoutResult, rtl,
// textFieldWidth), handed on to the real (private, reached through its synthetic accessor) over
// the stand-ins.
package app.flow;

import java.lang.reflect.Method;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.unit.Density;

public final class N_2 {
    private N_2() {
    }

    public static Y.d_2 h(p0.m_2 density, int cursorOffset, G0.G_2 transformedText, A0.I_2 textLayoutResult,
            boolean rtl, int textFieldWidth) {
        try {
            Method method = Class.forName("androidx.compose.foundation.text.TextFieldScrollKt").getMethod(
                    "access$getCursorRectInScroller", Density.class, int.class, TransformedText.class,
                    TextLayoutResult.class, boolean.class, int.class);
            Rect rect = (Rect) method.invoke(null, density, cursorOffset, transformedText.real,
                    textLayoutResult == null ? null : textLayoutResult.real, rtl, textFieldWidth);
            return new Y.d_2(rect);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
