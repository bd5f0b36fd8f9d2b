/*
 * Supplies the declared functions of a FunctionClass according to its kind: Function gets one
 * function from f5_2.a with false, SuspendFunction the same with true, and KFunction and
 * KSuspendFunction get SetStateHolder.empty.
 */
package app.types.function;

import com.google.android.gms.internal.measurement.f5_2;

import java.util.List;

import app.types.impl.BaseClassDescriptor;
import app.types.scopes.GivenMembersScope;

import lazy.LazyStorage;

import app.collections.SetStateHolder;

import app.common.ListFactory;

public final class FunctionMemberScope extends GivenMembersScope
{
	public FunctionMemberScope(LazyStorage storageManager, BaseClassDescriptor containingClass)
	{
		super(storageManager, containingClass);
	}
	
	@Override
	public List computeDeclaredFunctions()
	{
		List list;
		// containingClass must be a FunctionClass, or this cast throws ClassCastException.
		FunctionClass parent = (FunctionClass)containingClass;
		switch(parent.functionKind.ordinal())
		{
			case 0:
			{
				list = ListFactory.single(f5_2.a(parent, false));
				break;
			}
			case 1:
			{
				list = ListFactory.single(f5_2.a(parent, true));
				break;
			}
			default:
			{
				list = SetStateHolder.empty;
				break;
			}
		}
		return list;
	}
}
