package viewmodel

import androidx.lifecycle.m1_2
import androidx.lifecycle.p1_2
import app.viewmodel2.MutableCreationExtras
import ids.IdGenerator
import options.ScopeOption
import parameters.ParametersHolder
import qualifier.FragmentQualifier
import qualifier.Qualifier
import scope.Scope
import source.ScopeSource
import kotlin.reflect.KClass

class ScopedViewModelFactory(
    val clazz: KClass<*>, val scope: Scope, val qualifier: Qualifier?,
    val parametersFactory: (() -> ParametersHolder)?
) : p1_2 {
    @Suppress("UNCHECKED_CAST")
    override fun <T : m1_2> b(modelClass: KClass<T>, extras: MutableCreationExtras): T {
        val parameters = SavedStateFactory(parametersFactory, extras)
        val container = scope.container
        // A separate scope per view model is created only when the option is switched on
        val useViewModelScope = container.options.b[ScopeOption.VIEWMODEL_SCOPE_FACTORY] == true
        // With the option off, the model resolves from this factory's own scope, and no per-model
        // scope or closeable is created.
        if (!useViewModelScope) {
            return scope.get(parameters, qualifier, clazz) as T
        }
        // A generated id follows the class name, so two instances of one model class never share a
        // scope name.
        val scopeName =
            "${modelClass.qualifiedName}-${IdGenerator.generate()}"
        val viewModel = container.createScope(scopeName, FragmentQualifier(modelClass), ScopeSource.NONE)
            .get(parameters, qualifier, clazz) as T
        // Ties the per-model scope to the view model: it is closed through ScopeCloseable when the
        // model's closeables run.
        viewModel.addCloseable(ScopeCloseable(scopeName, container))
        return viewModel
    }
}
