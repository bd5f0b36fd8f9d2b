/*
 * Minimal contract whose implementations only supply an iterator over elements.
 */
package seq;

import java.util.Iterator;

public interface Sequence {

  Iterator iterator();
}
