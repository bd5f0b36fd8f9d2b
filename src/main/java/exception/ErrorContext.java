/*
 * Collects context objects for an error and formats them under a message.
 */
package exception;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class ErrorContext implements Serializable {

  public final ArrayList contexts = new ArrayList();

  public final String format(String message) {
    StringBuilder builder = new StringBuilder(256);
    if (message != null) {
      builder.append(message);
    }
    ArrayList contexts = this.contexts;
    if (!contexts.isEmpty()) {
      if (builder.length() > 0) {
        builder.append('\n');
      }
      builder.append("Exception Context:\n");
      Iterator iterator = contexts.iterator();
      int index = 0;
      while (iterator.hasNext()) {
        Object next = iterator.next();
        // Entries are numbered from 1. The message "fail" with contexts a and b gives "fail", a
        // newline, "Exception Context:", then tab-indented "[1:a]" and "[2:b]" lines and a dashed
        // closing line. A null message omits the leading text and newline, and with no contexts
        // only the message is returned, or "" if it is null.
        builder.append("\t[").append(++index).append(':').append(next).append("]\n");
      }
      builder.append("---------------------------------");
    }
    return builder.toString();
  }
}
