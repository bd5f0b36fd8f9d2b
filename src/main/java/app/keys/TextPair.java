package app.keys;

import screenkeys.AbstractKey;

public final class TextPair extends AbstractKey {
    public final String first;
    public final String second;

    /**
     * Key holding two strings, stored as given, nulls included.
     */
    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
