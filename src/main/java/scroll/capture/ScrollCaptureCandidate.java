/*
 * Immutable record of one scrollable node found while collecting scroll-capture targets: the node,
 * an int depth, its viewport bounds in window space and the layout node later used for its
 * coordinates; toString prints all four.
 */
package scroll.capture;

import layout.LayoutNode;

import nodes.ScrollNode;

import unit.IntBounds;

public final class ScrollCaptureCandidate {

    public final ScrollNode node;

    public final int depth;

    public final IntBounds viewportBoundsInWindow;

    public final LayoutNode coordinates;

    public ScrollCaptureCandidate(ScrollNode scrollNode, int i2, IntBounds intBounds, LayoutNode layoutNode) {
        this.node = scrollNode;
        this.depth = i2;
        this.viewportBoundsInWindow = intBounds;
        this.coordinates = layoutNode;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
