package app.style

/**
 * The base of the style values ([TextStyle]); each compares and hashes by its own fields.
 */
abstract class StyleNode
