package ru.velrovio.sdk.ui.activities.tips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.velrovio.sdk.helpers.PayType
import ru.velrovio.sdk.models.PaymentInfoData
import ru.velrovio.sdk.network.BasicResponse
import ru.velrovio.sdk.network.NetworkClient
import ru.velrovio.sdk.network.models.PaymentPageData
import ru.velrovio.sdk.network.models.PublicIdData

/**
 * The tips page's data, shared by PaymentTipsActivity and its pages: the layout [layoutId] as the
 * SDK's payment server at [serverUrl] gives it ([layout]; once loaded, [publicId] and its
 * [paymentPage]), what the payer fills in ([paymentInfo], its [amount]) and the answer to the last
 * tip sent ([payResponse]).
 */
class PaymentTipsViewModel(serverUrl: String, private val layoutId: String) : ViewModel() {
    private val client = NetworkClient(serverUrl)

    /** The server's answer for the layout; a failure closes the SDK. */
    val layout = MutableLiveData<BasicResponse<PublicIdData>>()
    val publicId = MutableLiveData<PublicIdData>()
    val paymentPage = MutableLiveData<PaymentPageData>()
    val paymentInfo = MutableLiveData(PaymentInfoData())
    val amount: LiveData<Double> = paymentInfo.map { it.amount }.distinctUntilChanged()
    val payResponse = MutableLiveData<BasicResponse<String>>()

    init {
        viewModelScope.launch {
            val response = client.call { getPublicId(layoutId) }
            val data = response.data
            if (response.succeed && data != null) {
                publicId.value = data
                paymentPage.value = data.paymentPage
            }
            layout.value = response
        }
    }

    /** Changes what the payer has filled in. */
    fun update(change: PaymentInfoData.() -> PaymentInfoData) {
        paymentInfo.value = paymentInfo.value!!.change()
    }

    /**
     * Sends the tip filled in to the server, paid by [payType]: the server's answer, also kept in
     * [payResponse]. The call runs when the answer is first observed.
     */
    fun pay(payType: PayType): LiveData<BasicResponse<String>> = liveData {
        val response = client.call { pay(layoutId, payType, paymentInfo.value!!) }
        payResponse.value = response
        emit(response)
    }
}
