package app.model.alert

/** A row of the order detail that separates the cancellable order's rows with a line. */
class SeparatorModel private constructor() {

    companion object {
        /** The one separator row; it holds nothing, so all separators are this one. */
        val instance = SeparatorModel()
    }
}
