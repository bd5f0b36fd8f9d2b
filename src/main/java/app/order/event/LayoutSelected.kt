/*
 * OrderAction carrying the id of a selected layout.
 */
package app.order.event

class LayoutSelected(val layoutId: String) : OrderAction()
