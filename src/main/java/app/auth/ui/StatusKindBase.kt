package app.auth.ui

/**
 * Base of the feature-flag keys ([app.model.StatusKind]): each key is a singleton object that
 * stands for one flag in the feature-flag store, so the base holds no state.
 */
abstract class StatusKindBase
