// Stand-in for the invented name state.IntSetting (Compose MutableState).
package state

import androidx.compose.runtime.MutableState

interface IntSetting : MutableState<Any?>, Setting
