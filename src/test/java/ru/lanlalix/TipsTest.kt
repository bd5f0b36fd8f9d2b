package ru.lanlalix

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import backend.tipsServerUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.lanlalix.StartScreen.Companion.scrollRowsUntil
import ru.lanlalix.StartScreen.Companion.ratingBar
import ru.lanlalix.StartScreen.Companion.rowOf
import ru.lanlalix.StartScreen.Companion.allFragments
import ru.lanlalix.StartScreen.Companion.texts
import ru.lanlalix.StartScreen.Companion.layOut
import ru.lanlalix.StartScreen.Companion.settleUntil
import ru.lanlalix.StartScreen.Companion.composeNodes
import ru.lanlalix.StartScreen.Companion.composeTexts
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.StartScreen.Companion.tap
import ru.lanlalix.features.order.list.my.MyOrdersListFragment
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.DpdRatingBar
import ru.velrovio.sdk.ui.activities.tips.PaymentTipsActivity
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentInfoFragment

/** Tips for the courier: the tips SDK opened from an order's courier rating, and a tip declined. */
@RunWith(RobolectricTestRunner::class)
class TipsTest {

    private val backend = StandInBackend().start()
    private var tips: ActivityController<PaymentTipsActivity>? = null

    @After
    fun tearDown() {
        tips?.let { runCatching { it.close() } }
        drainMainLooper()
        stopKoin()
        backend.stop()
    }

    /** The activity that the app started last (from its application context), if any. */
    private fun startedActivity(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.lastOrNull()
    }

    @Test
    fun aTipForTheCourierRatedFiveIsDeclined() {
        // The tips SDK's payment server is the app's setting (manifest meta-data): the stand-in's.
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData
            .putString(PaymentTipsActivity.META_SERVER_URL, backend.tipsServerUrl)
        val activity = launch(backend, "seed-token-1")

        // Order 101's detail, scrolled a row at a time until the courier rating is drawn; five stars.
        rowOf(activity, "RU100000101").performClick()
        settleUntil(activity) { composeNodes(activity).any { SemanticsActions.ScrollToIndex in it.config } }
        scrollRowsUntil(activity) { ratingBar(activity) != null }
        ratingBar(activity)!!.stars[4].performClick()
        settleUntil(activity) { composeTexts(activity).contains("Оставить чаевые") }
        tap(activity, "Оставить чаевые")

        // The order's tips layout opens in the SDK's activity, on its payment-info page.
        var intent: Intent? = null
        settleUntil(activity) { startedActivity()?.also { intent = it } != null }
        assertEquals(PaymentTipsActivity::class.java.name, intent!!.component!!.className)
        tips = Robolectric.buildActivity(PaymentTipsActivity::class.java, intent).setup()
        val sdk = tips!!.get()
        fun page() = sdk.supportFragmentManager.fragments.filterIsInstance<PaymentInfoFragment>().first().binding!!
        settleUntil(sdk) { page().presetsView.childCount > 0 }
        assertEquals("Курьер Алексей", page().nameView.text.toString())
        assertEquals(listOf("100 ₽", "200 ₽", "300 ₽"), page().presetsView.texts())
        assertTrue(page().commentButton.isShown && page().ratingView.isShown && page().agreementView.isShown)
        assertTrue(!page().googlePayButton.isShown && !page().sbpPayButton.isEnabled)

        // 200 roubles with the 5 % fee, paid by SBP: the payment server declines it.
        page().presetsView.getChildAt(1).performClick()
        settle(300)
        assertEquals("200 ₽", page().amountView.text.toString())
        assertEquals("Взять на себя комиссию сервиса 10 ₽", page().feeView.text.toString())
        page().sbpPayButton.performClick()
        settleUntil(sdk) { page().errorView.isShown }
        assertEquals("Платёж отклонён", page().errorView.text.toString())
        assertTrue(page().sbpPayButton.isEnabled)
        val tip = backend.data.getAsJsonArray("tipsLayouts")[0].asJsonObject.getAsJsonArray("tips").single().asJsonObject
        assertEquals(200.0, tip["amount"].asDouble, 0.0)
        assertEquals("SBP", tip["payType"].asString)

        // Back to the list, so that no Compose animation of the detail waits for a frame at the end.
        tips!!.close()
        tips = null
        activity.onBackPressedDispatcher.onBackPressed()
        settle(1000)
    }
}
