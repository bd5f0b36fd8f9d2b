package ui.text

/**
 * A one-shot event that a view model hands to its view through its events live data (a
 * navigation, a message, a form or tracking event); the view handles each one once.
 */
interface Provider
