/*
 * Lookups of the next or previous start or end boundary around a text index.
 */
package text;

public interface TextBoundaryProvider {
    int nextEndBoundary(int index);

    int nextStartBoundary(int index);

    int previousEndBoundary(int index);

    int previousStartBoundary(int index);
}
