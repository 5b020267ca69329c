// Stand-in for the minified name Q.w_2 (Compose's snapshot StateObject).
package Q

import androidx.compose.runtime.snapshots.StateObject

interface w_2 : StateObject
