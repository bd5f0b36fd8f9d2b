package features.workinghours;

import app.presentation.BaseViewModel;

/**
 * The working hours screen's view model: the hours come with the screen's arguments, so it holds
 * no state of its own.
 */
public final class WorkingHoursDependencies extends BaseViewModel {
    public WorkingHoursDependencies() {
        super(null);
    }
}
