/*
 * Holds one shared CounterBox, built with 1, whose count starts as a new AtomicInteger at zero.
 */
package app.util.counter;

import counters.CounterBox;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CounterHolder {

    static {
        CounterBox holder = new CounterBox(1);
        holder.count = new AtomicInteger(0);
        counter = holder;
    }

    public static final CounterBox counter;
}
