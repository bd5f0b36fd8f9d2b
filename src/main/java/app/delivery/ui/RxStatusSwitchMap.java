/*
 * Builds a table once, at class load, that gives each OrderStatus position a small case number for
 * switch statements over OrderStatus to look up.
 */
package app.delivery.ui;

import orderstatus.OrderStatus;

import statuslookup.OrderStatusCompanion;

public abstract class RxStatusSwitchMap {
    public static final int[] $SwitchMap$orderstatus$OrderStatus;

    // Maps status ordinals to switch case labels
    static {
        // Needs at least five statuses. A write past the end throws
        // ArrayIndexOutOfBoundsException, which these catches do not take. Slots never written
        // stay 0.
        int[] map = new int[OrderStatus.values().length];
        try {
            OrderStatusCompanion companion = OrderStatus.Companion;
            map[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OrderStatusCompanion companion = OrderStatus.Companion;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OrderStatusCompanion companion = OrderStatus.Companion;
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            OrderStatusCompanion companion = OrderStatus.Companion;
            map[2] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$orderstatus$OrderStatus = map;
    }
}
