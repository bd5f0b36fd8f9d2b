/*
 * Extras are copied from initialExtras on creation; get returns null for absent keys.
 */
package app.viewmodel2

class MutableCreationExtras(
    initialExtras: ViewModelInitializerScope = EmptyExtras
) : ViewModelInitializerScope() {

    init {
        extras.putAll(initialExtras.extras)
    }

    override fun get(key: CreationKey<*>): Any? = extras[key]

}
