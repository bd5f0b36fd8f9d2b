package app.parcel2

/**
 * The property that a delegate or key selector is asked about: Kotlin's [kotlin.reflect.KProperty]
 * (its name is the property's name), under the name the callers use.
 */
typealias Attribute2 = kotlin.reflect.KProperty<*>
