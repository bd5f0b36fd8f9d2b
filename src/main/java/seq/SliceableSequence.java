/*
 * Sequence that can also produce sliced sequences through drop and take.
 */
package seq;

public interface SliceableSequence extends Sequence {
  Sequence drop(int n);

  Sequence take();
}
