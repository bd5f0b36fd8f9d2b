/*
 * Supplies the push component with one EventHandler built on the application context exposed by
 * the lib component.
 */
package com.elvevan.android.push_lite.di.module

import android.content.Context
import com.elvevan.android.push_lite.event.EventHandler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class HandlerModule {
    @Provides
    @Singleton
    fun provideEventHandler(context: Context): EventHandler
            = EventHandler(context)
}
