/*
 * Builds the main screen's content for the composer. The default kind wraps a fresh kind 0
 * instance through O.f_2.b and passes it to SpectrumDefaults.SpectrumHost. Kind 0 creates a node,
 * then adds the capture controls and the optional update and activation dialogs. Each callback
 * passed down is read from c.G() and rebuilt, then stored through c.Z, only when c.h(a) is true or
 * the read value is G.l_2.a. The dialogs appear only while UpdateManager.state and
 * activity.showActivationDialog call for them.
 */
package app.mic;

import G.W_2;
import G.c0_2;
import G.n0_2;
import androidx.compose.ui.node.ComposeUiNode;

import com.belviria.app.MainActivity;

import app.compose.ui.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import p0.F_2;

import app.overlay.SpectrumDefaults;

import app.update.UpdateManager;
import app.update.UpdateState;

import app.capture.ui.CaptureUiKt;
import app.ui.audio.AudioComposables;

public final class MainScreenContent implements Function2 {
    public final int kind;
    public final MainActivity activity;

    public MainScreenContent(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        MainActivity a = activity;
        switch (kind) {
            case 0: {
                G.q_2 c = (G.q_2) composerObj;
                // The body runs unless the low two bits of changed equal 2 and c.x() is true. For
                // example, changed 2 with x() true goes straight to c.L(), while changed 3 always
                // runs the body.
                if ((((Number) changed).intValue() & 3) != 2 || !c.x()) {
                    S.l_2 l = S.l_2.a;
                    F_2 col = r.m_2.e(S.b_2.d, false);
                    // The value P read here is compared with c.G() after the node call; G.m_2.i
                    // runs only when O_3 is set or the two values differ.
                    int gen = c.P;
                    n0_2 cm = c.m();
                    S.o_2 mod = S.a_2.d(c, l);
                    ComposeUiNode.Companion.getClass();
                    r0.i_2 factory = r0.j_2.b;
                    c.T();
                    // c.O_3 decides whether the node comes from c.l(factory) or from c.c0().
                    if (c.O_3) c.l(factory);
                    else c.c0();
                    G.d_2.R(c, r0.j_2.f, col);
                    G.d_2.R(c, r0.j_2.e, cm);
                    r0.h_2 setter = r0.j_2.g;
                    if (c.O_3 || !Intrinsics.areEqual(c.G(), gen)) G.m_2.i(gen, c, gen, setter);
                    G.d_2.R(c, r0.j_2.d, mod);
                    // uiState is read twice further down to decide whether the update dialog is
                    // built.
                    c0_2 uiState = G.d_2.u(UpdateManager.state, c);

                    // remembered callbacks for the main screen
                    c.Q(-580091197);
                    boolean toggleChanged = c.h(a);
                    Object o = c.G();
                    W_2 empty = G.l_2.a;
                    if (toggleChanged || o == empty) {
                        o = new MainActionRunner(a, 1);
                        c.Z(o);
                    }
                    Function0 onToggleCapture = (Function0) o;
                    c.p(false);

                    c.Q(-580086071);
                    boolean activateChanged = c.h(a);
                    o = c.G();
                    if (activateChanged || o == empty) {
                        o = new MainActionRunner(a, 2);
                        c.Z(o);
                    }
                    Function0 onActivate = (Function0) o;
                    c.p(false);

                    c.Q(-580082628);
                    boolean checkUpdateChanged = c.h(a);
                    o = c.G();
                    if (checkUpdateChanged || o == empty) {
                        o = new MainActionRunner(a, 3);
                        c.Z(o);
                    }
                    Function0 onCheckUpdate = (Function0) o;
                    c.p(false);

                    c.Q(-580075751);
                    boolean selectInputChanged = c.h(a);
                    o = c.G();
                    if (selectInputChanged || o == empty) {
                        // This slot holds the selectInput reference (InputRouteReference caseId 0)
                        // and is passed on to m0.d_2.d as a Function1.
                        o = new InputRouteReference(1, a, MainActivity.class, "selectInput", "selectInput(Lcom/belviria/app/InputRoute;)V", 0, 0);
                        c.Z(o);
                    }
                    J1.h_2 selectInputRef = (J1.h_2) o;
                    c.p(false);

                    Function1 onSelectInput = (Function1) selectInputRef;
                    c.Q(-580073562);
                    boolean resetChanged = c.h(a);
                    o = c.G();
                    if (resetChanged || o == empty) {
                        o = new MainActionRunner(a, 4);
                        c.Z(o);
                    }
                    Function0 onResetDefaults = (Function0) o;
                    c.p(false);

                    // The callbacks are passed in this order: toggle (kind 1), activate (kind 2),
                    // check update (kind 3), select input, reset (kind 4).
                    AudioComposables.AudioCaptureControls(onToggleCapture, onActivate, onCheckUpdate, onSelectInput, onResetDefaults, c, 0);

                    c.Q(-580061896);
                    // Shown only while the dialog is open (showDialog) and its info is non-null; its
                    // callbacks are OrientationAction kind 0 and MainActionRunner kind 5, which
                    // stops capture and finishes.
                    if (((UpdateState) uiState.getValue()).showDialog && ((UpdateState) uiState.getValue()).release != null) {
                        c.Q(-580058814);
                        // The non-short-circuit | makes c.h and c.f both run every time, and the
                        // OrientationAction is rebuilt when either reports true.
                        boolean installChanged = c.h(a) | c.f(uiState);
                        o = c.G();
                        if (installChanged || o == empty) {
                            o = new OrientationAction(a, uiState, 0);
                            c.Z(o);
                        }
                        Function0 onInstall = (Function0) o;
                        c.p(false);

                        c.Q(-580046077);
                        boolean exitChanged = c.h(a);
                        o = c.G();
                        if (exitChanged || o == empty) {
                            o = new MainActionRunner(a, 5);
                            c.Z(o);
                        }
                        Function0 onExit = (Function0) o;
                        c.p(false);

                        CaptureUiKt.UpdateDialog(onInstall, onExit, c, 0);
                    }
                    c.p(false);

                    c.Q(-580043564);
                    // Kind 6 only hides the dialog; kind 7 hides it, starts an update check and
                    // calls requestRecording when startAfterActivation is set.
                    if ((Boolean) a.showActivationDialog.getValue()) {
                        c.Q(-580041396);
                        boolean dismissChanged = c.h(a);
                        o = c.G();
                        if (dismissChanged || o == empty) {
                            o = new MainActionRunner(a, 6);
                            c.Z(o);
                        }
                        Function0 onDismissActivation = (Function0) o;
                        c.p(false);

                        c.Q(-580038874);
                        boolean activatedChanged = c.h(a);
                        o = c.G();
                        if (activatedChanged || o == empty) {
                            o = new MainActionRunner(a, 7);
                            c.Z(o);
                        }
                        Function0 onActivated = (Function0) o;
                        c.p(false);

                        ComposeUtils.ActivateDialog(onDismissActivation, onActivated, c, 0);
                    }
                    c.p(false);
                    // c.p(true) runs only on the path that built the node; the c.L() path returns
                    // without it.
                    c.p(true);
                    return Unit.INSTANCE;
                }
                c.L();
                return Unit.INSTANCE;
            }

            default: {
                G.q_2 c = (G.q_2) composerObj;
                if ((((Number) changed).intValue() & 3) == 2 && c.x()) {
                    c.L();
                } else {
                    // A new kind 0 instance is created on each run and wrapped with key 391685756
                    // before reaching SpectrumHost.
                    SpectrumDefaults.SpectrumHost(O.f_2.b(391685756, new MainScreenContent(a, 0), c), c, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
