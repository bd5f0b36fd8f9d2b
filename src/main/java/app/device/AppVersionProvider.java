/*
 * Returns this app's version name from the package manager, turning any failure or a null name
 * into an empty string, and can pass the result through StringUtilsKt.cutAt.
 */
package app.device;

import android.content.Context;

import app.text.StringUtilsKt;

import kotlin.ResultKt;

import kotlin.Result;

public final class AppVersionProvider
{
	public final Context context;
	
	public AppVersionProvider(Context context)
	{
		this.context = context;
	}
	
	public final String getVersionName(boolean cutClearBuild)
	{
		Object o;
		Context ctx = this.context;
		String versionName;
		try
		{
			o = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		}
		catch (Throwable e)
		{
			o = ResultKt.createFailure(e);
		}

		if (o instanceof Result.Failure)
		{
			o = "";
		}

		versionName = (String)o;
		if (versionName == null)
		{
			versionName = "";
		}

		// cutAt on "," runs only for a non-empty name with cutClearBuild set.
		if (versionName.length() > 0)
		{
			if (cutClearBuild)
			{
				return StringUtilsKt.cutAt(versionName, ",");
			}
			return versionName;
		}

		return versionName;
	}
}
