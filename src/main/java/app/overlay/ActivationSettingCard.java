/*
 * Supplies the body of a settings card as two arrow headers. The first shows the licence message
 * and runs onActivate; the second shows a fixed version label and runs onCheckUpdate. The scope
 * argument is not used.
 */
package app.overlay;

import app.compose.ui.ComposeUtils;
import app.license.LicenseState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ActivationSettingCard implements Function3 {
    public final Function0 onActivate;
    public final Function0 onCheckUpdate;
    public final G.c0_2 licenseState;

    public ActivationSettingCard(Function0 onActivate, Function0 onCheckUpdate, G.c0_2 licenseState) {
        this.onActivate = onActivate;
        this.onCheckUpdate = onCheckUpdate;
        this.licenseState = licenseState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        G.q_2 composer = (G.q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skipping needs changed & 17 to equal 16 with composer.x() true; for example, 16 can skip
        // but 17 cannot.
        if ((changed & 17) == 16 && composer.x()) {
            composer.L();
        } else {
            // licenseState is read here on each pass, so the subtitle follows the current
            // LicenseState message.
            ComposeUtils.ArrowHeader("激活信息", ((LicenseState) this.licenseState.getValue()).message, this.onActivate, composer, 6);
            ComposeUtils.ArrowHeader("当前版本", "1.8.0 · 点击检查更新", this.onCheckUpdate, composer, 6);
        }

        return Unit.INSTANCE;
    }
}
