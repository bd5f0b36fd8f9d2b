package splashscreen

import ui.text.Provider

/** A one-shot event the splash view model hands to its screen through its events live data. */
sealed class SplashEvent : Provider {

    /** Open the app's page in the store, to update the app. */
    object OpenStore : SplashEvent()
}
