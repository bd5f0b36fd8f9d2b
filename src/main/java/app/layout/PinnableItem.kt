package app.layout

import androidx.compose.ui.layout.PinnableContainer

/**
 * One item of a lazy layout that can be pinned: while it holds at least one pin, the layout keeps
 * it composed even when it scrolls out of view (for example, while it has the focus). The first
 * pin also pins the container the item sits in, [parentPinnableContainer], and the last release
 * lets that go again.
 */
class PinnableItem(var parentPinnableContainer: PinnableContainer?) :
    PinnableContainer, PinnableContainer.PinnedHandle {

    /** How many pins are held on this item now. */
    private var pinsCount = 0

    /** The parent's pin, held while this item is pinned at least once. */
    private var parentHandle: PinnableContainer.PinnedHandle? = null

    /** Pins the item, and with the first pin its parent container as well. */
    override fun pin(): PinnableContainer.PinnedHandle {
        if (pinsCount == 0) {
            parentHandle = parentPinnableContainer?.pin()
        }
        pinsCount++
        return this
    }

    /** Releases one pin; the last one releases the parent's pin. */
    override fun release() {
        check(pinsCount > 0) { "Release should only be called once" }
        pinsCount--
        if (pinsCount == 0) {
            parentHandle?.release()
            parentHandle = null
        }
    }

    /** Called when the item leaves the composition: every pin still held is released. */
    fun onDisposed() {
        repeat(pinsCount) { release() }
    }
}
