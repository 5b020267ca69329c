// Stand-in for the invented name intents.IntentParcels: hands on to androidx.core IntentCompat
// (getParcelableExtra; the folded key and class are those of the call site's pre-33 branch,
// "projectionConsent" and Intent).
package intents;

import android.content.Intent;

import androidx.core.content.IntentCompat;

public final class IntentParcels {
    private IntentParcels() {
    }

    public static Object getParcelable(Intent intent) {
        return IntentCompat.getParcelableExtra(intent, "projectionConsent", Intent.class);
    }
}
