package app.auth

import analytics.AnalyticsHub

/**
 * What the orders list view model is handed for its analytics: the app's [analyticsHub], through
 * which it logs card taps, long presses and tile actions. Koin builds it from the hub alone.
 */
class AuthTokenStore(val analyticsHub: AnalyticsHub)
