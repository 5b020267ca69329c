// Stand-in for the minified name m.o_2 (animation.core SpringSpec, a final class): holds the real
// spec.
package m;

import androidx.compose.animation.core.SpringSpec;

public final class o_2 {
    public final SpringSpec<?> real;

    public o_2(SpringSpec<?> real) {
        this.real = real;
    }
}
