// Stand-in for the minified name G.o0 (an R8 merge group; class id 2 is the vector PathBuilder):
// holds the real PathBuilder; d is its node list (the same ArrayList the builder appends to),
// b/c/d(x, y) are curveToRelative, lineTo and lineToRelative.
package G;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.ArrayList;

public final class o0 {
    public final PathBuilder real = new PathBuilder();
    public final ArrayList d = (ArrayList) real.getNodes();

    public o0(int classId) {
    }

    public void b(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void c(float x, float y) {
        real.lineTo(x, y);
    }

    public void d(float dx, float dy) {
        real.lineToRelative(dx, dy);
    }
}
