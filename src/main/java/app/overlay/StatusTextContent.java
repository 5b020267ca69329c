/*
 * Draws one of four small pieces of UI, chosen by kind. It draws a license title that switches on
 * the active state, the given string, a surface holding NavAndSectionContent(1, …), or a
 * SpectrumStyle's text. Each branch first applies the same skip test on the low two bits of
 * changed and composer.x(). The three text branches call D.Z1_2.b with only the text varying.
 */
package app.overlay;

import app.license.LicenseState;
import app.mic.SpectrumStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusTextContent implements Function2 {
    /**
     * kind fixes the type content must have: 0 → G.c0_2 holding a LicenseState; 1 → String; 2 →
     * G.g0_2; anything else → SpectrumStyle. A mismatch throws ClassCastException when drawn.
     */
    public final int kind;
    /**
     * Read and cast only when drawn, so a wrong type for kind fails at draw time rather than at
     * construction.
     */
    public final Object content;

    public StatusTextContent(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                G.q_2 composer = (G.q_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The title reads active at draw time: "设备授权" when true, "激活全功能麦克风" when
                    // false.
                    D.Z1_2.b(
                            ((LicenseState) ((G.c0_2) this.content).getValue()).active ? "设备授权" : "激活全功能麦克风",
                            null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 1: {
                G.q_2 composer = (G.q_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    D.Z1_2.b(
                            (String) this.content, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    );
                }
                return Unit.INSTANCE;
            }

            case 2: {
                G.q_2 composer = (G.q_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The surface colour is the p field of the D.H_2 value returned for D.J_2.a.
                    // The inner content is rebuilt each draw with this same G.g0_2 holder.
                    D.n0_2.a(
                            null, ((D.H_2) composer.k(D.J_2.a)).p, 0L, 0.0F, null,
                            O.f_2.b(358973505, new NavAndSectionContent(1, (G.g0_2) this.content), composer), composer, 196608
                    );
                }
                return Unit.INSTANCE;
            }

            // Reached for every kind other than 0, 1 and 2, including negative values.
            default: {
                G.q_2 composer = (G.q_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    D.Z1_2.b(
                            ((SpectrumStyle) this.content).text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
