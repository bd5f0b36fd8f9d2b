package app.coroutine3

/**
 * A one-off effect the department detail screen sends to its fragment, such as [DepartmentInfo]
 * with the text to share.
 */
abstract class ActionEffect
