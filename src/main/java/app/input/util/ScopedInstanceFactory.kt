/*
 * Keeps one instance per scope id, created through the inherited a(context) on first request and
 * cached in instances under a lock on this. A request is rejected only when neither the scope's
 * qualifier nor context.i equals a.a.
 */
package app.input.util

import org.koin.core.error.MissingScopeValueException
import app.input.util.b_2

class ScopedInstanceFactory(
	beanDefinition: vu.b_2,
) : b_2(beanDefinition) {

	val cacheEnabled: Boolean = true

	val instances = HashMap<String?, Any?>()

	override fun b(context: nf.c_2): Any {
		if ((context.e as ev.a_2).a != a.a && context.i as bv.c_2 != a.a) {
			throw IllegalStateException("Wrong Scope qualifier: trying to open instance for ${(context.e as ev.a_2).b} in $a")
		}
		return synchronized(this) {
			// A null created value leaves the slot empty, so creation is retried on the next call
			// and this call throws MissingScopeValueException.
			if (instances[(context.e as ev.a_2?)?.b] == null && cacheEnabled) {
				instances[(context.e as ev.a_2).b] = a(context)
			}
			instances[(context.e as ev.a_2).b]
				?: throw MissingScopeValueException("Factory.get -Scoped instance not found for ${(context.e as ev.a_2).b} in $a")
		}
	}
}
