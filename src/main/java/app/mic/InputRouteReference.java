/*
 * A function reference whose invoke handles four unrelated jobs, selected by caseId. Case 0
 * switches the audio input route and restarts capture around the change. Case 1 hands a Function0
 * to a field of the receiver. Case 2 moves view focus in a given direction. The default case turns
 * a hardware key event into typed text or an editing command for a text controller. Cases 0 and 1
 * return Unit.INSTANCE, while case 2 and the default return a Boolean that is true when the event
 * was handled.
 */
package app.mic;

import A0.K_2;

import G.s0_2;

import G0.z_2;

import Z.J_2;

import android.graphics.Rect;
import android.os.Build;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;
import androidx.compose.ui.focus.FocusInteropUtils_androidKt;

import com.belviria.app.MainActivity;


import app.flow.E_2;
import app.flow.f0_2;
import app.flow.q0_2;
import app.flow.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import z.G_2;
import z.P_2;

/**
 * Reference whose invoke() dispatches on caseId; this.e is cast to MainActivity in case 0, s0.t_2 in
 * cases 1 and 2, and f0_2 otherwise.
 */
public final class InputRouteReference extends J1.h_2 implements Function1 {
    public final int caseId;

    public InputRouteReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, flags, owner, receiver, name, signature);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object p) {
        // bounds stays null when no focused rectangle is reported, and that choice selects
        // findNextFocus over findNextFocusFromRect below.
        Rect bounds = null;
        boolean result = false;
        switch (caseId) {
            case 0:
                InputRoute route = (InputRoute) p;
                // Selecting the route that is already active does nothing, so capture is not
                // stopped and restarted for no change.
                if (route != VisualizerSettings.route.getValue()) {
                    // Below API 29 system audio is refused with a long toast (duration 1 is
                    // Toast.LENGTH_LONG), and the stored route is left unchanged.
                    if (route == InputRoute.SYSTEM_AUDIO && Build.VERSION.SDK_INT < 29) {
                        Toast.makeText((MainActivity) this.e, "系统声音输入需要 Android 10 或更高版本", 1).show();
                    } else {
                        // Capture counts as running if it is capturing, starting or initialized;
                        // MainActionRunner kinds 1 and 4 use the same test.
                        boolean wasCapturing = (Boolean) VisualizerSettings.isCapturing.getValue() || (Boolean) VisualizerSettings.isStarting.getValue() || VisualizerSettings.initialized;
                        // Capture is stopped before the route is written and requested again only
                        // afterwards, so a restart happens only when capture was running before
                        // the change; otherwise the route is just stored.
                        if (wasCapturing) ((MainActivity) this.e).stopCapture();
                        VisualizerSettings.setRoute(route);
                        if (wasCapturing) ((MainActivity) this.e).requestRecording();
                    }
                }
                return Unit.INSTANCE;

            case 1:
                Function0 action = (Function0) p;
                I.d_2 set = ((s0.t_2) this.e).s0_3;
                // b is reached only when h returns false for this action.
                if (!set.h(action)) set.b(action);
                return Unit.INSTANCE;

            case 2:
                int focusDirection = ((X.b_2) p).a;
                s0.t_2 v = (s0.t_2) this.e;
                v.getClass();

                // Directions 7 and 8 are rejected before conversion and reported as not handled.
                if (X.b_2.a(focusDirection, 7) || X.b_2.a(focusDirection, 8)) return false;
                Number dir = X.d_2.I(focusDirection);
                // Any other direction that X.d_2.I cannot convert throws instead of returning
                // false.
                if (dir == null) throw new IllegalStateException("Invalid focus direction");
                int direction = dir.intValue();

                // When v reports a focused rectangle, the search starts from its bounds converted
                // by J_2.C; otherwise it starts from the view that currently holds focus inside v.
                Y.d_2 focusRect = v.v();
                if (focusRect != null) {
                    bounds = J_2.C(focusRect);
                }
                FocusFinder finder = FocusFinder.getInstance();
                View nextFocus = bounds == null
                        ? finder.findNextFocus(v, v.findFocus(), direction)
                        : finder.findNextFocusFromRect(v, bounds, direction);
                // If FocusFinder returns no candidate, result stays false and the move counts as
                // not handled.
                if (nextFocus != null) result = FocusInteropUtils_androidKt.requestInteropFocus(nextFocus, direction, bounds);
                return result;

            default:
                // hardware key input for a text field session
                KeyEvent keyEvent = ((j0.b_2) p).a;
                f0_2 controller = (f0_2) this.e;
                controller.getClass();
                G0.a_2 command = null;
                // Only key-down events can produce text. Keys without a character give 0 from
                // getUnicodeChar, which is an ISO control character, so they skip this block along
                // with real control keys and leave command null.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    E_2 composer = controller.i;
                    composer.getClass();
                    int unicode = keyEvent.getUnicodeChar();
                    Integer key = null;
                    Integer code;
                    // getUnicodeChar sets the top bit (KeyCharacterMap.COMBINING_ACCENT) for a
                    // dead key. The mask strips that bit before storing, and this key itself
                    // produces no text.
                    if ((Integer.MIN_VALUE & unicode) != 0) {
                        // dead key: keep the accent for the next character
                        composer.a = unicode & Integer.MAX_VALUE;
                        code = null;
                    } else {
                        // A stored accent is used by the very next character key whether or not it
                        // combines. An acute accent followed by 'e' yields 'é' from getDeadChar.
                        // If getDeadChar returns 0, the plain character is typed and the accent is
                        // dropped.
                        Integer dead = composer.a;
                        if (dead != null) {
                            composer.a = null;
                            int composed = KeyCharacterMap.getDeadChar(dead, unicode);
                            key = composed != 0 ? Integer.valueOf(composed) : null;
                            code = key != null ? key : Integer.valueOf(unicode);
                        } else {
                            code = Integer.valueOf(unicode);
                        }
                    }
                    if (code != null) {
                        // appendCodePoint writes a surrogate pair for code points above 0xFFFF, so
                        // the string may be two chars long.
                        String composedText = new StringBuilder().appendCodePoint(code.intValue()).toString();
                        command = new G0.a_2(composedText, 1);
                    }
                }

                P_2 pendingEditCommand = controller.f;
                boolean hasStartedInputConnection = controller.d;
                // Text is sent only once an input connection has started, and pendingEditCommand.a
                // is cleared after sending. Without a connection the key is reported as not
                // handled, even though the dead-key state has already been updated.
                if (command != null) {
                    if (hasStartedInputConnection) {
                        controller.a(java.util.Collections.singletonList(command));
                        pendingEditCommand.a = null;
                    }
                    result = hasStartedInputConnection;
                } else if (L1.b_2.F(j0.c_2.C(keyEvent), 2)) {
                    // A code of 0 from controller.j leaves shouldConsume false, so the key is not
                    // consumed.
                    int keyCode = controller.j.a(keyEvent);
                    boolean shouldConsume = false;
                    if (keyCode != 0) {
                        // commands of kind 1 only run with a started input connection
                        int commandKind;
                        // Codes 1–17 and 26–43 are kind 0 and run even without a started
                        // connection. Codes 18–25 and 44–48 are kind 1. Any other code reaches
                        // throw null, which raises NullPointerException.
                        switch (keyCode) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                                commandKind = 0;
                                break;
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                                commandKind = 1;
                                break;
                            default:
                                throw null;
                        }
                        if (commandKind == 0 || hasStartedInputConnection) {
                            Ref.BooleanRef event = new Ref.BooleanRef();
                            // event.element starts true; whatever it holds after inputEvent.invoke has run
                            // decides whether the key is consumed.
                            event.element = true;
                            // The action is applied to a G_2 built from the current z_2 state,
                            // node g, the base input connection and the pending command.
                            // Afterwards its f and g fields are compared with the state's b and a.
                            s0_2 inputEvent = new s0_2(keyCode, controller, event);
                            q0_2 baseInputConnection = controller.a.d();
                            z_2 state = controller.c;
                            G0.t_2 node = controller.g;
                            G_2 resultState = new G_2(state, node, baseInputConnection, pendingEditCommand);
                            inputEvent.invoke(resultState);
                            // An updated z_2 goes to controller.k only when the selection or the g
                            // field differs, so a key that changes nothing sends no update.
                            if (!K_2.a(resultState.f, state.b) || !Intrinsics.areEqual(resultState.g, state.a)) {
                                long selection = resultState.f;
                                z_2 updated = z_2.a(state, resultState.g, selection, 4);
                                controller.k.invoke(updated);
                            }
                            r0_2 session = controller.h;
                            // The session may be null, in which case its flag is not set but the
                            // key can still be consumed.
                            if (session != null) {
                                session.e = true;
                            }
                            shouldConsume = event.element;
                        }
                    }
                    result = shouldConsume;
                }
                return result;
        }
    }
}
