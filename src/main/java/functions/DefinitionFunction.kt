package functions

/** Kotlin's two-argument function type (`kotlin.jvm.functions.Function2`) under a short name. */
interface DefinitionFunction : (Any?, Any?) -> Any?
