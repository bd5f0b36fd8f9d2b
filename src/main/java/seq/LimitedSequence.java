/*
 * Sequence view capped at 50 elements of its source. Iteration is delegated to
 * LimitedSequenceIterator.
 */
package seq;

import java.util.Iterator;

public final class LimitedSequence implements Sequence, SliceableSequence {

  public final Sequence source;

  public LimitedSequence(Sequence sequence) {
    this.source = sequence;
  }

  @Override
  public final Sequence drop(final int n) {
    // Dropping 50 or more leaves nothing within the cap, so EMPTY is returned. Smaller counts pass
    // the count and the cap of 50 to SubSequence.
    if (n >= 50) {
      return EmptySequence.EMPTY;
    }
    return new SubSequence(this.source, n, 50);
  }

  @Override
  public final Iterator iterator() {
    return new LimitedSequenceIterator(this);
  }

  @Override
  public final Sequence take() {
    return this;
  }
}
