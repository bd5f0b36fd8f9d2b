package app.coroutine3

/**
 * Открыть ссылку
 */
class OpenUrl(val url: String) : DepartmentAction
