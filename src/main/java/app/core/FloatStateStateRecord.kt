/*
 * Snapshot state record holding one Float: assign copies another record's value, and create copies
 * this value under a new snapshot id.
 */
package app.core

import androidx.compose.runtime.snapshots.StateRecord

class FloatStateStateRecord(
    snapshotId: Long,
    var value: Float,
) : StateRecord(snapshotId) {
    override fun assign(other: StateRecord) {
        this.value = (other as FloatStateStateRecord).value
    }

    override fun create(snapshotId: Long): StateRecord =
        FloatStateStateRecord(snapshotId, value)
}
