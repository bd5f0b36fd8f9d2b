/*
 * Event carrying the date the user picked; onEvent passes it to changeOrder.
 */
package courier.tracking

import java.util.Date

class DateChange(val date: Date) : OperationParam
