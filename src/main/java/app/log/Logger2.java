/*
 * Logging interface whose four methods each take a tag and a message.
 */
package app.log;

public interface Logger2 {

    void d(String tag, String message);

    void e(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

}
