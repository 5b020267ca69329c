// Stand-in for the name app.compose.ui.A (an R8 merge of statics under an in-tree package name;
// only its compose ui members are here): D is painterResource (as the Painter stand-in e0.b_2), I
// foundation.text.selection visibleBounds (as the Rect stand-in Y.d_2).
package app.compose.ui;

import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class A {
    private A() {
    }

    public static e0.b_2 D(int id, Composer composer) {
        return e0.b_2.of(PainterResources_androidKt.painterResource(id, composer, 0));
    }

    public static Y.d_2 I(LayoutCoordinates coordinates) {
        return new Y.d_2(SelectionManagerKt.visibleBounds(coordinates));
    }
}
