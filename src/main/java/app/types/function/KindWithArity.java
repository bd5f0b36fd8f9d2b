/*
 * Value pairing a FunctionClassKind with an arity; two values are equal when kind and arity both
 * match, and it prints as KindWithArity(kind=..., arity=...).
 */
package app.types.function;

public final class KindWithArity
{
	public final FunctionClassKind kind;
	public final int arity;
	
	public KindWithArity(FunctionClassKind kind, int arity)
	{
		this.kind = kind;
		this.arity = arity;
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (!(other instanceof KindWithArity))
		{
			return false;
		}

		KindWithArity otherKwa = (KindWithArity)other;
		if(this.kind != otherKwa.kind)
		{
			return false;
		}
		if(this.arity != otherKwa.arity)
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		// Enum hash codes are identity-based, so this hash can differ between runs; for example,
		// arity 3 adds 3 to the kind's hash times 31.
		return (this.kind.hashCode() * 31) + Integer.hashCode(this.arity);
	}

	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("KindWithArity(kind=");
		sb.append(this.kind);
		sb.append(", arity=");
		sb.append(this.arity);
		sb.append(')');
		return sb.toString();
	}
}
