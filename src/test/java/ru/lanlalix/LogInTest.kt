/*
 * Drives the log-in screens under Robolectric against a StandInBackend started in a field and
 * stopped in tearDown. requestCode is the shared first half of the phone flow: it launches with no
 * token, enters the number, ticks and taps "Вход", and asserts the SMS-code screen. After that,
 * the tests enter the code the backend recorded, enter a code that can't match, or send SMS
 * Retriever broadcasts. Results are read from the navigation destination, the texts in the Compose
 * tree, and the USER_TOKEN entry of the DPD_APP preferences. One test sends actions to
 * PhoneAuthViewModel directly and reads its state.
 */
package ru.lanlalix

import android.content.Context
import android.content.Intent
import auth.OnCountrySelected
import auth.OnNextClicked
import auth.OnPhoneChanged
import auth.PhoneAuthViewModel
import backend.StandInBackend
import backend.lastSmsCode
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.lanlalix.StartScreen.Companion.drainMainLooper
import ru.lanlalix.StartScreen.Companion.composeNodes
import ru.lanlalix.StartScreen.Companion.composeTexts
import ru.lanlalix.StartScreen.Companion.destinationOf
import ru.lanlalix.StartScreen.Companion.launch
import ru.lanlalix.StartScreen.Companion.settle
import ru.lanlalix.StartScreen.Companion.tap
import ru.lanlalix.StartScreen.Companion.tick
import ru.lanlalix.StartScreen.Companion.typeInto
import ru.lanlalix.features.auth.phone.PhoneInputFragment

/** Log-in from the start without a token: by phone and SMS code, and with VK ID. */
@RunWith(RobolectricTestRunner::class)
class LogInTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own started backend.
     */
    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        // The main looper is drained first, so queued work finishes before Koin is stopped and the
        // backend is shut down.
        drainMainLooper()
        // Clears the global Koin context, which would otherwise still be started when the next
        // test launches.
        stopKoin()
        backend.stop()
    }

    /** Types the seeded user's number, accepts the policies and asks for the code. */
    private fun requestCode(): FragmentActivity {
        // The token argument is null here, while the logged-in tests pass "seed-token-1".
        val activity = launch(backend, null)
        // Ten digits without the country code; lastSmsCode later looks them up as "79001234567",
        // with the leading 7.
        typeInto(activity, "9001234567")
        tick(activity)
        tap(activity, "Вход")
        settle(2000)
        // Asserting inside the helper makes a test fail at the request step, not at a later check.
        assertEquals("smsCodeInputFragment", destinationOf(activity))
        return activity
    }

    /**
     * Returns null when no token is stored, which the wrong-code test checks for.
     */
    private fun storedToken(activity: FragmentActivity) =
        activity.getSharedPreferences("DPD_APP", Context.MODE_PRIVATE).getString("USER_TOKEN", null)

    @Test
    fun thePhonesCodeLogsInToTheMainScreen() {
        val activity = requestCode()

        // Typing the code is all the test does before checking the destination, with no button
        // tapped. The `!!` fails at once if no code was recorded for the number.
        typeInto(activity, backend.lastSmsCode("79001234567")!!)
        settle(2000)

        assertEquals("mainFragment", destinationOf(activity))
        // The same token that the logged-in tests launch with.
        assertEquals("seed-token-1", storedToken(activity))
    }

    @Test
    fun aWrongCodeShowsTheErrorAndStays() {
        val activity = requestCode()
        // Picks a code that differs from the sent one. For example, a sent "482913" gives
        // "000000", and a sent "000000" gives "111111".
        val wrong = if (backend.lastSmsCode("79001234567") == "000000") "111111" else "000000"

        typeInto(activity, wrong)
        settle(2000)

        assertTrue(composeTexts(activity).contains("Неверный код"))
        assertEquals("smsCodeInputFragment", destinationOf(activity))
        assertEquals(null, storedToken(activity))
    }

    @Test
    fun onlyPlayServicesSmsBroadcastOpensItsConsent() {
        val activity = requestCode()
        // One intent serves both sends: a success status plus a consent intent whose action,
        // "consent", is what the second send expects to start.
        val retrieved = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("consent"))

        // Another app's broadcast: it lacks Play services' send permission, and nothing opens.
        activity.sendBroadcast(retrieved)
        settle()
        // Null means no activity was started for a result after the first send.
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // The test plays Play services, which holds the permission: its consent opens.
        shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // The same intent object is sent again, so the granted permission is the only difference
        // between the two sends.
        activity.sendBroadcast(retrieved)
        settle()
        assertEquals("consent", shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun thePhoneRulesFollowTheCountry() {
        val activity = launch(backend, null)
        val phoneScreen = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.single() as PhoneInputFragment
        // Koin resolves through the fragment's own ViewModel store, so this is the screen's
        // instance, and the mask check below sees its effect. single() above fails unless the nav
        // host holds exactly one child.
        val viewModel = phoneScreen.getViewModel<PhoneAuthViewModel>()
        // first { } below throws if a country name is missing from this list.
        val countries = viewModel.state.value.countryCodes

        viewModel.onAction(OnCountrySelected(countries.first { it.name == "Беларусь" }))
        viewModel.onAction(OnPhoneChanged("291234567"))
        settle(300)
        assertTrue(viewModel.state.value.isPhoneValid)

        // The nine digits kept on a switch to Russia are checked again, and too few for it.
        viewModel.onAction(OnCountrySelected(countries.first { it.name == "Россия" }))
        settle(300)
        assertFalse(viewModel.state.value.isPhoneValid)

        // Ten Russian digits kept on a switch to Belarus show in its shorter mask.
        viewModel.onAction(OnPhoneChanged("9001234567"))
        // The order matters: the ten digits are set under Russia and then the country changes. The
        // mask "+375(90)012-34-56" holds nine digits, 900123456, so the final 7 is not shown.
        viewModel.onAction(OnCountrySelected(countries.first { it.name == "Беларусь" }))
        settle(300)
        assertEquals(
            listOf("+375(90)012-34-56"),
            composeNodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        )

        viewModel.onAction(OnCountrySelected(countries.first { it.name == "Россия" }))
        viewModel.onAction(OnPhoneChanged("900123"))
        // Six digits under Russia, then Next: the number stays invalid, an error text is set, and
        // no navigation happens.
        viewModel.onAction(OnNextClicked)
        settle(300)
        assertFalse(viewModel.state.value.isPhoneValid)
        assertNotNull(viewModel.state.value.errorText)
        assertEquals("phoneInputFragment", destinationOf(activity))
    }

    @Test
    fun vkIdLogsInToTheMainScreen() {
        val activity = launch(backend, null)
        // Ticked before the VK ID tap, as in the phone flow.
        tick(activity)

        tap(activity, "VK ID")
        settle(2000)

        assertEquals("mainFragment", destinationOf(activity))
        assertEquals("seed-token-1", storedToken(activity))
    }
}
