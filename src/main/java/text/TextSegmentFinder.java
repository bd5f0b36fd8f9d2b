/*
 * Adapts a BoundarySource to the platform SegmentFinder. Each of the four boundary queries
 * forwards its index to the matching BoundarySource method and returns that result unchanged.
 */
package text;

import android.text.SegmentFinder;

import textlayout.BoundarySource;

public final class TextSegmentFinder extends SegmentFinder {
    public final BoundarySource boundaries;

    public TextSegmentFinder(BoundarySource boundarySource) {
        this.boundaries = boundarySource;
    }

    public final int nextEndBoundary(int i) {
        return this.boundaries.nextEnd(i);
    }

    public final int nextStartBoundary(int i) {
        return this.boundaries.nextStart(i);
    }

    public final int previousEndBoundary(int i) {
        return this.boundaries.previousEnd(i);
    }

    public final int previousStartBoundary(int i) {
        return this.boundaries.previousStart(i);
    }
}
