package app.delivery

/**
 * A change of an order pushed on ChangeOrderInteractor.changeSubject, on which the order detail
 * reloads: the payment web view sends it when the payment went through ([isPaid]) without an
 * error ([isError]).
 */
data class LoadingStatus(val isPaid: Boolean, val isError: Boolean)
