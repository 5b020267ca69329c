// Stand-in for the minified name z.G_2 (foundation.text.selection TextFieldPreparedSelection,
// internal): built from (value, offsetMapping, layoutResultProxy, state); f is its selection
// (packed) and g its annotatedString, starting as the value's.
package z;

import androidx.compose.ui.text.AnnotatedString;

public final class G_2 {
    public final G0.z_2 value;
    public final G0.t_2 offsetMapping;
    public final app.flow.q0_2 layoutResultProxy;
    public final P_2 state;
    public long f;
    public AnnotatedString g;

    public G_2(G0.z_2 value, G0.t_2 offsetMapping, app.flow.q0_2 layoutResultProxy, P_2 state) {
        this.value = value;
        this.offsetMapping = offsetMapping;
        this.layoutResultProxy = layoutResultProxy;
        this.state = state;
        this.f = value.b;
        this.g = value.a;
    }
}
