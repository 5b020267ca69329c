/*
 * Ten static instances are declared, and each one picks by its slot number what a single
 * composable invocation draws: a fixed text label, a fixed placeholder, a tab icon or tab label,
 * the overlay panel, or nothing. invoke switches on slot. Each branch casts the first argument to
 * the composer, then tests the low bits of the second argument together with x(), and either emits
 * its content or calls L() on the composer. The settings icon is built from path nodes the first
 * time it is needed and stored in the static field a.a_2.a, where later calls find it already set.
 */
package app.overlay;

import androidx.compose.ui.graphics.vector.PathNode;
import app.capture.ui.CaptureUiKt;
import com.belviria.app.R;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Slots 0 and 1 both draw text through D.Z1_2.b. Slot 0 shows a fixed label, and slot 1 shows
     * a fixed dash-separated placeholder string.
     */
    public static final ContentLambda activationCodeLabel = new ContentLambda(0);
    public static final ContentLambda activationCodePlaceholder = new ContentLambda(1);
    public static final ContentLambda spectrumTabIcon = new ContentLambda(2);
    public static final ContentLambda spectrumTabLabel = new ContentLambda(3);
    public static final ContentLambda micTabIcon = new ContentLambda(4);
    public static final ContentLambda micTabLabel = new ContentLambda(5);
    public static final ContentLambda settingsTabIcon = new ContentLambda(6);
    public static final ContentLambda settingsTabLabel = new ContentLambda(7);
    public static final ContentLambda overlayPanel = new ContentLambda(8);
    public static final ContentLambda empty = new ContentLambda(9);
    /**
     * slot selects the branch in invoke. Any value other than 0 to 8, including a negative one,
     * falls to the default branch, which draws nothing.
     */
    public final int slot;

    public ContentLambda(int slot) {
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch returns this same Unit.INSTANCE, whether it drew content or took the skip
        // path.
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.slot) {
            case 0: {
                G.q_2 $composer = (G.q_2) composerArg;
                // Rendering is skipped only when the low two bits of changedArg equal exactly 2 and x()
                // returns true; then L() is called instead. For example 6 & 3 = 2 can skip, while
                // 0, 1 or 3 always render.
                if ((((Number) changedArg).intValue() & 3) != 2 || !$composer.x()) {
                    // Every text branch passes the same trailing arguments to D.Z1_2.b, and only
                    // the string differs. The composer always goes in the same position, right
                    // before 6, 0 and 131070.
                    D.Z1_2.b("激活码", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                    return unit;
                }
                // On the skip path L() is the only call made on the composer, and no content is
                // emitted.
                $composer.L();
                return unit;
            }
            case 1: {
                G.q_2 $composer = (G.q_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !$composer.x()) {
                    D.Z1_2.b("QM-XXXXX-XXXXX-XXXXX-XXXXX-XXXXX", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                    return unit;
                }
                $composer.L();
                return unit;
            }
            case 2: {
                G.q_2 $composer = (G.q_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !$composer.x()) {
                    // Slots 2 to 7 alternate between an icon (2, 4, 6) and a text (3, 5, 7), in
                    // the same order NavigationBarLambdas wraps them.
                    D.V_2.a(app.compose.ui.ComposeUtils.painterResource(R.drawable.ic_graphic_eq, $composer, 0), null, null, 0L, $composer, 48, 12);
                    return unit;
                }
                $composer.L();
                return unit;
            }
            case 3: {
                G.q_2 $composer = (G.q_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !$composer.x()) {
                    D.Z1_2.b("频谱", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                    return unit;
                }
                $composer.L();
                return unit;
            }
            case 4: {
                G.q_2 $composer = (G.q_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !$composer.x()) {
                    // The microphone icon follows the spectrum icon's pattern: a drawable resource
                    // loaded with painterResource, then drawn through D.V_2.a with the same
                    // trailing 48 and 12.
                    D.V_2.a(app.compose.ui.ComposeUtils.painterResource(R.drawable.ic_mic, $composer, 0), null, null, 0L, $composer, 48, 12);
                    return unit;
                }
                $composer.L();
                return unit;
            }
            case 5: {
                G.q_2 $composer = (G.q_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !$composer.x()) {
                    D.Z1_2.b("麦克风", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                    return unit;
                }
                $composer.L();
                return unit;
            }
            case 6: {
                G.q_2 $composer = (G.q_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !$composer.x()) {
                    // The settings icon is built once and cached.
                    f0.f_2 imageVector = a.a_2.a;
                    // Because of this null check, the builder below runs only while a.a_2.a is
                    // still null. Once the assignment at the end of the block stores the vector,
                    // later settings-icon calls go straight to drawing.
                    if (imageVector == null) {
                        // The builder is named Filled.Settings and given four 24.0f size and
                        // viewport values. Every node added below belongs to the single path that
                        // is filled with solidColor.
                        f0.e_2 imageVectorBuilder = new f0.e_2("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = f0.G_2.a;
                        Z.Q_2 solidColor = new Z.Q_2(Z.t_2.b);
                        G.o0 pathBuilder = new G.o0(2);
                        ArrayList nodes = pathBuilder.d;
                        // The order of these builder calls and direct adds must be kept. The first
                        // shape starts with this MoveTo and ends with a Close, and a second shape
                        // starts at a later MoveTo and is closed the same way.
                        nodes.add(new PathNode.MoveTo(19.14f, 12.94f));
                        pathBuilder.b(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        pathBuilder.b(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        pathBuilder.d(2.03f, -1.58f);
                        pathBuilder.b(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        pathBuilder.d(-1.92f, -3.32f);
                        pathBuilder.b(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        pathBuilder.d(-2.39f, 0.96f);
                        pathBuilder.b(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        pathBuilder.c(14.4f, 2.81f);
                        pathBuilder.b(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        nodes.add(new PathNode.RelativeHorizontalTo(-3.84f));
                        pathBuilder.b(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        pathBuilder.c(9.25f, 5.35f);
                        nodes.add(new PathNode.CurveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f));
                        pathBuilder.c(5.24f, 5.33f);
                        pathBuilder.b(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        pathBuilder.c(2.74f, 8.87f);
                        nodes.add(new PathNode.CurveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f));
                        pathBuilder.d(2.03f, 1.58f);
                        nodes.add(new PathNode.CurveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f));
                        nodes.add(new PathNode.RelativeReflectiveCurveTo(0.02f, 0.64f, 0.07f, 0.94f));
                        pathBuilder.d(-2.03f, 1.58f);
                        pathBuilder.b(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        pathBuilder.d(1.92f, 3.32f);
                        pathBuilder.b(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        pathBuilder.d(2.39f, -0.96f);
                        pathBuilder.b(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        pathBuilder.d(0.36f, 2.54f);
                        pathBuilder.b(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        nodes.add(new PathNode.RelativeHorizontalTo(3.84f));
                        pathBuilder.b(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        pathBuilder.d(0.36f, -2.54f);
                        pathBuilder.b(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        pathBuilder.d(2.39f, 0.96f);
                        pathBuilder.b(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        pathBuilder.d(1.92f, -3.32f);
                        pathBuilder.b(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        pathBuilder.c(19.14f, 12.94f);
                        // The same Close instance is added twice, once to end each of the two
                        // shapes.
                        PathNode.Close close = PathNode.Close.INSTANCE;
                        nodes.add(close);
                        // The second shape starts from its own MoveTo rather than continuing from
                        // the first shape's end point.
                        nodes.add(new PathNode.MoveTo(12.0f, 15.6f));
                        pathBuilder.b(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        nodes.add(new PathNode.RelativeReflectiveCurveTo(1.62f, -3.6f, 3.6f, -3.6f));
                        nodes.add(new PathNode.RelativeReflectiveCurveTo(3.6f, 1.62f, 3.6f, 3.6f));
                        nodes.add(new PathNode.ReflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f));
                        nodes.add(close);
                        // f0.e_2.a receives the builder, the finished node list and the solid
                        // colour. The built vector is then stored in a single assignment to both
                        // the static cache and the local variable.
                        f0.e_2.a(imageVectorBuilder, nodes, solidColor);
                        imageVector = a.a_2.a = imageVectorBuilder.b();
                    }
                    // The built vector goes through D.V_2.b, while the two resource icons go
                    // through D.V_2.a. The trailing arguments 48 and 12 are the same in all three.
                    D.V_2.b(imageVector, null, null, 0L, $composer, 48, 12);
                    return unit;
                }
                $composer.L();
                return unit;
            }
            case 7: {
                G.q_2 $composer = (G.q_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !$composer.x()) {
                    D.Z1_2.b("设置", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                    return unit;
                }
                $composer.L();
                return unit;
            }
            case 8: {
                G.q_2 $composer = (G.q_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !$composer.x()) {
                    // The overlay panel is drawn with 0 as its second argument here. WindowAction
                    // kind 0 draws the same panel with G.d_2.U(1) instead.
                    CaptureUiKt.OverlayPanel($composer, 0);
                    return unit;
                }
                $composer.L();
                return unit;
            }
            default: {
                G.q_2 composer = (G.q_2) composerArg;
                // The empty slot has the skip test inverted in shape but not in effect: it returns
                // at once when the test fails, and otherwise still calls L().
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.x()) {
                    return unit;
                }
                composer.L();
                return unit;
            }
        }
    }
}
