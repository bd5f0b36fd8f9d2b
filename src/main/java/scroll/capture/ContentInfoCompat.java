/*
 * One class stands in for three things, told apart by kind: a compose state value created from
 * false, a ContentInfo.Builder, and a wrapped ContentInfo. The builder setters and build only work
 * when content is a builder, and the getters and getContentInfo only work when it is a
 * ContentInfo; other kinds fail with ClassCastException. build turns a kind 1 object into a kind 2
 * one wrapped in ContentInfoWrapper. Separately, addScrollCaptureTargets searches a node tree for
 * scrollable candidates and reports at most one ScrollCaptureTarget to the callback.
 */
package scroll.capture;

import android.content.ClipData;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.ScrollCaptureTarget;

import arrays.VectorSort;

import clipinfo.ContentInfoBuilders;

import collection.CandidateVector;

import contentinfo.ContentInfoAccess;
import contentinfo.ContentInfoBuilder;
import contentinfo.ContentInfoWrapper;

import context.CoroutineContext;

import geometry.NodeCoordinates;

import graphics.ColorUtils;

import java.util.function.Consumer;

import app.coroutines.CoroutineFactory;

import kotlin.jvm.functions.Function1;

import layout.LayoutNode;

import ui.compose.ComposeUtils;

import nodes.FilterCollector;
import nodes.ScrollNodeScope;

import platform.TargetWindow;

import rounding.RectRounding;

import scopes.ContextScope;

import traversal.TreeTraversal;

import unit.IntBounds;

public final class ContentInfoCompat implements ContentInfoBuilder, ContentInfoAccess {

    // 0: state holder, 1: content info builder, 2: wrapped content info
    public final int kind;
    /**
     * The runtime type of this field depends on kind, which is why every accessor casts it.
     */
    public final Object content;

    public ContentInfoCompat() {
        this.kind = 0;
        Boolean bool = Boolean.FALSE;
        this.content = androidx.compose.runtime.d_2.h(bool);
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.content).getClip();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.content).getSource();
    }

    @Override
    public final ContentInfoWrapper build() {
        // Builds the platform ContentInfo and wraps it through the ContentInfo constructor, which
        // yields kind 2.
        return new ContentInfoWrapper(new ContentInfoCompat(((ContentInfo.Builder) this.content).build()));
    }

    @Override
    public final void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.content).setLinkUri(uri);
    }

    @Override
    public final void setFlags(int i2) {
        ((ContentInfo.Builder) this.content).setFlags(i2);
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.content).getFlags();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.content;
    }

    public void addScrollCaptureTargets(TargetWindow targetWindow, ScrollNodeScope scrollNode, CoroutineContext coroutineContext, Consumer callback) {
        // Candidates start in a vector with room for 16, and the traversal from the root node
        // appends each one it finds through add.
        CandidateVector candidateVector = new CandidateVector(new ScrollCaptureCandidate[16]);
        TreeTraversal.traverse(scrollNode.getRootNode(), 0, new AddFunction(1, candidateVector, CandidateVector.class, "add", "add(Ljava/lang/Object;)Z", 8, 0));
        Function1[] function1Arr = {Filters.PRIMARY_KEY, Filters.SECONDARY_KEY};
        FilterCollector filterCollector = new FilterCollector(function1Arr, 3);
        // Sorts only the filled range of the backing array, using the primary and secondary keys.
        VectorSort.sort(candidateVector.content, filterCollector, 0, candidateVector.size);
        int i2 = candidateVector.size;
        // the last candidate after sorting is the one that gets captured
        ScrollCaptureCandidate scrollCaptureCandidate = (ScrollCaptureCandidate) (i2 == 0 ? null : candidateVector.content[i2 - 1]);
        // With no candidate the callback is never called, so no target is reported.
        if (scrollCaptureCandidate == null) {
            return;
        }
        IntBounds viewportBounds = scrollCaptureCandidate.viewportBoundsInWindow;
        // The capture callback gets a fresh scope built from the given context, along with the
        // chosen node, its viewport, this object and the window.
        ContextScope coroutineScope = CoroutineFactory.create(coroutineContext);
        ScrollCaptureCallback scrollCaptureCallback = new ScrollCaptureCallback(scrollCaptureCandidate.node, viewportBounds, coroutineScope, this, targetWindow);
        LayoutNode layoutNode = scrollCaptureCandidate.coordinates;
        // The target rect comes from the candidate's layout node coordinates, resolved through its
        // root node and rounded to integer bounds.
        NodeCoordinates nodeCoords = ComposeUtils.getRootNode(layoutNode).coordinatesFor(layoutNode, true);
        // For example, a packed value of (10 << 32) | 20 gives the point (10, 20).
        long topLeft = viewportBounds.getTopLeft();
        Rect rect = ColorUtils.toRect(RectRounding.roundToBounds(nodeCoords));
        // the packed long holds x in the high and y in the low 32 bits
        Point point = new Point((int) (topLeft >> 32), (int) (topLeft & 4294967295L));
        ScrollCaptureTarget obj = new ScrollCaptureTarget(targetWindow, rect, point, scrollCaptureCallback);
        // The scroll bounds are the viewport bounds, while the target rect covers the node's own
        // rounded coordinates.
        obj.setScrollBounds(ColorUtils.toRect(viewportBounds));
        callback.accept(obj);
    }

    @Override
    public final void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.content).setExtras(bundle);
    }

    @Override
    public String toString() {
        // Only a wrapped ContentInfo gets a custom string; the other kinds use the default Object
        // form.
        switch (this.kind) {
            case 2:
                return "ContentInfoCompat{" + ((ContentInfo) this.content) + "}";
            default:
                return super.toString();
        }
    }

    public ContentInfoCompat(ContentInfo contentInfo) {
        this.kind = 2;
        // getClass acts as a null check, so a null ContentInfo throws NullPointerException here.
        contentInfo.getClass();
        this.content = contentInfo;
    }

    public ContentInfoCompat(ClipData clipData, int i2) {
        this.kind = 1;
        // Kind 1 holds a builder made by ContentInfoBuilders for the given clip and source.
        this.content = ContentInfoBuilders.newBuilder(clipData, i2);
    }
}
