/*
 * A no-argument supplier for the working hours fragment. Variant 0 returns the fragment's
 * arguments bundle, and any other variant returns the fragment itself.
 */
package features.workinghours;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.lanlalix.features.departments.workinghours.WorkingHoursFragment;

public final class WorkingHoursArgumentsSupplier implements Function0 {
    public final int variant;
    public final WorkingHoursFragment fragment;

    public WorkingHoursArgumentsSupplier(WorkingHoursFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    WorkingHoursFragment workingHoursFragment = this.fragment;
                    Bundle arguments = workingHoursFragment.getArguments();
                    // Missing arguments fail fast with an IllegalStateException that names the
                    // fragment, so callers never receive null from this branch.
                    if (arguments != null) {
                        return arguments;
                    }
                    throw new IllegalStateException("Fragment " + workingHoursFragment + " has null arguments");
                }
            default:
                // Every variant other than 0 hands back the fragment instance captured at
                // construction.
                return this.fragment;
        }
    }
}
