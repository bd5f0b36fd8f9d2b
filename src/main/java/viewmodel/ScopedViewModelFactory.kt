/*
 * Creates view models for the lifecycle provider by resolving clazz from a Koin scope. It passes
 * parameters that answer SavedStateHandle requests from the creation extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.koin.mp.KoinPlatformTools
import options.ScopeOption
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import source.ScopeSource
import kotlin.reflect.KClass

class ScopedViewModelFactory(
    val clazz: KClass<*>, val scope: Scope, val qualifier: Qualifier?,
    val parametersFactory: (() -> ParametersHolder)?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val parameters = SavedStateFactory(parametersFactory, MutableCreationExtras(extras))
        val container = scope.container
        // A separate scope per view model is created only when the option is switched on
        val useViewModelScope = container.options.b[ScopeOption.VIEWMODEL_SCOPE_FACTORY] == true
        // A missing option counts as off, and the view model then comes from the given scope.
        if (!useViewModelScope) {
            return scope.get(parameters, qualifier, clazz) as T
        }
        // The generated id keeps each name unique, so two instances of one class get separate
        // scopes.
        val scopeName =
            "${modelClass.qualifiedName}-${KoinPlatformTools.generateId()}"
        val viewModel = container.createScope(scopeName, TypeQualifier(modelClass), ScopeSource.NONE)
            .get(parameters, qualifier, clazz) as T
        // The scope name and container go to a ScopeCloseable registered on the view model, which
        // closes its closeables when it is cleared.
        viewModel.addCloseable(ScopeCloseable(scopeName, container))
        return viewModel
    }
}
