/*
 * Function0 run by SettingsViewModel whose kind picks the job. Kind 0 reads each FeatureKey's
 * boolean from the remote config store and puts it into the ResourceProvider's values under a
 * StatusKind, then logs "All features saved". Any other kind calls checkVersion. Both paths return
 * Unit.
 */
package app.rx;

import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.features.FeatureKey;
import app.features.ResourceProvider;
import timber.log.Timber;
import app.model.StatusKind;

public final class SaveFeaturesTask implements Function0 {
    public final int kind;
    public final SettingsViewModel viewModel;

    public SaveFeaturesTask(SettingsViewModel settingsViewModel, int i) {
        this.kind = i;
        this.viewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        StatusKind statusKind;
        switch (this.kind) {
            case 0:
                ResourceProvider features = this.viewModel.features;
                FeatureKey[] keys = FeatureKey.values();
                // One pass per FeatureKey; an ordinal of 3 or more throws
                // NoWhenBranchMatchedException at the mapping below, after the earlier keys have
                // already been put.
                for (FeatureKey featureKey : keys) {
                    jg.a_2 api = features.api;
                    String key = featureKey.key;
                    kg.i_2 configStore = api.g;
                    Pattern truePattern = kg.i_2.e;
                    Pattern falsePattern = kg.i_2.f;
                    kg.d_2 snapshot = configStore.c;
                    // Read the activated value first, then fall back to the defaults
                    String activeValue = kg.i_2.b(snapshot, key);
                    // Resolution order: an active value matching the true pattern gives true, and
                    // one matching the false pattern gives false; otherwise the default value is
                    // checked against the same patterns. No match or no default gives false after
                    // kg.i_2.c is called with the key and "Boolean". Example: active "maybe" with
                    // default "true" gives true; active null with no default gives false.
                    if (activeValue == null || !truePattern.matcher(activeValue).matches()) {
                        if (activeValue != null && falsePattern.matcher(activeValue).matches()) {
                            // configStore.a is called with the key and snapshot.c() only when the
                            // active value decides the result, never on the default-value paths.
                            configStore.a(key, snapshot.c());
                            z = false;
                        } else {
                            String defaultValue = kg.i_2.b(configStore.d, key);
                            if (defaultValue != null) {
                                if (truePattern.matcher(defaultValue).matches()) {
                                    z = true;
                                } else {
                                    if (!falsePattern.matcher(defaultValue).matches()) {
                                        kg.i_2.c(key, "Boolean");
                                    }
                                    z = false;
                                }
                            } else {
                                kg.i_2.c(key, "Boolean");
                                z = false;
                            }
                        }
                    } else {
                        configStore.a(key, snapshot.c());
                        z = true;
                    }
                    // Ordinals 0, 1 and 2 map to OPTION_ONE, OPTION_TWO and OPTION_THREE.
                    int ordinal = featureKey.ordinal();
                    if (ordinal == 0) {
                        statusKind = StatusKind.OPTION_ONE;
                    } else if (ordinal != 1) {
                        if (ordinal == 2) {
                            statusKind = StatusKind.OPTION_THREE;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        statusKind = StatusKind.OPTION_TWO;
                    }
                    features.values.put(statusKind, z);
                }
                Timber.d("All features saved");
                break;
            // Every kind other than 0, including the kind 1 the view model schedules, runs
            // checkVersion.
            default:
                this.viewModel.checkVersion();
                break;
        }
        return Unit.INSTANCE;
    }
}
