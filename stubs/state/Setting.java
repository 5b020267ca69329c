// Stand-in for the invented name state.Setting (Compose State): the read-only view of a setting.
// Raw, so that Java can hand it to Kotlin code that wants a State of a particular type.
package state;

import androidx.compose.runtime.State;

@SuppressWarnings("rawtypes")
public interface Setting extends State {
}
