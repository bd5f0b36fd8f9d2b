/*
 * Function2 lambda that renders OrderDetailScreen when Compose invokes it with a Composer. It
 * forwards a view model, five callbacks, a FragmentManager, two strings and a boolean, all
 * captured at construction. The Integer second argument is unboxed and otherwise ignored.
 */
package orderdetail;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

public final class SettingsComposable implements kotlin.jvm.functions.Function2 {
    // Captured parameters provided when lambda is created.
    public final FragmentManager settings;
    public final String title;
    public final String description;
    public final boolean appearWhenReady;
    public final OrderDetailViewModel state;
    public final Function1 onEnable;
    public final Function1 onDisable;
    public final Function1 onChange;
    public final Function1 onFailure;
    public final Function1 onClose;

    /**
     * Fields are filled in the parameter order, and none of the references is checked for null
     * here.
     */
    public SettingsComposable(OrderDetailViewModel state,
                       Function1 onEnable,
                       Function1 onDisable,
                       Function1 onChange,
                       Function1 onFailure,
                       Function1 onClose,
                       FragmentManager settings,
                       String title,
                       String description,
                       boolean appearWhenReady,
                       int changed) {
        this.state = state;
        this.onEnable = onEnable;
        this.onDisable = onDisable;
        this.onChange = onChange;
        this.onFailure = onFailure;
        this.onClose = onClose;
        this.settings = settings;
        this.title = title;
        this.description = description;
        this.appearWhenReady = appearWhenReady;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        // Derived from the constant 1 alone, so every call hands OrderDetailScreen the same flag
        // value.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The ten captured values go out in the order the constructor received them, followed by
        // the composer and the flags.
        OrderDetailScreensKt.OrderDetailScreen(state, onEnable, onDisable, onChange, onFailure, onClose, settings, title, description, appearWhenReady, composer, flags);
        return kotlin.Unit.INSTANCE;
    }

}
