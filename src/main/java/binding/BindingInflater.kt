package binding

/**
 * Inflates a view binding: called with the layout inflater, the parent view group (may be null)
 * and whether the inflated view is attached to that parent, it returns the binding. Adapter
 * delegates take one of these to create the binding of each row they show.
 */
fun interface BindingInflater<in I, in P, in A, out B> : (I, P, A) -> B {

    override operator fun invoke(inflater: I, parent: P, attachToParent: A): B
}
