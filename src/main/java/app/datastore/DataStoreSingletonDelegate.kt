/*
 * Lazily creates one preferences DataStore per delegate and returns it from every Context property
 * read. The first read builds it under a lock with migrations and the named file; later reads
 * return the cached store without locking.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreSingletonDelegate(
    private val fileName: String,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile so the unlocked read on the fast path sees a store published by another thread.
     */
    @Volatile
    private var INSTANCE: DataStore<Preferences>? = null

    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        val given = INSTANCE
        if (given != null) {
            return given
        }

        return synchronized(lock) {
            // Rechecked under the lock, since another thread may have built the store after the
            // unlocked check.
            if (INSTANCE == null) {
                val context = thisRef.applicationContext

                val migrations = produceMigrations(context)

                // Built once per delegate. Migrations and the file are created only inside this
                // branch.
                INSTANCE = PreferenceDataStoreFactory.create(migrations = migrations, scope = scope) {
                    context.preferencesDataStoreFile(fileName)
                }
            }
            INSTANCE!!
        }
    }
}
