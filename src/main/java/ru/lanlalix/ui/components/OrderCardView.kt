/*
 * Shows one order as a card in a list and keeps it correct when the view is reused for another
 * order. bind stores the card and its callbacks, then fills texts, sizes and icons and decides
 * whether to replay the delivery progress from zero. The payment and return icons come from the
 * card itself, or, for request-detail statuses, from StatusCache in a main-scope coroutine. A
 * lazily built fade turns a closed card's background from red dim to grey after its progress
 * plays. The click, long-click and checkbox listeners read cardModel, so they act on the card
 * bound last.
 */
package ru.lanlalix.ui.components

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.animation.addListener
import app.ui.widgets.CancelOnEndListener
import app.ui.widgets.OrderItemCallbacks
import views.colorizeSubstring
import views.resolve as getColorRes
import extensions.hide
import androidx.core.view.postDelayed
import extensions.resolveThemeAttr
import extensions.setTextOrHide
import extensions.setVisibleIf
import extensions.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import orders.OrderCard
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import payment.PaymentStatus
import ru.lanlalix.databinding.ItemOrderCardSwipeableBinding
import ru.lanlalix.domain.entity.order.rate.CourierRatingStatus
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatus
import ru.lanlalix.recipient.R
import app.status.StatusCache
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.lanlalix.domain.entity.order.OrderType

/**
 * Takes the (Context, AttributeSet) pair that layout inflation passes to views declared in XML.
 */
class OrderCardView(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(
    context,
    attributeSet,
), KoinComponent {

    /**
     * Resolved through Koin on first use, which is the first request-detail status load.
     */
    private val statusLoader: StatusCache by inject()
    private val smallPadding = context.resources.getDimensionPixelSize(R.dimen.small_padding)
    /**
     * Root height is tallCardHeight when the card has an outer track, and shortCardHeight
     * otherwise.
     */
    private val shortCardHeight = context.resources.getDimensionPixelSize(R.dimen.order_card_short)
    private val tallCardHeight = context.resources.getDimensionPixelSize(R.dimen.order_card_tall)
    /**
     * Binds to the children that init inflates, so it is only usable once the layout has been
     * inflated.
     */
    private val binding: ItemOrderCardSwipeableBinding by viewBinding(ItemOrderCardSwipeableBinding::bind)
    private var orderCardListener: OrderItemCallbacks? = null
    private var cardModel: OrderCard? = null
    /** The loads of the bound card's payment and return statuses; a rebind cancels them. */
    private var paymentStatusJob: Job? = null
    private var returnStatusJob: Job? = null
    /**
     * Built on first access, and reused across binds.
     */
    private val cardColorAnimator: ObjectAnimator? by lazy { createCardColorAnimator() }

    /**
     * The Boolean from disableClick tells the system whether the long click was consumed.
     */
    private val longClickListener: OnLongClickListener =
        OnLongClickListener {
            disableClick()
        }

    private val clickListener: OnClickListener =
        OnClickListener {
            handleCardClick()
        }

    /**
     * In action mode a tap toggles selection by passing the inverted checkbox state straight to
     * checkedChangeListener, without changing the checkbox widget. Outside action mode the card
     * goes to onItemRemoved. Nothing happens before the first bind.
     */
    private fun handleCardClick() {
        val card = cardModel ?: return
        with(binding) {
            when {
                card.inActionMode -> {
                    checkedChangeListener.onCheckedChanged(
                        archiveCheckBox,
                        !archiveCheckBox.isChecked,
                    )
                }
                else -> {
                    orderCardListener?.onItemRemoved(card)
                }
            }
        }
    }

    /**
     * Reports every checkbox change for the bound card. bind detaches it while setting the initial
     * state.
     */
    private val checkedChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, checked: Boolean ->
            val card = cardModel ?: return@OnCheckedChangeListener
            orderCardListener?.onItemToggled(card, checked)
        }

    init {
        // Adds the layout's views as children of this FrameLayout; the binding and every setup
        // method depend on them.
        View.inflate(context, R.layout.item_order_card_swipeable, this)
    }

    private fun setupCardText(orderCardModel: OrderCard) =
        with(orderCardModel) {
            val closed = this.isClosed
            val statusName = this.statusName
            val track = this.track
            val recipientName = this.name
            val trackRu = this.outerTrack
            val searchQuery = this.searchQuery
            // Closed cards use color_05 for the main and sub text. Open cards take the theme's
            // colorOnSurface for main text and color_08 for subtext.
            val textColor =
                if (closed) {
                    getColorRes(R.color.color_05)
                } else {
                    context.resolveThemeAttr(R.attr.colorOnSurface)
                }
            val subtextColor =
                getColorRes(
                    if (closed) {
                        R.color.color_05
                    } else {
                        R.color.color_08
                    },
                )
            val pickupReadyColor = resources.getColor(R.color.color_03)
            with(binding) {
                if (isDeliveryToDoor) {
                    deliveryTypeIcon.setImageResource(R.drawable.ic_to_door)
                } else {
                    deliveryTypeIcon.setImageResource(R.drawable.ic_to_terminal)
                }
                val card = root
                val statusText = statusNameText
                val trackSecondary = trackSecondaryText
                val orderId = orderIdText

                (card.layoutParams as MarginLayoutParams).apply {
                    height = if (trackRu.isNotEmpty()) tallCardHeight else shortCardHeight
                    bottomMargin = smallPadding
                    card.layoutParams = this
                }
                (orderCard.layoutParams as MarginLayoutParams).apply {
                    height = root.layoutParams.height - smallPadding
                    orderCard.layoutParams = this
                }

                // With no recipient name the track takes the top line with default top padding and
                // the secondary line is hidden. Otherwise the name goes on top and the track below
                // it. Both branches set the margin, so a reused view never keeps the previous
                // card's layout.
                if (recipientName.isEmpty()) {
                    orderId.text = track
                    trackSecondary.hide()
                    (orderId.layoutParams as MarginLayoutParams).apply {
                        topMargin = resources.getDimensionPixelSize(R.dimen.default_padding)
                        orderId.layoutParams = this
                    }
                } else {
                    orderId.text = recipientName
                    trackSecondary.text = track
                    trackSecondary.show()
                    (orderId.layoutParams as MarginLayoutParams).apply {
                        topMargin = 0
                        orderId.layoutParams = this
                    }
                }
                outerTrackText.setTextOrHide(trackRu)

                orderId.setTextColor(textColor)
                trackSecondary.setTextColor(textColor)

                // A pickup-ready card shows a fixed string in color_03 in place of the date, and
                // its address uses the main text color instead of the subtext color.
                if (pickupReady) {
                    dateText.text = resources.getString(R.string.pickup_ready)
                    dateText.setTextColor(pickupReadyColor)
                    addressText.setTextColor(textColor)
                } else {
                    dateText.text = date
                    dateText.setTextColor(subtextColor)
                    addressText.setTextColor(subtextColor)
                }
                addressText.text = address
                // Highlighting runs after the texts are set, since colorizeSubstring receives only
                // the query and works on the text already in each view.
                if (searchQuery.isNotEmpty()) {
                    orderId.colorizeSubstring(searchQuery)
                    addressText.colorizeSubstring(searchQuery)
                    fromText.colorizeSubstring(searchQuery)
                    trackSecondary.colorizeSubstring(searchQuery)
                }
                setupOrderDirection(orderCardModel)
                setupPaymentIcon(orderCardModel)
                setupRatingIcon(orderCardModel)
                setupReturnIcon(orderCardModel)
                statusText.text = statusName
                // A blank status name hides the status line.
                statusText.setVisibleIf(!statusName.isBlank())
            }
        }

    private fun setupOrderDirection(card: OrderCard) {
        binding.orderDirectionIcon.run {
            // A Return status overrides the order type, so the delivery, sending or both icon
            // appears only for other return statuses.
            setImageResource(
                when {
                    card.returnStatus == ReturnStatus.Return -> R.drawable.ic_order_return
                    else -> {
                        when (card.type) {
                            OrderType.DELIVERY -> R.drawable.ic_order_delivery
                            OrderType.SENDING -> R.drawable.ic_order_sending
                            OrderType.BOTH -> R.drawable.ic_order_both
                        }
                    }
                },
            )
            // Only a pickup-ready card is tinted; any other clears the tint of the card bound before.
            if (card.pickupReady) {
                setColorFilter(context.getColor(R.color.color_01), PorterDuff.Mode.SRC_ATOP)
            } else {
                clearColorFilter()
            }
        }
    }

    private fun setupPaymentIcon(card: OrderCard) {
        // Cancelling first keeps a load started for the previously bound card from overwriting
        // this card's icon.
        paymentStatusJob?.cancel()
        when (card.paymentStatus) {
            PaymentStatus.NONE -> {
                binding.rubSignContainer.hide()
            }

            // The icon stays hidden until the loaded status arrives, and then it is drawn with
            // this card's currency.
            PaymentStatus.REQUEST_DETAIL -> {
                binding.rubSignContainer.hide()
                val orderId = card.id
                val onStatusLoaded: (PaymentStatus) -> Unit = { status ->
                    applyCurrencyIcon(card, status, card.currency)
                }
                // MainScope runs on the main dispatcher, so the loaded status touches the views on
                // the UI thread.
                paymentStatusJob = MainScope().launch {
                    onStatusLoaded(statusLoader.getStatus(orderId))
                }
            }

            else -> {
                // Any other status is already known and is drawn at once.
                applyCurrencyIcon(
                    card,
                    card.paymentStatus,
                    card.currency,
                )
            }
        }
    }

    private fun applyCurrencyIcon(card: OrderCard, status: PaymentStatus, currency: String) {
        with(binding) {
            val currencyIconRes =
                when (currency) {
                    "KZT" -> R.drawable.ic_kzt_sign_red
                    "BYN" -> R.drawable.ic_byn_sign_red
                    else -> R.drawable.ic_rub_sign_red
                }
            rubSignIcon.setImageResource(currencyIconRes)
            // NONE and REQUEST_DETAIL hide the sign, so a loaded status that is still
            // REQUEST_DETAIL keeps it hidden.
            if (status != PaymentStatus.NONE && status != PaymentStatus.REQUEST_DETAIL) {
                rubSignContainer.show()
                // A closed card is always color_05, whatever its status. Otherwise, ordinals 1 and
                // 4 give colorAccent, 2 gives color_05, 3 gives black and any other ordinal gives
                // transparent.
                val colorRes =
                    if (card.isClosed) {
                        R.color.color_05
                    } else {
                        // The remaining payment statuses are told apart by their position
                        when (status.ordinal) {
                            1, 4 -> R.color.colorAccent
                            2 -> R.color.color_05
                            3 -> R.color.black
                            else -> android.R.color.transparent
                        }
                    }
                val color = getColorRes(colorRes)
                // The container and the icon share one tint.
                rubSignContainer.background.setTint(color)
                rubSignIcon.drawable.setTint(color)
            } else {
                rubSignContainer.hide()
            }
        }
    }

    private fun setupRatingIcon(card: OrderCard) {
        with(binding) {
            // Available and Done show the rating badge, tinted colorAccent and color_07
            // respectively; Unavailable hides it.
            when (card.ratingStatus) {
                CourierRatingStatus.Available,
                is CourierRatingStatus.Done,
                -> {
                    orderRatingContainer.show()

                    val rateColorRes =
                        when (card.ratingStatus) {
                            CourierRatingStatus.Available -> R.color.colorAccent
                            is CourierRatingStatus.Done -> R.color.color_07
                            CourierRatingStatus.Unavailable -> android.R.color.transparent
                        }

                    val rateColor = getColorRes(rateColorRes)
                    orderRatingContainer.background.setTint(rateColor)
                    orderRatingIcon.drawable.setTint(rateColor)
                }

                CourierRatingStatus.Unavailable -> {
                    orderRatingContainer.hide()
                }
            }
        }
    }

    private fun setupReturnIcon(card: OrderCard) {
        // Follows the same cancel-then-load pattern as the payment icon, using getReturnStatus.
        // The badge is hidden while a RequestDetail status is loading.
        returnStatusJob?.cancel()
        with(binding) {
            if (card.returnStatus is ReturnStatus.RequestDetail) {
                returnOrderContainer.hide()
                val orderId = card.id
                val onStatusLoaded: (ReturnStatus) -> Unit = { status ->
                    updateReturnStatusIcon(status)
                }
                returnStatusJob = MainScope().launch {
                    onStatusLoaded(statusLoader.getReturnStatus(orderId))
                }
            } else {
                updateReturnStatusIcon(card.returnStatus)
            }
        }
    }

    private fun updateReturnStatusIcon(status: ReturnStatus) {
        with(binding) {
            // Only Available shows the return badge, tinted colorAccent; every other status hides
            // it.
            if (status == ReturnStatus.Available) {
                returnOrderContainer.show()
                val color =
                    getColorRes(
                        if (status == ReturnStatus.Available) {
                            R.color.colorAccent
                        } else {
                            android.R.color.transparent
                        },
                    )
                returnOrderContainer.background.setTint(color)
                returnOrderIcon.drawable.setTint(color)
            } else {
                returnOrderContainer.hide()
            }
        }
    }

    private fun resetCardColors(card: OrderCard) {
        with(binding) {
            // Jumps the progress straight to the current step, with no replay, and sets the closed
            // or open colors for the progress strip and background.
            progressLine.setCurrentProgress(card.deliveryStatus.currentStep)
            progressContainer.setBackgroundColor(
                getColorRes(if (card.isClosed) R.color.color_05 else R.color.colorAccent),
            )
            orderCardBg.setBackgroundColor(
                getColorRes(if (card.isClosed) R.color.color_04 else R.color.color_06),
            )
        }
        // Cancelled after the colors are set, so a running fade cannot paint over them on its next
        // frame.
        cardColorAnimator?.cancel()
    }

    fun setBorderVisible(visible: Boolean) {
        // Draws a red border over the card as its foreground; null removes it.
        binding.orderCard.foreground =
            if (visible) {
                context.getDrawable(R.drawable.border_red_5dp_width_2dp)
            } else {
                null
            }
    }

    /**
     * The listener and model are stored before anything else, so setupCardText and every later
     * click or check use this card. Max progress is set before any current progress.
     */
    fun bind(
        card: OrderCard,
        listener: OrderItemCallbacks,
        animationShownCallback: (String, Int) -> Unit,
    ) {
        val selected = card.isSelectedToArchive
        orderCardListener = listener
        cardModel = card

        setupCardText(card)
        with(binding) {
            progressLine.setMaxProgress(card.deliveryStatus.maxStep)

            // The progress replays only outside action mode, on unselected cards, when the shown
            // step lags the current step and the animation has not run yet. E.g. shownStep 1,
            // currentStep 3 and animationShown false reset to 0, then after 150 ms go to 3. With
            // shownStep 3 and currentStep 3, resetCardColors jumps straight to 3.
            if (!card.inActionMode && !selected) {
                if (card.deliveryStatus.shownStep < card.deliveryStatus.currentStep && !card.animationShown) {
                    if (!card.animationShown) {
                        // The colors of the card bound before go, and so does its fade.
                        resetCardColors(card)
                        // Plays the progress from zero up to the current step once per card
                        var progressListener: Animator.AnimatorListener? = null
                        // When the replay ends, the card is marked shown and its id and step go to
                        // animationShownCallback. The listener removes itself from the shared
                        // valueAnimator so it fires once. A closed card also gets the red-dim
                        // background and starts fading toward color_04 over 500 ms.
                        val onProgressEnd: (Animator) -> Unit = { animator ->
                            card.animationShown = true
                            animationShownCallback(card.id, card.deliveryStatus.currentStep)
                            animator.removeListener(progressListener)
                            if (card.isClosed) {
                                cardColorAnimator?.start()
                                binding.orderCardBg.setBackgroundColor(getColorRes(R.color.dialog_red_dim_color))
                                binding.progressContainer.setBackgroundColor(getColorRes(R.color.color_05))
                            }
                        }
                        // A cancelled replay is also marked shown and reported, so it is not
                        // replayed, but it starts no fade.
                        val onProgressCancel: (Animator) -> Unit = { animator ->
                            card.animationShown = true
                            animationShownCallback(card.id, card.deliveryStatus.currentStep)
                            animator.removeListener(progressListener)
                        }
                        // androidx addListener returns the listener it created; storing it lets
                        // both callbacks remove it, and they read progressListener only when they
                        // run, after this assignment.
                        val callbacks = progressLine.valueAnimator.addListener(onEnd = onProgressEnd, onCancel = onProgressCancel)
                        progressListener = callbacks
                        // Starting at 0 and posting the current step 150 ms later gives the bar a
                        // visible climb from empty.
                        progressLine.setCurrentProgress(0)
                        progressLine.postDelayed(PROGRESS_START_ANIMATION_DELAY) {
                            progressLine.setCurrentProgress(card.deliveryStatus.currentStep)
                        }
                    }
                } else {
                    resetCardColors(card)
                }
            } else {
                resetCardColors(card)
            }
            with(binding) {
                // Click listeners are reinstalled on every bind, which restores the click that
                // disableClick removes.
                ordersSwipeContainer.apply {
                    setSwipingEnabled(false)
                    setActionMode(card.inActionMode)

                    setOnLongClickListener(longClickListener)
                    setOnClickListener(clickListener)
                }
                with(archiveCheckBox) {
                    // Detaching the listener first keeps the bound selection state from being
                    // reported to onItemToggled as a user toggle.
                    setOnCheckedChangeListener(null)
                    isChecked = selected
                    setOnCheckedChangeListener(checkedChangeListener)
                }
            }
            // The red border marks cards that are selected for archiving or ready for pickup.
            setBorderVisible(selected || card.pickupReady)
            confirmDateContainer.setVisibleIf(card.requiredApprovalDateDelivery)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the background fade once the view leaves the window.
        cardColorAnimator?.cancel()
    }

    companion object {
        private const val CARD_COLOR_ANIMATION_DURATION = 500L
        private const val PROGRESS_START_ANIMATION_DELAY = 150L

        /**
         * Animates orderCardBg's backgroundColor through ArgbEvaluator from dialog_red_dim_color
         * to color_04. With setAutoCancel(true), starting it cancels any other ObjectAnimator
         * running on the same target and property.
         */
        private fun OrderCardView.createCardColorAnimator(): ObjectAnimator =
            ObjectAnimator
                .ofObject(
                    binding.orderCardBg,
                    "backgroundColor",
                    ArgbEvaluator(),
                    getColorRes(R.color.dialog_red_dim_color),
                    getColorRes(R.color.color_04),
                ).apply {
                    duration = CARD_COLOR_ANIMATION_DURATION
                    setAutoCancel(true)
                    addListener(CancelOnEndListener())
                }

        /**
         * With a card bound and not in action mode, the tap listener is removed and
         * onSelectionCleared is called, and the long click counts as consumed. It stays off until
         * the next bind. In every other case it returns false, so the system handles the long
         * click.
         */
        private fun OrderCardView.disableClick(): Boolean {
            val card = cardModel
            return if (card != null && !card.inActionMode) {
                with(binding) {
                    ordersSwipeContainer.run {
                        setOnClickListener(null)
                    }
                }
                orderCardListener?.onSelectionCleared()
                true
            } else {
                false
            }
        }
    }
}
