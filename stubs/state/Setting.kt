// Stand-in for the invented name state.Setting (Compose State): the read-only view of a setting.
package state

import androidx.compose.runtime.State

interface Setting : State<Any?>
