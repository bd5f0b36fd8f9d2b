/*
 * Adds insert and update operations, each taking a container, a WorkSpecId and a WorkSpec and
 * returning Object, to the WorkQueryDao lookups.
 */
package work;

import androidx.work.z_2;

import model.WorkSpecId;

import specs.WorkSpec;

public interface WorkDao extends WorkQueryDao {
    Object insertWorkSpec(z_2 container, WorkSpecId workSpecId, WorkSpec workSpec);

    Object updateWorkSpec(z_2 container, WorkSpecId workSpecId, WorkSpec workSpec);
}
