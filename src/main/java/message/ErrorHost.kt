package message

/**
 * A screen that the shared error display may draw on: it is handed, next to its
 * [ErrorViewProvider], to the helper that shows a full-screen error or a snackbar. It adds no
 * members of its own; the fragment it stands for already has the view and activity the helper
 * reads.
 */
interface ErrorHost
