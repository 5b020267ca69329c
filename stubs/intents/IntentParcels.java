// Stand-in for the invented name intents.IntentParcels (androidx.core.content IntentCompat):
// getParcelableExtra with the name and class R8 folded ("projectionConsent", an Intent).
package intents;

import android.content.Intent;
import androidx.core.content.IntentCompat;

public final class IntentParcels {
    private IntentParcels() {
    }

    public static Intent getParcelable(Intent intent) {
        return IntentCompat.getParcelableExtra(intent, "projectionConsent", Intent.class);
    }
}
