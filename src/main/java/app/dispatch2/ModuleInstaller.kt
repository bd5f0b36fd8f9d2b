/*
 * A one-argument function keyed by action. Code 0 passes the stored context and a b05 argument to
 * pj4.a. Any other code adds the stored context to a Koin module as a root-scope singleton
 * definition. An Application is declared under the Application type and also bound as Context; any
 * other context is declared under Context only.
 */
package app.dispatch2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import android.app.Application
import android.content.Context
import xo.p_2
import yads.b05
import yads.pj4

@OptIn(KoinInternalApi::class)
class ModuleInstaller( @JvmField val context: Context, @JvmField val action: Int ) : (Any?) -> Any? {

    override fun invoke( argument: Any? ): Any? {
        when ( action ) {
            0 -> return pj4.a( context, argument as b05 )
            else -> {
                val module = argument as Module
                // The two branches pass 0 and 1 to pu.a_2, so the provider differs by context type
                // as well as the declared class.
                if ( context is Application ) {
                    // Registers the application singleton, also bound as Context
                    val provider = pu.a_2( context, 0 )
                    val kind = Kind.Singleton
                    val applicationClass = Application::class
                    val qualifier = ScopeRegistry.rootScopeQualifier
                    val definition = BeanDefinition( qualifier, applicationClass, null, provider, kind )
                    val factory = SingleInstanceFactory( definition )
                    module.a( factory )
                    val contextClass = Context::class
                    // Context is appended to the definition's secondary types, and the same
                    // factory is stored under a key made of gv.a_2.a's result for Context, '::'
                    // and the root qualifier, so a lookup by Context gets the single Application
                    // instance.
                    definition.f = p_2.j0( definition.f, contextClass )
                    val mapping = gv.a_2.a( contextClass ) + "::" + qualifier
                    module.c[mapping] = factory
                } else {
                    val provider = pu.a_2( context, 1 )
                    val kind = Kind.Singleton
                    val contextClass = Context::class
                    val qualifier = ScopeRegistry.rootScopeQualifier
                    val definition = BeanDefinition( qualifier, contextClass, null, provider, kind )
                    // This path registers the factory only through indexPrimaryType, under
                    // Context, with no secondary type.
                    module.indexPrimaryType( SingleInstanceFactory( definition ) )
                }
                return Unit
            }
        }
    }
}
