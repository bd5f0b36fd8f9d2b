/*
 * Shared sequence with no elements. Slicing it by any count returns the same EMPTY instance.
 */
package seq;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

public final class EmptySequence implements Sequence, SliceableSequence {

  public static final EmptySequence EMPTY = new EmptySequence();

  @Override
  public final Iterator iterator() {
    return EmptyIterator.INSTANCE;
  }

  @Override
  public final Sequence take() {
    return EMPTY;
  }

  @Override
  public final Sequence drop(int n) {
    return EMPTY;
  }

}
