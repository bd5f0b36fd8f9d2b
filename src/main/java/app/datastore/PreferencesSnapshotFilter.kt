/*
 * Merges values from a SharedPreferences holder into a preferences snapshot without overwriting
 * keys the snapshot already has. Allowed entries are copied by type into a working map, which is
 * then returned wrapped as a mutable preferences object.
 */
package app.datastore

import app.datastore.core.Key
import app.datastore.core.MutablePreferences
import app.datastore.core.stringSetKey
import continuation.registry.PrefsHolder

class PreferencesSnapshotFilter {
    fun filter(prefs: PrefsHolder, state: MutablePreferences): MutablePreferences {
        val stateKeys = state.asMap().keys.map { it.name } // names of keys already in the state

        // A null keys list lets every entry through; otherwise only listed keys pass. Sets are
        // copied with toSet, so later changes to the source set don't reach the result.
        val allowedPrefs = prefs
            .sharedPrefs
            .all
            .filter { prefs.keys?.contains(it.key) != false }
            .mapValues { (_, v) ->
                when (v) {
                    is Set<*> -> v.toSet()
                    else -> v
                }
            }.filterKeys { !stateKeys.contains(it) } // filter out duplicates

        val mutableState = MutablePreferences(state.asMap().toMutableMap(), isMutable = false)

        // Values of any type not matched below are skipped.
        allowedPrefs.forEach { (key, value) ->
            when (value) {
                is Boolean -> mutableState[Key(key)] = value
                is Float -> mutableState[Key(key)] = value
                is Int -> mutableState[Key(key)] = value
                is Long -> mutableState[Key(key)] = value
                is String -> mutableState[Key(key)] = value
                is Set<*> -> mutableState[stringSetKey(key)] = value as Set<String>
            }
        }

        return MutablePreferences(mutableState.asMap().toMutableMap(), isMutable = true)
    }
}
