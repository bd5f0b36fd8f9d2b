package ru.velrovio.sdk.ui.activities.tips.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import ru.velrovio.sdk.databinding.FragmentPaymentInfoBinding
import ru.velrovio.sdk.helpers.PayType
import ru.velrovio.sdk.helpers.observeOnce
import ru.velrovio.sdk.models.PaymentInfoData
import ru.velrovio.sdk.network.BasicResponse
import ru.velrovio.sdk.network.models.PaymentPageData
import ru.velrovio.sdk.network.models.PublicIdData
import ru.velrovio.sdk.ui.activities.tips.PaymentTipsViewModel

/**
 * The tips SDK's payment-info page: the receiver's name, the layout's preset amounts and the
 * amount chosen, the service's fee that the payer may take on, a comment, a rating of the
 * receiver, the terms' links and the pay buttons (card, Google Pay, SBP); a declined tip's reasons
 * show above the buttons. Its views' events and its view model's data reach it through the first
 * commit's callback classes beside it (PaymentInfoClickListener, PaymentInfoCallback,
 * PaymentInfoSupplier, PaymentInfoStateObserver, PaymentInfoChangeObserver and
 * PaymentInfoBindingObserver), which call the static handlers of its companion.
 */
class PaymentInfoFragment : Fragment() {

    private val viewModel: PaymentTipsViewModel by activityViewModels()

    /** The page's views while it has a view. */
    var binding: FragmentPaymentInfoBinding? = null
        private set

    /** The pay type of the last tip sent, which a passed verification sends again. */
    private var lastPayType: PayType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPaymentInfoBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        // The click cases of PaymentInfoClickListener: 0 close … 7 comment, 8 a star, 9 the avatar.
        listOf(
            binding.closeButton, binding.cardPayButton, binding.googlePayButton, binding.sbpPayButton,
            binding.feeView, binding.agreementView, binding.privacyView, binding.commentButton,
        ).forEachIndexed { caseId, button -> button.setOnClickListener(PaymentInfoClickListener(this, caseId)) }
        binding.ratingView.children.forEach { it.setOnClickListener(PaymentInfoClickListener(this, 8)) }
        binding.avatarView.setOnClickListener(PaymentInfoClickListener(this, 9))
        val commentChanged = PaymentInfoCallback(this, 2)
        binding.commentInput.doAfterTextChanged { commentChanged.invoke(it) }
        // Google Pay has no client here (GPayClient): its button stays hidden, as when the client
        // reports Google Pay unavailable.
        binding.googlePayButton.isVisible = false
        viewModel.publicId.observe(viewLifecycleOwner, PaymentInfoStateObserver(this, binding, 0).typed())
        viewModel.paymentPage.observe(viewLifecycleOwner, PaymentInfoChangeObserver(this, 0).typed())
        viewModel.payResponse.observe(viewLifecycleOwner, PaymentInfoChangeObserver(this, 1).typed())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Sends the tip filled in, paid by [payType]; the buttons wait for the answer. */
    private fun pay(payType: PayType) {
        val binding = binding ?: return
        lastPayType = payType
        binding.errorView.isVisible = false
        setPayEnabled(binding, false)
        viewModel.pay(payType).observeOnce(viewLifecycleOwner, PaymentInfoStateObserver(this, payType, 1).typed())
    }

    /** Opens [url] (a terms page or a payment's link) outside the SDK. */
    private fun openLink(url: String?) {
        if (url != null) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        /** The first commit's observers implement the raw Observer; each observes the type its case reads. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> Observer<*>.typed(): Observer<T> = this as Observer<T>

        private fun setPayEnabled(binding: FragmentPaymentInfoBinding, enabled: Boolean) {
            binding.cardPayButton.isEnabled = enabled
            binding.googlePayButton.isEnabled = enabled
            binding.sbpPayButton.isEnabled = enabled
        }

        private fun rub(amount: Double): String =
            if (amount % 1.0 == 0.0) "${amount.toLong()} ₽" else String.format("%.2f ₽", amount)

        @JvmStatic
        fun onCloseClick(fragment: PaymentInfoFragment, view: View) {
            fragment.requireActivity().finish()
        }

        @JvmStatic
        fun onCardPayClick(fragment: PaymentInfoFragment, view: View) = fragment.pay(PayType.CARD)

        @JvmStatic
        fun onGooglePayClick(fragment: PaymentInfoFragment, view: View) = fragment.pay(PayType.GOOGLEPAY)

        @JvmStatic
        fun onSbpPayClick(fragment: PaymentInfoFragment, view: View) = fragment.pay(PayType.SBP)

        /** The fee's checkbox: whether the payer takes on the service's fee. */
        @JvmStatic
        fun onFeeClick(fragment: PaymentInfoFragment, view: View) {
            fragment.viewModel.update { copy(payFee = !payFee) }
        }

        @JvmStatic
        fun onAgreementClick(fragment: PaymentInfoFragment, view: View) {
            PaymentInfoSupplier(fragment, fragment.viewModel.paymentPage.value?.termsUrl, 0).invoke()
        }

        @JvmStatic
        fun onPrivacyClick(fragment: PaymentInfoFragment, view: View) {
            PaymentInfoSupplier(fragment, fragment.viewModel.paymentPage.value?.privacyUrl, 1).invoke()
        }

        /** "Добавить комментарий" opens the comment's field. */
        @JvmStatic
        fun onCommentClick(fragment: PaymentInfoFragment, view: View) {
            val binding = fragment.binding ?: return
            binding.commentButton.isVisible = false
            binding.commentInput.isVisible = true
            binding.commentInput.requestFocus()
        }

        /** A star of the rating: the rating is its place among the stars, 1 to 5. */
        @JvmStatic
        fun onRatingClick(fragment: PaymentInfoFragment, view: View) {
            val rating = (view.parent as ViewGroup).indexOfChild(view) + 1
            fragment.viewModel.update { copy(rating = rating) }
        }

        /** A tap on the receiver's avatar, away from the inputs, closes the keyboard. */
        @JvmStatic
        fun onAvatarClick(fragment: PaymentInfoFragment, view: View) {
            val binding = fragment.binding ?: return
            binding.commentInput.clearFocus()
            val keyboard = view.context.getSystemService(InputMethodManager::class.java)
            keyboard?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** A preset tapped: the tip's amount. */
        @JvmStatic
        fun onAmountInput(fragment: PaymentInfoFragment, amount: Double?): Any {
            fragment.viewModel.update { copy(amount = amount ?: 0.0) }
            return Unit
        }

        /**
         * The server's answer to the check that it asked for before a tip (its captcha): passed,
         * the last tip is sent again; failed, its reasons show.
         */
        @JvmStatic
        fun onVerifyResponse(fragment: PaymentInfoFragment, response: BasicResponse<*>): Any {
            val payType = fragment.lastPayType
            if (response.succeed && payType != null) fragment.pay(payType) else onPayResponse(fragment, response)
            return Unit
        }

        @JvmStatic
        fun onCommentChanged(fragment: PaymentInfoFragment, text: Editable?): Any {
            val comment = text?.toString().orEmpty()
            if (fragment.viewModel.paymentInfo.value?.comment != comment) fragment.viewModel.update { copy(comment = comment) }
            return Unit
        }

        /** The layout's page settings: from now on each amount shows with its fee. */
        @JvmStatic
        fun onPaymentPageChanged(fragment: PaymentInfoFragment, page: PaymentPageData) {
            val binding = fragment.binding ?: return
            binding.agreementView.isVisible = page.termsUrl != null
            binding.privacyView.isVisible = page.privacyUrl != null
            binding.offerView.isVisible = page.offerUrl != null
            binding.offerView.setOnClickListener { PaymentInfoSupplier(fragment, page.offerUrl, 2).invoke() }
            fragment.viewModel.amount.removeObservers(fragment.viewLifecycleOwner)
            fragment.viewModel.amount.observe(fragment.viewLifecycleOwner, PaymentInfoBindingObserver(page, binding, fragment).typed())
        }

        /** The tip's [amount]: shown with the service's fee of the [page]; a tip needs an amount. */
        @JvmStatic
        fun onAmountChanged(page: PaymentPageData, binding: FragmentPaymentInfoBinding, fragment: PaymentInfoFragment, amount: Double) {
            binding.amountView.text = if (amount > 0) rub(amount) else "Выберите сумму"
            binding.feeView.text = "Взять на себя комиссию сервиса " + rub(amount * page.feePercent / 100)
            setPayEnabled(binding, amount > 0)
        }

        /** The layout: the receiver's name and a button per preset amount. */
        @JvmStatic
        fun onPublicIdLoaded(fragment: PaymentInfoFragment, binding: FragmentPaymentInfoBinding, data: PublicIdData) {
            binding.nameView.text = data.name
            binding.presetsView.removeAllViews()
            val amountInput = PaymentInfoCallback(fragment, 0)
            data.presets.forEach { preset ->
                binding.presetsView.addView(TextView(binding.root.context).apply {
                    text = rub(preset)
                    setPadding(24, 16, 24, 16)
                    setOnClickListener { amountInput.invoke(preset) }
                })
            }
            fragment.viewModel.paymentInfo.removeObservers(fragment.viewLifecycleOwner)
            fragment.viewModel.paymentInfo.observe(fragment.viewLifecycleOwner, PaymentInfoBindingObserver(fragment, binding, data).typed())
        }

        /** What the payer has filled in: the preset chosen, the fee's checkbox, the stars and the comment. */
        @JvmStatic
        fun onPaymentInfoChanged(fragment: PaymentInfoFragment, data: PublicIdData, binding: FragmentPaymentInfoBinding, info: PaymentInfoData) {
            binding.presetsView.children.forEachIndexed { index, preset -> preset.isSelected = data.presets.getOrNull(index) == info.amount }
            binding.feeView.isChecked = info.payFee
            binding.ratingView.children.forEachIndexed { index, star ->
                (star as ImageView).setImageResource(if (index < info.rating) android.R.drawable.star_on else android.R.drawable.star_off)
            }
            if (binding.commentInput.text.toString() != info.comment) binding.commentInput.setText(info.comment)
        }

        /** The answer to the last tip sent: the buttons are free again; a declined tip's reasons show. */
        @JvmStatic
        fun onPayResponse(fragment: PaymentInfoFragment, response: BasicResponse<*>) {
            val binding = fragment.binding ?: return
            setPayEnabled(binding, (fragment.viewModel.paymentInfo.value?.amount ?: 0.0) > 0)
            binding.errorView.isVisible = !response.succeed
            binding.errorView.text = response.getErrors().joinToString("\n").ifEmpty { "Не удалось отправить чаевые" }
        }

        /** The answer to a tip paid by [payType]: an accepted one goes on at its payment's link (the card's page, the bank's SBP link). */
        @JvmStatic
        fun onPayTypeResponse(fragment: PaymentInfoFragment, payType: PayType, response: BasicResponse<*>) {
            if (response.succeed) fragment.openLink(response.data as String?)
        }

        @JvmStatic
        fun openTermsLink(fragment: PaymentInfoFragment, url: String?): Any = fragment.openLink(url)

        @JvmStatic
        fun openPrivacyLink(fragment: PaymentInfoFragment, url: String?): Any = fragment.openLink(url)

        @JvmStatic
        fun openOfferLink(fragment: PaymentInfoFragment, url: String?): Any = fragment.openLink(url)
    }
}
