/*
 * Declares a stateless xc2 implementation that has no members of its own.
 */
package app.dispatch2;

import yads.xc2;

public final class EmptyMarker implements xc2 {}
