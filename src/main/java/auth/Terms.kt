package auth

import navigation.NavigationKey

/** Navigation target: the terms of use, opened from the phone screen's agreement link. */
class Terms : NavigationKey()
