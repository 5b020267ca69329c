/*
 * Runs one of four composable bodies depending on kind, each first casting the scope and composer
 * from the untyped invoke arguments and checking the scope is non-null. Kinds 1 and up test the
 * changed bits and may call composer.L() instead of emitting; kind 0 never skips. Kind 1 builds
 * three items that each compare navState.g() with their own index and remember a SelectionCallback
 * for that index. Kind 2 and the default hand content to OverlayActions helpers.
 */
package app.overlay;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * One lambda body for four composable slots, picked by kind: 0 is a padded column, 1 a three-item
 * navigation bar, 2 a reset-button card, and any other value an input-source section. content is
 * cast to whatever type its kind expects.
 */
public final class NavAndSectionContent implements Function3 {
    public final int kind;
    /**
     * Expected type per kind: O.a_2 for 0, G.g0_2 for 1, Function0 for 2, Function1 otherwise; a
     * mismatch throws ClassCastException in invoke.
     */
    public final Object content;

    public NavAndSectionContent(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                l.j_2 visibilityScope = (l.j_2) scopeObject;
                G.q_2 composer = (G.q_2) composerObject;
                ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                S.l_2 baseModifier = S.l_2.a;
                float padding = 16;
                // The second padding value is 0 and the other three are 16.
                S.o_2 modifier = androidx.compose.foundation.layout.b_2.j(baseModifier, padding, 0.0F, padding, padding, 2);
                r.r_2 measurePolicy = r.p_2.a(r.i_2.c, S.b_2.p, composer, 0);
                int compositeKey = composer.P;
                G.n0_2 localMap = composer.m();
                S.o_2 materializedModifier = S.a_2.d(composer, modifier);
                ComposeUiNode.Companion.getClass();
                r0.i_2 nodeFactory = r0.j_2.b;
                // The steps from composer.T() to composer.p(true) form one sequence, and the
                // content call sits between them, so whatever content emits falls inside that
                // span.
                composer.T();
                // Create the layout node when inserting, otherwise reuse it
                if (composer.O_3) {
                    composer.l(nodeFactory);
                } else {
                    composer.c0();
                }
                G.d_2.R(composer, r0.j_2.f, measurePolicy);
                G.d_2.R(composer, r0.j_2.e, localMap);
                r0.h_2 setCompositeKey = r0.j_2.g;
                // The composite key is written when inserting, or when composer.G() differs from
                // compositeKey, e.g. a reused node whose stored key no longer matches.
                if (composer.O_3 || !Intrinsics.areEqual(composer.G(), compositeKey)) {
                    G.m_2.i(compositeKey, composer, compositeKey, setCompositeKey);
                }
                G.d_2.R(composer, r0.j_2.d, materializedModifier);
                ((O.a_2) this.content).f(r.s_2.a, composer, 6);
                composer.p(true);
                return Unit.INSTANCE;
            }
            case 1: {
                r.d0_2 navigationBarScope = (r.d0_2) scopeObject;
                G.q_2 composer = (G.q_2) composerObject;
                int dirty = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(navigationBarScope, "$this$NavigationBar");
                // When bits 1 and 2 are both clear, dirty gets 4 if composer.f(navigationBarScope)
                // is true and 2 otherwise; e.g. dirty 0 becomes 4 or 2.
                if ((dirty & 6) == 0) {
                    dirty |= composer.f(navigationBarScope) ? 4 : 2;
                }
                // Mask 19 checks bits 0, 1 and 4; only the pattern 18 (bits 1 and 4 set, bit 0
                // clear) lets composer.x() decide on skipping.
                if ((dirty & 19) == 18 && composer.x()) {
                    composer.L();
                } else {
                    G.g0_2 navState = (G.g0_2) this.content;
                    // Each item compares navState.g() with its own index, so a value outside 0 to
                    // 2 leaves all three unselected.
                    boolean selected = navState.g() == 0;
                    composer.Q(-58146977);
                    boolean changed0 = composer.f(navState);
                    Object result0 = composer.G();
                    G.W_2 empty = G.l_2.a;
                    // A new SelectionCallback for index 0 is made only when navState changed or
                    // the slot holds the empty marker; otherwise the stored one is reused. Items 1
                    // and 2 repeat this with their own indices.
                    if (changed0 || result0 == empty) {
                        result0 = new SelectionCallback(navState, 0);
                        composer.Z(result0);
                    }
                    Function0 selectCallback0 = (Function0) result0;
                    composer.p(false);
                    // Keeps only bits 1 to 3 of dirty and adds a fixed constant; the same value is
                    // passed to all three items.
                    int itemFlags = dirty & 14 | 1576960;
                    D.n0_2.b(navigationBarScope, selected, selectCallback0, NavigationBarLambdas.spectrumIcon, null, false, NavigationBarLambdas.spectrumLabel, false, null, composer, itemFlags);
                    boolean selected1 = navState.g() == 1;
                    composer.Q(-58137510);
                    boolean changed1 = composer.f(navState);
                    Object result1 = composer.G();
                    if (changed1 || result1 == empty) {
                        result1 = new SelectionCallback(navState, 1);
                        composer.Z(result1);
                    }
                    Function0 selectCallback1 = (Function0) result1;
                    composer.p(false);
                    D.n0_2.b(navigationBarScope, selected1, selectCallback1, NavigationBarLambdas.micIcon, null, false, NavigationBarLambdas.micLabel, false, null, composer, itemFlags);
                    boolean selected2 = navState.g() == 2;
                    composer.Q(-58127777);
                    boolean changed2 = composer.f(navState);
                    Object result2 = composer.G();
                    if (changed2 || result2 == empty) {
                        result2 = new SelectionCallback(navState, 2);
                        composer.Z(result2);
                    }
                    Function0 selectCallback2 = (Function0) result2;
                    composer.p(false);
                    D.n0_2.b(navigationBarScope, selected2, selectCallback2, NavigationBarLambdas.settingsIcon, null, false, NavigationBarLambdas.settingsLabel, false, null, composer, itemFlags);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                r.s_2 settingCardScope = (r.s_2) scopeObject;
                G.q_2 composer = (G.q_2) composerObject;
                int dirty2 = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(settingCardScope, "$this$SettingCard");
                if ((dirty2 & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // content must be a Function0 here; it is passed with flags 0.
                    OverlayActions.showResetButton((Function0) this.content, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                r.s_2 sectionScope = (r.s_2) scopeObject;
                G.q_2 composer = (G.q_2) composerObject;
                int dirty3 = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(sectionScope, "$this$CollapsibleSection");
                if ((dirty3 & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // content must be a Function1 here, passed to showInputSource with flags 0.
                    OverlayActions.showInputSource((Function1) this.content, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
