/*
 * Single-method contract that turns a Flow into a descriptors Observable.
 */
package transform;

import descriptors.Observable;

import flows.Flow;

public interface Transformer {
    Observable transform(Flow flow);
}
