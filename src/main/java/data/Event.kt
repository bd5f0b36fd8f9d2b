package data

/**
 * An event that an app.events.EventHandler2 dispatches; its subclasses say what the event holds.
 */
interface Event
