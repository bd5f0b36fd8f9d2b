package app.presentation

import androidx.fragment.app.Fragment

/**
 * Whether [fragment], in onDestroy, is going away for good, so its UI scope may be closed: true
 * when it is removed (or its parent is) and whenever its activity is not just being recreated for
 * a configuration change; false while the activity changes configuration and keeps its state.
 */
fun isFinalState(fragment: Fragment): Boolean =
    fragment.isRemoving || fragment.activity?.isChangingConfigurations != true
