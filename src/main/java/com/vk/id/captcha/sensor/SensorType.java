package com.vk.id.captcha.sensor;

import enums.EnumUtils;

public enum SensorType {
    ACCELEROMETER,
    GYROSCOPE,
    MOTION;

    // Builds the entries view over the enum constants
    static {
        EnumUtils.entriesOf(values());
    }

    /**
     * Returns a separate copy, so changing it leaves the constants untouched.
     */
    public static SensorType[] copyValues() {
        return (SensorType[]) values().clone();
    }
}
