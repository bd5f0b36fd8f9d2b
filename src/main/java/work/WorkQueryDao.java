/*
 * Lookup contract for work records: its methods find entries by WorkQuery, by tag, by order key or
 * tag list with a WorkFilter, or by work id, and run SqlQuery objects in batch, paged or range
 * form. Most methods take a z_2 container as their first argument, and the id-returning ones yield
 * ArrayList while the others yield List.
 */
package work;

import androidx.work.z_2;

import filters.WorkFilter;

import java.util.ArrayList;
import java.util.List;

import model.EventLoop;
import model.OrderDetailData;
import model.Tag;
import model.TagList;
import model.WorkSpecId;

import queries.SqlQuery;

public interface WorkQueryDao {
    ArrayList findAll(WorkQuery workQuery);

    List findByTag(z_2 container, Tag tag);

    ArrayList findIds(OrderDetailData orderKey, WorkFilter filter);

    ArrayList findIdsByTag(TagList tagList, WorkFilter filter);

    List findByWorkId(z_2 container, WorkSpecId workSpecId);

    List findRunning(z_2 container, WorkSpecId workSpecId);

    List queryBatch(z_2 container, SqlQuery sqlQuery, int i);

    List queryPaged(z_2 container, SqlQuery sqlQuery, int i, int j, EventLoop eventLoop);

    List queryRange(z_2 container, SqlQuery sqlQuery, int i);
}
