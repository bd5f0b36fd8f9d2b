/*
 * Builds a WorkSpec from order detail data, an id string and two SessionOptions values.
 */
package work;

import model.OrderDetailData;

import specs.SessionOptions;
import specs.WorkSpec;

public interface SessionFactory {
    WorkSpec createSession(OrderDetailData orderDetailData, String id, SessionOptions firstOptions, SessionOptions secondOptions);
}
