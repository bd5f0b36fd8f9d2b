/*
 * Four function-class kinds, each pairing an ActionEffect package with a name prefix; classFor
 * appends the arity, so SuspendFunction with arity 2 yields "SuspendFunction2".
 */
package app.types.function;

import app.types.builtins.ActionEffect;

import app.support.IndexedAction;

import app.types.naming.ClassData;
import app.types.naming.NameResolver;

public enum FunctionClassKind
{
	/**
	 * Declaration order matters, because other code switches on ordinals 0 to 3 in this order.
	 */
	Function(ActionEffect.functionPackage, "Function"),
	SuspendFunction(ActionEffect.suspendFunctionPackage, "SuspendFunction"),
	KFunction(ActionEffect.reflectionPackage, "KFunction"),
	KSuspendFunction(ActionEffect.reflectionPackage, "KSuspendFunction");

	public static final IndexedAction lookup = new IndexedAction(13);
	public final ClassData classId;
	public final String prefix;
	
	private FunctionClassKind(ClassData classId, String prefix)
	{
		this.classId = classId;
		this.prefix = prefix;
	}

	public final NameResolver classFor(int arity)
	{
		return NameResolver.identifier(prefix + arity);
	}
}
