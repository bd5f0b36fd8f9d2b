package option

/**
 * A value that may be absent, for streams that carry no nulls: the department published to the
 * department sheet ([value] null when none is chosen).
 */
class OptionalValue<T>(val value: T?)
