package com.elvevan.android.push_lite.exception

/**
 * The SDK's settings in the app manifest's meta-data are missing or incomplete.
 */
class MetaConfigurationException(message: String) : Exception(message)
