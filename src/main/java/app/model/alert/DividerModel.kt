package app.model.alert

/** A row of the order detail that draws a thin divider line (after the own order's rows). */
class DividerModel private constructor() {

    companion object {
        /** The one divider row; it holds nothing, so all dividers are this one. */
        val instance = DividerModel()
    }
}
