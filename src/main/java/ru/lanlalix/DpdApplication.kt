package ru.lanlalix

import app.BaseApplication

/**
 * The app's Application, named in the manifest. BaseApplication casts itself to it and hands it to
 * Koin as the Android context; all start-up work lives there.
 */
class DpdApplication : BaseApplication()
