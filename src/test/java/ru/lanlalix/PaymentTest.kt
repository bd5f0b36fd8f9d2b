package ru.lanlalix

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.StandInBackend
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.lanlalix.StartScreen.Companion.allFragments
import ru.lanlalix.StartScreen.Companion.layOut
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.rowOf
import ru.lanlalix.StartScreen.Companion.composeNodes
import ru.lanlalix.StartScreen.Companion.composeTexts
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.features.payment.PaymentBottomDialog
import ru.lanlalix.features.payment.webView.WebViewPaymentFragment
import ru.lanlalix.recipient.R

/** Paying for order 103 from its detail: the payment dialog, the gateway's page, the outcome. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        drainMainLooper()
        stopKoin()
        backend.stop()
    }

    /** The resumed fragment of type [T], or null. */
    private inline fun <reified T : Fragment> resumed(activity: FragmentActivity): T? =
        allFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed }

    /** The windows on screen: the activity's and its dialogs'. */
    private fun windows(activity: FragmentActivity): List<View> = listOf(activity.window.decorView) +
        allFragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    /** The Compose nodes of [root]'s window. */
    private fun nodes(root: View): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun walkNode(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::walkNode)
        }
        fun walk(view: View) {
            if (view is RootForTest) walkNode(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return nodes
    }

    private fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
    private fun SemanticsNode.allTexts(): List<String> = listOfNotNull(text()) + children.flatMap { it.allTexts() }

    /** The payment dialog's Compose nodes. */
    private fun dialogNodes(activity: FragmentActivity) = nodes(resumed<PaymentBottomDialog>(activity)!!.requireView())

    /** Runs the main looper and lays out every window until [done] holds, for ten seconds at most. */
    private fun settleUntil(activity: FragmentActivity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            settle(50)
            windows(activity).forEach(::layOut)
        } while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < end)
    }

    /** Taps the deepest clickable node among [nodes] that shows [text] itself or below it. */
    private fun tap(nodes: List<SemanticsNode>, text: String) {
        nodes.last { SemanticsActions.OnClick in it.config && text in it.allTexts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Opens order 103's detail from the delivery list and taps its price row, to pay. */
    private fun openPayment(activity: FragmentActivity) {
        rowOf(activity, "RU100000103").performClick()
        val toPay = activity.getString(R.string.order_price_hint_to_pay)
        settleUntil(activity) { composeNodes(activity).any { SemanticsActions.SetText in it.config } }
        // The price row is below the first screenful: scrolled to, as a finger would.
        settleUntil(activity) {
            toPay in composeTexts(activity) || composeNodes(activity).first { SemanticsActions.ScrollBy in it.config }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f).let { false }
        }
        assertTrue(composeTexts(activity).toString(), toPay in composeTexts(activity))
        tap(nodes(activity.window.decorView), toPay)
        // Until the dialog shows the payer's e-mail from the server.
        settleUntil(activity) { "ivan@example.com" in dialogNodes(activity).flatMap { it.allTexts() } }
    }

    /** Types [email] into the dialog's e-mail field. */
    private fun typeEmail(activity: FragmentActivity, email: String) {
        dialogNodes(activity).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(email))
        settleUntil(activity) { email in dialogNodes(activity).flatMap { it.allTexts() } }
    }

    /** The dialog's pay button. */
    private fun payButton(activity: FragmentActivity) = dialogNodes(activity)
        .last { SemanticsActions.OnClick in it.config && activity.getString(R.string.pay_order_button_text) in it.allTexts() }

    /**
     * Pays by card: the web view opens the page that registering the payment gave; the test then
     * does what the browser does there, asks the gateway's page and hands its redirect to the web
     * view, which closes on it.
     */
    private fun payByCardThroughGateway(activity: FragmentActivity) {
        tap(dialogNodes(activity), activity.getString(R.string.credit_card_text))
        settle(300)
        payButton(activity).config[SemanticsActions.OnClick].action!!.invoke()
        settleUntil(activity) { resumed<WebViewPaymentFragment>(activity)?.view?.findViewById<WebView>(R.id.basicWebView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = resumed<WebViewPaymentFragment>(activity)!!.requireView().findViewById<WebView>(R.id.basicWebView)
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page, page.startsWith(backend.baseUrl + "v1/payment/gateway/103"))
        // The card's payment was registered (POST v1/payment/register-payment) before its page opened.
        assertEquals("BANK_CARD", payment()["method"].asString)
        val connection = URL(page).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = Uri.parse(connection.getHeaderField("Location"))
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        settleUntil(activity) { resumed<WebViewPaymentFragment>(activity) == null }
    }

    /** The payment that the app registered for order 103 on the stand-in: its method and receipt e-mail. */
    private fun payment(): JsonObject = synchronized(backend.data) {
        backend.data.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asString == "103" }.getAsJsonObject("payment")
    }

    @Test
    fun anEmptyOrInvalidEmailIsRefusedAndTheGatewayDeclines() {
        val activity = launch(backend, "seed-token-1")
        openPayment(activity)

        dialogNodes(activity).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        settleUntil(activity) { SemanticsProperties.Disabled in payButton(activity).config }
        assertTrue(SemanticsProperties.Disabled in payButton(activity).config)
        typeEmail(activity, "ivan@example")
        assertTrue(SemanticsProperties.Disabled in payButton(activity).config)
        assertTrue(activity.getString(R.string.return_order_input_email_invalid_error_text) in dialogNodes(activity).flatMap { it.allTexts() })
        typeEmail(activity, "ivan.petrov@example.com")
        assertFalse(SemanticsProperties.Disabled in payButton(activity).config)

        payByCardThroughGateway(activity)
        val declined = activity.getString(R.string.payment_error_dialog_title)
        settleUntil(activity) { declined in dialogNodes(activity).flatMap { it.allTexts() } }
        assertTrue(declined in dialogNodes(activity).flatMap { it.allTexts() })
        // The receipt goes to the e-mail typed.
        assertEquals("ivan.petrov@example.com", payment()["email"].asString)
        assertTrue(activity.getString(R.string.order_price_hint_to_pay) in composeTexts(activity))
    }

    @Test
    fun anAcceptingGatewayPaysTheOrder() {
        // The gateway's stand-in declines unless a test switches it.
        synchronized(backend.data) { backend.data.addProperty("gatewayAccepts", true) }
        // An order's name may hold a percent sign; the dialog's description shows it as it is.
        synchronized(backend.data) {
            backend.data.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asString == "103" }.addProperty("name", "Lamp -50%")
        }
        val activity = launch(backend, "seed-token-1")
        openPayment(activity)
        assertTrue(dialogNodes(activity).flatMap { it.allTexts() }.contains("Оплата заказа Lamp -50%"))

        payByCardThroughGateway(activity)
        val paid = activity.getString(R.string.payment_success_dialog_title)
        settleUntil(activity) { paid in dialogNodes(activity).flatMap { it.allTexts() } }
        assertTrue(paid in dialogNodes(activity).flatMap { it.allTexts() })
        // The detail reloads and says paid.
        val paidHint = activity.getString(R.string.order_price_hint_paid)
        settleUntil(activity) { paidHint in composeTexts(activity) }
        assertTrue(paidHint in composeTexts(activity))
    }
}
