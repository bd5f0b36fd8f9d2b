package app.coroutine3

/**
 * An action raised by the department detail screen's content, such as [OpenUrl] for a photo link.
 */
interface DetailAction
