// Stand-in for the invented name state.IntSetting (Compose MutableState), raw like state.Setting.
package state;

import androidx.compose.runtime.MutableState;

@SuppressWarnings("rawtypes")
public interface IntSetting extends MutableState, Setting {
}
