package profilesource

import analytics.AnalyticsHub

/** What the payment dialog reads of the user's profile: [settings], the analytics it logs to. */
class ProfileSource(val settings: AnalyticsHub)
