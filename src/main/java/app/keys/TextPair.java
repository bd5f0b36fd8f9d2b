/*
 * A NavigationKey carrying two immutable strings, first and second, in constructor order.
 */
package app.keys;

import navigation.NavigationKey;

public final class TextPair extends NavigationKey {
    public final String first;
    public final String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
