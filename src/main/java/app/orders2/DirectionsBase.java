/*
 * Abstract Provider supertype, with no members of its own, that NoArgsAction and ParamsAction
 * extend.
 */
package app.orders2;

import ui.text.Provider;

public abstract class DirectionsBase implements Provider {
}
