// Stand-in for the minified name C.a_2 (an R8 merged lambda class; id 23 is ModifierLocalManager
// .invalidate()'s { triggerUpdates() }): a Function0 calling triggerUpdates() on the manager it
// holds, when the manager has one.
package C;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0<Unit> {
    private final int id;
    private final Object target;

    public a_2(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        try {
            Method method = target.getClass().getMethod("triggerUpdates");
            method.invoke(target);
        } catch (NoSuchMethodException e) {
            // the manager copy has no update step of its own
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).id == id && ((a_2) other).target == target;
    }

    @Override
    public int hashCode() {
        return 31 * id + System.identityHashCode(target);
    }
}
