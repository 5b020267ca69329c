/*
 * Runs one of several composition routines, chosen by the mode fixed at construction, over two
 * pieces of content, leadingContent and content. Each branch casts its first argument to a
 * composer and its second to an int of flags. Unless the low two bits of flags equal 2 and
 * composer.x() returns true, the branch emits content; otherwise it calls composer.L() instead.
 * Mode 0 calls the optional leading content and then the main content, and mode 1 wraps a fresh
 * mode-0 instance and hands it to D.l_2.b. Mode 2 passes both to D.i1_2.c, and any other mode
 * builds a layout node whose child body lists both contents.
 */
package app.ui;

import androidx.compose.ui.node.ComposeUiNode;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContentLambda extends J1.k_2 implements Function2 {
    /**
     * Fixed at construction: 0, 1 and 2 each pick their own branch in invoke, and every other
     * value falls through to the default branch.
     */
    public final int mode;
    /**
     * May be null: mode 0 checks it before calling it, modes 1 and 2 pass it on unchanged, and the
     * default branch puts it into a list as is.
     */
    public final O.a_2 leadingContent;
    public final O.a_2 content;

    public ContentLambda(O.a_2 leadingContent, O.a_2 content, int mode) {
        // The 2 given to the superclass matches the two arguments that invoke takes as a
        // Function2.
        super(2);
        this.mode = mode;
        this.leadingContent = leadingContent;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        kotlin.Unit unit = Unit.INSTANCE;
        O.a_2 second = this.content;
        O.a_2 first = this.leadingContent;
        switch (this.mode) {
            case 0: {
                G.q_2 composer = (G.q_2) composerObject;
                int flags = ((Number) flagsObject).intValue();
                // Only the low two bits of flags are tested. With flags 6, 6 & 3 is 2, so content
                // is skipped when composer.x() also returns true; with flags 7, 7 & 3 is 3 and
                // content always runs. Every branch uses this same test.
                if ((flags & 3) != 2 || !composer.x()) {
                    // Q(1497073862) and p(false) surround the null check, so both calls happen
                    // whether or not leadingContent is present.
                    composer.Q(1497073862);
                    if (first != null) {
                        first.g(composer, 0);
                    }
                    composer.p(false);
                    second.g(composer, 0);
                } else {
                    composer.L();
                }
                return unit;
            }
            case 1: {
                G.q_2 composer = (G.q_2) composerObject;
                if ((((Number) flagsObject).intValue() & 3) != 2 || !composer.x()) {
                    float spacing = D.l_2.a;
                    // Builds a new mode-0 ContentLambda over the same pair, so mode 1 emits the
                    // mode-0 sequence wrapped by D.l_2.b with the constant 438.
                    D.l_2.b(O.f_2.b(1887135077, new ContentLambda(first, second, 0), composer), composer, 438);
                } else {
                    composer.L();
                }
                return unit;
            }
            case 2: {
                G.q_2 composer = (G.q_2) composerObject;
                if ((((Number) flagsObject).intValue() & 3) != 2 || !composer.x()) {
                    D.i1_2.c(first, second, composer, 0);
                } else {
                    composer.L();
                }
                return unit;
            }
            default: {
                G.q_2 composer = (G.q_2) composerObject;
                if ((((Number) flagsObject).intValue() & 3) != 2 || !composer.x()) {
                    // Each remembered value here follows one pattern: read composer.G(), and only
                    // when it is the sentinel G.l_2.a, create the object and store it with Z; any
                    // other value read is used as is.
                    Object scopeHolder = composer.G();
                    G.W_2 empty = G.l_2.a;
                    if (scopeHolder == empty) {
                        X1.d_2 coroutineScope = G.d_2.y(composer);
                        G.y_2 holder = new G.y_2(coroutineScope);
                        composer.Z(holder);
                        scopeHolder = holder;
                    }
                    X1.d_2 coroutineScope = ((G.y_2) scopeHolder).d;
                    Object remembered = composer.G();
                    if (remembered == empty) {
                        // The D.Z0_2 state is built from the coroutine scope taken from the holder
                        // above, so the holder step has to come first.
                        remembered = new D.Z0_2(coroutineScope);
                        composer.Z(remembered);
                    }
                    D.Z0_2 state = (D.Z0_2) remembered;
                    S.o_2 modifier = androidx.compose.foundation.layout.b_2.e();
                    // Both contents, including a null leadingContent, go into a two-element list
                    // wrapped by R1.k_2 with mode 1; the resulting body is called only after the
                    // node's properties have been set.
                    List contents = CollectionsKt.listOf(new Object[]{first, second});
                    R1.k_2 combined = new R1.k_2(1, contents);
                    O.a_2 body = new O.a_2(-1953651383, combined, true);
                    Object rememberedPolicy = composer.G();
                    if (rememberedPolicy == empty) {
                        rememberedPolicy = new p0.J_2(state);
                        composer.Z(rememberedPolicy);
                    }
                    p0.F_2 measurePolicy = (p0.F_2) rememberedPolicy;
                    int compositeKey = composer.P;
                    G.n0_2 locals = composer.m();
                    S.o_2 materialized = S.a_2.d(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    r0.i_2 factory = r0.j_2.b;
                    composer.T();
                    // composer.O_3 chooses between l(factory) and c0(), and the same flag also
                    // forces the key update below.
                    if (composer.O_3) {
                        composer.l(factory);
                    } else {
                        composer.c0();
                    }
                    G.d_2.R(composer, r0.j_2.f, measurePolicy);
                    G.d_2.R(composer, r0.j_2.e, locals);
                    r0.h_2 setKey = r0.j_2.g;
                    // The key setter runs when O_3 is true or when the value read back differs
                    // from the boxed compositeKey; Intrinsics.areEqual treats a stored Integer
                    // with the same value as equal, which skips the call.
                    if (composer.O_3 || !Intrinsics.areEqual(composer.G(), Integer.valueOf(compositeKey))) {
                        G.m_2.i(compositeKey, composer, compositeKey, setKey);
                    }
                    G.d_2.R(composer, r0.j_2.d, materialized);
                    body.g(composer, 0);
                    composer.p(true);
                } else {
                    composer.L();
                }
                return unit;
            }
        }
    }
}
