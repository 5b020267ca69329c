package app.overlay;

import kotlin.Unit;

public final class ToggleTwoStatesAction implements I1.a_2 {
    public final G.g0_2 $counter;
    public final G.c0_2 $enabled;
    public final G.c0_2 $flag;

    public ToggleTwoStatesAction(G.c0_2 enabled, G.c0_2 flag, G.g0_2 counter) {
        this.$enabled = enabled;
        this.$flag = flag;
        this.$counter = counter;
    }

    @Override
    public final Object d() {
        if (((Boolean) this.$enabled.getValue()).booleanValue()) {
            G.c0_2 intSetting = this.$enabled;
            Boolean value = Boolean.FALSE;
            intSetting.setValue(value);
            G.c0_2 intSetting2 = this.$flag;
            Boolean value0 = value;
            intSetting2.setValue(value0);
        } else {
            if (!((Boolean) this.$flag.getValue()).booleanValue()) {
                G.c0_2 intSetting0 = this.$flag;
                Boolean value1 = Boolean.TRUE;
                intSetting0.setValue(value1);
                this.$counter.h(this.$counter.g() + 1);
            } else {
                G.c0_2 intSetting3 = this.$flag;
                Boolean value2 = Boolean.FALSE;
                intSetting3.setValue(value2);
            }
        }
        return Unit.INSTANCE;
    }
}
