/*
 * Collects instance factories under string keys and records which FragmentQualifier scopes were
 * configured; two registries are equal only when their generated instanceId matches.
 */
package di

import app.input.util.InstanceFactory
import profile.ui.ProfileIds
import qualifier.FragmentQualifier
import scope.ScopeDsl
import types.describe

internal class ItemRegistry {
    val instanceId = ProfileIds.newId()
    val keys = mutableSetOf<Any>()
    val mappings = mutableMapOf<String, InstanceFactory<*>>()
    val entries = mutableSetOf<FragmentQualifier>()
    val log = mutableListOf<Any>()

    fun addMapping(factory: InstanceFactory<*>) {
        val def = factory.definition
        // The key is the type, the qualifier value (empty when there is none) and the scope joined
        // by colons; a second factory with the same key replaces the first.
        val key = def.type.describe() + ':' + def.qualifier?.value.orEmpty() + ':' + def.scope
        mappings[key] = factory
    }

    fun configure(qualifier: FragmentQualifier, block: ScopeDsl.() -> Unit) {
        block(ScopeDsl(qualifier, this))
        entries.add(qualifier)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemRegistry) return false
        return instanceId == other.instanceId
    }

    override fun hashCode(): Int = instanceId.hashCode()
}
