package app.callbanner

/**
 * What the courier call dialog ends with, published on ChangeOrderInteractor.changeSubject to the
 * tracking map: [Success] with whether the survey banner ("did the courier call?") is to show.
 */
sealed class DeliveryResult {
    /** The dialog closed; [flag] asks the map to show the call survey banner. */
    class Success(val flag: Boolean) : DeliveryResult()

    /** The dialog's request failed. */
    class Failure : DeliveryResult()
}
