package ru.lanlalix

import backend.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.lanlalix.StartScreen.Companion.destinationOf
import ru.lanlalix.StartScreen.Companion.launch

/** The start: the splash routes by the stored USER_TOKEN to the login graph or the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val backend = StandInBackend().start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun withoutTokenTheSplashLeadsToLogin() {
        assertEquals("phoneInputFragment", destinationOf(launch(backend, null)))
    }
}
