package ru.lanlalix

import app.BaseApplication

/**
 * The app's Application class, named in the manifest. All start-up work (Koin, logging,
 * analytics, the Rx error handler) is done by [BaseApplication], which casts itself to this class
 * and hands it to the Koin declaration as the Android context.
 */
class DpdApplication : BaseApplication()
