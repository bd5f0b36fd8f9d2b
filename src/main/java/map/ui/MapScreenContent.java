/*
 * Composable body of a text-field-backed map screen. It skips when the changed flags let it, and
 * otherwise builds one modifier chain and lays out a box whose content is a MapScreenBody. The
 * chain holds padding from the field's height state, a line-height limiter, a selection gesture
 * modifier chosen by interaction mode, the caller's overlay, trailing, bottom and top modifiers,
 * and a bring-into-view registration. The gesture modifier gets a remembered callback over
 * mapState, the visually transformed text and one selection offset. That offset is picked by
 * comparing the current selection with the one kept in mapHost from the previous composition.
 */
package map.ui;

import layout.PaddingModifiers;

import app.core.ComposeContext;
import app.core.ComposeContextImpl;
import app.core.SlotMarkers;
import app.core.StateValue;

import app.actions.ActionLambda;
import app.address.form.StateCallback;
import app.compose.effects.LambdaFactory;
import app.coroutine.InteractionMode;
import app.dispatch3.SelectionController;
import app.format.RichText;
import app.format.TextRanges;
import app.format.TextStyleValue;
import app.graphics.GraphicsModifiers;

import bringintoview.BringIntoViewModifiers;
import bringintoview.BringIntoViewRequesterRegistry;

import density.ContextProvider;
import density.DpValue;

import functions.DefinitionFunction;
import kotlin.jvm.functions.Function0;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import ui.box.BoxLayout;
import ui.modifier.ModifierFactories;
import ui.modifier.ModifierStart;
import ui.modifier.UiModifier;
import ui.textinput.OffsetTranslator;
import ui.textinput.TextFieldValue;
import ui.textinput.TransformResult;
import ui.textinput.VisualFormat;

import kotlin.Unit;

public final class MapScreenContent implements DefinitionFunction {
    public final FieldState mapState;
    public final TextStyleValue layoutState;
    public final int zoomLevel;
    public final int selectedKey;
    public final FieldInteraction mapHost;
    public final TextFieldValue cameraState;
    public final VisualFormat mapSettings;
    public final UiModifier overlayModifier;
    public final UiModifier trailingModifier;
    public final UiModifier bottomModifier;
    public final UiModifier topModifier;
    public final BringIntoViewRequesterRegistry theme;
    public final SelectionController scope;
    public final boolean isEnabled;
    public final Function1 onMapAction;
    public final OffsetTranslator cameraPolicy;
    public final ContextProvider insets;

    public MapScreenContent(FieldState mapState, TextStyleValue layoutState, int zoomLevel, int selectedKey, FieldInteraction mapHost, TextFieldValue cameraState,
                            VisualFormat mapSettings, UiModifier overlayModifier, UiModifier trailingModifier, UiModifier bottomModifier, UiModifier topModifier, BringIntoViewRequesterRegistry theme,
                            SelectionController scope, boolean isEnabled, Function1 onMapAction, OffsetTranslator cameraPolicy, ContextProvider insets) {
        this.mapState = mapState;
        this.layoutState = layoutState;
        this.zoomLevel = zoomLevel;
        this.selectedKey = selectedKey;
        this.mapHost = mapHost;
        this.cameraState = cameraState;
        this.mapSettings = mapSettings;
        this.overlayModifier = overlayModifier;
        this.trailingModifier = trailingModifier;
        this.bottomModifier = bottomModifier;
        this.topModifier = topModifier;
        this.theme = theme;
        this.scope = scope;
        this.isEnabled = isEnabled;
        this.onMapAction = onMapAction;
        this.cameraPolicy = cameraPolicy;
        this.insets = insets;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        TextFieldValue cameraState = this.cameraState;
        long selection = cameraState.selection;
        ComposeContext context = (ComposeContext) obj;
        int changedFlags = (Integer) obj2;
        ComposeContextImpl composer = (ComposeContextImpl) context;
        // The body runs unless the low two changed-flag bits equal 2 and the composer allows
        // skipping; in that case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            FieldState mapState = this.mapState;
            // Reads the dp value of mapState's height state, which feeds the padding modifier
            // built next.
            float minHeight = ((DpValue) ((StateValue) mapState.heightState).getValue()).value;
            int selectedKey = this.selectedKey;
            TextStyleValue layoutState = this.layoutState;
            UiModifier fillMaxHeight = ModifierFactories.compose(PaddingModifiers.padding(ModifierStart.EMPTY, minHeight, 0.0f, 2),
                    new LineHeightLimiter(this.zoomLevel, selectedKey, layoutState));
            boolean stateChanged = composer.changed(mapState);
            Object remembered = composer.rememberedValue();
            // Creates a new StateCallback only when mapState has changed or the slot is empty;
            // otherwise the same instance is reused across recompositions.
            if (stateChanged || remembered == SlotMarkers.EMPTY) {
                remembered = new StateCallback(mapState, 6);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            FieldInteraction mapHost = this.mapHost;
            InteractionMode mode = (InteractionMode) ((StateValue) mapHost.modeState).getValue();
            int stable = TextRanges.stable;
            // Selection ranges are packed as start in the high and end in the low 32 bits.
            int offset = (int) (selection >> 32);
            long previousSelection = mapHost.previousSelection;
            // Picks whichever end of the selection moved since the previous composition. For
            // example, a previous selection (3, 7) and a current (5, 7) give 5, and a current (3,
            // 9) gives 9. When neither end moved, the offset is the selection's minimum offset.
            if (offset == (int) (previousSelection >> 32)) {
                offset = (int) (selection & 4294967295L);
                if (offset == (int) (previousSelection & 4294967295L)) {
                    offset = TextRanges.minOffset(selection);
                }
            }
            // Stores the current selection on the shared mapHost so the next composition compares
            // against it; this write happens during composition.
            mapHost.previousSelection = selection;
            RichText text = cameraState.annotatedString;
            // The visual format turns the annotated text into its displayed form, which the
            // gesture modifier receives along with the offset.
            TransformResult transformed = SessionController.transform(this.mapSettings, text);
            int ordinal = mode.ordinal();
            UiModifier mapTouchGestures;
            // Ordinal 0 selects pointer-based selection and 1 selects touch-based selection; any
            // other mode throws.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                mapTouchGestures = new TouchSelectionModifier(mapHost, offset, transformed, function0);
            } else {
                mapTouchGestures = new PointerSelectionModifier(mapHost, offset, transformed, function0);
            }
            // Order matters for modifiers: the padding and limiter come first, then gestures,
            // overlay, trailing, an ActionLambda over layoutState, bottom and top, and
            // bring-into-view wraps the whole chain.
            BoxLayout.layout(BringIntoViewModifiers.attach(ModifierFactories.compose(GraphicsModifiers.wrap(fillMaxHeight).then(mapTouchGestures).then(this.overlayModifier).then(this.trailingModifier),
                            new ActionLambda(layoutState, 4)).then(this.bottomModifier).then(this.topModifier), this.theme),
                    LambdaFactory.create(1412697320, new MapScreenBody(this.scope, mapState, this.isEnabled, this.onMapAction, cameraState, this.cameraPolicy, this.insets, selectedKey), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
