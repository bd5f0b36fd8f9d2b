package styles

import ru.lanlalix.recipient.R

/**
 * The styleable attribute arrays of the app's own views, as their constructors read them; the
 * index constants of each are in R.styleable.
 */
object ViewStyleables {

    /** DpdToolbar and DpdSearchToolbar: icon at 1, nav icon at 4, right action at 6, title at 9. */
    val toolbarAttrs: IntArray = R.styleable.DpdToolbar

    /** FullScreenErrorView: title at 0, subtitle at 1, button text at 2. */
    val errorViewAttrs: IntArray = R.styleable.FullScreenErrorView

    /** EmptyListView: the message at 0. */
    val emptyListAttrs: IntArray = R.styleable.EmptyListView
}
