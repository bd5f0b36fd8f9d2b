/*
 * Type constructor for a FunctionClass that answers parameter, descriptor and printing queries
 * from that class and is always denotable. computeSupertypes picks built-in supertype ids by the
 * class's kind and arity, looks each one up in the containing declaration's module, and builds a
 * simple type whose arguments are the default types of this class's trailing parameters.
 */
package app.types.function;

import app.types.descriptors.LoopChecker;
import app.types.descriptors.TypeParameter;
import app.types.descriptors.LifecycleRegistry;
import app.types.descriptors.OrderDetailState;
import app.types.descriptors.ClassDescriptor;
import app.types.descriptors.Classifier;

import app.types.impl.DeclarationContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.types.core.ArgumentFragment;
import app.types.core.BaseTypeConstructor;
import app.types.core.SimpleTypeProjection;
import app.types.core.TypeFactory;

import app.common.ListFactory;

import app.collections.IterableOps;
import app.collections.CollectionUtils;

import app.types.builtins.ActionEffect;

import app.types.naming.ClassId;

public final class FunctionTypeConstructor extends BaseTypeConstructor
{
	public final FunctionClass descriptor;
	
	public FunctionTypeConstructor(FunctionClass cls)
	{
		super(cls.storageManager);
		this.descriptor = cls;
	}

	@Override
	public Classifier getDeclarationDescriptor()
	{
		return descriptor;
	}
	
	@Override
	public boolean isDenotable()
	{
		return true;
	}
	
	@Override
	public Collection computeSupertypes()
	{
		List<ClassId> classes;
		int arity = descriptor.arity;
		// Ordinals follow FunctionClassKind: Function and SuspendFunction get FUNCTION_CLASS_ID
		// alone; KFunction gets K_FUNCTION_CLASS_ID plus FunctionN, and KSuspendFunction gets it
		// plus SuspendFunctionN. Example: a KFunction of arity 2 gets K_FUNCTION_CLASS_ID and
		// Function2 in ActionEffect.functionPackage.
		switch (descriptor.functionKind.ordinal())
		{
		case 0:
			classes = ListFactory.single(FunctionClass.FUNCTION_CLASS_ID);
			break;
		case 1:
			classes = ListFactory.single(FunctionClass.FUNCTION_CLASS_ID);
			break;
		case 2:
			classes = ListFactory.of(new ClassId[]{FunctionClass.K_FUNCTION_CLASS_ID, new ClassId(ActionEffect.functionPackage, FunctionClassKind.Function.classFor(arity))});
			break;
		case 3:
			classes = ListFactory.of(new ClassId[]{FunctionClass.K_FUNCTION_CLASS_ID, new ClassId(ActionEffect.suspendFunctionPackage, FunctionClassKind.SuspendFunction.classFor(arity))});
			break;
		default:
			// Reached only if FunctionClassKind gains a constant without a matching branch here.
			throw new NoWhenBranchMatchedException();
		}
		// The containing declaration must be a DeclarationContainer; its module is where the
		// built-in ids are resolved.
		OrderDetailState state = ((DeclarationContainer)descriptor.containingDeclaration).getModule();
		Iterable<ClassId> iterable = classes;
		ArrayList<Object> supertypes = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
		for(ClassId cid : iterable)
		{
			ClassDescriptor clsTmp = LifecycleRegistry.findClass(state, cid);
			// A missing built-in throws IllegalStateException naming the id, so the module must
			// contain every class chosen above.
			if(clsTmp == null)
			{
				throw new IllegalStateException(("Built-in class " + cid + " not found").toString());
			}
			List<TypeParameter> descriptorParameters = descriptor.parameters;
			// Each supertype gets only as many arguments as it declares, taken from the end of
			// this class's parameters. Example: with 3 parameters and a 1-parameter supertype,
			// only the last is used.
			int clsParameterCount = clsTmp.getTypeConstructor().getParameters().size();
			// Math.max stops a negative start index: if the supertype declares more parameters
			// than this class has, all of this class's parameters are used; for example, 2 here
			// and 3 there gives start 0.
			Iterable<TypeParameter> clsParameters = descriptorParameters.subList(Math.max(0, descriptorParameters.size() - clsParameterCount), descriptorParameters.size());
			ArrayList<SimpleTypeProjection> classParameters = new ArrayList<>(CollectionUtils.sizeOrDefault(clsParameters, 10));
			for (TypeParameter clsParameter : clsParameters)
			{
				classParameters.add(new SimpleTypeProjection(((Classifier)clsParameter).getDefaultType()));
			}
			supertypes.add(TypeFactory.createSimpleType(ArgumentFragment.empty, clsTmp, classParameters));
		}
		return (Collection)IterableOps.toList((Iterable)supertypes);
	}
	
	@Override
	public LoopChecker getLoopChecker()
	{
		return LoopChecker.empty;
	}
	
	@Override
	public List<TypeParameter> getParameters()
	{
		return descriptor.parameters;
	}
	
	@Override
	public ClassDescriptor getClassDescriptor()
	{
		return descriptor;
	}
	
	@Override
	public String toString()
	{
		return descriptor.toString();
	}
}
