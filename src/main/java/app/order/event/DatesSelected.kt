/*
 * OrderAction carrying a list of selected Calendar dates.
 */
package app.order.event

import java.util.Calendar

class DatesSelected(val dates: List<Calendar>) : OrderAction()
