/*
 * A SourceInfo that also exposes a label string through getLabel.
 */
package members;

import elements.SourceInfo;

public interface LabeledSource extends SourceInfo {
    String getLabel();
}
