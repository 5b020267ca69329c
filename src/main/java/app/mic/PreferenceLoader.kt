package app.mic

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.content.SharedPreferences
import app.ui.SettingsWriter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

internal class PreferenceLoader(
    private val repository: Flow<Any?>,
    private val preferences: SharedPreferences,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val writer = SettingsWriter(1, preferences)
        // Skips the current value (it was just loaded from the preferences) and writes every
        // later one. This suspends until the flow completes.
        repository.drop(1).collect(writer)
    }
}
