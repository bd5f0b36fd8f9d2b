package app.synelix.action

import a30.PromosMapFunction
import androidx.lifecycle.viewModelScope
import promo.mapping.PromoMapper
import bo.c_2
import app.main.CacheHolder
import app.departments.ModuleConfigurator
import app.presentation.BaseViewModel
import ho.b_2
import jy.MapSource
import kotlinx.coroutines.launch
import ru.lanlalix.features.order.tiles.data.dto.PromosResponseDto
import vn.m_2
import app.ui2.applySchedulers
import promo.Promo
import x20.TileActionSource
import app.device.SchedulersKt
import app.device.StringResolver

class SyneLixActionViewModel(
    override val cacheHolder: CacheHolder,
    private val mapSource: MapSource,
    private val schedulers: SchedulersKt,
    private val stringResolver: StringResolver,
    private val tileActionSource: TileActionSource,
    val promoMapper: PromoMapper,
) : BaseViewModel<ViewState>(ViewState(null, emptyList<Any>(), null)) {

    /**
     * Set when a fetch starts; cleared by the list callback, the error callback or the guest
     * coroutine.
     */
    var isLoading = false

    /**
     * ViewStateReducer uses this as the toolbar title.
     */
    var promoId: String = ""

    fun fetchPromo(promo: String?, isLoggedIn: Boolean) {
        isLoading = true
        // Logged-in users go through the Rx promo API; other users load a single promo in a
        // coroutine.
        if (isLoggedIn) {
            val promoRepository = mapSource.promoRepository
            val promos: m_2<PromosResponseDto> = promoRepository.promoApi.getPromos(promo)
            val mapped = promos.a(PromosMapFunction(promoRepository.dtoMapper, 0))
            val single = applySchedulers(
                b_2(mapped, PromoResponseCallback(this, 2), 2)
                    .a(PromoResponseCallback(this, 3)),
                schedulers
            )
            // The observer receives the list callback (mode 0) and the error callback (mode 1).
            val observer = c_2(
                1,
                PromoResponseCallback(this, 0),
                PromoResponseCallback(this, 1)
            )
            single.b(observer)
            // The observer is kept in compositeDisposable with the view model's other
            // subscriptions.
            compositeDisposable.a(observer)
        } else {
            setState(ModuleConfigurator(3))
            viewModelScope.launch(ls.d_2.d) {
                val uiList = loadPromo(promo)
                isLoading = false
                // Reducer mode 1 also clears any earlier promoError.
                setState(ViewStateReducer(this@SyneLixActionViewModel, uiList, 1))
            }
        }
    }

    /**
     * Loads one promo by id for users who are not logged in; promo may be null.
     */
    suspend fun loadPromo(promo: String?): List<*> {
        val promoMap: Promo = mapSource.promoRepository.getPromo(promo)
        val promoUi = promoMapper.toPromoModel(promoMap)
        return kk.d_2.j(promoUi)
    }
}
