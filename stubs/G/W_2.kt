// Stand-in for the minified name G.W_2 (the type of Composer.Empty, merged by R8 with the
// structural equality policy holder).
package G

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

class W_2 internal constructor() {
    companion object {
        @JvmField
        val i: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
    }
}
