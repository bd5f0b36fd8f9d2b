package presentation

import androidx.lifecycle.MutableLiveData
import app.device.SchedulersKt
import app.device.StringResolver
import app.notifications.NotificationApi
import app.notifications.NotificationsStateMapper
import app.notifications.presentation.Loaded
import app.notifications.presentation.Navigate
import app.notifications.presentation.NothingFound
import app.notifications.presentation.NotificationsEvent
import app.notifications.presentation.NotificationsState
import app.notifications.presentation.ResetScroll
import app.keys.NamedKey
import app.keys.PromoKey
import app.keys.OrderKey
import app.presentation.BaseViewModel
import app.rx.applySchedulers
import delegates.LoadingItemDelegate
import extensions.orFalse
import extensions.orZero
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import loading.LoadingType
import notification.ui.DateModel
import notification.ui.NotificationItemModel
import notificationtypes.NotificationType
import ru.lanlalix.features.notifications.data.NotificationDto
import ru.lanlalix.features.notifications.data.NotificationResponseDto
import session.logout.SessionManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The notifications feed (NotificationsFragment): the signed-in user's notifications from
 * [api], page by page, newest first as the server sends them, under a date header per day, with a
 * loading row at the end while the next page loads. A search query (findNotification) switches the
 * feed to the server's search; the found notifications stay the feed's selection until it is
 * cleared. A swiped or opened unread notification is marked viewed on the server and drawn read;
 * "mark all" marks the whole feed viewed. A tap opens what the notification's type names (see
 * [targetOf]) through the screen's router (app.notifications.ui.NotificationsCallback).
 * [profileRepository] gives the screen the profile's push flags for its push-off prompts. The
 * unread count that the server answers each read with goes to [unreadCounts], which the main
 * screen's badge follows.
 */
class NotificationsViewModel(
    private val api: NotificationApi,
    private val schedulers: SchedulersKt,
    private val strings: StringResolver,
    val profileRepository: SessionManager,
    private val unreadCounts: PublishSubject<Int>,
) : BaseViewModel(null) {

    /**
     * The feed as the list shows it: its rows (date headers, notifications, the loading row), an
     * empty list for an empty feed, or NothingFound for a search without results.
     */
    val notifications = MutableLiveData<NotificationsState>()

    /** Orders to the screen: open a notification's target, then reset the list's paging. */
    val notificationEvents = MutableLiveData<NotificationsEvent>()

    /** True while a page is being loaded. */
    var isLoading = false
        private set

    /** The notifications loaded so far, in the server's order. */
    private val loaded = mutableListOf<NotificationItemModel>()

    /** The query that filters the feed; empty for the whole feed. */
    var searchQuery = ""

    /** What each loaded notification opens (by notification id): a key of app.keys, or none. */
    private val targets = mutableMapOf<Long, Any>()

    /** The last page loaded (from 0) and the number of pages the server has. */
    private var currentPage = 0
    private var totalPages = 0

    /** The page being loaded while [isLoading]. */
    private var loadingPage = 0

    /** Counts the loads, so the answer of one that a newer load replaced is dropped. */
    private var loadGeneration = 0

    override fun onInitialize() {
        // The first page comes once; a recreated view shows what is loaded.
        if (loaded.isEmpty() && !isLoading) loadPage(0)
    }

    /**
     * Loads [page] of the feed (or of the search while a query is set). Page 0 starts the feed
     * again (a first load, a pull to refresh, a new query); a later page is added at the end.
     */
    fun loadPage(page: Int) {
        val generation = ++loadGeneration
        isLoading = true
        loadingPage = page
        // The first load shows the screen's progress; a reload of a shown feed, its refresh spinner.
        val loadingType = if (loaded.isEmpty()) LoadingType.DEFAULT else LoadingType.PULL
        if (page == 0) {
            loadData(true, loadingType)
        } else {
            publish(withLoadingRow = true)
        }
        val request: Single<NotificationResponseDto> =
            if (searchQuery.isEmpty()) api.getNotifications(page, PAGE_SIZE)
            else api.searchNotifications(searchQuery, page, PAGE_SIZE)
        disposables.add(
            request.applySchedulers(schedulers).subscribe({ response ->
                if (generation != loadGeneration) return@subscribe
                isLoading = false
                if (page == 0) loaded.clear()
                val query = searchQuery
                loaded += response.getContent().orEmpty().map { map(it, query) }
                currentPage = response.getNumber().orZero()
                totalPages = response.getTotalPages().orZero()
                publish(withLoadingRow = false)
                if (page == 0) loadData(false, loadingType)
            }, { error ->
                if (generation != loadGeneration) return@subscribe
                isLoading = false
                publish(withLoadingRow = false)
                if (page == 0) loadData(false, loadingType)
                error.showError(strings, null)
            })
        )
    }

    /** Loads the next page when the list is scrolled to its end and the server has more. */
    fun loadMore() {
        if (!isLoading && currentPage + 1 < totalPages) loadPage(currentPage + 1)
    }

    /** Filters the feed by [query] (the search field's text); an empty query shows the whole feed. */
    fun findNotification(query: String) {
        val trimmed = query.trim()
        if (trimmed == searchQuery) return
        searchQuery = trimmed
        loadPage(0)
    }

    /** Whether the feed shows a search's selection rather than the whole feed. */
    fun isSelecting(): Boolean = searchQuery.isNotEmpty()

    /** Drops the search's selection and shows the whole feed again. */
    fun clearSelection() {
        findNotification("")
    }

    /** A notification swiped aside: it is marked viewed. */
    fun onNotificationSwiped(item: NotificationItemModel) {
        markViewed(item)
    }

    /**
     * A tap on a notification: opening it reads it, so an unread one is marked viewed, and the
     * screen opens its target. ResetScroll follows, so that the event the screen finds on its
     * return is the harmless one and the target is not opened again.
     */
    fun onNotificationClick(item: NotificationItemModel) {
        markViewed(item)
        val target = targets[item.notificationId] ?: return
        notificationEvents.value = Navigate(target)
        notificationEvents.value = ResetScroll
    }

    /**
     * Marks all the user's notifications viewed (POST v1/notifications/set-viewed-all); once the
     * server answered that none is unread, the loaded ones are drawn read.
     */
    fun markAllViewed() {
        disposables.add(
            api.setAllViewed().map(NotificationsStateMapper).applySchedulers(schedulers).subscribe({ unviewed ->
                unreadCounts.onNext(unviewed as Int)
                if (unviewed != 0) return@subscribe
                loaded.replaceAll {
                    it.run { NotificationItemModel(notificationId, date, time, title, message, searchQuery, type, true) }
                }
                publish(withLoadingRow = isLoading && loadingPage > 0)
            }, { error -> error.showError(strings, null) })
        )
    }

    /**
     * Tells the server that [item] is viewed (POST v1/notifications/set-viewed) and, once it
     * answered, draws the notification read. A read notification is left alone.
     */
    private fun markViewed(item: NotificationItemModel) {
        if (item.isReaded) return
        disposables.add(
            api.setViewed(listOf(item.notificationId)).applySchedulers(schedulers).subscribe({ answer ->
                unreadCounts.onNext(answer.unviewedCount)
                val index = loaded.indexOfFirst { it.notificationId == item.notificationId }
                if (index >= 0) {
                    loaded[index] = loaded[index].run {
                        NotificationItemModel(notificationId, date, time, title, message, searchQuery, type, true)
                    }
                    publish(withLoadingRow = isLoading && loadingPage > 0)
                }
            }, { error -> error.showError(strings, null) })
        )
    }

    /** Puts the loaded notifications into the list, a date header before each day's first one. */
    private fun publish(withLoadingRow: Boolean) {
        val rows = mutableListOf<Any>()
        var lastDate: String? = null
        loaded.forEach { item ->
            if (item.date != lastDate) {
                rows += DateModel(item.date)
                lastDate = item.date
            }
            rows += item
        }
        if (withLoadingRow) rows += LoadingItemDelegate.LoadingItem
        notifications.value = if (rows.isEmpty() && searchQuery.isNotEmpty()) NothingFound else Loaded(rows)
    }

    /**
     * One notification as its row shows it: the day ("dd MMMM") and time ("HH:mm") of its date in
     * the device's locale, its texts, the [query] it was found by, its kind by the server's
     * objectType (an unknown one counts as an order's news) and whether it was read.
     */
    private fun map(dto: NotificationDto, query: String): NotificationItemModel {
        val date = dto.getDate() ?: Date()
        val type = when (dto.getObjectType()?.uppercase(Locale.ROOT)) {
            "BONUS_CARD" -> NotificationType.BonusCard
            "REGISTER_AWB_ARRIVED" -> NotificationType.RegisterAwbArrived
            "REGISTER_AWB_TRANSIT" -> NotificationType.RegisterAwbTransit
            "ADDRESS_CHANGE" -> NotificationType.AddressChange
            else -> NotificationType.Order
        }
        targetOf(dto)?.let { targets[dto.getId() ?: 0L] = it }
        return NotificationItemModel(
            notificationId = dto.getId() ?: 0L,
            date = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(date),
            time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date),
            title = dto.getTitle(),
            message = dto.getMessage(),
            searchQuery = query,
            type = type,
            isReaded = dto.getIsViewed().orFalse()
        )
    }

    /**
     * What a notification opens, by its objectType: an order's news or its changed address opens
     * the order's detail (objectId is the order); other types (bonus card, registers) and a missing
     * objectId open nothing; a courier's news (COURIER) opens the courier's tracking map (the
     * router's OrderKey).
     */
    private fun targetOf(dto: NotificationDto): Any? {
        val orderId = dto.getObjectId()?.takeIf { it > 0 }?.toString() ?: return null
        return when (dto.getObjectType()?.uppercase(Locale.ROOT)) {
            "ORDER", "ADDRESS_CHANGE" -> NamedKey(orderId, dto.getTitle())
            // A promo's news opens the promo screen with that promo: here objectId is the promo's
            // id. No file names the type: "PROMO" is this project's name for it.
            "PROMO" -> PromoKey(orderId, dto.getTitle().orEmpty())
            "COURIER" -> OrderKey(orderId)
            else -> null
        }
    }

    private companion object {
        /** Notifications per page. */
        const val PAGE_SIZE = 20
    }
}
