/*
 * Binds the swipeable order card row layout. inflate builds the view tree from the layout resource
 * and always passes it to bind. bind looks up each required child by ID in a fixed order and, once
 * all are found, packs them into one holder whose public final fields give callers typed access.
 * The first ID not found stops the lookup and raises a NullPointerException naming that ID's
 * resource. getRoot returns the outer FrameLayout, which bind takes to be rootView itself, not a
 * looked-up child.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.AnimatedProgressLineView;
import ru.lanlalix.ui.components.swipe.SimpleSwipeMenuLayout;

/**
 * View binding for {@code res/layout/item_order_card_swipeable.xml}.
 */
public final class ItemOrderCardSwipeableBinding implements ViewBinding {
    /**
     * Outermost view of the row: rootView cast to FrameLayout, and the value getRoot hands back.
     */
    public final FrameLayout root;

    /**
     * Typed as plain View, so any widget type under the cardSpacer ID binds without a cast.
     */
    public final View cardSpacer;

    public final CheckBox archiveCheckBox;

    public final ImageView deliveryTypeIcon;

    public final ImageView orderDirectionIcon;

    public final ImageView orderRatingIcon;

    public final ImageView returnOrderIcon;

    public final ImageView rubSignIcon;

    public final ConstraintLayout orderCardBg;

    /**
     * Kept as SimpleSwipeMenuLayout rather than a framework type, so callers can use that
     * component's own methods without casting.
     */
    public final SimpleSwipeMenuLayout ordersSwipeContainer;

    public final TextView addressText;

    public final TextView dateText;

    public final TextView fromText;

    public final TextView orderIdText;

    public final TextView outerTrackText;

    public final TextView statusNameText;

    public final TextView trackSecondaryText;

    public final FrameLayout confirmDateContainer;

    public final CardView orderCard;

    public final FrameLayout orderRatingContainer;

    public final LinearLayout progressContainer;

    /**
     * Kept as the project's AnimatedProgressLineView, so its own methods are reachable directly;
     * the layout must use that exact class or a subclass under vProgressLine.
     */
    public final AnimatedProgressLineView progressLine;

    public final FrameLayout returnOrderContainer;

    public final FrameLayout rubSignContainer;

    /**
     * Stores the given views as they are, with no null checks. Only bind guarantees that each one
     * was found, so code that calls this constructor directly must keep that rule itself.
     */
    public ItemOrderCardSwipeableBinding(FrameLayout root, View cardSpacer, CheckBox archiveCheckBox,
                                          ImageView deliveryTypeIcon, ImageView orderDirectionIcon,
                                          ImageView orderRatingIcon, ImageView returnOrderIcon,
                                          ImageView rubSignIcon, ConstraintLayout orderCardBg,
                                          SimpleSwipeMenuLayout ordersSwipeContainer, TextView addressText,
                                          TextView dateText, TextView fromText, TextView orderIdText,
                                          TextView outerTrackText, TextView statusNameText,
                                          TextView trackSecondaryText, FrameLayout confirmDateContainer,
                                          CardView orderCard, FrameLayout orderRatingContainer,
                                          LinearLayout progressContainer, AnimatedProgressLineView progressLine,
                                          FrameLayout returnOrderContainer, FrameLayout rubSignContainer) {
        this.root = root;
        this.cardSpacer = cardSpacer;
        this.archiveCheckBox = archiveCheckBox;
        this.deliveryTypeIcon = deliveryTypeIcon;
        this.orderDirectionIcon = orderDirectionIcon;
        this.orderRatingIcon = orderRatingIcon;
        this.returnOrderIcon = returnOrderIcon;
        this.rubSignIcon = rubSignIcon;
        this.orderCardBg = orderCardBg;
        this.ordersSwipeContainer = ordersSwipeContainer;
        this.addressText = addressText;
        this.dateText = dateText;
        this.fromText = fromText;
        this.orderIdText = orderIdText;
        this.outerTrackText = outerTrackText;
        this.statusNameText = statusNameText;
        this.trackSecondaryText = trackSecondaryText;
        this.confirmDateContainer = confirmDateContainer;
        this.orderCard = orderCard;
        this.orderRatingContainer = orderRatingContainer;
        this.progressContainer = progressContainer;
        this.progressLine = progressLine;
        this.returnOrderContainer = returnOrderContainer;
        this.rubSignContainer = rubSignContainer;
    }

    /**
     * Satisfies ViewBinding so generic code can reach the row's top view; it is the same object
     * held in root.
     */
    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Detached inflate: with no parent, the inflater has no container to build layout params for
     * the root from, and nothing is attached.
     */
    public static ItemOrderCardSwipeableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced
     * to add the view.
     */
    public static ItemOrderCardSwipeableBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root from the parent's type while leaving the view unattached. Any attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.item_order_card_swipeable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws even though the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, or the cast in the final constructor call throws
     * ClassCastException, and only after every lookup has passed.
     */
    public static ItemOrderCardSwipeableBinding bind(View rootView) {
        // id always holds the ID being tried, so after a break it names exactly the view that was
        // missing.
        int id;
        // Any break out of this labeled block skips the return and falls through to the error path
        // below. The block is left normally only through the return at its end.
        missingId: {
            id = R.id.cardSpacer;
            View cardSpacer = ViewBindings.findChildViewById(rootView, id);
            if (cardSpacer == null) {
                break missingId;
            }

            // Field names differ from layout IDs in places, for example cbOrderCardArchive is kept
            // as archiveCheckBox, so match against the layout file by ID, not by field name.
            id = R.id.cbOrderCardArchive;
            CheckBox archiveCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (archiveCheckBox == null) {
                break missingId;
            }

            // Each check here is required: removing this ID from the layout makes every bind of
            // this row throw.
            id = R.id.divider;
            LinearLayout divider = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.icDeliveryTypeIcon;
            ImageView deliveryTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deliveryTypeIcon == null) {
                break missingId;
            }

            id = R.id.ivConfirmDateIcon;
            ImageView ivConfirmDateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivConfirmDateIcon == null) {
                break missingId;
            }

            id = R.id.ivIconOrderDirection;
            ImageView orderDirectionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (orderDirectionIcon == null) {
                break missingId;
            }

            id = R.id.ivOrderRatingIcon;
            ImageView orderRatingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (orderRatingIcon == null) {
                break missingId;
            }

            id = R.id.ivReturnOrderIcon;
            ImageView returnOrderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (returnOrderIcon == null) {
                break missingId;
            }

            id = R.id.ivRubSignIcon;
            ImageView rubSignIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rubSignIcon == null) {
                break missingId;
            }

            id = R.id.orderCardBg;
            ConstraintLayout orderCardBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (orderCardBg == null) {
                break missingId;
            }

            id = R.id.ordersSwipeAction;
            FrameLayout ordersSwipeAction = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (ordersSwipeAction == null) {
                break missingId;
            }

            id = R.id.ordersSwipeContainer;
            SimpleSwipeMenuLayout ordersSwipeContainer = (SimpleSwipeMenuLayout) ViewBindings.findChildViewById(rootView, id);
            if (ordersSwipeContainer == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tvFrom;
            TextView fromText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fromText == null) {
                break missingId;
            }

            id = R.id.tvOrderId;
            TextView orderIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderIdText == null) {
                break missingId;
            }

            id = R.id.tvOuterTrack;
            TextView outerTrackText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (outerTrackText == null) {
                break missingId;
            }

            id = R.id.tvStatusName;
            TextView statusNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusNameText == null) {
                break missingId;
            }

            id = R.id.tvTrackSecondary;
            TextView trackSecondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (trackSecondaryText == null) {
                break missingId;
            }

            id = R.id.vConfirmDateContainer;
            FrameLayout confirmDateContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (confirmDateContainer == null) {
                break missingId;
            }

            id = R.id.vOrderCard;
            CardView orderCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (orderCard == null) {
                break missingId;
            }

            id = R.id.vOrderRatingContainer;
            FrameLayout orderRatingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (orderRatingContainer == null) {
                break missingId;
            }

            id = R.id.vProgressContainer;
            LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.vProgressLine;
            AnimatedProgressLineView progressLine = (AnimatedProgressLineView) ViewBindings.findChildViewById(rootView, id);
            if (progressLine == null) {
                break missingId;
            }

            id = R.id.vReturnOrderContainer;
            FrameLayout returnOrderContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (returnOrderContainer == null) {
                break missingId;
            }

            id = R.id.vRubSignContainer;
            FrameLayout rubSignContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rubSignContainer == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null. The argument order must match the
            // constructor's parameter order: many neighbours share a type, such as the seven
            // TextViews, so a swap would still compile.
            return new ItemOrderCardSwipeableBinding((FrameLayout) rootView, cardSpacer, archiveCheckBox,
                    deliveryTypeIcon, orderDirectionIcon, orderRatingIcon, returnOrderIcon,
                    rubSignIcon, orderCardBg, ordersSwipeContainer, addressText, dateText, fromText,
                    orderIdText, outerTrackText, statusNameText, trackSecondaryText, confirmDateContainer,
                    orderCard, orderRatingContainer, progressContainer, progressLine, returnOrderContainer,
                    rubSignContainer);
        }
        // Worked example: if tvDate is absent, every earlier check passed, id equals R.id.tvDate,
        // and getResourceName returns its full name in the form package:id/tvDate, which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here gives a runtime error naming the view at bind time, rather than a null
        // field that would fail later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
