/*
 * Answers whether a package is installed: a successful getPackageInfo means yes, and any
 * Throwable, including the not-found exception, becomes a Result failure that means no.
 */
package app.device;

import android.content.Context;

import kotlin.ResultKt;

import kotlin.Result;

public final class PackageChecker
{
	public final Context context;
	
	public PackageChecker(Context context)
	{
		this.context = context;
	}
	
	public final boolean isPackageInstalled(String packageName)
	{
		Object o;
		try
		{
			o = context.getPackageManager().getPackageInfo(packageName, 1);
		}
		catch (Throwable e)
		{
			o = ResultKt.createFailure(e);
		}
	
		return !(o instanceof Result.Failure);
	}
}
