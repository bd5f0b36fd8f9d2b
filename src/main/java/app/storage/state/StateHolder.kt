package app.storage.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Хранилище состояния.
 * @property state Текущее состояние либо массив счётчиков.
 */
class StateHolder {

    /**
     * Holds a StorageState or an IntArray, as chosen by the constructor; calling the other kind's
     * methods throws ClassCastException.
     */
    private val state: MutableStateFlow<Any>

    constructor() {
        state = MutableStateFlow<Any>(StorageState.NOT_EXISTS)
    }

    constructor(size: Int) {
        state = MutableStateFlow<Any>(IntArray(size))
    }

    /**
     * @return Текущее состояние.
     */
    fun getState(): StorageState = state.value as StorageState

    /**
     * Обновление состояния в зависимости от того, какое состояние сейчас текущее.
     * @param newState Новое состояние.
     */
    fun setState(newState: StorageState) {
        state.update {
            // update may rerun this lambda under contention, so it must stay free of side effects.
            // NOT_EMPTY keeps itself when versions are equal.
            when (val current = it as StorageState) {
                // Такое состояние просто заменяется новым.
                is StorageState.STALE, StorageState.NOT_EXISTS -> newState
                // Заменяется, только если версия нового состояния больше.
                is StorageState.NOT_EMPTY -> if (newState.version > current.version) newState else current
                // Это состояние не меняется.
                is StorageState.EMPTY -> current
            }
        }
    }

    /**
     * Увеличивает на единицу счётчики с индексами из [tableIds].
     */
    fun incrementTableIds(tableIds: Set<Int>) {
        if (tableIds.isNotEmpty()) {
            state.update {
                val counters = it as IntArray
                // Builds a new array rather than mutating, because the lambda may run more than
                // once. Indices outside the array are ignored.
                IntArray(counters.size) { index ->
                    if (tableIds.contains(index)) counters[index] + 1 else counters[index]
                }
            }
        }
    }
}
