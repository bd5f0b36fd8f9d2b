package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.common.asDataMigrations
import app.datastore.core.PreferenceDataStore
import app.datastore.core.PreferencesSerializer
import app.storage.state.DataStoreFactory
import app.storage.state.SingletonDataStore
import app.storage.state.StorageFactory
import encoding.EncodingHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreSingletonDelegate(
    private val fileName: String,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    @Volatile
    private var INSTANCE: DataStore<Preferences>? = null

    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // The volatile field is read once without locking. The second null check under the lock
        // stops two threads from each building a store.
        val given = INSTANCE
        if (given != null) {
            return given
        }

        return synchronized(lock) {
            if (INSTANCE == null) {
                // The application context is used rather than the receiver, so the cached store
                // holds no shorter-lived context.
                val context = thisRef.applicationContext

                val migrations = produceMigrations(context)

                val fileProducer = StorageFactory.fileProducer(5, context, this)

                // Built once per delegate. Migrations and the file producer are created only
                // inside this branch.
                INSTANCE = PreferenceDataStore(
                    PreferenceDataStore(
                        SingletonDataStore(
                            DataStoreFactory(
                                serializer = PreferencesSerializer,
                                produceFile = { fileProducer() }
                            ),
                            listOf(migrations.asDataMigrations()),
                            EncodingHelper(7),
                            scope
                        )
                    )
                )
            }
            // Non-null here: it was set just above, or by an earlier caller holding the same lock.
            INSTANCE!!
        }
    }
}
