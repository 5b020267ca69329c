/*
 * Captures ten arguments and, when invoked with a composer, replays all of them into D.n0_2.b
 * together with that composer and a flag word derived from changed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper extends J1.k_2 implements Function2 {
    public final r.d0_2 scope;
    public final boolean firstFlag;
    public final Function0 action;
    public final O.a_2 firstContent;
    public final S.o_2 modifier;
    public final boolean secondFlag;
    public final O.a_2 secondContent;
    public final boolean thirdFlag;
    public final D.b0_2 config;
    /**
     * Stored as given; its lowest bit is forced on only when invoke passes it along.
     */
    public final int changed;

    public ContentWrapper(r.d0_2 scope, boolean firstFlag, Function0 action, O.a_2 firstContent, S.o_2 modifier, boolean secondFlag, O.a_2 secondContent, boolean thirdFlag, D.b0_2 config, int changed) {
        super(2);
        this.scope = scope;
        this.firstFlag = firstFlag;
        this.action = action;
        this.firstContent = firstContent;
        this.modifier = modifier;
        this.secondFlag = secondFlag;
        this.secondContent = secondContent;
        this.thirdFlag = thirdFlag;
        this.config = config;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        G.q_2 composer = (G.q_2) composerObject;
        ((Number) flagsObject).intValue();
        // changed | 1 sets the lowest bit before G.d_2.U sees it: 6 becomes 7, while 7 stays 7.
        D.n0_2.b(this.scope, this.firstFlag, this.action, this.firstContent, this.modifier, this.secondFlag, this.secondContent, this.thirdFlag, this.config, composer, G.d_2.U(this.changed | 1));
        return Unit.INSTANCE;
    }
}
