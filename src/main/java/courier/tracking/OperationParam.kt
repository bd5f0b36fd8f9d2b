package courier.tracking

/**
 * An event of the courier tracking screen that the view model's onEvent handles (a date change,
 * an operation option, a flag or text value).
 */
interface OperationParam
