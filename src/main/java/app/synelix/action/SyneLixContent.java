/*
 * Two composable lambdas share one class. Id 0 wraps an id 1 copy of itself in
 * ComposeCore.ScrollContent and passes it to ThemeContent. Id 1 renders the error content with a
 * back callback and a reload callback. Both branches honour the composer's skip check, so nothing
 * is emitted when shouldSkip returns false.
 */
package app.synelix.action;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import location.util.CommonUtils2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.ComposeCore;

import ru.lanlalix.features.order.tiles.push.SyneLixActionFragment;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerScope;
import runtime.EmptyMarker;

import theme.ThemeContent;

public final class SyneLixContent implements Function2 {

    // 0 wraps the content in the theme, anything else renders the tile content
    public final int id;

    public final SyneLixSource source;

    public final SyneLixActionFragment fragment;

    public SyneLixContent(SyneLixSource syneLixSource, SyneLixActionFragment syneLixActionFragment, int i2) {
        this.id = i2;
        this.source = syneLixSource;
        this.fragment = syneLixActionFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.id;
        Unit unit = Unit.INSTANCE;
        SyneLixActionFragment syneLixActionFragment = this.fragment;
        boolean z = false;
        ComposerScope composerScope = (ComposerScope) obj;
        // Both branches unbox the flags once and feed the low two bits to the skip test; for
        // example, 2 gives false and 3 gives true.
        int intValue = (Integer) obj2;
        switch (i2) {
            case 0: {
                KProperty[] attributes = SyneLixActionFragment.attributes;
                boolean z2 = (intValue & 3) != 2 ? true : z;
                Composer composer = (Composer) composerScope;
                if (composer.shouldSkip(intValue & 1, z2)) {
                    // The inner lambda carries the same source and fragment, so the themed content
                    // ends up rendering the id 1 branch.
                    ThemeContent.content(ComposeCore.ScrollContent(66429, new SyneLixContent(this.source, syneLixActionFragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                KProperty[] attributes2 = SyneLixActionFragment.attributes;
                Composer composer = (Composer) composerScope;
                if (composer.shouldSkip(intValue & 1, (intValue & 3) != 2)) {
                    // Each callback is rebuilt on first composition or when the composer reports a
                    // changed fragment, otherwise the stored one is reused; action 0 navigates up
                    // and action 1 fetches the promo.
                    boolean zChanged = composer.changed(syneLixActionFragment);
                    Object objRememberedValue = composer.rememberedValue();
                    EmptyMarker emptyMarker = ComposerEmpty.INSTANCE;
                    if (zChanged || objRememberedValue == emptyMarker) {
                        objRememberedValue = new SyneLixAction(syneLixActionFragment, 0);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    boolean zChanged2 = composer.changed(syneLixActionFragment);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == emptyMarker) {
                        objRememberedValue2 = new SyneLixAction(syneLixActionFragment, 1);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    // ErrorContent receives the navigate-up action first and the reload action
                    // second, with no modifier and flags 0.
                    CommonUtils2.ErrorContent(this.source, function0, (Function0) objRememberedValue2, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
