/*
 * Iterator over exactly one element that is read-only. It returns the stored value for kinds 0 and
 * 1, and for any other kind it unwraps the value held in a ValueBox.
 */
package seq;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;
import values.ValueBox;

public final class ValueIterator implements Iterator, KMappedMarker {
  public final int kind;
  public final Object value;
  /**
   * True until next has returned the single element, and hasNext reports this flag for every kind.
   */
  public boolean pending;

  public ValueIterator(Object value, int kind) {
    this.kind = kind;
    this.value = value;
    this.pending = true;
  }

  @Override
  public final boolean hasNext() {
    switch (this.kind) {
      case 0:
        return this.pending;
      case 1:
        return this.pending;
      default:
        return this.pending;
    }
  }

  @Override
  public final Object next() {
    switch (this.kind) {
      case 0:
        // A second call to next finds pending false and throws NoSuchElementException, so at most
        // one element is ever produced.
        if (!this.pending) {
          throw new NoSuchElementException();
        }
        this.pending = false;
        return this.value;
      case 1:
        if (!this.pending) {
          throw new NoSuchElementException();
        }
        this.pending = false;
        return this.value;
      default:
        if (!this.pending) {
          throw new NoSuchElementException();
        }
        this.pending = false;
        // For other kinds, value must be a ValueBox, and its inner value is the element returned.
        return ((ValueBox) this.value).value;
    }
  }

  @Override
  public final void remove() {
    // Removal throws UnsupportedOperationException for every kind, though the message text differs
    // for kind 1.
    switch (this.kind) {
      case 0:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 1:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
  }
}
