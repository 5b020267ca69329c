// Stand-in for the name app.compose.ui.A (an R8 merge of statics under an in-tree package name;
// only its compose ui member is here): D is painterResource (as the Painter stand-in e0.b_2).
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class A {
    private A() {
    }

    public static e0.b_2 D(int id, Composer composer) {
        return e0.b_2.of(PainterResources_androidKt.painterResource(id, composer, 0));
    }
}
