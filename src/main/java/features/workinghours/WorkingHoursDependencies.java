package features.workinghours;

import app.presentation.BaseViewModel;

import ui.text.TextProvider;

/**
 * Each instance builds its own new TextProvider for the base view model.
 */
public final class WorkingHoursDependencies extends BaseViewModel {
    public WorkingHoursDependencies() {
        super(new TextProvider());
    }
}
