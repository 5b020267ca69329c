// Stand-in for the minified name G.c0_2 (Compose MutableState): of(state) hands on to a real
// state, which Compose tracks when it is read.
package G;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface c0_2 extends X0_2, state.IntSetting {
    static c0_2 of(State real) {
        return real instanceof c0_2 ? (c0_2) real : new Holder(real);
    }

    final class Holder implements c0_2 {
        private final State real;

        Holder(State real) {
            this.real = real;
        }

        @Override
        public Object getValue() {
            return real.getValue();
        }

        @Override
        public void setValue(Object value) {
            ((MutableState) real).setValue(value);
        }

        @Override
        public Object component1() {
            return getValue();
        }

        @Override
        public Function1 component2() {
            return value -> {
                setValue(value);
                return Unit.INSTANCE;
            };
        }
    }
}
