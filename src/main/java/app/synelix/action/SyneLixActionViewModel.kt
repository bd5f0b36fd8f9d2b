package app.synelix.action

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.navigation.NavDirections
import androidx.lifecycle.viewModelScope
import promo.mapping.PromoMapper
import app.main.CacheHolder
import message.MessageData
import app.presentation.BaseViewModel
import promo.PromoItem
import app.tiles.MapSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.lanlalix.features.order.tiles.data.dto.PromosResponseDto
import io.reactivex.rxjava3.core.Single as m_2
import app.rx.applySchedulers
import promo.Promo
import app.orders.TileActionSource
import ru.lanlalix.domain.entity.order.tiles.TileType
import app.device.SchedulersKt
import app.device.StringResolver

class SyneLixActionViewModel(
    val cacheHolder: CacheHolder,
    private val mapSource: MapSource,
    private val schedulers: SchedulersKt,
    private val stringResolver: StringResolver,
    private val tileActionSource: TileActionSource,
    val promoMapper: PromoMapper,
) : BaseViewModel(ViewState(null, emptyList<Any>(), null)) {

    /**
     * Set when a fetch starts; cleared by the list callback, the error callback or the single
     * promo's coroutine.
     */
    var isLoading = false

    /**
     * ViewStateReducer uses this as the toolbar title.
     */
    var promoId: String = ""

    /** The promo or category that the screen shows (fetchPromo's), which its analytics name. */
    private var promoSource: String = ""

    /** The promos that the screen lists (PromoItem cards): the state's list. */
    val items: LiveData<List<Any>> = state.map { (it as ViewState).uiList.filterNotNull() }

    /**
     * Where a tapped promo leads, for the screen to navigate to. Each direction goes out once: a
     * view that observes later (the screen's, made again on the way back from the web view) is not
     * sent the last one again.
     */
    val navigationEvent = object : MutableLiveData<NavDirections>() {
        private var pending = false

        override fun setValue(value: NavDirections?) {
            pending = true
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in NavDirections>) {
            super.observe(owner) { direction ->
                if (pending) {
                    pending = false
                    observer.onChanged(direction)
                }
            }
        }
    }

    /** Applies [reducer] to the screen's state, through the base's updateState. */
    fun setState(reducer: (ViewState) -> ViewState) = updateState { reducer(it as ViewState) }

    /** Shows [data] as the screen's error (the base's errors, which the screen shows). */
    fun showMessage(data: MessageData) {
        errors.value = data
    }

    /** A promo's card or button was tapped: logged, then its link opens in the in-app web view. */
    fun onPromoActionClick(promo: PromoItem) {
        tileActionSource.trackItemClick(TileType.Promo(promoSource), promo.id.toString())
        navigationEvent.value = ActionToWebViewNestedNavGraph(promo.urlData.url, promo.title)
    }

    /** The card of the promo [id] came wholly into view: logged. */
    fun onPromoCardsShown(id: String) {
        tileActionSource.trackAction(TileType.Promo(promoSource), id)
    }

    fun fetchPromo(promoSource: String?, isCategory: Boolean) {
        isLoading = true
        this.promoSource = promoSource.orEmpty()
        // A category's promos come through the Rx promo API; a single promo loads in a
        // coroutine.
        if (isCategory) {
            val promoRepository = mapSource.promoRepository
            val promos: m_2<PromosResponseDto> = promoRepository.promoApi.getPromos(promoSource)
            val mapped = promos.map(promoRepository.dtoMapper::toPromoList)
            val single = mapped.doOnSuccess(PromoResponseCallback(this, 2))
                    .map(PromoResponseCallback(this, 3))
                    .applySchedulers(schedulers)
            // The observer receives the list callback (mode 0) and the error callback (mode 1).
            val observer = single.subscribe(
                PromoResponseCallback(this, 0),
                PromoResponseCallback(this, 1)
            )
            // The observer is kept in disposables with the view model's other subscriptions.
            disposables.add(observer)
        } else {
            updateState { (it as ViewState).copy(promoError = null) }
            // A failed load (no such promo, no connection) goes to the error callback, as the
            // category's does.
            viewModelScope.launch(CoroutineExceptionHandler { _, error -> PromoResponseCallback(this, 1).accept(error) }) {
                val uiList = loadPromo(promoSource)
                isLoading = false
                // Reducer mode 1 also clears any earlier promoError.
                setState(ViewStateReducer(this@SyneLixActionViewModel, uiList, 1))
            }
        }
    }

    /**
     * Loads one promo by id, for the screen opened with a promo id; promo may be null.
     */
    suspend fun loadPromo(promo: String?): List<*> {
        val promoMap: Promo = mapSource.promoRepository.getPromo(promo)
        val promoUi = promoMapper.toPromoModel(promoMap)
        return listOf(promoUi)
    }
}
