package com.vk.id.captcha.sensor;

import kotlin.enums.EnumEntriesKt;

public enum SensorType {
    ACCELEROMETER,
    GYROSCOPE,
    MOTION;

    // Builds the entries view over the enum constants
    static {
        EnumEntriesKt.enumEntries(values());
    }

    /**
     * Returns a separate copy, so changing it leaves the constants untouched.
     */
    public static SensorType[] copyValues() {
        return (SensorType[]) values().clone();
    }
}
