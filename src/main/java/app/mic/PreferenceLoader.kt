package app.mic

import android.content.SharedPreferences
import app.ui.SettingsWriter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

private class PreferenceLoader(
    private val repository: Flow<Any?>,
    private val preferences: SharedPreferences
) {
    suspend operator fun invoke() {
        val writer = SettingsWriter(preferences = preferences)
        // Skips the first four values and writes every later one. This suspends until the flow
        // completes.
        repository.drop(4).collect(writer)
    }
}
