/*
 * Holds a shared default Config built once at class load, and a mutable config slot that stays
 * null until assigned.
 */
package coroutines;

import config.Config;

public abstract class CoroutineDefaults {
    public static final Config defaultConfig = new Config(null, null, null, 10);
    public static Config config;
}
