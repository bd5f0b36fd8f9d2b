package app.di2;

import android.content.SharedPreferences;

import kotlin.NoWhenBranchMatchedException;

import app.environment.ServerEnvironment;

public final class EnvironmentStore {
    public final SharedPreferences preferences;

    public EnvironmentStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A null or empty path gives an empty string instead of the bare base URL.
     */
    public final String buildUrl(String str) {
        return (str == null || str.length() == 0) ? "" : getBaseUrl() + str;
    }

    /**
     * Returns only the host for the stored environment, or for a server on this machine. It
     * defaults to prod when nothing is stored.
     */
    public final String getBaseUrl() {
        String string = this.preferences.getString("base_url_key", "https://backend-prod.example/api/");
        if (string == null) {
            string = "https://backend-prod.example/api/";
        }
        ServerEnvironment environment;
        if (string.equals("https://backend-stage.example/api/")) {
            environment = ServerEnvironment.STAGE;
        } else if (string.equals("https://backend-prod.example/api/")) {
            environment = ServerEnvironment.PROD;
        } else if (string.equals("https://backend-rc.example/api/")) {
            environment = ServerEnvironment.RC;
        } else if (string.startsWith("http://127.0.0.1:") || string.startsWith("http://localhost:")) {
            // A server on this machine (the backend stand-in) is no environment: its host is the
            // stored URL's scheme, address and port.
            return string.substring(0, string.indexOf('/', "http://".length()));
        } else {
            // An unrecognised stored URL throws instead of falling back to prod.
            throw new IllegalStateException("Unknown environment");
        }
        // the host is chosen by the environment's position in its enum
        int ordinal = environment.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                return "https://backend-prod.example";
            }
            return "https://backend-rc.example";
        }
        return "https://backend-stage.example";
    }
}
