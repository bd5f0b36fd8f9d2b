package app.io;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutSocketCloser extends timeout.TimeoutWatcher {
    public final Socket socket;

    public TimeoutSocketCloser(Socket socket) {
        this.socket = socket;
    }

    /**
     * A null argument gives a SocketTimeoutException with message "timeout" and no cause.
     */
    public final IOException toTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override // timeout.TimeoutWatcher
    public final void onTimeout() {
        Socket socket = this.socket;
        // Closing the socket makes threads blocked on its I/O fail; close errors are only logged.
        try {
            socket.close();
        } catch (Exception e) {
            SocketErrors.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            if (!SocketErrors.isIgnorable(e)) {
                throw e;
            }
            SocketErrors.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }
}
