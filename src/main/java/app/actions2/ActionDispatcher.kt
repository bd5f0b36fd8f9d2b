/*
 * Implements a one-argument function whose body is picked by the integer kind fixed at
 * construction, so a single class covers many small function bodies. Each call casts input to the
 * type its branch expects and throws when input is not of that type. Branches range from state
 * resets and text clearing to Koin module registration, descriptor element setup, listener
 * broadcast and JSON member formatting. Many branches only cast and return Unit.
 */
package app.actions2

import org.koin.core.annotation.KoinInternalApi
import android.animation.Animator
import android.content.DialogInterface
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.vk.id.internal.auth.app.SilentAuthInfoUtils
import com.vk.id.internal.auth.app.SilentAuthServicesProvider
import com.vk.id.internal.auth.app.VkAuthProviderInfo
import com.vk.id.multibranding.OAuthListWidgetAnalytics

import app.support.SupportHelper

import loader.LoaderConfig

import io.FileEntry

import saveable.SaveableLambda
import saveable.SaveableMap

import app.order.ui.SearchOrderState

import jsonmodel.DeferredDescriptor
import com.google.gson.JsonElement

import json.JsonEscaper

import app.returnorder.map.ViewState

import app.device.AppVersionProvider
import app.device.ConverterHolder
import app.device.LocationRequestHolder
import app.device.PackageChecker
import app.device.PreferencesHolder
import app.device.Schedulers
import app.device.StringResolver

import ui.widget.ImageLoader

import app.location.LocationWrapper

import locale.LocaleProvider

import textinput.TextInputState

import org.koin.core.qualifier.StringQualifier as NamedQualifier

import org.koin.core.registry.ScopeRegistry

import app.di2.DefinitionLambda

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind as ScopeKind

import org.koin.core.instance.FactoryInstanceFactory as ScopedFactory
import org.koin.core.instance.SingleInstanceFactory

import org.koin.core.module.Module as ItemRegistry

import serialization.SerialDescriptorBuilder

import service.AppService

import payload.Payload

import callbacks.CallbackRegistry
import callbacks.Registration

/** Runs one of several small function bodies, chosen by [kind]. */
@OptIn(KoinInternalApi::class)
class ActionDispatcher(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind is read on every call. Values 0 through 28 each select their own branch, and any other
     * value, negative ones included, falls to the final branch, which expects a Throwable.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                SilentAuthInfoUtils.b(input as ByteArray)
            }
            1 -> {
                SilentAuthInfoUtils.a(input as ByteArray)
            }
            2 -> {
                SilentAuthServicesProvider.a(input as VkAuthProviderInfo)
            }
            3 -> {
                val entry = input as FileEntry
                // Only the entry's value is passed on, and the conversion's result is returned
                // unchanged.
                SupportHelper.convert(entry.value)
            }
            4 -> {
                input as FileEntry
                // Returns true for any FileEntry, so the cast is the only check made.
                true
            }
            5 -> {
                // Wraps the incoming map in a new SaveableMap on each call. A null input fails the
                // cast.
                SaveableMap(input as Map<*, *>)
            }
            // Identity branch: returns input exactly as given, null included.
            6 -> input
            7 -> {
                val query = input as SearchOrderState
                // Returns a reset copy with no results, empty query text, not loading and the find
                // button disabled. Fields not named here are carried over from query.
                query.copy(uiList = emptyList(), isQueryEmpty = true, isLoading = false, isFindButtonEnabled = false, searchQuery = "")
            }
            8 -> {
                val target = input as EditText
                // Clears the field's text. Branches 8 and 9 behave the same.
                target.setText("")
                Unit
            }
            9 -> {
                val target = input as EditText
                target.setText("")
                Unit
            }
            10 -> {
                val module = input as ItemRegistry
                // Registers AppService as an unqualified root-scope singleton. DefinitionLambda(8)
                // supplies how it is built, and SingleInstanceFactory keeps the first instance it
                // creates for later requests.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppService::class, null, DefinitionLambda(8), ScopeKind.Singleton)))
                Unit
            }
            11 -> {
                // Registers the app's device, preference and location dependencies.
                val module = input as ItemRegistry
                // Every definition in this branch is registered against this same root scope
                // qualifier.
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, StringResolver::class, null, DefinitionLambda(14), ScopeKind.Singleton)))
                // LayoutInflater is the only Factory-kind entry here, so ScopedFactory builds a
                // new instance on each request instead of caching one.
                module.indexPrimaryType(ScopedFactory(BeanDefinition(rootQualifier, LayoutInflater::class, null, DefinitionLambda(19), ScopeKind.Factory)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, LoaderConfig::class, null, DefinitionLambda(20), ScopeKind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ImageLoader::class, null, DefinitionLambda(21), ScopeKind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PreferencesHolder::class, null, DefinitionLambda(22), ScopeKind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, Schedulers::class, null, DefinitionLambda(9), ScopeKind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, SharedPreferences::class, null, DefinitionLambda(10), ScopeKind.Singleton)))
                // SharedPreferences is registered twice, once unqualified and once under this
                // named qualifier. The two get distinct keys, so a lookup must pass the qualifier
                // to reach the push-token preferences.
                val pushTokenQualifier = NamedQualifier("PUSH_TOKEN_PREF_NAME")
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, SharedPreferences::class, pushTokenQualifier, DefinitionLambda(11), ScopeKind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PackageChecker::class, null, DefinitionLambda(12), ScopeKind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AppVersionProvider::class, null, DefinitionLambda(13), ScopeKind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ConverterHolder::class, null, DefinitionLambda(15), ScopeKind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, LocationRequestHolder::class, null, DefinitionLambda(16), ScopeKind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, LocationWrapper::class, null, DefinitionLambda(17), ScopeKind.Singleton)))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, LocaleProvider::class, null, DefinitionLambda(18), ScopeKind.Singleton)))
                Unit
            }
            12 -> {
                // Branches like this one do nothing beyond the type check and return Unit.
                input as DialogInterface
                Unit
            }
            13 -> {
                // Passes the value to every registered listener while holding the registry lock.
                synchronized(CallbackRegistry.lock) {
                    // The size is read once before the loop. Each listener is then cast to a
                    // one-argument function and called in list order with the same input, all
                    // while the lock is still held.
                    val listeners = CallbackRegistry.listeners as List<*>
                    val size = listeners.size
                    for (index in 0 until size) {
                        (listeners[index] as Function1<Any?, Any?>).invoke(input)
                    }
                }
                Unit
            }
            14 -> {
                input as Registration
                Unit
            }
            15 -> {
                val builder = input as SerialDescriptorBuilder
                // Adds five named elements in this order. Each element's descriptor comes from a
                // DeferredDescriptor around a SaveableLambda rather than being built in this
                // branch.
                SerialDescriptorBuilder.addElement(builder, "JsonPrimitive", DeferredDescriptor(SaveableLambda(5)))
                SerialDescriptorBuilder.addElement(builder, "JsonNull", DeferredDescriptor(SaveableLambda(6)))
                SerialDescriptorBuilder.addElement(builder, "JsonLiteral", DeferredDescriptor(SaveableLambda(7)))
                SerialDescriptorBuilder.addElement(builder, "JsonObject", DeferredDescriptor(SaveableLambda(8)))
                SerialDescriptorBuilder.addElement(builder, "JsonArray", DeferredDescriptor(SaveableLambda(9)))
                Unit
            }
            16 -> {
                val pair = input as Map.Entry<*, *>
                val key = pair.key as String
                val value = pair.value as JsonElement
                // Builds one JSON object member as the key written through
                // JsonEscaper.appendQuoted, then a colon, then the element's toString form, with
                // no spaces added.
                val result = StringBuilder()
                JsonEscaper.appendQuoted(key, result)
                result.append(':')
                result.append(value)
                result.toString()
            }
            17 -> {
                input as List<*>
                Unit
            }
            18 -> {
                input as TextInputState
                Unit
            }
            19 -> {
                val state = input as ViewState
                state.copy(address = state.address)
            }
            20 -> {
                val state = input as ViewState
                // Returns a copy with isEditable set to true and every other field kept.
                state.copy(isEditable = true)
            }
            21 -> {
                input as Animator
                Unit
            }
            22 -> {
                input as Animator
                Unit
            }
            23 -> {
                // A null or non-Boolean input fails here, and the value itself is never used.
                input as Boolean
                Unit
            }
            24 -> {
                input as View
                Unit
            }
            25 -> {
                // Returns input itself after the cast, so a non-Payload throws instead of passing
                // through.
                input as Payload
            }
            26 -> {
                // Branches 26 to 28 and else each hand the throwable to a different
                // OAuthListWidgetAnalytics member and return whatever it returns.
                OAuthListWidgetAnalytics.f(input as Throwable)
            }
            27 -> {
                OAuthListWidgetAnalytics.g(input as Throwable)
            }
            28 -> {
                OAuthListWidgetAnalytics.c(input as Throwable)
            }
            else -> {
                // Reached for kind 29 and for any value outside 0 to 28.
                OAuthListWidgetAnalytics.k(input as Throwable)
            }
        }
    }
}
